/*
 * Builds one wheel for each date field whose pattern letter appears in the template, and every
 * wheel writes straight into one shared Calendar. That Calendar starts at the current time with
 * seconds zeroed. Confirming formats it with the template and returns the text as the "time" extra
 * with RESULT_OK. Cancelling finishes without a result, which the caller receives as
 * RESULT_CANCELED. Fields without a wheel keep their current values.
 */
package com.pelreren.lib3.view.dateselect;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.pelreren.lib3.R;
import com.pelreren.lib3.view.report_date.OnWheelChangedListener;
import com.pelreren.lib3.view.report_date.WheelView;
import com.pelreren.lib3.view.report_date.adapter.ArrayWheelAdapter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 按 "template"（日期格式，如 yyyy-MM-dd HH:mm）选时间：格式里有的年、月、日、时、分各一列滚轮，
 * 确定后按该格式返回 "time"。
 */
public class TimePickerActivity extends Activity {
    private static final String DEFAULT_TEMPLATE = "yyyy-MM-dd";
    /**
     * The year wheel spans this many years on each side of the current year, 101 entries in all.
     */
    private static final int YEARS_AROUND = 50;

    private String template;
    private final Calendar calendar = Calendar.getInstance();
    private int firstYear;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_picker);
        template = getIntent().getStringExtra("template");
        if (TextUtils.isEmpty(template)) {
            template = DEFAULT_TEMPLATE;
        }
        calendar.set(Calendar.SECOND, 0);
        firstYear = calendar.get(Calendar.YEAR) - YEARS_AROUND;
        LinearLayout wheels = (LinearLayout) findViewById(R.id.ll_time_picker_wheels);
        // Letter checks are case-sensitive: "M" adds months and "m" adds minutes, so yyyy-MM-dd
        // gets no minute wheel. Any occurrence counts, including letters inside quoted literal
        // text.
        if (template.contains("y")) {
            addWheel(wheels, Calendar.YEAR, firstYear, firstYear + 2 * YEARS_AROUND, "年");
        }
        if (template.contains("M")) {
            addWheel(wheels, Calendar.MONTH, 1, 12, "月");
        }
        if (template.contains("d")) {
            addWheel(wheels, Calendar.DAY_OF_MONTH, 1, 31, "日");
        }
        if (template.contains("H")) {
            addWheel(wheels, Calendar.HOUR_OF_DAY, 0, 23, "时");
        }
        if (template.contains("m")) {
            addWheel(wheels, Calendar.MINUTE, 0, 59, "分");
        }
        findViewById(R.id.tv_time_picker_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_time_picker_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Formats the calendar as edited by the wheels, including fields that have no
                // wheel.
                intent.putExtra("time", format(calendar.getTime()));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * SimpleDateFormat throws IllegalArgumentException for an invalid pattern; the text then falls
     * back to yyyy-MM-dd.
     */
    private String format(Date date) {
        try {
            return new SimpleDateFormat(template, Locale.CHINA).format(date);
        } catch (IllegalArgumentException e) {
            return new SimpleDateFormat(DEFAULT_TEMPLATE, Locale.CHINA).format(date);
        }
    }

    /**
     * 一列 from..to 的滚轮，选中值写进 calendar 的 field（月份按 1 起）；日超出当月天数时取当月最后一天
     */
    private void addWheel(LinearLayout parent, final int field, final int from, int to, String unit) {
        // Labels are zero-padded values followed by the unit, e.g. "05月"; item index i stands for
        // the value from + i.
        String[] items = new String[to - from + 1];
        for (int i = 0; i < items.length; i++) {
            items[i] = String.format(Locale.CHINA, "%02d", from + i) + unit;
        }
        ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<>(this, items);
        adapter.setItemResource(R.layout.item_date);
        adapter.setItemTextResource(R.id.tv_value);
        WheelView wheelView = new WheelView(this);
        wheelView.setVisibleItems(5);
        wheelView.setViewAdapter(adapter);
        // Calendar.MONTH is 0-based while the wheel shows 1 to 12, so the current month is shifted
        // up by one to find its item.
        int value = field == Calendar.MONTH ? calendar.get(field) + 1 : calendar.get(field);
        wheelView.setCurrentItem(value - from);
        wheelView.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // newValue is an item index; adding from gives the value shown on the wheel.
                int value = from + newValue;
                if (field == Calendar.DAY_OF_MONTH) {
                    // Picking 31 while the calendar is in April stores 30.
                    value = Math.min(value, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                } else if (field == Calendar.MONTH) {
                    // Shifts the shown 1–12 back to Calendar's 0-based month.
                    value -= 1;
                }
                if (field == Calendar.MONTH || field == Calendar.YEAR) {
                    // 换年月时日不能越过当月天数
                    int day = calendar.get(Calendar.DAY_OF_MONTH);
                    // Parking the day on 1 stops a lenient Calendar from rolling over: from 31
                    // January, setting February directly would overflow into March. The saved day
                    // is then clamped, so 31 becomes 28 in a common year.
                    calendar.set(Calendar.DAY_OF_MONTH, 1);
                    calendar.set(field, value);
                    calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
                } else {
                    calendar.set(field, value);
                }
            }
        });
        // Zero width with weight 1 gives every wheel an equal share of the row.
        parent.addView(wheelView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
    }
}
