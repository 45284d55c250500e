/*
 * Static helpers that turn date strings, Date and Calendar values into one another and into
 * Chinese display text, mostly for the current moment from System.currentTimeMillis. Most methods
 * build a fresh formatter on each call, parse input with a fixed or given pattern, do the calendar
 * arithmetic, and format the result back. The relative-time labels all rest on countTimeVal. The
 * today, yesterday and day-before checks all rest on isSameDay. Weekday names come from
 * getWeekDay(int), and repeat masks go through weekString before getRepeat reads them. The only
 * formatters kept between calls are the two static ones used by convertTimeStampToDateInfoStrings.
 */
package com.pelreren.iehp.smart.shkit.util;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.text.format.Time;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Formatter;
import java.util.Locale;

/**
 * 常用日期处理工具类。
 */
public class DateTimeUtil {

    /**
     * These are built once with the default locale and reused by
     * convertTimeStampToDateInfoStrings: one gives the full year-month-day text and the other
     * gives the hour and minute.
     */
    private static final SimpleDateFormat detailYMDSdf = new SimpleDateFormat("yyyy年MM月dd日");
    private static final SimpleDateFormat detailHMSdf = new SimpleDateFormat("HH:mm");

    /**
     * These pattern strings are for callers to pass to formatDate or parseDate. They are not
     * final, so assigning a new value to one changes it for every later caller.
     */
    public static String HH_mm = "HH:mm";
    public static String YYYY_MM_DD = "yyyy-MM-dd";
    public static String YYYYMMDD = "yyyyMMdd";

