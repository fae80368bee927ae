/*
 * Date picker dialog built from three WheelViews for year (1900–2100), month and day. The wheels
 * are seeded from a millisecond timestamp. Every wheel change recomputes the day range and
 * rewrites a year-month-day string, which the OK button hands to OnDateSelectedListener. onCreate
 * inflates the layout and calls showDateTimePicker once, which installs the adapters and change
 * listeners. set() is the only writer of mSelectedDate and is first called with the initial date,
 * so OK returns that date even if no wheel moved. The Cancel button and the back key close the
 * dialog without a callback.
 */
package com.bellatra.lrapp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.bellatra.lrapp.R;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class DatePickDialog extends Dialog implements View.OnClickListener {

    /**
     * Bounds of the year wheel: item index i stands for year START_YEAR + i, so 2024 sits at index
     * 124.
     */
    private static int START_YEAR = 1900, END_YEAR = 2100;

    private OnDateSelectedListener listener;
    /**
     * Last date composed by set(), with month and day zero-padded; it is null until
     * showDateTimePicker runs.
     */
    private String mSelectedDate;
    private Context context;
    /**
     * Epoch milliseconds, read through a default-timezone Calendar to seed the wheels.
     */
    private long initTime;

    public interface OnDateSelectedListener {
        void onSelected(String date);
    }

    /**
     * @param initTime   压入的初始日期
     */
    public DatePickDialog(Context context, long initTime, OnDateSelectedListener listener) {
        super(context);
        this.context = context;
        this.initTime = initTime;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.date_dialog_layout);
        initView();
    }

    private void initView() {
        // The back key cancels the dialog, but taps outside it do not.
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(false);

        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        // A transparent window background removes the default dialog frame behind the layout.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(params);

        long time = initTime;

        findViewById(R.id.btn_ok).setOnClickListener(this);
        findViewById(R.id.btn_cancle).setOnClickListener(this);

        showDateTimePicker(time);
    }

    /**
     * Applies the animation style and centred gravity, then shows the dialog. Because onCreate
     * runs on the first show, the wheels are built after these window settings.
     */
    public void showDialog() {
        getWindow().setWindowAnimations(R.style.centerDialogWindowAnim);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);
        show();
    }

    private void showDateTimePicker(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        // Calendar.MONTH is zero-based (January = 0), which matches the month wheel's item index;
        // set() and the day-range lookups add 1 to get 1–12.
        int day = c.get(Calendar.DATE);

        set(year, month + 1, day); // 初始化日期
        // Month numbers with 31 and 30 days, held as strings and matched against
        // String.valueOf(month number). Month 2 is in neither list, so it falls to the leap-year
        // branch.
        String[] big = {"1", "3", "5", "7", "8", "10", "12"};
        String[] little = {"4", "6", "9", "11"};

        final List<String> listBig = Arrays.asList(big);
        final List<String> listLittle = Arrays.asList(little);

        // 年
        final WheelView wv_year = (WheelView) findViewById(R.id.year);
        NumericWheelAdapter numericWheelAdapter1 = new NumericWheelAdapter(
                START_YEAR, END_YEAR);
        wv_year.setAdapter(numericWheelAdapter1);// 设置"年"的显示数据
        wv_year.setCyclic(true);// 可循环滚动
        wv_year.setLabel(" 年");// 添加文字
        wv_year.setCurrentItem(year - START_YEAR);// * 初始化时显示的数据
        // 月
        final WheelView wv_month = (WheelView) findViewById(R.id.month);
        // Months 1–12 are formatted with %02d, so item 0 shows "01".
        NumericWheelAdapter numericWheelAdapter2 = new NumericWheelAdapter(1,
                12, "%02d");
        wv_month.setAdapter(numericWheelAdapter2);
        wv_month.setCyclic(true);
        wv_month.setLabel(" 月");
        wv_month.setCurrentItem(month);
        // 日
        final WheelView wv_day = (WheelView) findViewById(R.id.day);
        wv_day.setCyclic(true);
        wv_day.setLabel(" 日");
        // 判断大小月及是否闰年,用来确定"日"的内容
        if (listBig.contains(String.valueOf(month + 1))) {
            NumericWheelAdapter numericWheelAdapter3 = new NumericWheelAdapter(
                    1, 31, "%02d");
            wv_day.setAdapter(numericWheelAdapter3);
        } else if (listLittle.contains(String.valueOf(month + 1))) {
            NumericWheelAdapter numericWheelAdapter3 = new NumericWheelAdapter(
                    1, 30, "%02d");
            wv_day.setAdapter(numericWheelAdapter3);
        } else {
            // 闰年
            if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) {
                NumericWheelAdapter numericWheelAdapter3 = new NumericWheelAdapter(
                        1, 29, "%02d");
                wv_day.setAdapter(numericWheelAdapter3);
            } else {
                NumericWheelAdapter numericWheelAdapter3 = new NumericWheelAdapter(
                        1, 28, "%02d");
                wv_day.setAdapter(numericWheelAdapter3);
            }
        }

        // The day wheel index is zero-based, so day 15 is item 14.
        wv_day.setCurrentItem(day - 1);

        // On a year change only February's length can differ. The month is read from the month
        // wheel and the year from newValue, then the date string is rebuilt from all three wheels.
        OnWheelChangedListener wheelListener_year = new
                OnWheelChangedListener() {
                    public void onChanged(WheelView wheel, int oldValue,
                                          int newValue) {
                        int year_num = newValue + START_YEAR;
                        // 判断大小月及是否闰年,用来确定"日"的内容
                        if (listBig.contains(String
                                .valueOf(wv_month.getCurrentItem() + 1))) {
                            NumericWheelAdapter numericWheelAdapter1 = new
                                    NumericWheelAdapter(1, 31, "%02d");
                            wv_day.setAdapter(numericWheelAdapter1);
                        } else if (listLittle.contains(String
                                .valueOf(wv_month.getCurrentItem() + 1))) {
                            NumericWheelAdapter numericWheelAdapter2 = new
                                    NumericWheelAdapter(1, 30, "%02d");
                            wv_day.setAdapter(numericWheelAdapter2);
                        } else {
                            if ((year_num % 4 == 0 && year_num % 100 != 0)
                                    || year_num % 400 == 0) {
                                NumericWheelAdapter numericWheelAdapter3 = new
                                        NumericWheelAdapter(1, 29, "%02d");
                                wv_day.setAdapter(numericWheelAdapter3);
                            } else {
                                NumericWheelAdapter numericWheelAdapter4 = new
                                        NumericWheelAdapter(1, 28, "%02d");
                                wv_day.setAdapter(numericWheelAdapter4);
                            }
                        }
                        set(wv_year.getCurrentItem() + START_YEAR,
                                wv_month.getCurrentItem() + 1,
                                wv_day.getCurrentItem() + 1);
                    }
                };

        // On a month change the new month comes from newValue and the leap test reads the year
        // wheel. For example, switching to index 1 while the year wheel shows 2023 installs a 1–28
        // day adapter.
        OnWheelChangedListener wheelListener_month = new
                OnWheelChangedListener() {
                    public void onChanged(WheelView wheel, int oldValue,
                                          int newValue) {
                        int month_num = newValue + 1;
                        // 判断大小月及是否闰年,用来确定"日"的内容
                        if (listBig.contains(String.valueOf(month_num))) {
                            NumericWheelAdapter numericWheelAdapter1 = new
                                    NumericWheelAdapter(1, 31, "%02d");
                            wv_day.setAdapter(numericWheelAdapter1);
                        } else if (listLittle.contains(String
                                .valueOf(month_num))) {
                            NumericWheelAdapter numericWheelAdapter2 = new
                                    NumericWheelAdapter(1, 30, "%02d");
                            wv_day.setAdapter(numericWheelAdapter2);
                        } else {
                            if (((wv_year.getCurrentItem() + START_YEAR) % 4 == 0 && (wv_year
                                    .getCurrentItem() + START_YEAR) % 100 != 0)
                                    || (wv_year.getCurrentItem() + START_YEAR)
                                    % 400 == 0) {
                                NumericWheelAdapter numericWheelAdapter3 = new
                                        NumericWheelAdapter(1, 29, "%02d");
                                wv_day.setAdapter(numericWheelAdapter3);
                            } else {
                                NumericWheelAdapter numericWheelAdapter4 = new
                                        NumericWheelAdapter(1, 28, "%02d");
                                wv_day.setAdapter(numericWheelAdapter4);
                            }
                        }
                        set(wv_year.getCurrentItem() + START_YEAR,
                                wv_month.getCurrentItem() + 1,
                                wv_day.getCurrentItem() + 1);
                    }
                };

        // Day changes leave the ranges alone and only refresh the date string.
        OnWheelChangedListener wheelListener_day = new
                OnWheelChangedListener() {
                    public void onChanged(WheelView wheel, int oldValue,
                                          int newValue) {
                        set(wv_year.getCurrentItem() + START_YEAR,
                                wv_month.getCurrentItem() + 1,
                                wv_day.getCurrentItem() + 1);
                    }
                };

        // Listeners are attached after the setCurrentItem calls, so the initial positioning never
        // reaches them; the earlier set() call seeds mSelectedDate instead.
        wv_year.addChangingListener(wheelListener_year);
        wv_month.addChangingListener(wheelListener_month);
        wv_day.addChangingListener(wheelListener_day);
    }

    /**
     * Set the date
     */
    synchronized void set(int year, int month, int day) {

        // Month and day below 10 get a leading zero, so set(2024, 3, 5) yields "2024-03-05" and
        // set(2024, 11, 20) yields "2024-11-20".
        String m, d;
        if (month < 10)
            m = "0" + String.valueOf(month);    // 小于10月加0
        else
            m = String.valueOf(month);
        if (day < 10)
            d = "0" + String.valueOf(day);      // 小于10日加0
        else
            d = String.valueOf(day);

        mSelectedDate = String.valueOf(year) + "-" + m + "-" + d;
    }

    /**
     * OK passes mSelectedDate to the listener and then closes through cancel(), which also
     * triggers any OnCancelListener set on the dialog. The btn_cancle button only closes.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_ok) {
            if (listener != null) {
                listener.onSelected(mSelectedDate);
                this.cancel();
            }
        } else if (id == R.id.btn_cancle) {
            this.cancel();
        }
    }

}
