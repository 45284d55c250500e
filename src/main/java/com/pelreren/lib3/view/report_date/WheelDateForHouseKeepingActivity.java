/*
 * Shows two wheels, seven consecutive dates starting addDays days from now and fixed one-hour
 * slots, and returns the chosen day and slot to the caller. onCreate builds an ArrayWheelAdapter
 * for each wheel. onSubmitClick reads each wheel's current index back through its adapter, splits
 * the slot on "-" and returns three strings with result code 1. Cancel finishes without setting a
 * result.
 */
package com.pelreren.lib3.view.report_date;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pelreren.lib3.R;
import com.pelreren.lib3.view.report_date.adapter.ArrayWheelAdapter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 家政服务时间选择：日期从 addDays 天后开始（默认明天），每天的时间段都可选。
 * 返回的数据与 WheelActivity 相同。
 */
public class WheelDateForHouseKeepingActivity extends Activity {

    /**
     * Each entry must hold one "-" between two HH:mm times, because onSubmitClick splits on it and
     * reads both halves.
     */
    private static final String[] minData = new String[]{"09:00 - 10:00", "10:00 - 11:00", "11:00 - 12:00", "12:00 - 13:00", "13:00 - 14:00", "14:00 - 15:00", "15:00 - 16:00", "16:00 - 17:00", "17:00 - 18:00", "18:00 - 19:00", "19:00 - 20:00", "20:00 - 21:00"};
    private static final int DAYS = 7;

    private WheelView dayWv;
    private WheelView minWv;
    private ArrayWheelAdapter<String> dayAdapter;
    private ArrayWheelAdapter<String> minAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_wheel);
        ((TextView) findViewById(R.id.tv_title)).setText("选择服务时间");
        // Defaults to 1, so the list starts tomorrow; 0 would start today.
        int addDays = getIntent().getIntExtra("addDays", 1);
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.add(Calendar.DAY_OF_YEAR, addDays);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        String[] days = new String[DAYS];
        for (int i = 0; i < DAYS; i++) {
            days[i] = format.format(calendar.getTime());
            // The calendar moves one day after each entry is formatted, so the seven dates are
            // consecutive.
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }
        dayAdapter = new ArrayWheelAdapter<>(this, days);
        dayAdapter.setItemResource(R.layout.item_date);
        dayAdapter.setItemTextResource(R.id.tv_value);
        minAdapter = new ArrayWheelAdapter<>(this, minData);
        minAdapter.setItemResource(R.layout.item_date);
        minAdapter.setItemTextResource(R.id.tv_value);

        dayWv = (WheelView) findViewById(R.id.day);
        minWv = (WheelView) findViewById(R.id.min);
        dayWv.setVisibleItems(5);
        dayWv.setViewAdapter(dayAdapter);
        minWv.setVisibleItems(5);
        minWv.setViewAdapter(minAdapter);
        // The slot wheel stops at its first and last slot instead of wrapping.
        minWv.setCyclic(false);
    }

    public void onSubmitClick(View v) {
        // Text is looked up by the wheel's current index through the same adapter, so it matches
        // what the wheel shows.
        String day = dayAdapter.getItemText(dayWv.getCurrentItem()).toString();
        String mint = minAdapter.getItemText(minWv.getCurrentItem()).toString();
        String[] hour = mint.split("-");
        Intent intent = new Intent();
        intent.putExtra("appointTime", day + " " + mint);
        // Example: "09:00 - 10:00" splits into "09:00 " and " 10:00"; after trimming and appending
        // ":00", begin is the day plus "09:00:00" and end is the day plus "10:00:00".
        intent.putExtra("appointBeginTime", day + " " + hour[0].trim() + ":00");
        intent.putExtra("appointEndTime", day + " " + hour[1].trim() + ":00");
        // Callers must test for result code 1, not RESULT_OK.
        setResult(1, intent);
        finish();
    }

    public void onCancelTimeClick(View v) {
        finish();
        // Only the cancel path sets this slide-down transition.
        overridePendingTransition(R.anim.activity_vis_invis, R.anim.activity_slide_down);
    }
}
