/*
 * Switches the colour of the status bar's icons and text through the decor view's system UI flags.
 */
package com.bellatra.lrapp.utils;

import android.app.Activity;
import android.view.View;

/**
 * Status bar appearance.
 */
public class StatusBarUtils {

    /**
     * dark: dark status bar icons and text (for a light background); otherwise light ones.
     */
    public static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        // The current flags are read first, so only the light-status-bar bit changes and every
        // other flag keeps its value.
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
