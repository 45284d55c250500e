/*
 * Tells whether the day a given number of days from today falls on a Saturday or Sunday, using the
 * default time zone.
 */
package com.pelreren.lib3.view.util;

import java.util.Calendar;

/**
 * 日期判断
 */
public class TimeUtil {

    /**
     * 从今天起第 days 天是否为周末
     */
    public static boolean isWeekend(int days) {
        Calendar calendar = Calendar.getInstance();
        // Adding days rolls over months and years, and negative values look backward.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        int week = calendar.get(Calendar.DAY_OF_WEEK);
        return week == Calendar.SATURDAY || week == Calendar.SUNDAY;
    }
}
