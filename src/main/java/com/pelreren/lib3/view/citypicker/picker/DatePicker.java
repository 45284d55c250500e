/*
 * Shows year, month and day wheels limited to an inclusive date range and reports the chosen date
 * as strings. The selectedYear, selectedMonth and selectedDay fields hold the current choice; the
 * month and day wheels list only values valid for the chosen year and month, so each wheel index
 * is an offset from minMonth or minDay. Scrolling the year refills the months and then the days,
 * and scrolling the month refills the days, each time clamping the kept value into the new range.
 * By default the selection is the current date and the range is 2010-01-01 to 2030-12-31.
 */
package com.pelreren.lib3.view.citypicker.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.pelreren.lib3.view.report_date.OnWheelChangedListener;
import com.pelreren.lib3.view.report_date.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 年月日选择框，范围在 setRangeStart 和 setRangeEnd 之间，月份从 1 开始。
 * 选中的月、日以两位数字返回，如 "05"。
 */
public class DatePicker extends WheelPicker {
    private int startYear = 2010, startMonth = 1, startDay = 1;
    private int endYear = 2030, endMonth = 12, endDay = 31;
    private int selectedYear, selectedMonth, selectedDay;
    private WheelView yearView, monthView, dayView;
    private OnYearMonthDayPickListener onDatePickListener;

    public DatePicker(Activity activity) {
        super(activity);
        Calendar calendar = Calendar.getInstance();
        selectedYear = calendar.get(Calendar.YEAR);
        // Calendar months start at 0; this class keeps months starting at 1.
        selectedMonth = calendar.get(Calendar.MONTH) + 1;
        selectedDay = calendar.get(Calendar.DAY_OF_MONTH);
    }

    public void setRangeStart(int year, int month, int day) {
        startYear = year;
        startMonth = month;
        startDay = day;
    }

    public void setRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
        endDay = day;
    }

    public void setSelectedItem(int year, int month, int day) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        this.onDatePickListener = listener;
    }

    /**
     * Only the first year of the range may start later than January.
     */
    private int minMonth(int year) {
        return year == startYear ? startMonth : 1;
    }

    private int maxMonth(int year) {
        return year == endYear ? endMonth : 12;
    }

    private int minDay(int year, int month) {
        return year == startYear && month == startMonth ? startDay : 1;
    }

    /**
     * Days in the month come from Calendar, capped by endDay in the last month of the range, e.g.
     * February 2024 gives 29.
     */
    private int maxDay(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // clear drops the current time fields so only the year, month and day 1 are set.
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int max = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        return year == endYear && month == endMonth ? Math.min(endDay, max) : max;
    }

    /**
     * Both ends are included and each value is padded to two digits, e.g. range(1, 3) gives "01",
     * "02", "03"; four-digit years stay as they are.
     */
    private static List<String> range(int from, int to) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(String.format(Locale.CHINA, "%02d", i));
        }
        return list;
    }

    private int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    @Override
    protected View makeCenterView() {
        LinearLayout layout = new LinearLayout(activity);
        // Year is clamped first, then month within that year, then day within that month, since
        // each range depends on the one before; e.g. 2031-05-10 with an end of 2030-12-31 becomes
        // 2030-05-10.
        selectedYear = clamp(selectedYear, startYear, endYear);
        selectedMonth = clamp(selectedMonth, minMonth(selectedYear), maxMonth(selectedYear));
        selectedDay = clamp(selectedDay, minDay(selectedYear, selectedMonth), maxDay(selectedYear, selectedMonth));
        yearView = addWheel(layout, range(startYear, endYear), selectedYear - startYear, 1);
        monthView = addWheel(layout, range(minMonth(selectedYear), maxMonth(selectedYear)),
                selectedMonth - minMonth(selectedYear), 1);
        dayView = addWheel(layout, range(minDay(selectedYear, selectedMonth), maxDay(selectedYear, selectedMonth)),
                selectedDay - minDay(selectedYear, selectedMonth), 1);
        yearView.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // The index is an offset from startYear, e.g. index 3 with startYear 2010 is 2013.
                selectedYear = startYear + newValue;
                updateMonths();
            }
        });
        monthView.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // The month wheel starts at minMonth, so in a start year beginning in March, index
                // 0 is March.
                selectedMonth = minMonth(selectedYear) + newValue;
                updateDays();
            }
        });
        dayView.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                selectedDay = minDay(selectedYear, selectedMonth) + newValue;
            }
        });
        return layout;
    }

    private void updateMonths() {
        // E.g. month 1 kept while moving into a start year that begins at month 3 becomes 3.
        selectedMonth = clamp(selectedMonth, minMonth(selectedYear), maxMonth(selectedYear));
        setItems(monthView, range(minMonth(selectedYear), maxMonth(selectedYear)), selectedMonth - minMonth(selectedYear));
        updateDays();
    }

    private void updateDays() {
        int min = minDay(selectedYear, selectedMonth);
        // E.g. day 31 kept while moving to April becomes 30.
        selectedDay = clamp(selectedDay, min, maxDay(selectedYear, selectedMonth));
        setItems(dayView, range(min, maxDay(selectedYear, selectedMonth)), selectedDay - min);
    }

    @Override
    protected void onSubmit() {
        if (onDatePickListener != null) {
            // Month and day are padded like "05"; the year is the plain number.
            onDatePickListener.onDatePicked(String.valueOf(selectedYear),
                    String.format(Locale.CHINA, "%02d", selectedMonth),
                    String.format(Locale.CHINA, "%02d", selectedDay));
        }
    }

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }
}
