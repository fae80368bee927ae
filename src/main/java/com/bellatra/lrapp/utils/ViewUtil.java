/*
 * Converts dp to pixels and changes a view's size or interactivity in place.
 */
package com.bellatra.lrapp.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

/**
 * View sizing and enabling.
 */
public class ViewUtil {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 is 27.5,
        // plus 0.5 gives 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void setViewHei(View view, int height) {
        // params is null until the view has layout params, for example from being added to a
        // parent.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }

    /**
     * Sizes the view to the width and a 16:9 height.
     */
    public static void setView16b9(View view, int width) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        // Integer division truncates: width 1080 gives 9720 / 16 = 607, not 607.5.
        params.height = width * 9 / 16;
        view.setLayoutParams(params);
    }

    /**
     * Lets the field be edited or not.
     */
    public static void setIsEdit(EditText editText, boolean isEdit) {
        editText.setFocusable(isEdit);
        editText.setFocusableInTouchMode(isEdit);
        editText.setCursorVisible(isEdit);
        if (!isEdit) {
            // Clearing focus when editing is turned off takes the cursor out of a field that had
            // it.
            editText.clearFocus();
        }
    }

    /**
     * Lets the view be tapped or not.
     */
    public static void setIsOnclickView(View view, boolean isClick) {
        view.setClickable(isClick);
        view.setEnabled(isClick);
    }
}
