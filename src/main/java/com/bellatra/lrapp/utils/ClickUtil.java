/*
 * Filters repeated taps across the whole app. One remembered view id and time, shared by every
 * view, decide whether a tap on the same id inside the interval counts as too fast. The default
 * interval is 1000 ms.
 */
package com.bellatra.lrapp.utils;

import android.view.View;

/**
 * Ignores a second tap that follows too soon on the same view.
 */
public class ClickUtil {

    private static final long DEFAULT_INTERVAL = 1000L;

    private static long lastClickTime;
    private static int lastClickId;

    public static boolean isFastDoubleClick(View view) {
        return isFastDoubleClick(view.getId(), DEFAULT_INTERVAL);
    }

    public static boolean isFastDoubleClick(View view, long interval) {
        return isFastDoubleClick(view.getId(), interval);
    }

    /**
     * Whether the element with this id was tapped less than interval ms ago; a tap that is not
     * too fast is remembered.
     */
    public static synchronized boolean isFastDoubleClick(int id, long interval) {
        long now = System.currentTimeMillis();
        // A rejected tap does not update lastClickTime. With a 1000 ms interval, taps at 0, 600
        // and 1000 ms give false, true, false. A tap on a different id always passes and becomes
        // the remembered one.
        if (id == lastClickId && now - lastClickTime < interval) {
            return true;
        }
        lastClickId = id;
        lastClickTime = now;
        return false;
    }
}
