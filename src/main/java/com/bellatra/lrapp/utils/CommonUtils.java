/*
 * Reports whether the device has an active network connection, using the ConnectivityManager of
 * the given context.
 */
package com.bellatra.lrapp.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Common checks.
 */
public class CommonUtils {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // With no active network the info is null, which gives false; a network that exists but is
        // still connecting also gives false.
        return info != null && info.isConnected();
    }
}
