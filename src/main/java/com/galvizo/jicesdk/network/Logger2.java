/*
 * Writes the analytics SDK's messages to logcat at debug level.
 */
package com.galvizo.jicesdk.network;

import android.util.Log;

/**
 * Log output of the analytics SDK.
 */
public class Logger2 {

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
