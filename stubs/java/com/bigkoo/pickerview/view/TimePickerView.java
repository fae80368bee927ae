// Stand-in for PickerView (not served here): a date picker then a time picker dialog, as the builder's columns ask, reporting the chosen Date.
package com.bigkoo.pickerview.view;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView {

    private TimePickerBuilder options;
    private Calendar picked;

    public TimePickerView(TimePickerBuilder options) {
        this.options = options;
    }

    public void show() {
        picked = Calendar.getInstance();
        if (options.date != null) {
            picked.setTime(options.date.getTime());
        }
        boolean[] type = options.type;
        // PickerView shows every chosen column as wheels in one dialog; this stub instead opens
        // the platform date dialog and then the time dialog.
        if (type[0] || type[1] || type[2]) {
            DatePickerDialog dialog = new DatePickerDialog(options.context, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    picked.set(year, month, dayOfMonth);
                    showTime();
                }
            }, picked.get(Calendar.YEAR), picked.get(Calendar.MONTH), picked.get(Calendar.DAY_OF_MONTH));
            if (options.startDate != null) {
                dialog.getDatePicker().setMinDate(options.startDate.getTimeInMillis());
            }
            if (options.endDate != null) {
                dialog.getDatePicker().setMaxDate(options.endDate.getTimeInMillis());
            }
            if (options.title != null) {
                dialog.setTitle(options.title);
            }
            dialog.show();
        } else {
            showTime();
        }
    }

    private void showTime() {
        boolean[] type = options.type;
        if (!(type[3] || type[4])) {
            select();
            return;
        }
        // Only hours and minutes can be picked here, while PickerView also shows a seconds wheel
        // when type[5] is set.
        TimePickerDialog dialog = new TimePickerDialog(options.context, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                picked.set(Calendar.HOUR_OF_DAY, hourOfDay);
                picked.set(Calendar.MINUTE, minute);
                select();
            }
        }, picked.get(Calendar.HOUR_OF_DAY), picked.get(Calendar.MINUTE), true);
        if (options.title != null) {
            dialog.setTitle(options.title);
        }
        dialog.show();
    }

    private void select() {
        if (!options.type[5]) {
            picked.set(Calendar.SECOND, 0);
        }
        picked.set(Calendar.MILLISECOND, 0);
        options.listener.onTimeSelect(picked.getTime(), null);
    }
}
