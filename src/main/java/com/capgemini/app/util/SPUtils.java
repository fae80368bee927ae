/*
 * Reads one value from the private "share_data" preferences file, choosing the typed getter by the
 * runtime class of the default, which is also what comes back when the key is absent.
 */
package com.capgemini.app.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads the app's shared preferences (the file com.bellatra.lrapp.utils.SPUtils writes); the
 * value's type follows the default's type.
 */
public class SPUtils {

    private static final String FILE_NAME = "share_data";

    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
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
        // A null default or one of another type, such as Double, gives null; a stored value of a
        // different type than the default makes the typed getter throw ClassCastException.
        return null;
    }
}
