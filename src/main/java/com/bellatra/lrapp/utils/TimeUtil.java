/*
 * Parses date text with a SimpleDateFormat pattern into epoch milliseconds, returning 0 when the
 * text does not parse.
 */
package com.bellatra.lrapp.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * Time conversions.
 */
public class TimeUtil {

    /**
     * The time in milliseconds of a date text in the given pattern; 0 when it does not parse.
     */
    public static long stringToLong(String date, String pattern) {
        try {
            // A new formatter each call keeps threads from sharing one SimpleDateFormat, which is
            // not thread-safe.
            return new SimpleDateFormat(pattern).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
