/*
 * Converts between date strings, Date and Calendar values and display text, building a new
 * SimpleDateFormat inside each call so no formatter state is shared between calls. The
 * string-parsing helpers mostly expect "yyyy-MM-dd HH:mm:ss" input, and they differ in how they
 * fail: some return null, some the current time, and some an empty string, zero or false.
 * Relative-time labels come from countTimeVal, which splits the gap between two timestamps into
 * days, hours, minutes and seconds for getCountTime and getTopicCountTime. The conversation-list
 * path runs getConversationListFormatDate into getDateTimeString, which classifies the instant
 * with judgeDate and then builds text from Android string resources, the locale country and the
 * system 12/24-hour setting.
 */
package com.pelreren.lib3.util;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.pelreren.lib3.R;
import com.pelreren.lib3.view.util.ViewLogUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateTimeUtil
{   
  public static Date parseDate(String sDate, String sFormat)
  {
     Date date;
     try
     {
        // Parses with the China locale in the device's default time zone. On a ParseException the
        // error is logged and null is returned, so callers must check for null.
        date = new SimpleDateFormat(sFormat, Locale.PRC).parse(sDate);
        // Wraps the parsed millisecond value in a new Date holding the same instant.
        return new Date(date.getTime());
     }
     catch (java.text.ParseException exception)
     {
    	 ViewLogUtil.e(exception);
     }

     return null;
  }
  
  public static Date parseDate(String sDate)
  {
	  // Uses the same pattern as YYYY_MM_DD_HH_MM_SS.
	  return parseDate(sDate,"yyyy-MM-dd HH:mm:ss");
  }
  
  
  public static String formatDate(Date date,String sFormat){
	 // There is no exception handling, so an invalid pattern surfaces as an
	 // IllegalArgumentException from the constructor.
	 SimpleDateFormat sdf = new SimpleDateFormat(sFormat, Locale.PRC);
	 return sdf.format(date);
  }
  
	/**
	 * These pattern strings are meant for formatDate, parseDate and getDate(String, String).
	 */
	public static String YYYY_MM_DD_HH_MM_SS = "yyyy-MM-dd HH:mm:ss";
	public static String YYYY_MM_DD_HH_MM = "yyyy-MM-dd HH:mm";
	public static String YYYY_MM_DD = "yyyy-MM-dd";
	public static String YYYY_MM = "yyyy-MM";
	
	public static String YYYY_MM_DD_HAN = "yyyy年MM月dd日";
	
	public static String YYYYMMDD ="yyyyMMdd";
	public static String MM_p_DD = "MM.dd";
	
	/**
	 * 获取时间戳
	 * @return
	 */
	public static String getTimeStamp(){
	    // getDateTimeInstance supplies a default-locale formatter, which is cast to
	    // SimpleDateFormat and has its pattern replaced. Only its locale symbols and its time zone
	    // carry over. The result is 14 digits: a four-digit year, then two digits each for month,
	    // day, hour, minute and second.
	    SimpleDateFormat format=(SimpleDateFormat)SimpleDateFormat.getDateTimeInstance();
	    format.applyPattern("yyyyMMddHHmmss");
		Date date = new Date(System.currentTimeMillis());
		String time = format.format(date);
		return time;
	}
	public static String getHeadTimeStamp(){
	    SimpleDateFormat format=(SimpleDateFormat)SimpleDateFormat.getDateTimeInstance();
	    format.applyPattern("yyyy-MM-dd HH:mm:ss");
		Date date = new Date(System.currentTimeMillis());
		String time = format.format(date);
		return time;
	}
	public static String getHeadTimeStampNoSecond(){
	    SimpleDateFormat format=(SimpleDateFormat)SimpleDateFormat.getDateTimeInstance();
	    format.applyPattern("yyyy-MM-dd HH:mm");
		Date date = new Date(System.currentTimeMillis());
		String time = format.format(date);
		return time;
	}
	
	public static String getDateStamp(){
	    SimpleDateFormat format=(SimpleDateFormat)SimpleDateFormat.getDateInstance();
	    format.applyPattern("yyyy/MM/dd");
		Date date = new Date(System.currentTimeMillis());
		String time = format.format(date);
		return time;
	}
	
	public static String getDateTime(){
		// No pattern is applied, so the text follows the device locale's default date-time style
		// and changes with the locale.
		SimpleDateFormat format=(SimpleDateFormat)SimpleDateFormat.getDateTimeInstance();
		Date date = new Date(System.currentTimeMillis());
		String time = format.format(date);
		return time;
	}
	
	public static String getDate(){
		// The result uses the locale's default date-only style, with no time part.
		SimpleDateFormat format=(SimpleDateFormat)SimpleDateFormat.getDateInstance();
		Date date = new Date(System.currentTimeMillis());
		String time = format.format(date);
		return time;
	}
	
	public static String getDate(Date date){
		SimpleDateFormat format=(SimpleDateFormat)SimpleDateFormat.getDateInstance();
		String time = format.format(date);
		return time;
	}
	
	/**
	 * On any failure, including null or malformed input, this returns the current time rather than
	 * null. A caller therefore cannot tell a failed parse apart from "now".
	 */
	public static Date getDate(String time){
		Date result;
		try
		{
			SimpleDateFormat format=(SimpleDateFormat)SimpleDateFormat.getDateTimeInstance();
			format.applyPattern("yyyy-MM-dd HH:mm:ss");
			result = format.parse(time);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			result = new Date();
		}
		return result;
	}
	
	public static Date getDateInEast8(String time){
		Date result;
		try
		{
			// The wall-clock text is read as Asia/Shanghai time whatever the device zone is. The
			// returned Date is the matching absolute instant.
			SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.PRC);
			format.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
			result = format.parse(time);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			result = new Date();
		}
		return result;
	}
	
	
	public static Date getDate(String time,String pattern){
		Date result;
		try
		{
			// An invalid pattern throws IllegalArgumentException inside the try. That is caught
			// like a parse failure and yields the current time.
			SimpleDateFormat format=(SimpleDateFormat)SimpleDateFormat.getDateTimeInstance();
			format.applyPattern(pattern);
			result = format.parse(time);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			result = new Date();
		}
		return result;
	}
	
	/**
	 * 自定义日期显示
	 * @param pattern ：日期格式
	 * @param time : 待格式化的时间
	 * @return
	 */
	public static String getCustomerDate(String pattern,String time)
	{
		String result;
		try
		{
			// The input is read with the fixed full pattern and rewritten with the caller's
			// pattern, both in the default locale. Any failure, including a bad pattern, returns
			// "".
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Date date = simpleDateFormat.parse(time);
			
			SimpleDateFormat ondata = new SimpleDateFormat(pattern);
			result = ondata.format(date);
			return result;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return "";
		}
	}
	
	/**
	 * 判断两个日期是否在同一天
	 * @param date1
	 * @param date2
	 * @return
	 */
	public static boolean isSameDay(Date date1, Date date2) {
	    // Compares year and day-of-year in the default time zone, so the time of day is ignored. A
	    // null argument throws.
	    Calendar cal1 = Calendar.getInstance();
	    Calendar cal2 = Calendar.getInstance();
	    cal1.setTime(date1);
	    cal2.setTime(date2);
	    return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
	            cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR);
	}
	
	/**
	 * 判断是否是今天
	 * @param date
	 * @return
	 */
	public static boolean isToday(Date date) {
	    return isSameDay(date, new Date(System.currentTimeMillis()));
	}
	
	/**
	 * 首页任务清单日期显示
	 * @param date
	 * @return
	 */
	public static String toHomeTaskListDateString(Date date) {
		SimpleDateFormat simpleDate = (SimpleDateFormat)SimpleDateFormat.getDateInstance();
		// The date text ends with four spaces, followed directly by the weekday label.
		simpleDate.applyPattern("yyyy年M月d日    ");
		return simpleDate.format(date) + getWeekDay(date);
	}
	
	/**
	 * 任务清单日期显示
	 * @param date
	 * @return
	 */
	public static String toTaskListDateString(Date date) {
		SimpleDateFormat simpleDate = (SimpleDateFormat)SimpleDateFormat.getDateInstance();
		simpleDate.applyPattern(" yyyy.MM.dd");
		String dateStr = simpleDate.format(date);
		
		// The weekday label comes first, then the date, which begins with the leading space from
		// the pattern.
		return getWeekDay(date) + dateStr;
	}
	
	public static Date getTheDate(int day)
	{
        Calendar   calendar   =   Calendar.getInstance();  
        calendar.setTime(new Date());  
        // A negative day moves backward; add() carries the change across month and year
        // boundaries.
        calendar.add(Calendar.DATE,   day);  
        
        return calendar.getTime(); 
	}
	
	/**
	 * 获取日期是周几，周一、周二、周日，并返回
	 * @return
	 */
	public static String getWeekDay(Date date)
	{
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), which is the numbering getWeekDay(int)
        // expects.
        return getWeekDay(cal.get(Calendar.DAY_OF_WEEK));
	}
	
	/**
	 * 首页任务清单时间显示
	 * @param date
	 * @return
	 */
	public static String toHomeTaskListTimeString(Date date){
		SimpleDateFormat simpleDate = (SimpleDateFormat)SimpleDateFormat.getTimeInstance();
		simpleDate.applyPattern("HH:mm");
		return simpleDate.format(date);
	}
	
	
	/**
	 * 任务详情时间显示: 格式为"yyyy年M月d日     HH:mm-HH:mm"
	 * @param startDate
	 * @param endDate
	 * @return
	 */
	public static String toTaskDetailTimeString(Date startDate, Date endDate){
		// One formatter is reused and its pattern swapped between pieces. The output is the start
		// date, four spaces plus one more space, then start time "-" end time. The end date's day
		// is never shown.
		SimpleDateFormat simpleDate = (SimpleDateFormat)SimpleDateFormat.getTimeInstance();
		StringBuffer result = new StringBuffer();
		simpleDate.applyPattern("yyyy年M月d日    ");
		result.append(simpleDate.format(startDate));
		simpleDate.applyPattern("HH:mm");
		result.append(" ")
				.append(simpleDate.format(startDate))
				.append("-")
				.append(simpleDate.format(endDate));
		return result.toString();
	}

	/**
	 * 获取两个时间差,99999 表示没有选择结束日期
	 * @param currentDate
	 * @param endDate
	 * @return
	 */
	public static int differentDays(Date currentDate, Date endDate) {
		// A null endDate returns the 99999 sentinel described in the javadoc. A null currentDate
		// still throws.
		if(endDate == null){
			return 99999;
		}
		Calendar cal1 = Calendar.getInstance();
	    cal1.setTime(currentDate);
	    
	    Calendar cal2 = Calendar.getInstance();
	    cal2.setTime(endDate);
	    
	    // Only calendar days in the default zone are compared, so the times of day do not affect
	    // the count.
	    int day1 = cal1.get(Calendar.DAY_OF_YEAR);
	    int day2 = cal2.get(Calendar.DAY_OF_YEAR);
	    
	    int year1 = cal1.get(Calendar.YEAR);
	    int year2 = cal2.get(Calendar.YEAR);
	    // Across years, adds the length of every full year between year1 and year2 (negated when
	    // year2 is earlier), then the day-of-year difference. Example: 2023-12-31 to 2024-01-01
	    // gives 365 + (1 − 365) = 1. A negative result means endDate is earlier.
	    if(year1 != year2){
	    int timeDistance = 0;
	        for(int i = Math.min(year1, year2) ; i < Math.max(year1, year2) ; i ++){
	            // Gregorian leap-year rule: divisible by 4 but not by 100, or divisible by 400.
	            if(i % 4 == 0 && i % 100 != 0 || i % 400 == 0){
	                timeDistance += 366;
	            }else{
	                timeDistance += 365;
	            }
	        }
	        return (year1 < year2 ? timeDistance : -timeDistance) + (day2 - day1) ;
	    }else{
	        return day2 - day1;
	    }
	}
	
	/**
	 * 根据日期获取周几，并返回；如 ：周一、周二、周日
	 * @param weekDay
	 * @return
	 */
	public static String getWeekDay(int weekDay){
		// Uses Calendar.DAY_OF_WEEK numbering. Any value outside 1 to 7 yields null.
		switch (weekDay) {
		case 1:
			return "周日";
		case 2:
			return "周一";
		case 3:
			return "周二";
		case 4:
			return "周三";
		case 5:
			return "周四";
		case 6:
			return "周五";
		case 7:
			return "周六";
		default:
			return null;
		}
	}
	
	/**
	 * 获取时间段(单位: 天、 时、分 、秒)
	 */
	public static long[] countTimeVal(String startTime ,String endTime){
	    // All parts start at zero. Because they are assigned only after both strings parse, any
	    // parse failure returns four zeros without a signal.
	    long between = 0;
	    long day = 0 ;
	    long hour = 0 ;
	    long min = 0 ;
	    long sec = 0 ;
	    try {
	    	
	        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	        Date begin=simpleDateFormat.parse(startTime);
	        Date end = simpleDateFormat.parse(endTime);
	        // Computes begin minus end, so the parts are positive only when startTime is later
	        // than endTime. Java's % keeps the sign, so a reversed order gives non-positive parts.
	        // Example: 90061 seconds gives 1 day, 1 hour, 1 minute and 1 second.
	        between = (begin.getTime() -end.getTime())/1000;//除以1000是为了转换成秒
	        day = between/(24*3600);
	        hour = between %(24*3600)/3600;
	        min = between %3600/60;
	        sec = between%60 ;
	    } catch (Exception e) {
	    }
	    // Array order is day, hour, minute, second; the two label methods index into it in that
	    // order.
	    long val[] = {day, hour, min, sec};
	    return val;
	}
	
	/**
	 * 获取当前月份
	 * @return
	 */
	public static int getCurMonthNum()
	{
		Calendar calendar = Calendar.getInstance();
		
		// Calendar.MONTH is zero-based, so adding 1 gives 1 to 12.
		return calendar.get(Calendar.MONTH) +1;
	}
	
	/**
	 * 获取当前月份的最大日期
	 * @return
	 */
	public static int getDayCountOfCurMonth()
	{
		Calendar calendar = Calendar.getInstance();
		
		// Gives the length of the current month in the default calendar, such as 28 or 29 for
		// February.
		return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
	}
	
	/**
	 * 从yyyy-MM格式中提取出年
	 * @param yearMonth
	 * @return
	 */
	public static String getYearFromYM(String yearMonth)
	{
		// If the input has no "-", indexOf returns -1 and substring(0, -1) throws
		// StringIndexOutOfBoundsException.
		return yearMonth.substring(0 ,yearMonth.indexOf("-"));
	}
	
	/**
	 * 从yyyy-MM格式中提取出月
	 * @param yearMonth
	 * @return
	 */
	public static String getMonthFromYM(String yearMonth)
	{
		// If the input has no "-", indexOf + 1 is 0 and the whole string is returned.
		return yearMonth.substring(yearMonth.indexOf("-") +1 ,yearMonth.length());
	}
	
	/**
	 * 获取到指定月日历，格式为"yyyy-MM"
	 * @param theMonth
	 * @return
	 */
	public static String getYearMonth(Calendar theMonth){
		// getTimeInstance only supplies a SimpleDateFormat; its pattern is replaced entirely.
		SimpleDateFormat simpleDate = (SimpleDateFormat)SimpleDateFormat.getTimeInstance();
		simpleDate.applyPattern("yyyy-MM");
		return simpleDate.format(theMonth.getTime());
	}
	/**
	 * 获取到指定时间，格式为"yyyy-MM-dd HH:mm:ss"
	 * @param nowTime
	 * @return
	 */
	public static String toString(Calendar nowTime){
		SimpleDateFormat simpleDate = (SimpleDateFormat)SimpleDateFormat.getTimeInstance();
		simpleDate.applyPattern("yyyy-MM-dd HH:mm:ss");
		return simpleDate.format(nowTime.getTime());
	}
	
	/**
	 * 将时间从 beforeFormat 格式转换为 afterFormat 格式，失败返回 null
	 * @param time
	 * @param beforeFormat
	 * @param afterFormat
	 * @return
	 */
	public static String formatOtherDate(String time ,String beforeFormat,String afterFormat)
	{
		// applyPattern and the second constructor sit outside the try. An invalid pattern
		// therefore throws to the caller, while a parse failure returns null.
		SimpleDateFormat simpleDate = (SimpleDateFormat)SimpleDateFormat.getTimeInstance();
		simpleDate.applyPattern(beforeFormat);
		SimpleDateFormat ss = new SimpleDateFormat(afterFormat);
		String result = null;
		try {
			result = ss.format(simpleDate.parse(time));
		} catch (Exception e) {
			e.printStackTrace();
		} 
		
		return result;
	}
	
	/**
	 * 获取年月时间上的日 ： 格式为"yyyy-MM-dd HH:mm:ss"
	 * @param time
	 * @return
	 */
	public static int getDayValue(String time)
	{
		SimpleDateFormat simpleDate = (SimpleDateFormat)SimpleDateFormat.getTimeInstance();
		simpleDate.applyPattern("yyyy-MM-dd HH:mm:ss");
		
		// Zero marks failure, since a day of the month is always 1 to 31.
		int val = 0;
		
		try {
			Date date = simpleDate.parse(time);
			Calendar cal = Calendar.getInstance();
			cal.setTime(date);
			val = cal.get(Calendar.DATE);
		} catch (Exception e) {
			e.printStackTrace();
		} 
		return val;
	}
	
	/**
	 * 从yyyy-MM-dd HH:mm:ss中 获取到yyyy-MM-dd
	 * @param time
	 * @return
	 */
	public static String getDatePart(String time)
	{
		// If there is no space, indexOf returns -1 and substring throws.
		return time.substring(0 , time.indexOf(" "));
	}
	/**
	 * 从yyyy-MM-dd HH:mm:ss中 获取到HH:mm:ss
	 * @param time
	 * @return
	 */
	public static String getTimePart(String time)
	{
		// If there is no space, the start index becomes 0 and the whole string is returned.
		return time.substring(time.indexOf(" ") + 1 , time.length());
	}
	
	/**
	 * 用于主页面详情，获取多少时间前
	 * @param startTime
	 * @param endTime
	 * @return
	 */
	public static String getCountTime(String startTime ,String endTime)
	{
		// Reports the largest non-zero unit. For example, 3700 seconds gives 1 hour, so the result
		// is "1小时前". All-zero or negative parts fall through to "1分钟前". Because countTimeVal
		// subtracts end from start, positive values need startTime to be the later time.
		long[] val = DateTimeUtil.countTimeVal(startTime, endTime);
		
		if(val == null)
			return "";
		
		if(val[0] > 0)
		{
			return val[0] + "天前";
		}
		else if(val[1] > 0)
		{
			return val[1] + "小时前";
		}
		else if(val[2] > 0 )
		{
			return val[2] + "分钟前";
		}
		else if(val[3] > 0 )
		{
			return val[3] + "秒前";
		}
		else 
			return "1分钟前";
	}
	
	/**
	 * 用于主页面首页,获取多少时间前
	 * @param startTime
	 * @param endTime
	 * @return
	 */
	public static String getTopicCountTime(String startTime ,String endTime)
	{
		long[] val = DateTimeUtil.countTimeVal(startTime, endTime);
		
		if(val == null)
			return "";
		
		// A gap of more than one whole day shows the month and day taken from endTime at its
		// "yyyy-MM-dd" character positions 5 to 7 and 8 to 10. Exactly one whole day gives "昨天".
		// Under a minute, or a negative gap, gives "1分钟前", so seconds are never shown.
		if(val[0] > 1)
		{
			return endTime.substring(5 ,7) + "月" + endTime.substring(8 ,10) + "日";
		}
		else if(val[0] == 1)
		{
			return "昨天";
		}
		else if(val[0] == 0 && val[1] > 0)
		{
			return val[1] + "小时前";
		}
		else if(val[0] == 0 && val[1] == 0 && val[2] > 0 )
		{
			return val[2] + "分钟前";
		}
		else return "1分钟前";
	}
	
	/**
	 * 比较现在系统时间和给出的时间
	 * @param givenTime
	 * @return
	 */
	public static boolean compareNowAndGiveTime(String givenTime)  
	{
		try {
			boolean isOverTime = false;
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");  
			// Parsed in the default zone. A time equal to or earlier than now counts as over. A
			// parse failure returns false.
			long givenWasteTime = sdf.parse(givenTime).getTime();
			long nowWasteTime = System.currentTimeMillis();
			if ((givenWasteTime) <= (nowWasteTime)) {
				isOverTime = true;
			}
			
			return isOverTime;
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return false;
    }
	
	/**
	 * 比较系统时间和给出时间之间的间隔
	 * @param givenTime
	 * @return 24小时内 返回true
	 */
	public static boolean compareTimeLessThan24(String givenTime)
	{
		try {
			boolean isLess = false;
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");  
			
			Date date = sdf.parse(givenTime);
			// The current time goes through getTimeStamp and is parsed back, which drops its
			// milliseconds so both values have whole-second precision.
			Date nowDate = sdf.parse(DateTimeUtil.getTimeStamp());
			
			long val = date.getTime();//本地毫秒
			
			long nowValue = nowDate.getTime();//系统毫秒
			
			// True when the given time plus 86,400,000 ms is at or after now. This also holds for
			// any future time.
			if(val + 60 *60 * 24 *1000 >= nowValue)
			{
				isLess = true;
			}
			
			return isLess;
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return false;
	}
	
	
	/**
	 * 根据入职日期,来判断工龄 范围
	 * @param hireDate
	 * @return
	 */
	public static String getEmployeeAgeFromHiredate(String hireDate)
	{
		// Empty input, or a parse failure below, returns "".
		if(TextUtils.isEmpty(hireDate))
			return "";
		
		String range = "";
		try {
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(new Date());
			int nowYear = calendar.get(Calendar.YEAR);
			int nowMonth = calendar.get(Calendar.MONTH);
			int nowDay = calendar.get(Calendar.DATE);
			
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");  
			calendar.setTime(sdf.parse(hireDate));
			
			int oldYear = calendar.get(Calendar.YEAR);
			int oldMonth = calendar.get(Calendar.MONTH);
			int oldDay = calendar.get(Calendar.DATE);
			
			// The year difference is reduced by one if this year's anniversary has not yet
			// arrived. Buckets: under 2 (including 0 or a future hire date) gives "1~2年"; 2 to 3
			// gives "2~4年"; 4 to 8 gives "4~8年"; over 8 gives "9年以上".
			int age = (nowYear - oldYear);
			
			//当前日期未到入职日期的周年日则减一年
			if((nowMonth < oldMonth) || (nowMonth == oldMonth && nowDay < oldDay))
				age = age - 1;
			
			if(age < 2)
			{
				range = "1~2年";
			}
			else if(age >= 2 && age < 4)
			{
				range = "2~4年";
			}
			else if(age >= 4 && age <= 8)
			{
				range = "4~8年";
			}
			else if(age > 8)
			{
				range = "9年以上";
			}
			
			return range;
		} catch (ParseException e) {
			e.printStackTrace();
		}
		
		return "";
	}
	
	/**
	 * 将毫秒数转换为秒数字符串
	 * @param time
	 * @return
	 */
	public static String getDateStr(long time){
		// Integer division truncates. Anything under 1000 ms, or negative, yields "".
		time = time / 1000;
		if(time > 0){
            return time + "";
        }else {
            return "";
        }
	}
	
	/**
     * 根据毫秒数来创建日期
     * @param time
     * @return
     */
    public static String longToDateStr(long time,String pattern){
        // An invalid pattern throws IllegalArgumentException, which is caught here and returns "".
        try {
            Date date = new Date(time);

            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            return sdf.format(date);
        }catch (Exception e){
            return "";
        }
    }
	
	public static String dealTime(long time){
		// Default pattern is minutes:seconds:milliseconds, formatted in the default time zone.
		return dealTime(time,"mm:ss:SSS");
	}
	
	/**
	 * 格式化时间字符串
	 * @param time
	 * @param pattern
	 * @return
	 */
	public static String dealTime(long time ,String pattern)
	{
		Date date = new Date(time);
		SimpleDateFormat sdf = new SimpleDateFormat(pattern);
		return sdf.format(date);
	}
	
	public static String secondToTime(long second){
		
		// Whole days are dropped by the modulo 24 hours. The hour appears only when non-zero and
		// is not zero-padded. Example: 3725 gives "1:02:05", and 65 gives "01:05".
		long mHour = second % (24 * 3600) / 3600;
		long mMinute = second % 3600 / 60;
		long mSecond = second % 60;
		StringBuilder sb = new StringBuilder();
		if(mHour > 0){
			sb.append(mHour);
			sb.append(":");
		}
		sb.append(mMinute < 10 ? "0" : "");
		sb.append(mMinute);
		sb.append(":");
		sb.append(mSecond < 10 ? "0" : "");
		sb.append(mSecond);
		return sb.toString();
	}
	
	/**
	 * 判断开始时间小于结束时间
	 * @param startTime
	 * @param endTime
	 * @return
	 */
	public static boolean compareLengthTime(String startTime, String endTime)
	{

		boolean isSmallOver = false;
		try
		{
			// Only the date part is compared. Equal dates count as true. A parse failure leaves
			// false.
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
			long startWasteTime = df.parse(startTime).getTime();
			long endWasteTime = df.parse(endTime).getTime();

			if (startWasteTime <= endWasteTime)
			{
				isSmallOver = true;
			}
			
		}
		catch (ParseException e)
		{
			e.printStackTrace();
		}
		return isSmallOver;
	}
	
    public static String getConversationListFormatDate(long date, Context context) {
        // Shows the date or weekday label without the time, except for today, which is always
        // shown as a time.
        return getDateTimeString(date, false, context);
    }

    private static String getDateTimeString(long date, boolean withTime, Context context) {
        // Zero or negative timestamps yield "" before any classification.
        if (date <= 0) {
            return "";
        }

        String ret = null;
        Date inputDate = new Date(date);
        int dateType = judgeDate(inputDate);

        long currentTimeStamp = System.currentTimeMillis();
        Calendar inputTime = Calendar.getInstance();
        Calendar currentTime = Calendar.getInstance();
        inputTime.setTimeInMillis(date);
        currentTime.setTimeInMillis(currentTimeStamp);

        int inputTimeMonth = inputTime.get(Calendar.MONTH);
        int inputTimeYears = inputTime.get(Calendar.YEAR);
        // The weekday name is used only when the year, the month and WEEK_OF_MONTH all match now.
        // A week that spans a month boundary therefore shows a date instead.
        int inputTimeWeek = inputTime.get(Calendar.WEEK_OF_MONTH);
        int currentTimeMonth = currentTime.get(Calendar.MONTH);
        int currentTimeYears = currentTime.get(Calendar.YEAR);
        int currentTimeWeek = currentTime.get(Calendar.WEEK_OF_MONTH);

        // judgeDate returns only 6, 15 or 2014, and each case assigns ret.
        switch (dateType) {
            case 15:
                // 昨天
                ret = context.getResources().getString(R.string.yesterday);
                if (withTime) {
                    ret = ret + " " + getTimeString(date, context);
                }
                break;

            case 6:
                // 今天
                ret = getTimeString(date, context);
                break;

            case 2014: {
                if (inputTimeYears == currentTimeYears) {
                    if (inputTimeMonth == currentTimeMonth && inputTimeWeek == currentTimeWeek) {
                        ret = getWeekDay(context, inputTime.get(Calendar.DAY_OF_WEEK));
                    } else {
                        // For a CN locale the pattern is built from the month and day resource
                        // strings. Other locales use "M/d" this year and "M/d/yy" for earlier
                        // years.
                        if (context.getResources().getConfiguration().locale.getCountry()
                                .equals("CN")) {
                            // 今年 （X月X日）
                            String format = "M" + context.getResources().getString(R.string.month)
                                    + "d" + context.getResources().getString(R.string.day);
                            ret = formatDates(inputDate, format);
                        } else {
                            ret = formatDates(inputDate, "M/d");
                        }
                    }

                } else {
                    if (context.getResources().getConfiguration().locale.getCountry().equals("CN")) {
                        // 以往 （XXXX年X月X日）
                        String format = "yyyy" + context.getResources().getString(R.string.year) + "M"
                                + context.getResources().getString(R.string.month) + "d"
                                + context.getResources().getString(R.string.day);
                        ret = formatDates(inputDate, format);
                    } else {
                        ret = formatDates(inputDate, "M/d/yy");
                    }
                }
                if (withTime) {
                    ret = ret + " " + getTimeString(date, context);
                }
            }
                break;

        }
        return ret;

    }

    /**
     * 将date转换成字符串，且取特定格式
     *
     * @param date
     * @param format
     * @return
     */
    public static String formatDates(Date date, String format) {
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        return formatter.format(date);
    }

    /**
     * 判断日期类型：6 表示今天，15 表示昨天，2014 表示昨天之前或明天及以后
     */
    public static int judgeDate(Date date) {
        // Builds the midnights that start yesterday, today and tomorrow in the default zone. The
        // input then maps as follows: before yesterday's midnight gives 2014, before today's gives
        // 15, before tomorrow's gives 6, and anything later gives 2014. Future days therefore
        // share a code with older ones.
        Calendar validate = Calendar.getInstance();
        validate.set(Calendar.HOUR_OF_DAY, 0);
        validate.set(Calendar.MINUTE, 0);
        validate.set(Calendar.SECOND, 0);
        validate.set(Calendar.MILLISECOND, 0);
        Calendar todayStart = validate;
        validate = Calendar.getInstance();
        validate.add(Calendar.DAY_OF_MONTH, -1);
        validate.set(Calendar.HOUR_OF_DAY, 0);
        validate.set(Calendar.MINUTE, 0);
        validate.set(Calendar.SECOND, 0);
        validate.set(Calendar.MILLISECOND, 0);
        Calendar yesterdayStart = validate;
        validate = Calendar.getInstance();
        validate.add(Calendar.DAY_OF_MONTH, 1);
        validate.set(Calendar.HOUR_OF_DAY, 0);
        validate.set(Calendar.MINUTE, 0);
        validate.set(Calendar.SECOND, 0);
        validate.set(Calendar.MILLISECOND, 0);
        Calendar tomorrowStart = validate;
        validate = Calendar.getInstance();
        validate.setTime(date);
        if (validate.before(yesterdayStart)) {
            return 2014;
        }
        if (validate.before(todayStart)) {
            return 15;
        }
        if (validate.before(tomorrowStart)) {
            return 6;
        } else {
            return 2014;
        }
    }


    /**
     * 转换成系统时间设置的格式
     *
     * @param time
     * @param context
     * @return
     */
    private static String getTimeString(long time, Context context) {
        if (time <= 0) {
            return "";
        }

        Date date = new Date(time);

        String timeString = null;
        String ampm = null;
        // Uses the system's 24-hour setting; otherwise it builds a 12-hour string with a
        // period-of-day label.
        if (isTime24Hour(context)) {
            SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
            timeString = formatDates(date, formatter.toPattern());
        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(time);

            // Calendar.HOUR is 0 to 11. AM hours 0 to 5 get the early-morning label, with 0 shown
            // as 12; AM hours 6 to 11 get the morning label. In PM, 0 (noon) is shown as 12 with
            // the midnight2am label, 1 to 5 get the afternoon label and 6 to 11 the evening label.
            // Example: 13:05 gives HOUR 1 in PM, so "1:05" with the afternoon label.
            int hours = calendar.get(Calendar.HOUR);
            int amPm = calendar.get(Calendar.AM_PM);
            if (amPm == Calendar.AM) {
                if (hours < 6) {
                    if (hours == 0)
                        hours = 12;
                    ampm = context.getResources().getString(R.string.early_morning);
                } else if (hours >= 6 && hours < 12) {
                    ampm = context.getResources().getString(R.string.morning);
                }
            } else {
                if (hours == 0) {
                    hours = 12;
                    ampm = context.getResources().getString(R.string.midnight2am);
                } else if (hours >= 1 && hours <= 5) {
                    ampm = context.getResources().getString(R.string.afternoon);
                } else if (hours >= 6 && hours <= 11) {
                    ampm = context.getResources().getString(R.string.evening);
                }
            }

            String minutesT = "";
            int minutes = calendar.get(Calendar.MINUTE);
            minutesT = Integer.toString(minutes);
            if (minutesT.length() == 1) {
                minutesT = "0" + minutesT;
            }
            timeString = Integer.toString(hours) + ":" + minutesT;
            // CN puts the label before the time; other locales append it after a space.
            if (context.getResources().getConfiguration().locale.getCountry().equals("CN")) {
                timeString = ampm + timeString;
            } else {
                timeString = timeString + " " + ampm;
            }

        }
        return timeString;
    }

    public static boolean isTime24Hour(Context context) {
        // Reads the "time_12_24" system setting. A missing value counts as 12-hour.
        String str = Settings.System.getString(context.getContentResolver(),
                "time_12_24");
        return str == null ? false : str.equals("24");
    }

    /**
     * 获取当前是周几
     *
     * @param curDay 当前的日子
     * @return
     */
    private static String getWeekDay(Context context, int curDay) {
        // Matches Calendar weekday constants. Any other value yields "".
        switch (curDay) {
            case Calendar.MONDAY:
                return context.getResources().getString(R.string.head_monday);
            case Calendar.TUESDAY:
                return context.getResources().getString(R.string.head_tuesday);
            case Calendar.WEDNESDAY:
                return context.getResources().getString(R.string.head_wednesday);
            case Calendar.THURSDAY:
                return context.getResources().getString(R.string.head_thursday);
            case Calendar.FRIDAY:
                return context.getResources().getString(R.string.head_friday);
            case Calendar.SATURDAY:
                return context.getResources().getString(R.string.head_saturday);
            case Calendar.SUNDAY:
                return context.getResources().getString(R.string.head_sunday);
            default:
                return "";
        }
    }


}
