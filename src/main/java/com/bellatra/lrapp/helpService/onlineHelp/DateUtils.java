/*
 * Date helpers that parse and format text in the pattern yyyy-MM-dd HH:mm:ss (parseDate takes any
 * pattern), shift a time by minutes, and test whether two times lie under five minutes apart. Each
 * method makes its own SimpleDateFormat, so no formatter state is shared between calls or threads.
 */
package com.bellatra.lrapp.helpService.onlineHelp;

import com.bellatra.lrapp.utils.LogUtils;
import com.bellatra.lrapp.utils.StringUtil;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
    /**
     * 按格式格式化时间
     *
     * @param strDate 时间串
     * @param format  时间格式
     * @return Date
     */
    public static Date parseDate(String strDate, String format) {
        if (StringUtil.isEmpty(strDate)) {
            return null;
        }
        SimpleDateFormat sdate = new SimpleDateFormat(format);
        Date date = null;
        try {
            // A parse failure is logged and gives null, the same as empty input.
            date = sdate.parse(strDate);
        } catch (Exception e) {
            LogUtils.error(e.getMessage());
            date = null;
        }
        return date;
    }

    /**
     * 获取当前时间
     */
    public static Date getNowDate() {
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateString = formatter.format(currentTime);
        // Parsing starts at the beginning of the formatted text.
        ParsePosition pos = new ParsePosition(0);
        // Formatting and then parsing back drops the milliseconds, so the result is the current
        // time cut to whole seconds.
        Date currentTime_2 = formatter.parse(dateString, pos);
        return currentTime_2;
    }

    /**
     * 获取系统当前时间
     */
    public static String getNowStringDate() {
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return formatter.format(currentTime);
    }

    /*
     *传入日期字符串 如"2012-05-15 11:11:11",获得之后xx分钟日期(如 之后10分种 传入 10)
     *@param date1 传入一个日期
     *@param a 之后或之前多少个分钟
    * */
    public static String getPreTime(String date1,String a){
        SimpleDateFormat format =  new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String mdate="";
        try {
            Date date = format.parse(date1);
            // Works in whole seconds: 11:11:11 with a = "10" gives 11:21:11, and "-10" gives
            // 11:01:11; a bad date or a non-numeric a returns the empty string.
            long Time=(date.getTime()/1000)+(Integer.parseInt(a)*60);
            date.setTime(Time*1000);
            mdate = format.format(date);
        } catch (Exception e) {
        }
        return mdate;
    }

    public static boolean compareTime(String date,String date2){
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try{
            Date d1 = format.parse(date);
            Date d2 = format.parse(date2);
            long diff = d1.getTime() - d2.getTime();
            // True when date is less than five minutes after date2, and also whenever it is
            // earlier; unparsable input gives false.
            if (diff< 5*60*1000) {//相差不足5分钟
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
        }
        return false;

    }


}
