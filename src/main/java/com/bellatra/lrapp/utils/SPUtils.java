/*
 * Reads and writes one private preferences file, separate from the one SharedPreferencesUtil uses.
 * Plain values are stored by their runtime type and read back by the default's type. Whole objects
 * are Java-serialized and kept as Base64 text, and lists are kept as JSON arrays read back item by
 * item. Every write uses apply, so it reaches memory at once and the disk later.
 */
package com.bellatra.lrapp.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's shared preferences: plain values (typed by the value or the default), whole
 * Serializable objects and lists.
 */
public class SPUtils {

    private static final String FILE_NAME = "share_data";

    /**
     * Opens the same file on every call; SharedPreferences caches the instance, so repeated calls
     * are cheap.
     */
    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores the value by its type (other objects as their text); null removes the key.
     */
    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (object == null) {
            editor.remove(key);
        } else if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Any other type, a Double for example, is stored as its toString text. get then
            // returns null for it unless it is read with a String default.
            editor.putString(key, String.valueOf(object));
        }
        editor.apply();
    }

    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = sp(context);
        // The default's type picks the getter, so a stored Integer must be read with an Integer
        // default; SharedPreferences throws ClassCastException when the stored type differs. A
        // null default, or a default of any other type, gives null.
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        return null;
    }

    public static void remove(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }

    /**
     * Stores a Serializable object (Base64 of its serialized form); null removes the key.
     */
    public static void setObjectToShare(Context context, Object object, String key) {
        if (object == null) {
            remove(context, key);
            return;
        }
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // The object and everything it refers to must be Serializable. Otherwise writeObject
            // throws, the exception is printed, and the old value under the key stays.
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(object);
            oos.close();
            // Base64 makes the bytes storable as a string. DEFAULT adds line breaks, which decode
            // accepts.
            sp(context).edit().putString(key, Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT)).apply();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The object stored under the key by setObjectToShare; null when there is none.
     */
    public static Object getObjectFromShare(Context context, String key) {
        String text = sp(context).getString(key, null);
        if (text == null) {
            return null;
        }
        try {
            // Reading needs the same classes, in a compatible form, as when the object was
            // written. Otherwise the exception is printed and null is returned.
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.DEFAULT)));
            Object object = ois.readObject();
            ois.close();
            return object;
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Stores a list as JSON.
     */
    public static <T> void setDataList(Context context, String key, List<T> list) {
        // Gson writes each item from its runtime fields.
        sp(context).edit().putString(key, new Gson().toJson(list)).apply();
    }

    /**
     * The list stored by setDataList, its items read as the given class; empty when there is none.
     */
    public static <T> List<T> getDataList(Context context, String key, Class<T> cls) {
        List<T> list = new ArrayList<>();
        String json = sp(context).getString(key, null);
        if (json == null) {
            return list;
        }
        Gson gson = new Gson();
        // Each element is converted with cls separately, because the List<T> type is erased at
        // runtime. A stored value that is not a JSON array throws here.
        JsonArray array = JsonParser.parseString(json).getAsJsonArray();
        for (JsonElement element : array) {
            list.add(gson.fromJson(element, cls));
        }
        return list;
    }
}
