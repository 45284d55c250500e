package com.pelreren.iehp.smart.shkit.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 返回日期格式工具类
 */
public class DateUtil {
    /**
     *  yyyy-MM-dd HH:mm:ss
     * */
    public static final String format1 = "yyyy-MM-dd HH:mm:ss";
    /**
     * yyyy-MM-dd
     * */
    public static final String format2 = "yyyy-MM-dd";
    /**
     * yyyy年MM月dd日 EEEE
     */
    public static final String format3 = "yyyy年MM月dd日 EEEE";
    /**
     * HH:mm:ss
     */
    public static final String format4 = "HH:mm:ss";
    /**
     * yyyy年MM月dd日 HH:mm
     * */
    public static final String format5 = "yyyy年MM月dd日 HH:mm";
    /**
     * EEEE
     * */
    public static final String format6 = "EEEE";
    /**
     * E
     * */
    public static final String format7 = "E";
    /**
     * yyyy年MM月dd日 HH:mm:ss
     * */
    public static final String format8 = "yyyy年MM月dd日 HH:mm:ss";
    /**
     * yyyy-MM-dd HH:mm
     * */
    public static final String format9 = "yyyy-MM-dd HH:mm";


    //使用threadlocal来解决simlpeDateFormat类的线程同步问题
    private static ThreadLocal<SimpleDateFormat> DateLocal = new ThreadLocal<SimpleDateFormat>();

