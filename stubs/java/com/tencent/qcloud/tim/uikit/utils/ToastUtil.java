package com.tencent.qcloud.tim.uikit.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.tencent.qcloud.tim.uikit.TUIKit;

// Stands in for TUIKit's ToastUtil: long toasts on the main thread.
public class ToastUtil {

    public static void toastLongMessage(final String message) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(TUIKit.getAppContext(), message, Toast.LENGTH_LONG).show();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> toastLongMessage(message));
        }
    }

    public static void toastLongMessage(int code, String message) {
        toastLongMessage(message + "(" + code + ")");
    }
}
