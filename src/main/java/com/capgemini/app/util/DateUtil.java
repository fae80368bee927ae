/*
 * Static formatters that turn epoch milliseconds and doubles into display strings, keeping no
 * state between calls.
 */
package com.capgemini.app.util;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date and amount formatting for display.
 */
public class DateUtil {

    /**
     * Formats a time in milliseconds with the given pattern, e.g. "yyyy-MM-dd".
     */
    public static String transferLongToDate(String dateFormat, long millSec) {
        // A new SimpleDateFormat is built on every call, so the pattern can differ per call, and
        // it formats in the device's default locale and time zone.
        return new SimpleDateFormat(dateFormat).format(new Date(millSec));
    }

    /**
     * An amount with one decimal place, e.g. 12.35 gives "12.4".
     */
    public static String doubleTo1(double num) {
        return new DecimalFormat("0.0").format(num);
    }

    /**
     * An amount without a trailing ".0": 100.0 gives "100", 99.5 gives "99.5".
     */
    public static String doubleTrans(double num) {
        // A value equal to its nearest integer has no fraction, so the cast to long drops the ".0"
        // that String.valueOf would add; -3.0 gives "-3".
        if (num == Math.rint(num)) {
            return String.valueOf((long) num);
        }
        return String.valueOf(num);
    }
}
