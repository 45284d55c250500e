/*
 * Converts between "HH:mm" strings and millisecond values, and renders a count of seconds as
 * hours, minutes and seconds text.
 */
package com.pelreren.iehp.smart.shkit.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 联动时间（时:分）与毫秒值互转，延时秒数转文字
 */
public class TimeUtil {

    private static final String TIME_FORMAT = "HH:mm";

    /**
     * "08:30" 转为毫秒值，格式不对时返回0
     */
    public static Long getDateTimeMillis(String time) {
        try {
            // Only hours and minutes are parsed, so the date is the epoch day in the default time
            // zone; getTimeStringByTimeMillis formats in the same zone to reverse it.
            return new SimpleDateFormat(TIME_FORMAT, Locale.getDefault()).parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0L;
        }
    }

    public static String getTimeStringByTimeMillis(long millis) {
        return new SimpleDateFormat(TIME_FORMAT, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * 秒数转为"1小时2分3秒"形式
     */
    public static String secondTurnTime(int second) {
        int hour = second / 3600;
        int minute = second % 3600 / 60;
        int sec = second % 60;
        StringBuilder sb = new StringBuilder();
        if (hour > 0) {
            sb.append(hour).append("小时");
        }
        if (minute > 0) {
            sb.append(minute).append("分");
        }
        // Zero seconds gives "0秒", so the result is never empty; 3600 gives "1小时" with no minutes
        // or seconds.
        if (sec > 0 || sb.length() == 0) {
            sb.append(sec).append("秒");
        }
        return sb.toString();
    }
}
