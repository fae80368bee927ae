/*
 * Overrides focus handling to move the caret to the end of the text each time the field gains
 * focus.
 */
package com.bellatra.lrapp.widgets;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 获得焦点时光标自动移到已有文字末尾的输入框，便于接着输入
 */
public class WiseEditText extends AppCompatEditText {

    public WiseEditText(Context context) {
        super(context);
    }

    public WiseEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        // The base focus handling runs first, and the selection is moved afterwards.
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (focused && getText() != null) {
            // A selection at the text's length puts the caret after the last character.
            setSelection(getText().length());
        }
    }
}
