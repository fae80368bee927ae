/*
 * Sends every non-empty setText through FaceTextUtils, so image codes appear as pictures while the
 * code characters stay in the text; empty or null text goes straight to the superclass.
 */
package com.bellatra.lrapp.helpService.onlineHelp.emoji;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 聊天输入框：设置的文字经FaceTextUtils转换，图片表情码显示为图片，getText()仍是原文字
 */
public class EmoticonsEditText extends AppCompatEditText {

    public EmoticonsEditText(Context context) {
        super(context);
    }

    public EmoticonsEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!TextUtils.isEmpty(text)) {
            super.setText(FaceTextUtils.toSpannableString(getContext(), text.toString()), type);
        } else {
            super.setText(text, type);
        }
    }
}
