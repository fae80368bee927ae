// Stand-in for SmartShow (not served here): short toasts (plain, success, error, info) over the application context.
package com.coder.zzq.smartshow.toast;

import android.widget.Toast;

import com.coder.zzq.toolkit.Toolkit;

public class SmartToast {

    public static class EmotionToast {
        public void info(CharSequence msg) {
            show(msg);
        }
    }

    public static EmotionToast emotion() {
        return new EmotionToast();
    }

    /**
     * A plain system toast, while SmartShow styles success, error and info toasts with icons.
     */
    public static void success(CharSequence msg) {
        show(msg);
    }

    public static void error(CharSequence msg) {
        show(msg);
    }

    private static void show(CharSequence msg) {
        Toast.makeText(Toolkit.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
