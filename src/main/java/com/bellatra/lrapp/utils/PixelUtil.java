/*
 * Converts dp to pixels with the system display density, rounding to the nearest pixel: 10 dp at
 * density 2.75 gives 27.5 + 0.5, cast to 28.
 */
package com.bellatra.lrapp.utils;

import android.content.res.Resources;

/**
 * dp to pixel conversion with the screen's density.
 */
public class PixelUtil {

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
