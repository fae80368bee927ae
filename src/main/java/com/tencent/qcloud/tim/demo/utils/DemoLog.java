/*
 * Thin wrappers over android.util.Log for info and error messages with a tag the caller gives.
 */
package com.tencent.qcloud.tim.demo.utils;

import android.util.Log;

/**
 * Log output of the IM code, tagged per caller.
 */
public class DemoLog {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
