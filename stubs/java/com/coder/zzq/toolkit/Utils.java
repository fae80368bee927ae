// Stand-in for the SmartShow toolkit (not served here): small helpers over the application context (resources, inflater, sizes).
package com.coder.zzq.toolkit;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;

import androidx.core.content.ContextCompat;

public class Utils {

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static int getColorFromRes(int colorRes) {
        return ContextCompat.getColor(Toolkit.getContext(), colorRes);
    }

    public static Drawable getDrawableFromRes(int drawableRes) {
        return ContextCompat.getDrawable(Toolkit.getContext(), drawableRes);
    }

    public static LayoutInflater getInflater() {
        return LayoutInflater.from(Toolkit.getContext());
    }

    public static int dpToPx(float dp) {
        return (int) (dp * Toolkit.getContext().getResources().getDisplayMetrics().density + 0.5f);
    }
}
