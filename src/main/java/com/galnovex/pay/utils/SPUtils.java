/*
 * Stores and reads string values in one private SharedPreferences file for the payment module;
 * keepContent writes asynchronously through apply.
 */
package com.galnovex.pay.utils;

import android.content.Context;

/**
 * The payment module's saved values (e.g. the trade id of the running payment).
 */
public class SPUtils {

    private static final String FILE_NAME = "galnovex_pay";

    public static void keepContent(Context context, String key, String value) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String readString(Context context, String key) {
        // A missing key reads as an empty string, never null.
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString(key, "");
    }
}
