/*
 * Stand-in for Android-PickerView's date wheels: year, month and day wheels kept inside a range of days;
 * the months and days on offer follow the year and month chosen. Not the real library.
 */
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Keeps the chosen year, month and day inside start and end: after each change refresh cuts the
 * day to the month's length, moves a date outside the range to the bound it passed, then rebuilds
 * all three adapters so the month and day wheels offer only values inside the range.
 */
public class DateWheels {

    private final WheelView yearWheel;
    private final WheelView monthWheel;
    private final WheelView dayWheel;
    private int[] start = {1900, 1, 1};
    private int[] end = {2100, 12, 31};
    private int year;
    private int month;
    private int day;
    private int firstMonth;
    private int firstDay;

    public DateWheels(WheelView yearWheel, WheelView monthWheel, WheelView dayWheel) {
        this.yearWheel = yearWheel;
        this.monthWheel = monthWheel;
        this.dayWheel = dayWheel;
        Calendar today = Calendar.getInstance();
        year = today.get(Calendar.YEAR);
        month = today.get(Calendar.MONTH) + 1;
        day = today.get(Calendar.DAY_OF_MONTH);
        yearWheel.setOnItemSelectedListener(index -> {
            year = start[0] + index;
            refresh();
        });
        monthWheel.setOnItemSelectedListener(index -> {
            month = firstMonth + index;
            refresh();
        });
        dayWheel.setOnItemSelectedListener(index -> day = firstDay + index);
        refresh();
    }

    public void setStart(int year, int month, int day) {
        start = new int[]{year, month, day};
        refresh();
    }

    public void setEnd(int year, int month, int day) {
        end = new int[]{year, month, day};
        refresh();
    }

    public void setSelected(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
        refresh();
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    private void refresh() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        day = Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        // a day outside the range becomes its first or last day
        int key = year * 10000 + month * 100 + day;
        int[] bound = key < start[0] * 10000 + start[1] * 100 + start[2] ? start
                : key > end[0] * 10000 + end[1] * 100 + end[2] ? end : null;
        if (bound != null) {
            year = bound[0];
            month = bound[1];
            day = bound[2];
            calendar.set(year, month - 1, 1);
        }
        firstMonth = year == start[0] ? start[1] : 1;
        int lastMonth = year == end[0] ? end[1] : 12;
        firstDay = year == start[0] && month == start[1] ? start[2] : 1;
        int lastDay = year == end[0] && month == end[1] ? end[2] : calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

        yearWheel.setAdapter(new ArrayWheelAdapter<>(numbers(start[0], end[0], "%d")));
        yearWheel.setCurrentItem(year - start[0]);
        monthWheel.setAdapter(new ArrayWheelAdapter<>(numbers(firstMonth, lastMonth, "%02d")));
        monthWheel.setCurrentItem(month - firstMonth);
        dayWheel.setAdapter(new ArrayWheelAdapter<>(numbers(firstDay, lastDay, "%02d")));
        dayWheel.setCurrentItem(day - firstDay);
    }

    static List<String> numbers(int from, int to, String format) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(String.format(format, i));
        }
        return list;
    }
}
