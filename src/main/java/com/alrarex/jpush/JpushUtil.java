/*
 * Static helpers for the push code. They read and unpack the JSON that a tapped notification
 * carries, tell whether the app's task is in front, in the background or absent, test strings for
 * blankness, and fetch the push registration id.
 */
package com.alrarex.jpush;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import cn.jpush.android.api.JPushInterface;

/**
 * Helpers of the push module: the extras a tapped notification brings, the app's state, the
 * device's push id.
 */
public class JpushUtil {

    /**
     * The extras (JSON text) of the push notification that opened this screen; null when the
     * screen was not opened from a notification.
     */
    public static String getExtras(Intent intent) {
        // A plain Intent extra lookup: a missing key gives null, not an exception.
        return intent.getStringExtra("cn.jpush.android.EXTRA");
    }

    /**
     * The "paramData" of the message extras nested in a notification's extras, e.g.
     * {"androidNotification_extras_key":"{\"jumpType\":..,\"paramData\":{..}}"}.
     */
    public static JSONObject getObject(String extras) throws JSONException {
        // The inner extras arrive as a JSON string, not as an object, so they are parsed a second
        // time. A missing key or malformed text throws JSONException.
        JSONObject messageExtras = new JSONObject(new JSONObject(extras).getString("androidNotification_extras_key"));
        return messageExtras.getJSONObject("paramData");
    }

    /**
     * 0: the app is in front; 1: it runs in the background; 2: it has no task (not started).
     */
    @SuppressWarnings("deprecation")
    public static int isAppAlive(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Reads up to 100 tasks, most recent first. If the app's package is the base activity of
        // task 0 the result is 0, of task 2 it is 1, and of no task it is 2.
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(100);
        for (int i = 0; i < tasks.size(); i++) {
            ActivityManager.RunningTaskInfo task = tasks.get(i);
            if (task.baseActivity != null && context.getPackageName().equals(task.baseActivity.getPackageName())) {
                return i == 0 ? 0 : 1;
            }
        }
        return 2;
    }

    public static boolean isEmpty(String s) {
        // Whitespace counts as empty: "  " gives true, " a " gives false.
        return s == null || s.trim().length() == 0;
    }

    /**
     * The device's push registration id, sent to the server as its device number.
     */
    public static String getDeviceId(Context context) {
        return JPushInterface.getRegistrationID(context);
    }

    /**
     * Whether this build is the Land Rover app; it is the Jaguar one (app type APP01).
     */
    public static boolean isLanAndJa(Context context) {
        return false;
    }
}
