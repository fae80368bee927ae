/*
 * Formats the message with String.format before logging it at verbose level under one tag, so a
 * bad format string throws here.
 */
package com.bellatra.lrapp.personalCenter.common;

import android.util.Log;

/**
 * 个人中心网络任务的日志
 */
public class KyptLog {

    private static final String TAG = "KyptLog";

    public static void v(String format, Object... args) {
        Log.v(TAG, String.format(format, args));
    }
}
