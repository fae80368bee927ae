/*
 * Builds the app's date pickers and formats dates with SimpleDateFormat patterns. Booking times
 * use a platform dialog; free and past dates use the library's TimePickerBuilder. A picker returns
 * its choice through a listener or writes it straight into a text view. The getters at the end
 * turn a picked Date back into the strings the screens show.
 */
package com.bellatra.lrapp.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Date and time pickers, and the formatting of the picked dates.
 */
public class PickerUtils {

    /**
     * Last hour that can be booked.
     */
    private static final int LAST_HOUR = 17;

    /**
     * A booking time: a day from today on, an hour from startHour to 17 and a half hour. The date
     * handed to the listener carries the picked day, and as hour and minute the positions picked:
     * hour position 0 is startHour, minute position 0 is :00 and 1 is :30.
     */
    public static void initTimePicker(Activity activity, int startHour, OnTimeSelectListener listener) {
        DatePicker datePicker = new DatePicker(activity);
        // Days before today cannot be picked.
        datePicker.setMinDate(System.currentTimeMillis() - 1000);
        NumberPicker hourPicker = new NumberPicker(activity);
        // One entry per hour from startHour to LAST_HOUR, so startHour must be at most 17. For
        // example, startHour 9 gives 9 entries, labelled 09 to 17.
        String[] hours = new String[LAST_HOUR - startHour + 1];
        for (int i = 0; i < hours.length; i++) {
            hours[i] = String.format("%02d时", startHour + i);
        }
        // The hour picker's values are positions 0 to length-1; the labels change only what is
        // shown.
        hourPicker.setMinValue(0);
        hourPicker.setMaxValue(hours.length - 1);
        hourPicker.setDisplayedValues(hours);
        NumberPicker minutePicker = new NumberPicker(activity);
        minutePicker.setMinValue(0);
        minutePicker.setMaxValue(1);
        minutePicker.setDisplayedValues(new String[]{"00分", "30分"});

        LinearLayout times = new LinearLayout(activity);
        times.addView(hourPicker);
        times.addView(minutePicker);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(datePicker);
        content.addView(times);
        show(activity, content, () -> {
            Calendar calendar = Calendar.getInstance();
            // clear() zeroes the seconds and milliseconds. DatePicker's month is zero-based, like
            // Calendar's.
            calendar.clear();
            // Traced: with startHour 9, picking the third hour label (11) and the second minute
            // label gives positions 2 and 1, so the Date is 02:01 on the picked day. The listener
            // receives no view.
            calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                    hourPicker.getValue(), minutePicker.getValue());
            listener.onTimeSelect(calendar.getTime(), null);
        });
    }

    /**
     * A day and time from now on, written into the text view as "yyyy-MM-dd HH:mm".
     */
    public static void initTimePicker(Activity activity, TextView textView) {
        // The six flags select year, month, day, hour and minute but not seconds. The range starts
        // now and has no end.
        new TimePickerBuilder(activity, (date, v) -> textView.setText(getDate(date, "yyyy-MM-dd HH:mm")))
                .setType(new boolean[]{true, true, true, true, true, false})
                .setRangDate(Calendar.getInstance(), null)
                .build()
                .show();
    }

    /**
     * A past day (e.g. a birthday), starting at the "yyyy-MM-dd" date given when there is one.
     */
    public static void initTimePicker1(Activity activity, String current, OnTimeSelectListener listener) {
        pickPast(activity, current, new boolean[]{true, true, true, false, false, false}, listener);
    }

    /**
     * A past month (e.g. of a car's first registration).
     */
    public static void initTimePicker2(Activity activity, String current, OnTimeSelectListener listener) {
        pickPast(activity, current, new boolean[]{true, true, false, false, false, false}, listener);
    }

    private static void pickPast(Activity activity, String current, boolean[] type, OnTimeSelectListener listener) {
        // The range ends now and has no start, so future dates cannot be picked.
        TimePickerBuilder builder = new TimePickerBuilder(activity, listener)
                .setType(type)
                .setRangDate(null, Calendar.getInstance());
        try {
            // A null date skips the preset. An unparseable one throws ParseException, which is
            // caught below.
            if (current != null) {
                Calendar date = Calendar.getInstance();
                // The date is parsed in the default time zone, and parse ignores any text after a
                // valid date.
                date.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(current));
                builder.setDate(date);
            }
        } catch (ParseException e) {
            // no date yet: the picker starts at today
        }
        builder.build().show();
    }

    private static void show(Activity activity, View content, Runnable onConfirm) {
        // Shows the content view in a plain dialog. Only the confirm button runs onConfirm; the
        // cancel button just closes the dialog.
        new AlertDialog.Builder(activity)
                .setView(content)
                .setPositiveButton("确定", (dialog, which) -> onConfirm.run())
                .setNegativeButton("取消", null)
                .show();
    }

    public static String getDate(Date date, String pattern) {
        // A new formatter is made on every call, in the default locale and time zone. For a time
        // of 9:05, getHH gives 09 and getMM gives 05.
        return new SimpleDateFormat(pattern).format(date);
    }

    public static String getYMD(Date date) {
        return getDate(date, "yyyy-MM-dd");
    }

    public static String getHH(Date date) {
        return getDate(date, "HH");
    }

    public static String getMM(Date date) {
        return getDate(date, "mm");
    }
}
