/*
 * Inserts its own line breaks by measuring the text one character at a time against the content
 * width, so lines break at any character rather than at word boundaries.
 */
package com.capgemini.app.widget;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/*
 * Desc 按字符换行的TextView：中英文混排时不在单词边界处提前换行，行尾不留空白
 */
public class SDAdaptiveTextView extends AppCompatTextView {

    public SDAdaptiveTextView(Context context) {
        super(context);
    }

    public SDAdaptiveTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Needs the view's width, so call it after layout (e.g. from post). Each line is filled with
     * as many characters as fit and then broken.
     */
    public void setAdaptiveText(String text) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0) {
            setText(text);
            return;
        }
        TextPaint paint = getPaint();
        StringBuilder result = new StringBuilder();
        // Carriage returns are dropped, and the -1 limit keeps trailing empty lines, so existing
        // line breaks, blank lines included, survive.
        String[] lines = text.replaceAll("\r", "").split("\n", -1);
        for (int i = 0; i < lines.length; i++) {
            String line = lines[i];
            float lineWidth = 0;
            for (int j = 0; j < line.length(); j++) {
                char ch = line.charAt(j);
                float charWidth = paint.measureText(String.valueOf(ch));
                // With width 100 and 30px characters, three fit (90) and a fourth would reach 120,
                // so a break goes before it; the lineWidth > 0 test puts a character wider than
                // the line on its own line rather than after an empty one.
                if (lineWidth + charWidth > width && lineWidth > 0) {
                    result.append('\n');
                    lineWidth = 0;
                }
                result.append(ch);
                lineWidth += charWidth;
            }
            if (i < lines.length - 1) {
                result.append('\n');
            }
        }
        setText(result.toString());
    }
}
