/*
 * Holds InputFilter implementations for EditText; the emoji filter rejects any typed or pasted
 * chunk that contains a matching character.
 */
package com.capgemini.app.util;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * Input filters for text fields.
 */
public class EditInputFilterUtil {

    /**
     * Drops emoji (and other symbols outside the basic plane or in the pictograph blocks) from what
     * is typed.
     */
    public static class EmojiInputFilter implements InputFilter {

        private static final Pattern EMOJI = Pattern.compile(
                "[\\ud83c\\udc00-\\ud83f\\udfff]|[\\ud800-\\udbff][\\udc00-\\udfff]|[\\u2600-\\u27ff]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // An empty string discards the whole inserted chunk and not just the emoji, so pasted
            // text holding one emoji inserts nothing; null keeps the input as entered.
            if (EMOJI.matcher(source).find()) {
                return "";
            }
            return null;
        }
    }
}
