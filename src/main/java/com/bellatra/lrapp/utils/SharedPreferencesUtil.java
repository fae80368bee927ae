/*
 * Keeps one shared instance over its own preferences file, created on first use from the
 * application context so no activity is held. put stores strings and primitives natively and
 * anything else as Gson JSON. The two get methods read values back, by a typed default for
 * primitives or by a class for JSON objects.
 */
package com.bellatra.lrapp.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Saved settings and small objects of the app; other objects are kept as JSON.
 */
public class SharedPreferencesUtil {

    private static final String FILE_NAME = "app_settings";
    private static SharedPreferencesUtil instance;

    private final SharedPreferences sp;
    private final Gson gson = new Gson();

    private SharedPreferencesUtil(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * synchronized, so two threads arriving on first use cannot create two instances. Once the
     * instance exists, later calls ignore the context.
     */
    public static synchronized SharedPreferencesUtil getInstance(Context context) {
        if (instance == null) {
            instance = new SharedPreferencesUtil(context);
        }
        return instance;
    }

    public void put(String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Other values become JSON text, which get(key, cls) reads back.
            editor.putString(key, gson.toJson(value));
        }
        editor.apply();
    }

    /**
     * The value saved under the key, of the default's type; the default when none is saved.
     */
    @SuppressWarnings("unchecked")
    public <T> T get(String key, T defaultValue) {
        Object value;
        // As in put, the default's type picks the getter. A stored value of another type makes
        // SharedPreferences throw ClassCastException.
        if (defaultValue instanceof String) {
            value = sp.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            value = sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            value = sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            value = sp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            value = sp.getLong(key, (Long) defaultValue);
        } else {
            // A default of any other type, or null, is returned as given without reading the file.
            value = defaultValue;
        }
        return (T) value;
    }

    /**
     * The object saved (as JSON) under the key; null when none is saved.
     */
    public <T> T get(String key, Class<T> cls) {
        String json = sp.getString(key, null);
        // Gson parses the whole stored string as cls, so a key that put stored as a plain String
        // is also read as JSON.
        return json == null ? null : gson.fromJson(json, cls);
    }
}
