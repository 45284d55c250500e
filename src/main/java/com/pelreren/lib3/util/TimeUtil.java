/*
 * Parses server time strings in yyyy-MM-dd HH:mm:ss or yyyy-MM-dd form and reformats them for
 * display. It also produces current-time strings and timestamps, builds relative labels such as
 * minutes or hours ago, formats chat times from epoch milliseconds and computes a two-hour service
 * window. All parsing goes through parse, which returns null on blank or unparseable input.
 * Formatting uses the default time zone and Locale.CHINA.
 */
package com.pelreren.lib3.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具：服务器时间格式为 yyyy-MM-dd HH:mm:ss
 */
public class TimeUtil {

    private static final String FULL = "yyyy-MM-dd HH:mm:ss";

    private static Date parse(String time, String pattern) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        try {
            // A new SimpleDateFormat per call means no instance is shared between threads, which
            // SimpleDateFormat requires. A ParseException yields null.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    private static Date parse(String time) {
        Date date = parse(time, FULL);
        // The full pattern is tried first because "yyyy-MM-dd" would also accept a full string but
        // drop its time. The full pattern fails on a date-only string, which then falls through to
        // the date pattern.
        return date != null ? date : parse(time, "yyyy-MM-dd");
    }

    private static String format(Date date, String pattern) {
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** 当前时间 yyyy-MM-dd HH:mm:ss */
    public static String getDateTimeNow() {
        return format(new Date(), FULL);
    }

    /** 当前时间 yyyy-MM-dd HH:mm:ss */
    public static String dateTimeNow() {
        return format(new Date(), FULL);
    }

    /** 当前日期 yyyy-MM-dd */
    public static String getDateNow() {
        return format(new Date(), "yyyy-MM-dd");
    }

    /** 当前月日 MM-dd，用于生日比较 */
    public static String getNewDateNow() {
        return format(new Date(), "MM-dd");
    }

    /** 当前毫秒时间戳 */
    public static String getTimeStame() {
        return String.valueOf(System.currentTimeMillis());
    }

    /** 当前秒时间戳 */
    public static String TimesTamp() {
        // Integer division truncates to whole seconds.
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /** yyyy-MM-dd HH:mm:ss 转 yyyy-MM-dd */
    public static String getSimpleDate(String time) {
        Date date = parse(time);
        // Unparseable input comes back unchanged and null becomes ""; the converters below follow
        // the same rule.
        return date == null ? (time == null ? "" : time) : format(date, "yyyy-MM-dd");
    }

    /** 转 yyyy年MM月dd日 */
    public static String getTimeYMDData(String time) {
        Date date = parse(time);
        return date == null ? (time == null ? "" : time) : format(date, "yyyy年MM月dd日");
    }

    /** 转 yyyy-MM-dd HH:mm */
    public static String getTimeYMDHMData(String time) {
        Date date = parse(time);
        return date == null ? (time == null ? "" : time) : format(date, "yyyy-MM-dd HH:mm");
    }

    /** 转 MM月dd日 HH:mm */
    public static String getTimeAnOtherData(String time) {
        Date date = parse(time);
        return date == null ? (time == null ? "" : time) : format(date, "MM月dd日 HH:mm");
    }

    /** 转 yyyy.MM.dd */
    public static String getTimeNewData(String time) {
        Date date = parse(time);
        return date == null ? (time == null ? "" : time) : format(date, "yyyy.MM.dd");
    }

    /** 转 yyyy-MM-dd HH:mm */
    public static String parseDateTime(String time) {
        return getTimeYMDHMData(time);
    }

    /** 转 yyyy年MM月dd日 */
    public static String toChinestTime(String time) {
        return getTimeYMDData(time);
    }

    /** 转 MM/dd */
    public static String toEnglishSmollTime(String time) {
        Date date = parse(time);
        return date == null ? (time == null ? "" : time) : format(date, "MM/dd");
    }

    /** 两个时间是否同一天 */
    public static boolean isSameDate(String time1, String time2) {
        Date d1 = parse(time1);
        Date d2 = parse(time2);
        if (d1 == null || d2 == null) {
            return false;
        }
        // Compares calendar days in the default time zone, so 23:59 and 00:01 on consecutive days
        // count as different even though they are two minutes apart.
        return format(d1, "yyyy-MM-dd").equals(format(d2, "yyyy-MM-dd"));
    }

    /** 预约时间段：开始与结束同一天时只显示一次日期 */
    public static String parseChineseBetweenTime(String begin, String end) {
        Date b = parse(begin);
        Date e = parse(end);
        if (b == null) {
            return begin == null ? "" : begin;
        }
        // A single timestamp is shown when end is missing, unparseable or exactly equal to begin.
        if (e == null || b.equals(e)) {
            return format(b, "yyyy年MM月dd日 HH:mm");
        }
        // On the same day, a begin of 09:00 and an end of 11:00 give the begin date and time
        // followed by "-11:00". Otherwise both ends carry a full date.
        if (isSameDate(begin, end)) {
            return format(b, "yyyy年MM月dd日 HH:mm") + "-" + format(e, "HH:mm");
        }
        return format(b, "yyyy年MM月dd日 HH:mm") + "-" + format(e, "yyyy年MM月dd日 HH:mm");
    }

    /** 距今：刚刚、x分钟前、x小时前、昨天，更早显示日期 */
    public static String descToNow(String time) {
        Date date = parse(time);
        if (date == null) {
            return time == null ? "" : time;
        }
        // Elapsed seconds: 150 gives "2分钟前" and 7200 gives "2小时前". A future time gives a negative
        // value and therefore "刚刚".
        long diff = (System.currentTimeMillis() - date.getTime()) / 1000;
        if (diff < 60) {
            return "刚刚";
        } else if (diff < 3600) {
            return diff / 60 + "分钟前";
        } else if (diff < 24 * 3600) {
            return diff / 3600 + "小时前";
        } else if (diff < 48 * 3600) {
            // Counts elapsed hours, not calendar days: anything from 24 to under 48 hours ago is
            // "昨天" whatever the clock date.
            return "昨天";
        }
        return format(date, "yyyy-MM-dd");
    }

    /** 距今（详细）：超过一天显示到分钟 */
    public static String descDetailToNow(String time) {
        Date date = parse(time);
        if (date == null) {
            return time == null ? "" : time;
        }
        long diff = (System.currentTimeMillis() - date.getTime()) / 1000;
        if (diff < 24 * 3600) {
            // Under a day, defers to descToNow, which parses the string again.
            return descToNow(time);
        } else if (diff < 48 * 3600) {
            return "昨天 " + format(date, "HH:mm");
        }
        return format(date, "yyyy-MM-dd HH:mm");
    }

    /** 聊天时间：今天只显示时分，否则显示日期 */
    public static String imChatDate(long time, String pattern) {
        Date date = new Date(time);
        // getDateNow formats the current date, so the message is from today when its day string
        // matches.
        if (format(date, "yyyy-MM-dd").equals(getDateNow())) {
            return format(date, "HH:mm");
        }
        return format(date, "yyyy-MM-dd HH:mm");
    }

    /** 会话列表时间：今天显示时分，今年显示月日，更早显示年月日 */
    public static String imListDate(long time, String pattern) {
        Date date = new Date(time);
        if (format(date, "yyyy-MM-dd").equals(getDateNow())) {
            return format(date, "HH:mm");
        } else if (format(date, "yyyy").equals(format(new Date(), "yyyy"))) {
            return format(date, "MM-dd");
        }
        return format(date, "yyyy-MM-dd");
    }

    /** 两条消息相隔超过 5 分钟才显示时间 */
    public static boolean isShowDate(long preTime, long time) {
        // abs makes the order of the two timestamps irrelevant. Exactly five minutes apart does
        // not count.
        return Math.abs(time - preTime) > 5 * 60 * 1000;
    }

    /**
     * 立即处理的服务时间段：[显示文字, 开始时间, 结束时间, 标记]。
     * 8:00 到 16:00 之间为当前整点后两小时，标记为空（立即处理）；其余时间为下一个工作时段，标记为 "1"。
     */
    public static String[] getTimeQuantum() {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        String flag = "";
        // Minutes, seconds and milliseconds are cleared first, so every window starts on the hour.
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        String day = "今天";
        if (hour < 8) {
            calendar.set(Calendar.HOUR_OF_DAY, 8);
            flag = "1";
        } else if (hour >= 16) {
            // From 16:00 on, the window moves to 08:00 the next day, and Calendar.add rolls the
            // month and year as needed. Before 8 the window is 08:00 today. Both cases set the
            // flag "1".
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            calendar.set(Calendar.HOUR_OF_DAY, 8);
            day = "明天";
            flag = "1";
        } else {
            // Between 8 and 15 the window starts at the next hour. At 10:25 it is 11:00 to 13:00
            // with an empty flag; at 15:40 it is 16:00 to 18:00.
            calendar.set(Calendar.HOUR_OF_DAY, hour + 1);
        }
        Date begin = calendar.getTime();
        // The end is always two hours after the begin.
        calendar.add(Calendar.HOUR_OF_DAY, 2);
        Date end = calendar.getTime();
        String text = day + format(begin, "HH:mm") + "-" + format(end, "HH:mm");
        return new String[]{text, format(begin, FULL), format(end, FULL), flag};
    }
}
