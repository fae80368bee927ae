/*
 * Thin wrappers over android.util.Log that send errors and verbose messages under one fixed tag,
 * unless the caller gives a tag.
 */
package com.bellatra.lrapp.utils;

import android.util.Log;

/**
 * Log output of the app.
 */
public class LogUtils {

    private static final String TAG = "lrapp";

    public static void error(String msg) {
        Log.e(TAG, msg);
    }

    /**
     * Logs a caught exception with its stack trace.
     */
    public static void error(Throwable e) {
        // String.valueOf turns a missing message into the text null, so the entry and its stack
        // trace are still logged.
        Log.e(TAG, String.valueOf(e.getMessage()), e);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void verbose(String msg) {
        Log.v(TAG, msg);
    }
}