    /**
     * 按指定格式解析日期字符串。
     * 
     * @param date 字符串格式的日期
     * @param pattern 日期字符串的格式
     * @return 返回Date型，解析失败返回null
     */
    public static Date parseDate(String date, String pattern) {
        try {
            // Locale.PRC fixes the symbols used for month and weekday text, so the result does not
            // depend on the device locale. A ParseException gives null, but a null date or pattern
            // is not caught here.
            SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.PRC);
            Date tmpDate = sdf.parse(date);
            return new Date(tmpDate.getTime());
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * 解析时间格式为***yyyy-MM-dd HH:mm:ss***字符串。
     * 
     * @param date 字符串格式的日期
     * @return 返回Date型
     */
    public static Date parseDate(String date) {
        // The full date and time must be present, as in "2000-01-02 03:04:05". Text after the
        // seconds is ignored because parse(String) stops once the pattern is matched.
        return parseDate(date, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 功能: 指定一个日期，以固定的格式返回一个日期字符串。<br>
     * 详述: 使用java.text.SimpleDateFormat进行日期的格式化。<br>
     * 注意: SimpleDateFormat并不是线程安全的，使用的时候注意处理该问题。<br>
     * yyyy: 某天所在的年。 YYYY: 所谓的 ISO 年，一年按周划分，年初或年末的几天可能属于相邻的年。<br>
     */
    public static String formatDate(Date theDate, String formatPattern) {
        // The pattern is applied as given, so yyyy and YYYY give different years for the last days
        // of December.
        SimpleDateFormat format = new SimpleDateFormat(formatPattern, Locale.PRC);
        return format.format(theDate);
    }

    /**
     * 时间戳(毫秒)转换为时间
     */
    public static String timeStamp2Date(String seconds) {
        String format = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        // The string is read as milliseconds since the epoch, because that is what Date(long)
        // takes. A non-numeric value throws NumberFormatException, and the result uses the default
        // time zone.
        return sdf.format(new Date(Long.valueOf(seconds)));
    }

    /**
     * 获取指定时间的前一天
     * 
     * @param dateStr 日期字符串
     * @param pattern 日期字符串的格式
     */
    @SuppressLint("SimpleDateFormat")
    public static String getDayBefore(String dateStr, String pattern) {
        Calendar c = Calendar.getInstance();
        Date date = null;
        try {
            date = new SimpleDateFormat(pattern).parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
        c.setTime(date);
        int day = c.get(Calendar.DATE);
        // Calendar is lenient here, so day 1 minus one becomes day 0, which rolls back to the last
        // day of the previous month and, from January, into the previous year. A string that does
        // not parse gives null.
        c.set(Calendar.DATE, day - 1);

        String dayBefore = new SimpleDateFormat(pattern).format(c.getTime());
        return dayBefore;
    }

    /**
     * 获取指定时间的后一天
     * 
     * @param dateStr 日期字符串
     * @param pattern 日期字符串的格式
     */
    @SuppressLint("SimpleDateFormat")
    public static String getDayAfter(String dateStr, String pattern) {
        Calendar c = Calendar.getInstance();
        Date date = null;
        try {
            date = new SimpleDateFormat(pattern).parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
        c.setTime(date);
        int day = c.get(Calendar.DATE);
        // Going past the last day of the month rolls over in the same way, so the 31st of a 31-day
        // month becomes the 1st of the next month.
        c.set(Calendar.DATE, day + 1);

        String dayAfter = new SimpleDateFormat(pattern).format(c.getTime());
        return dayAfter;
    }

    /**
     * 比较指定时间的天是否一样
     * 
     * @param dateStr 日期字符串
     * @param dateStr1 日期字符串
     * @param pattern 日期字符串的格式
     */
    public static boolean getDayEquals(String dateStr, String dateStr1, String pattern) {
        Calendar c = Calendar.getInstance();
        Calendar c1 = Calendar.getInstance();
        Date date = null;
        Date date1 = null;
        try {
            date = new SimpleDateFormat(pattern).parse(dateStr);
            date1 = new SimpleDateFormat(pattern).parse(dateStr1);
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
        c.setTime(date);
        c1.setTime(date1);
        // Only the day of the month is compared, so the 5th of one month equals the 5th of any
        // other month or year. If either string fails to parse, the result is false.
        int d = c.get(Calendar.DAY_OF_MONTH);
        int d1 = c1.get(Calendar.DAY_OF_MONTH);

        if (d == d1)
            return true;
        return false;
    }

    public static boolean getLastMonth(String time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // MONTH is set rather than added. January (0) becomes -1 and rolls to December of the
        // previous year. A day that the earlier month lacks spills over into the month after it.
        // The result is true only on an exact yyyy-MM-dd string match.
        cal.set(Calendar.MONTH, cal.get(Calendar.MONTH) - 1);
        String lastMonth = format.format(cal.getTime());
        if (lastMonth.equals(time)) {
            return true;
        } else {
            return false;
        }
    }

    /*
     * 获取时间戳
     */
    public static String getTimeStamp() {
        // getDateTimeInstance gives a default-locale DateFormat. The cast relies on it being a
        // SimpleDateFormat, and applyPattern then replaces its pattern, so only the locale's
        // symbols are kept. The 14-digit result is the form that compareTimeLessThan parses.
        SimpleDateFormat format = (SimpleDateFormat) SimpleDateFormat.getDateTimeInstance();
        format.applyPattern("yyyyMMddHHmmss");
        return format.format(new Date(System.currentTimeMillis()));
    }

    /*
     * 获取时间戳
     */
    public static String getHeadTimeStamp() {
        SimpleDateFormat format = (SimpleDateFormat) SimpleDateFormat.getDateTimeInstance();
        format.applyPattern("yyyy-MM-dd HH:mm:ss");
        return format.format(new Date(System.currentTimeMillis()));
    }

    /*
     * 获取时间戳
     */
    public static String getHeadTimeStampNoSecond() {
        SimpleDateFormat format = (SimpleDateFormat) SimpleDateFormat.getDateTimeInstance();
        format.applyPattern("yyyy-MM-dd HH:mm");
        return format.format(new Date(System.currentTimeMillis()));
    }

    /*
     * 获取日期戳
     */
    public static String getDateStamp() {
        SimpleDateFormat format = (SimpleDateFormat) SimpleDateFormat.getDateInstance();
        // The result uses slashes, unlike getDateStamp2, which uses dashes.
        format.applyPattern("yyyy/MM/dd");
        return format.format(new Date(System.currentTimeMillis()));
    }

    /*
     * 判断是否为当天的日期戳
     */
    public static boolean getDateStamp2(String time) {
        // This is true only when the string is exactly today's date in yyyy-MM-dd form. A time
        // part or a different separator makes it false.
        if (time.equals(getDateStamp2())) {
            return true;
        } else {
            return false;
        }
    }

    /*
     * 获取日期戳
     */
    public static String getDateStamp2() {
        SimpleDateFormat format = (SimpleDateFormat) SimpleDateFormat.getDateInstance();
        format.applyPattern("yyyy-MM-dd");
        return format.format(new Date(System.currentTimeMillis()));
    }

    /*
     * 获取时间戳
     */
    @SuppressLint("SimpleDateFormat")
    public static String getDateTime() {
        // No pattern is applied, so the text follows the device locale's default date-time style
        // and differs between locales.
        SimpleDateFormat format = (SimpleDateFormat) SimpleDateFormat.getDateTimeInstance();
        return format.format(new Date(System.currentTimeMillis()));
    }

    /*
     * 获取日期
     */
    @SuppressLint("SimpleDateFormat")
    public static String getDate() {
        SimpleDateFormat format = (SimpleDateFormat) SimpleDateFormat.getDateInstance();
        return format.format(new Date(System.currentTimeMillis()));
    }

    /*
     * 获取日期
     */
    @SuppressLint("SimpleDateFormat")
    public static String getDate(Date date) {
        SimpleDateFormat format = (SimpleDateFormat) SimpleDateFormat.getDateInstance();
        return format.format(date);
    }

    @SuppressLint("SimpleDateFormat")
    public static Date getDate(String time) {
        try {
            SimpleDateFormat format = (SimpleDateFormat) SimpleDateFormat.getDateTimeInstance();
            // The pattern expects eight date digits, a space, and then HH:mm:ss. If parsing fails,
            // the result is the current moment rather than null, so callers cannot tell a bad
            // string from the present time.
            format.applyPattern("yyyyMMdd HH:mm:ss");
            return format.parse(time);
        } catch (Exception e) {
            e.printStackTrace();
            return new Date();
        }
    }

    /*
     * 获取自定义日期
     */
    public static String getCustomerDate(String fromat, String dateStr) {
        try {
            // The input must be yyyy-MM-dd HH:mm:ss. Any failure, including a bad target pattern,
            // gives an empty string.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date d = format.parse(dateStr);
            SimpleDateFormat format1 = new SimpleDateFormat(fromat);
            return format1.format(d);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 判断传入的两个日期是不是同一天
     * 
     * @param day1 - 传入日期1
     * @param day2 - 传入日期2
     * @return true 同一天，false - 非同一天
     */

    public static boolean isSameDay(Date day1, Date day2) {
        // Both calendars use the default time zone. Matching YEAR and DAY_OF_YEAR means the same
        // local calendar day, whatever the time of day.
        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();
        cal1.setTime(day1);
        cal2.setTime(day2);
        // 年份和日期相等
        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
                && cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR);
    }

    public static boolean isToday(Date time) {
        return isSameDay(time, new Date(System.currentTimeMillis()));
    }

    /**
     * 判断日期是否与指定的"今天"为同一天，todayParam为null时取当前时间
     */
    public static boolean isToday(Date time, Date todayParam) {
        if (todayParam == null) {
            // A null todayParam means "now". This lets tests or callers fix the reference day.
            todayParam = new Date();
        }
        return isSameDay(time, todayParam);
    }

    public static boolean isYestoday(Date time, Date todayParam) {
        Calendar yestDay = Calendar.getInstance();
        if (todayParam == null) {
            todayParam = new Date();
        }
        yestDay.setTime(todayParam);
        // add rather than set is used here, so going back from the first of a month or year moves
        // the month and year as well.
        yestDay.add(Calendar.DAY_OF_MONTH, -1);
        return isSameDay(time, yestDay.getTime());
    }

    public static boolean isDayBeforeYestoday(Date time, Date todayParam) {
        Calendar dayBYestDay = Calendar.getInstance();
        if (todayParam == null) {
            todayParam = new Date();
        }
        dayBYestDay.setTime(todayParam);
        // The same as isYestoday, but two days back.
        dayBYestDay.add(Calendar.DAY_OF_MONTH, -2);
        return isSameDay(time, dayBYestDay.getTime());
    }

    public static String toHomeTaskListDateString(Date time) {
        SimpleDateFormat format = (SimpleDateFormat) SimpleDateFormat.getDateInstance();
        // The four trailing spaces in the pattern separate the date from the weekday appended
        // after it, giving the form "yyyy年M月d日    周X".
        format.applyPattern("yyyy年M月d日    ");
        String timeStr = format.format(time);
        timeStr += getWeekDay(time);
        return timeStr;
    }

    public static String toTaskListDateString(Date time) {
        SimpleDateFormat format = (SimpleDateFormat) SimpleDateFormat.getDateInstance();
        format.applyPattern(" yyyy.MM.dd");
        String timeStr = format.format(time);
        // Here the weekday comes first, and the leading space in the pattern separates it, giving
        // "周X yyyy.MM.dd".
        timeStr = getWeekDay(time) + timeStr;
        return timeStr;
    }

    public static Date getTheDate(final int dayBias) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // The time of day is kept, so only the calendar day moves. A negative dayBias goes into
        // the past.
        calendar.add(Calendar.DAY_OF_MONTH, dayBias);
        return calendar.getTime();
    }

    /**
     * 将日期转换成星期几
     */
    public static String getWeekDay(Date time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(time);
        // DAY_OF_WEEK gives the Calendar.SUNDAY to SATURDAY constants that getWeekDay(int)
        // expects.
        return getWeekDay(calendar.get(Calendar.DAY_OF_WEEK));
    }

    /**
     * 时间段
     * 
     * @param alarmTime
     */
    public static String toHomeTaskListTimeString(final String alarmTime) {
        // The input must have a space before an H:M:S part. For "2000-01-02 08:30:00" the second
        // token is "08:30:00", and its first two fields give "08:30". Input without a space throws
        // ArrayIndexOutOfBoundsException.
        String timeStr = alarmTime.split(" ")[1];
        String[] times = timeStr.split(":");
        return times[0] + ":" + times[1];
    }

    /**
     * 将两个时间转换成时间段
     */
    public static String toTaskDetailTimeString(Date start, Date end) {
        SimpleDateFormat format = (SimpleDateFormat) SimpleDateFormat.getTimeInstance();
        StringBuffer sb = new StringBuffer();
        // The pattern on the same formatter is switched between the two format calls. Date text is
        // taken only from start.
        format.applyPattern("yyyy年M月d日    ");
        String timeStr = sb.append(format.format(start)).toString();
        format.applyPattern("HH:mm");
        // sb still holds the date text, so the returned string has the form "yyyy年M月d日
        // HH:mm-HH:mm": the date, its four spaces, one more space, and then the start and end
        // times.
        timeStr = sb.append(" ").append(format.format(start)).append("-")
                .append(format.format(end)).toString();
        return timeStr;
    }

    /**
     * 计算两个时间的差值，返回天、时、分、秒
     */
    public static long[] countTimeVal(String beforeTime, String nowTime) {
        long[] timeValue = new long[4];
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date beforeDate = null;
            Date nowDate = null;
            beforeDate = formatter.parse(beforeTime);
            nowDate = formatter.parse(nowTime);
            // The result is first minus second, in whole seconds. getCountTime passes the later
            // time first, so the gap is positive. If the order is reversed, every field becomes
            // negative or zero.
            long divTime = (beforeDate.getTime() - nowDate.getTime()) / 1000;
            // For example, 90061 seconds gives day 1. 90061 % 86400 = 3661 gives hour 1, 90061 %
            // 3600 = 61 gives minute 1, and 61 % 60 gives second 1.
            long day = divTime / (24 * 60 * 60);// day
            long hour = divTime % (24 * 60 * 60) / (60 * 60);// h
            long minute = divTime % (60 * 60) / (60);// m
            long second = divTime % (60);// sec
            timeValue[0] = day;
            timeValue[1] = hour;
            timeValue[2] = minute;
            timeValue[3] = second;

        } catch (Exception e) {

        }
        // If parsing fails, the exception is swallowed and all four fields stay 0, so the array is
        // never null.
        return timeValue;
    }

    public static int getCurMonthNum() {
        Calendar c = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so 1 is added to give 1 for January through 12 for
        // December.
        return c.get(Calendar.MONTH) + 1;
    }

    public static int getDayCountOfCurMonth() {
        Calendar c = Calendar.getInstance();
        // getActualMaximum takes leap years into account, so February gives 28 or 29.
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public static String getYearFromYM(final String yearMonth) {
        // The text before the first dash is returned. A string without a dash makes substring(0,
        // -1) throw.
        return yearMonth.substring(0, yearMonth.indexOf("-"));
    }

    public static String getMonthFromYM(final String yearMonth) {
        // The text after the first dash is returned. Without a dash, indexOf gives -1, so the
        // whole string is returned.
        return yearMonth.substring(yearMonth.indexOf("-") + 1);
    }

    public static String getYearMonth(Calendar c) {
        SimpleDateFormat format = (SimpleDateFormat) SimpleDateFormat.getTimeInstance();
        format.applyPattern("yyyy-MM");
        return format.format(c.getTime());
    }

    public static String toString(Calendar c) {
        SimpleDateFormat format = (SimpleDateFormat) SimpleDateFormat.getTimeInstance();
        format.applyPattern("yyyy-MM-dd HH:mm:ss");
        return format.format(c.getTime());
    }

    // srcPattern为原本的格式，destPattern为目标格式
    public static String formatOtherDate(String time, String srcPattern, String destPattern) {
        // The source pattern is applied to a locale-default instance, while the target formatter
        // uses a plain SimpleDateFormat. A parse failure is printed and gives null.
        SimpleDateFormat format = (SimpleDateFormat) SimpleDateFormat.getTimeInstance();
        format.applyPattern(srcPattern);
        SimpleDateFormat format1 = new SimpleDateFormat(destPattern);
        String rtnTime = null;
        try {
            rtnTime = format1.format(format.parse(time));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rtnTime;
    }

    public static int getDayValue(String time) {
        SimpleDateFormat format = (SimpleDateFormat) SimpleDateFormat.getTimeInstance();
        format.applyPattern("yyyy-MM-dd HH:mm:ss");
        try {
            Date d = format.parse(time);
            Calendar c = Calendar.getInstance();
            c.setTime(d);
            return c.get(Calendar.DAY_OF_MONTH);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A parse failure gives 0, which no real day of the month can be.
        return 0;
    }

    public static String getDatePart(String str) {
        // The text before the first space is returned, so "2000-01-02 08:30" gives "2000-01-02".
        // With no space, substring(0, -1) throws StringIndexOutOfBoundsException.
        String strs = str.substring(0, str.indexOf(" "));
        return strs;
    }

    public static String getTimePart(String str) {
        // The text after the first space is returned. With no space, the whole string comes back.
        String strs = str.substring(str.indexOf(" ") + 1);
        return strs;
    }

    /*
     * 获取几分钟前，几小时前，几天前
     */
    public static String getCountTime(String nowTime, String beforeTime) {
        // Both times must be yyyy-MM-dd HH:mm:ss. If they do not parse, all fields are zero and
        // the chain ends in "1分钟前".
        long[] timeVals = countTimeVal(nowTime, beforeTime);
        if (timeVals == null)
            return "";
        // Only the largest non-zero unit is shown. For example, 1 day 3 hours gives "1天前", and 0
        // days 0 hours 5 minutes gives "5分钟前".
        if (timeVals[0] > 0) {
            return timeVals[0] + "天前";
        } else if (timeVals[1] > 0) {
            return timeVals[1] + "小时前";
        } else if (timeVals[2] > 0) {
            return timeVals[2] + "分钟前";
        } else if (timeVals[3] > 0) {
            return timeVals[3] + "秒前";
        } else
            return "1分钟前";
    }

    /*
     * 获取几天前，几小时前，几分钟前
     */
    public static String getTopicCountTime(String nowTime, String beforeTime) {
        long[] timeVals = countTimeVal(nowTime, beforeTime);
        if (timeVals == null)
            return "";
        // Seconds are never shown here. Gaps under a minute, or unparsable input, fall through to
        // "1分钟前".
        if (timeVals[0] > 1) {
            // For gaps of two days or more, the month and day are cut by fixed position from a
            // yyyy-MM-dd... string: characters 5-6 and 8-9. For example, "2000-03-07 10:00:00"
            // gives "03月07日".
            return beforeTime.substring(5, 7) + "月" + beforeTime.substring(8, 10) + "日";
        } else if ((timeVals[0] == 1)) {
            return "昨天";
        } else if (timeVals[0] == 0 && timeVals[1] > 0) {
            return timeVals[1] + "小时前";
        } else if (timeVals[0] == 0 && timeVals[1] == 0 && timeVals[2] > 0) {
            return timeVals[2] + "分钟前";
        } else
            return "1分钟前";
    }

    /*
     * 比较当前时间是否大于指定时间
     */
    public static boolean compareNowAndGiveTime(String endTime) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            long t = df.parse(endTime).getTime();
            // An end time equal to now counts as passed. A parse failure gives false.
            if (t <= System.currentTimeMillis()) {
                return true;
            } else
                return false;

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return false;
    }

    /*
     * 比较当前时间小于指定时间24小时内
     */
    public static boolean compareTimeLessThan24(String endTime) {
        return compareTimeLessThan(endTime, 24);
    }

    /*
     * 比较当前时间小于指定时间hour内
     */
    public static boolean compareTimeLessThan(String endTime, float hour) {
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
        try {
            long t = df.parse(endTime).getTime();
            // The current time goes through getTimeStamp and is parsed back, so it is cut to whole
            // seconds, as endTime is. endTime must use the 14-digit yyyyMMddHHmmss form.
            long c = df.parse(DateTimeUtil.getTimeStamp()).getTime();
            // This is true while endTime plus the given hours has not yet passed. With hour 24, a
            // time from 23 hours ago gives true and one from 25 hours ago gives false.
            if (t + (hour * (60 * 60 * 1000)) >= c) {
                return true;
            } else
                return false;

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return false;
    }

    @SuppressLint("SimpleDateFormat")
    public static String getDateStr(long time) {
        // Milliseconds become whole seconds as text. Any value under 1000, including 0 and
        // negative values, gives an empty string. For example, 1500 gives "1".
        long end1 = time / 1000;
        if (end1 > 0) {
            return end1 + "";
        } else {
            return "";
        }
    }

    public static String dealTime(long end1) {
        Date date = new Date(end1);
        // Only the minute, second and millisecond fields of the instant are printed. Any whole
        // hours in the value do not appear.
        SimpleDateFormat sdf = new SimpleDateFormat("mm:ss:SSS");
        return sdf.format(date);
    }

    /*
     * 获得星期格式
     * 
     * @param repeatstr 十进制数值或二进制字符串
     */
    public static String getRepeat(String repeatstr) {
        StringBuilder sb = new StringBuilder();
        String str = weekString(repeatstr);
        // The mask is read from index 6 down to 0. Index 5 is Monday through index 0, which is
        // Saturday. Index 6, Sunday, has no branch inside the loop, so it is appended after the
        // loop and always comes last.
        for (int i = 6; i >= 0; i--) {
            if (str.charAt(i) == '1') {
                if (i == 5) {
                    sb.append(" 周一");
                } else if (i == 4) {
                    sb.append(" 周二");
                } else if (i == 3) {
                    sb.append(" 周三");
                } else if (i == 2) {
                    sb.append(" 周四");
                } else if (i == 1) {
                    sb.append(" 周五");
                } else if (i == 0) {
                    sb.append(" 周六");
                }

            }
        }
        // For example, 62 becomes "0111110". Indices 1-5 give " 周一 周二 周三 周四 周五", which maps to
        // "工作日". 65 becomes "1000001", which gives " 周六 周日", or "休息日".
        if (str.charAt(6) == '1') {
            sb.append(" 周日");
        }
        if (sb.toString().length() == 0) {
            return "仅一次";
        }
        // Each entry is three characters, a space and two Chinese characters, so 21 means all
        // seven days are set. This is the case for 127, or "1111111".
        if (sb.toString().length() == 21) {
            return "每天";
        }
        if (sb.toString().equals(" 周六 周日")) {
            return "休息日";
        }
        if (sb.toString().equals(" 周一 周二 周三 周四 周五")) {
            return "工作日";
        }
        return sb.toString();
    };

    /**
     * 将十进制数值转换为7位二进制字符串
     * 
     * @param str 十进制的数值
     */
    public static String weekString(String str) {
        // Empty or null input means no repeat days, which getRepeat turns into "仅一次".
        if (TextUtils.isEmpty(str)) {
            str = "0000000";
        } else if (str.length() < 7) {
            str = Integer.toBinaryString(Integer.parseInt(str));
            if (str.equals("0")) {
                str = "0000000";
            }
            if (str.length() < 7) {
                StringBuffer sb = new StringBuffer(str);
                // Zeros are added on the left until there are seven digits. For example, 31 gives
                // "11111", which becomes "0011111", so the lowest bit always ends at index 6.
                for (int i = sb.length(); i < 7; i++) {
                    sb = sb.insert(0, "0");
                }
                str = sb.toString();
            }
        }
        return str;
    }

    /**
     * 判断日期是否是当天(精确到日)
     * 
     * @param dateString
     */

    public static boolean isToday(String dateString) {
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        
            Date date = null;
            try {
                // A time after the date still parses, because parse(String) stops after the
                // pattern. A string that does not parse gives false.
                date = sf.parse(dateString);
            } catch (ParseException e) {
                return false;
            }
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            int year = cal.get(Calendar.YEAR);
            int month = cal.get(Calendar.MONTH) + 1;
            int day = cal.get(Calendar.DATE);

            Calendar now = Calendar.getInstance();
            now.setTime(new Date());

            int newYear = now.get(Calendar.YEAR);
            int newMonth = now.get(Calendar.MONTH) + 1;
            int newDay = now.get(Calendar.DATE);

            // Year, month and day are compared one by one in the default time zone. This has the
            // same result as isSameDay for these two values.
            return (year == newYear) && (month == newMonth) && (day == newDay);
        }
    

    /***
     * 判断当前时间是否在时间段内
     * 
     * @param beginHour
     * @param beginMin
     * @param endHour
     * @param endMin
     */
    public static boolean isCurrentInTimeScope(int beginHour, int beginMin, int endHour, int endMin) {
        boolean result = false;
        final long aDayInMillis = 1000 * 60 * 60 * 24;
        final long currentTimeMillis = System.currentTimeMillis();

        Time now = new Time();
        now.set(currentTimeMillis);

        Time startTime = new Time();
        startTime.set(currentTimeMillis);
        // Both bounds start from the current moment and only their hour and minute are replaced,
        // so they fall on today and keep the current seconds.
        startTime.hour = beginHour;
        startTime.minute = beginMin;

        Time endTime = new Time();
        endTime.set(currentTimeMillis);
        endTime.hour = endHour;
        endTime.minute = endMin;

        // If the start is not before the end, as in 22:00-08:00 or equal times, the range crosses
        // midnight.
        if (!startTime.before(endTime)) {
            // 跨天的特殊情况(比如22:00-8:00)
            startTime.set(startTime.toMillis(true) - aDayInMillis);
            result = !now.before(startTime) && !now.after(endTime);
            Time startTimeInToday = new Time();
            // Today's start time is rebuilt by adding the day back. Any moment from it onward also
            // counts, so 23:30 is inside the range 22:00-08:00 while 12:00 is outside it.
            startTimeInToday.set(startTime.toMillis(true) + aDayInMillis);
            result = result || !now.before(startTimeInToday);
        } else {
            // 普通情况(比如8:00 - 14:00)
            result = !now.before(startTime) && !now.after(endTime);
        }
        return result;
    }

    public static String getWeekDay(int day) {
        String dayStr = null;
        // The cases are the Calendar.SUNDAY to SATURDAY constants. Any other value leaves the
        // result null.
        switch (day) {
            case Calendar.MONDAY:
                dayStr = "周一";
                break;
            case Calendar.TUESDAY:
                dayStr = "周二";
                break;
            case Calendar.WEDNESDAY:
                dayStr = "周三";
                break;
            case Calendar.THURSDAY:
                dayStr = "周四";
                break;
            case Calendar.FRIDAY:
                dayStr = "周五";
                break;
            case Calendar.SATURDAY:
                dayStr = "周六";
                break;
            case Calendar.SUNDAY:
                dayStr = "周日";
                break;
        }

        return dayStr;
    }

    public static String getSecondTurn(String string) {

        Integer seconds = Integer.parseInt(string);

        String secondsStr = seconds + "";

        // Under a minute, the result is "00:" plus two-digit seconds, so 45 gives "00:45" and 7
        // gives "00:07".
        if (seconds < 60) {
            return "00:" + (seconds < 10 ? "0" + secondsStr : secondsStr);
        }

        long hours = seconds / 3600;
        // From 60 seconds up, the result is hours and minutes, and any leftover seconds are
        // dropped. For example, 3725 gives 1 hour, 125 seconds left, 2 minutes, so "01:02".
        // Non-numeric input throws NumberFormatException.
        Integer secondsInHour = Integer.valueOf(seconds % 3600);

        long minutes = secondsInHour / 60;

        // Only values under 10 get a leading zero, so 100 or more hours print all their digits.
        return (hours < 10 ? "0" + hours : String.valueOf(hours)) + ":" + (minutes < 10 ? "0" + minutes : String.valueOf(minutes));
    }

    public static String stringForTime(int timeMs) {
        StringBuilder formatBuilder = new StringBuilder();
        Formatter formatter = new Formatter(formatBuilder, Locale.getDefault());
        // Milliseconds are first cut to whole seconds. For example, 3,725,000 ms gives 1 hour, 2
        // minutes and 5 seconds, and 125,000 ms gives 2 minutes and 5 seconds.
        int totalSeconds = timeMs / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        formatBuilder.setLength(0);
        if (hours > 0) {
            // The hour field appears only when it is non-zero. Its leading digit is not padded,
            // giving "1:02:05" against "02:05".
            return formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        } else {
            return formatter.format("%02d:%02d", minutes, seconds).toString();
        }
    }

    // 将给定的两个timestamp转化为简要的日期描述文字。
    public static final int SAME_DAY_WITH_PRE_TIME_STAMP_INDEX = 0;
    /**
     * These are the three slots of the array returned by convertTimeStampToDateInfoStrings: the
     * same-day marker, the date text and the time text.
     */
    public static final int DATE_STRING_INDEX = 1;
    public static final int TIME_STRING_INDEX = 2;

    public static String[] convertTimeStampToDateInfoStrings(final long timestamp, final long preTimestamp,
            Date today) {
        String result[] = new String[3];
        Date timeDate = new Date(timestamp);
        // A preTimestamp of -1 means there is no previous item, so the entry never counts as the
        // same day as a previous one.
        Date preTimeDate = preTimestamp == -1 ? null : new Date(preTimestamp);
        // 是否和上一条是同一天
        boolean sameDayWithPre = (preTimeDate != null && isSameDay(timeDate, preTimeDate));
        // An empty string marks the same day as the previous item, and null marks a new day.
        // Callers need a null check to tell the two apart.
        result[SAME_DAY_WITH_PRE_TIME_STAMP_INDEX] = sameDayWithPre ? "" : null;
        // 日期(可能为今天、昨天、前天或日期)
        String dateStr = null;
        // The today, yesterday and day-before checks run only for a new day, and each is tried
        // only if the one before failed. A null today means the current time.
        if (!sameDayWithPre) {
            boolean isToday = isToday(timeDate, today);
            dateStr = isToday ? "今天" : null;
            if (!isToday) {
                boolean isYesterday = isYestoday(timeDate, today);
                dateStr = isYesterday ? "昨天" : null;
                if (!isYesterday) {
                    boolean isDayBfYesterday = isDayBeforeYestoday(timeDate, today);
                    dateStr = isDayBfYesterday ? "前天" : null;

                }
            }
        }
        // When none of today, yesterday or the day before matched, or when the entry shares the
        // previous item's day, the full year-month-day text is used. The time slot is always
        // filled with HH:mm from the shared formatter.
        result[DATE_STRING_INDEX] = dateStr != null ? dateStr : detailYMDSdf.format(timeDate);
        // 时间
        result[TIME_STRING_INDEX] = detailHMSdf.format(timeDate);
        return result;
    }

}
