/*
 * Sets a solid status bar colour on an activity's window.
 */
package com.capgemini.app.util;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar colouring.
 */
public class StatusBarUtil {

    /**
     * Paints the status bar in the given colour (a colour value, not a resource id), not
     * translucent.
     */
    public static void setColorNoTranslucent(Activity activity, int color) {
        Window window = activity.getWindow();
        // The colour passed to setStatusBarColor only shows when translucent status is off and the
        // window draws system bar backgrounds, so both flags are set before it.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }
}
