/*
 * Replaces each lowercase ASCII letter with the uppercase letter at the same index only when the
 * text is displayed, so getText still returns the case that was typed.
 */
package com.capgemini.app.widget;

import android.text.method.ReplacementTransformationMethod;

/*
 * Desc 输入的小写字母显示为大写，文本本身不变
 */
public class UpperCaseTransform extends ReplacementTransformationMethod {

    private static final char[] LOWER = "abcdefghijklmnopqrstuvwxyz".toCharArray();
    private static final char[] UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    @Override
    protected char[] getOriginal() {
        return LOWER;
    }

    @Override
    protected char[] getReplacement() {
        return UPPER;
    }
}
