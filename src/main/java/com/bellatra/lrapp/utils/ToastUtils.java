/*
 * Shows short toasts, either with a context the caller passes or with the application instance so
 * that no context is needed; custom also centres the toast on screen.
 */
package com.bellatra.lrapp.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.bellatra.lrapp.JLRApplication;

/**
 * Toasts: plain ones, and centred ones for points earned ("点赞成功 +5分").
 */
public class ToastUtils {

    public static void showShort(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * Uses the application instance, so it can be called from code that holds no activity.
     */
    public static void normal(String msg) {
        Toast.makeText(JLRApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void custom(String msg) {
        Toast toast = Toast.makeText(JLRApplication.getInstance(), msg, Toast.LENGTH_SHORT);
        // Offsets of 0, 0 place the toast exactly at the centre rather than at the default bottom
        // position.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
