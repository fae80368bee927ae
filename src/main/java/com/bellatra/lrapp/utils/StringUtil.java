/*
 * Null-aware string checks, plus plate and email checks against regular expressions compiled once.
 */
package com.bellatra.lrapp.utils;

import java.util.regex.Pattern;

/**
 * String checks.
 */
public class StringUtil {

    /**
     * A mainland plate: province character, letter, then 5 letters/digits (6 for new-energy plates).
     */
    private static final Pattern PLATE = Pattern.compile(
            "^[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领][A-Z][A-HJ-NP-Z0-9]{4,5}[A-HJ-NP-Z0-9挂学警港澳]$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    public static boolean isEmpty(String str) {
        // Whitespace counts as content, so a single space is not empty.
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    /**
     * The text itself, or "" when it is empty.
     */
    public static String checkVal(String str) {
        return isEmpty(str) ? "" : str;
    }

    public static boolean checkPlateNumberFormat(String plate) {
        return plate != null && PLATE.matcher(plate).matches();
    }

    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }
}