    /**
     * String -> Date
     * @param date
     * @param format 日期字符串的格式
     * @return
     */
    public static Date stringToDate(String date, String format){
        // Returns null when the text does not match format. A new SimpleDateFormat is made per
        // call, so this method shares no formatter between threads.
        Date time = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            time = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * Date -> String
     * @param date
     * @param format
     * @return
     */
    public static String dateToString(Date date, String format){
        String time = null;
        try{
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            time = sdf.format(date);
        }catch(Exception e){
            e.printStackTrace();
        }
        return time;
    }

    /**
     * 字符串转字符串
     * @param date
     * 无时区格式为yyyy-mm-dd
     * @param format
     * 需要的日期字符串的格式
     * @return
     */
    public static String stringToString(String date, String format){
        String time = null;
        try{
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            // The input is always parsed as yyyy-MM-dd, and format only shapes the output. For
            // example, "2020-03-05" with format5 gives "2020年03月05日 00:00".
            time = sdf.format(stringToDate(date,format2));
        }catch(Exception e){
            e.printStackTrace();
        }
        return time;
    }

    /**
     * 字符串转 Calendar
     * @param date
     * @param format
     * @return
     */
    public static Calendar stringToCalendar(String date, String format){
        Calendar calance = Calendar.getInstance();
        // A parse failure leaves date2 null, and setTime then throws NullPointerException.
        Date date2 = stringToDate(date,format);
        calance.setTime(date2);
        return calance;
    }

    /**
     * String -> Long
     * @param time
     * 字符串时间
     * @param timeZone
     * 时区
     * @param format
     * 字符串日期格式
     * @return
     */
    public static long stringToLong(String time,int timeZone,String format){
        // timeZone is in seconds and is added as milliseconds, so 28800 adds 28,800,000 ms (8
        // hours). timeZone*1000 is int arithmetic, so values above 2147483 overflow before the
        // addition.
        time = DateUtil.stringToDate(time,format).getTime() + timeZone*1000 + "";
        return Long.valueOf(time);
    }

    /**
     * Long -> String
     * @param time
     * @param format
     * @return 指定格式
     */
    public static String longToString(long time, String format){
        Date date = new Date(time);
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(date);
    }


    /**
     * Long -> Calendar
     * @param time
     * @return
     */
    public static Calendar longToCalendar(long time){
        Calendar calance = Calendar.getInstance();
        Date date = new Date(time);
        calance.setTime(date);
        return calance;
    }

    public static long calendarToLong(Calendar time){
        return time.getTimeInMillis();

    }

    /**
     * 字符串时间（加时区）转 Calendar
     * @param time
     * 字符串时间
     * @param timeZone
     * 时区
     * @param format
     * 字符串日期格式
     * @return
     */
    public static Calendar addTimeToCalendar(String time,int timeZone, String format){
        // The Calendar is shifted by timeZone seconds from the instant written in the text.
        return longToCalendar(stringToLong(time, timeZone, format));
    }

    /**
     * Calendar -> String 精确到 HH:mm:ss
     * @param calendar
     * @return
     */
    public static String calendarToString(Calendar calendar){
        SimpleDateFormat sdf = new SimpleDateFormat(format4);
        return sdf.format(calendar.getTime());
    }

    /**
     * Calendar -> String 指定格式
     * @param calendar
     * @param format
     * @return
     */
    public static String calendarToString(Calendar calendar,String format){
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(calendar.getTime());
    }

    /**
     * 将 HH:mm 格式的字符串转换为时间
     * @param date
     * @return
     */
    public static Date stringToDate(String date){
        Date time = null;
        try {
            // Only hours and minutes are read, so the date part is 1970-01-01 in the default time
            // zone.
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            time = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * 比较日期与当前日期
     * 同一年时返回与当前日期相差的天数，不同年份返回 1
     * @param date
     * yyyy-MM-dd
     * @return
     */
    public static int ComparisonDate(String date) throws ParseException{
        Calendar currentCalendar = Calendar.getInstance();
        currentCalendar.setTime(new Date(System.currentTimeMillis()));
        Calendar compareCalendar = Calendar.getInstance();
        // This uses the per-thread yyyy-MM-dd formatter. A ParseException reaches the caller
        // instead of producing null.
        compareCalendar.setTime(getDateFormat().parse(date));
        // Different years always give 1, so 1 can also mean "tomorrow". Within a year, day 60
        // against today's day 58 gives 2, and past dates give negative values.
        if (compareCalendar.get(Calendar.YEAR) == currentCalendar.get(Calendar.YEAR)){
            return compareCalendar.get(Calendar.DAY_OF_YEAR)
                    - currentCalendar.get(Calendar.DAY_OF_YEAR);
        } else {
            return 1;
        }
    }

    /**
     * 同一年时返回第二个日期与第一个日期相差的天数，不同年份返回 1
     * @param currentCalendar
     * @param compareCalendar
     * @return
     * @throws ParseException
     */
    public static int ComparisonDate(Calendar currentCalendar,Calendar compareCalendar) throws ParseException{
        // The result is compareCalendar's day of year minus currentCalendar's, and only the YEAR
        // fields are compared first.
        if (compareCalendar.get(Calendar.YEAR) == currentCalendar.get(Calendar.YEAR)){
            return compareCalendar.get(Calendar.DAY_OF_YEAR)
                    - currentCalendar.get(Calendar.DAY_OF_YEAR);
        } else {
            return 1;
        }
    }

    /**
     * 获取简单日期格式
     */
    public static SimpleDateFormat getDateFormat()
    {
        // SimpleDateFormat is not thread-safe, so each thread lazily gets its own instance with
        // Locale.CHINA.
        if(null == DateLocal.get())
        {
            DateLocal.set(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA));
        }
        return DateLocal.get();
    }

    /**
     * 比较开始时间 与 结束时间 差
     * @param starTimeCalender
     * 开始时间
     * @param endTimeCalender
     * 结束时间
     * @param time
     * 比较时间段
     * @param equalTime
     * 相等时间段
     * @return
     * -1 小于等于[相等时间段]
     * 0 大于[相等时间段] 小于[比较时间段]
     * >=1 大于等于[比较时间段]
     */
    public static int compareDate(Calendar starTimeCalender, Calendar endTimeCalender, int time, int equalTime){
        // Both instants are truncated to whole seconds before subtracting, so time and equalTime
        // are in seconds.
        long diff = (calendarToLong(endTimeCalender) / 1000) - (calendarToLong(starTimeCalender) / 1000) ;
        if (diff <= equalTime){
            return -1;
        }else if (diff >= time){
            // This rounds up to whole periods: 7200 s with time 3600 gives 2, and 7201 s gives 3.
            // time must be positive, or the modulo throws ArithmeticException.
            return diff % time == 0 ? (int)(diff/time) : (int)(diff/time)+1;
        }else {
            return 0;
        }
    }

    /**
     * 比较开始时间 与 结束时间 差
     * @param starTimeCalender
     * 开始时间
     * @param endTimeCalender
     * 结束时间
     * @param time
     * 比较时间段
     * @param equalTime
     * 相等时间段
     * @return
     * -1 小于等于[相等时间段]
     * 0 大于[相等时间段] 小于[比较时间段]
     * 其余返回相差的小时数
     */
    public static int compareDate2(Calendar starTimeCalender, Calendar endTimeCalender, int time, int equalTime){
        // The difference is in seconds, the same as in compareDate.
        long diff = (calendarToLong(endTimeCalender) / 1000) - (calendarToLong(starTimeCalender) / 1000) ;
        if (diff <= equalTime){
            return -1;
        }else if (diff >= time){
            // Only clock hours count; start minutes and the dates are ignored. For example, 09:30
            // to 11:00 gives 2, and 09:30 to 11:15 gives 3.
            int starHour = starTimeCalender.get(Calendar.HOUR_OF_DAY);
            int endHour = endTimeCalender.get(Calendar.HOUR_OF_DAY);
            //00:00视为24:00
            if (endHour == 0){
                // This keeps spans ending at midnight positive, so 22:00 to 00:00 gives 2.
                endHour = 24;
            }
            int endMin = endTimeCalender.get(Calendar.MINUTE);
            int  endSecond = endTimeCalender.get(Calendar.SECOND);
            if (endMin == 0 && endSecond == 0){
                return endHour-starHour;
            }else {
                return endHour-starHour+1;
            }
        }else {
            return 0;
        }
    }
}
