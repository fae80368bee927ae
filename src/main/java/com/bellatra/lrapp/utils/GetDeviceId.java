/*
 * Returns the push library's device id for the context, unchanged, as the device number.
 */
package com.bellatra.lrapp.utils;

import android.content.Context;

import com.alrarex.jpush.JpushUtil;

/**
 * The device number sent with sign-ups: the device's push id, the same one login sends.
 */
public class GetDeviceId {

    public static String getDeviceId(Context context) {
        return JpushUtil.getDeviceId(context);
    }
}
