/*
 * Scans text for backslash image codes with a regular expression and lays an ImageSpan over each
 * one whose name resolves to a mipmap in this package; getImageRes does that lookup by name and is
 * shared with the emoji grid.
 */
package com.bellatra.lrapp.helpService.onlineHelp.emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 表情文字转换：表情面板的表情（R.array.chat_emoji_list）是Unicode表情字符，由字体直接显示；
 * 以反斜杠开头的图片表情码（如 \emoji_del）显示为同名的mipmap图片
 */
public class FaceTextUtils {

    /**
     * A backslash then lowercase letters, digits or underscores; "\emoji_del" matches whole, and a
     * match ends at the first other character.
     */
    private static final Pattern IMAGE_CODE = Pattern.compile("\\\\[a-z0-9_]+");

    /**
     * The text with every image code that names a mipmap drawn as that picture, at the text's
     * line height; other text, Unicode emoji included, is kept as it is.
     */
    public static SpannableString toSpannableString(Context context, String text) {
        SpannableString spannable = new SpannableString(text);
        Matcher matcher = IMAGE_CODE.matcher(text);
        while (matcher.find()) {
            int resId = getImageRes(context, matcher.group());
            // Codes with no matching mipmap stay as plain text.
            if (resId != 0) {
                Drawable drawable = context.getResources().getDrawable(resId);
                // A 20dp square, e.g. 40px at a density of 2.
                int size = (int) (20 * context.getResources().getDisplayMetrics().density);
                drawable.setBounds(0, 0, size, size);
                spannable.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), matcher.start(), matcher.end(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }

    /**
     * The mipmap named by an image code ("\emoji_del" gives R.mipmap.emoji_del), 0 for none.
     */
    static int getImageRes(Context context, String code) {
        return context.getResources().getIdentifier(code.substring(1), "mipmap", context.getPackageName());
    }
}
