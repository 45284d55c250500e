/*
 * Wheel adapter listing daysCount dates from a base calendar, skipping the base day when
 * isFutureDay is set. getDay offsets a copy of the base for each index. getItemText returns only
 * the yyyy-MM-dd date, while getItem displays that date followed by a today, tomorrow or weekday
 * label.
 */
package com.pelreren.lib3.view.report_date.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelreren.lib3.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 日期滚轮：从今天（isFutureDay 时从明天）起的 daysCount 天。
 * getItemText 给出 yyyy-MM-dd，显示时后面加上“今天/明天”或星期。
 */
public class DayArrayAdapter extends AbstractWheelTextAdapter {

    private static final String[] WEEK_DAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private final Calendar calendar;
    private final int firstDay;
    private final int daysCount;

    public DayArrayAdapter(Context context, Calendar calendar, boolean isFutureDay, int daysCount) {
        super(context, R.layout.item_date, R.id.tv_value);
        // Cloned so later changes to the caller's calendar do not move the dates, and getDay
        // clones again so the stored base never moves.
        this.calendar = (Calendar) calendar.clone();
        // With isFutureDay, index 0 is the day after the base.
        this.firstDay = isFutureDay ? 1 : 0;
        this.daysCount = daysCount;
    }

    private Calendar getDay(int index) {
        Calendar day = (Calendar) calendar.clone();
        day.add(Calendar.DAY_OF_YEAR, firstDay + index);
        return day;
    }

    @Override
    public CharSequence getItemText(int index) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(getDay(index).getTime());
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        View view = super.getItem(index, convertView, parent);
        TextView textView = getTextView(view, itemTextResourceId);
        if (textView != null) {
            // Days are counted from the base, so the labels read right only when the base is
            // today; example: firstDay 1 and index 0 give 1, the tomorrow label.
            int days = firstDay + index;
            String label = days == 0 ? "今天" : days == 1 ? "明天"
                    : WEEK_DAYS[getDay(index).get(Calendar.DAY_OF_WEEK) - 1];
            // Replaces the text the base set; getItemText still returns the date alone, so code
            // reading it never sees the label.
            textView.setText(getItemText(index) + " " + label);
        }
        return view;
    }

    @Override
    public int getItemsCount() {
        return daysCount;
    }
}
