/*
 * Lets the user pick a service appointment. A day wheel is built by DayArrayAdapter with a count
 * of 7, and a second wheel lists hourly slots from 09:00 to 21:00. Intent extras choose the button
 * theme, the title, and whether an immediate option is offered. The clock when the screen opens
 * decides whether the days start today and which of today's slots remain; on weekends the last
 * three slots are dropped. Changing the day wheel rebuilds the slot wheel. Submit returns result
 * code 1 with either an immediate flag or the chosen day joined with the slot's start and end
 * times.
 */
package com.pelreren.lib3.view.report_date;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelreren.lib3.R;
import com.pelreren.lib3.view.report_date.adapter.ArrayWheelAdapter;
import com.pelreren.lib3.view.report_date.adapter.DayArrayAdapter;
import com.pelreren.lib3.view.util.TimeUtil;
import com.gyf.barlibrary.ImmersionBar;

import java.util.Calendar;
import java.util.Locale;

/**
 * 时间选择界面
 *
 */
public class WheelActivity extends Activity {

    private WheelView dayWv;
    private WheelView minWv;
    private DayArrayAdapter dayAdapter;
    private ArrayWheelAdapter<String> minAdapter;
    /**
     * Twelve one-hour slots, where slot i starts at hour 9 + i. The weekend lists keep the first
     * nine, ending at 17:00 - 18:00, and getTodayData drops past slots from the front by index.
     */
    private static final String[] minData = new String[]{"09:00 - 10:00", "10:00 - 11:00", "11:00 - 12:00", "12:00 - 13:00", "13:00 - 14:00", "14:00 - 15:00", "15:00 - 16:00", "16:00 - 17:00", "17:00 - 18:00", "18:00 - 19:00", "19:00 - 20:00", "20:00 - 21:00"};
    private TextView tv_title;
    private Button btn_submit;
    private boolean isBluetheme = false;
    private boolean showIsNow = true;
    private ImmersionBar mImmersionBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_wheel);
        initView();
        initData();
    }

    private void initView() {
        initImmersionBar();
    }

    /**
     * 初始化沉浸式状态栏
     */
    private void initImmersionBar() {
        //设置共同沉浸式样式
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarColor(R.color.white).statusBarDarkFont(true, 0.3f)
                .init();
    }

    private void initData() {
        isBluetheme = getIntent().getBooleanExtra("isBluetheme", false);

        showIsNow = getIntent().getBooleanExtra("showIsNow", true);

        btn_submit = (Button) findViewById(R.id.btn_submit);
        if (isBluetheme) {
            btn_submit.setBackgroundResource(R.drawable.white_radio_5_bluebg_ripper);
        }
        // One Calendar is read here and captured by the day listener. Today's remaining slots
        // therefore always reflect the time the screen opened, not the time the day is reselected.
        final Calendar calendar = Calendar.getInstance(Locale.CHINA);
        final int hour = calendar.get(Calendar.HOUR_OF_DAY);
        final int minute = calendar.get(Calendar.MINUTE);
        //根据当前时间决定是否显示“今天”
        String[] days = getTodayData(calendar);
        // Days start tomorrow when it is past the cut-off for booking today, or when today has no
        // slots left. startsTomorrow is a final copy so the anonymous listener can read it.
        boolean isFutureDay = isOutOfWorkTime(hour, minute);
        if (days == null || days.length == 0) {
            isFutureDay = true;
        }
        final boolean startsTomorrow = isFutureDay;
        dayAdapter = new DayArrayAdapter(this, calendar, isFutureDay, 7);
        tv_title = (TextView) findViewById(R.id.tv_title);
        if (TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
            tv_title.setText("选择服务时间");
        } else {
            tv_title.setText(getIntent().getStringExtra("title"));
        }
        dayWv = (WheelView) findViewById(R.id.day);
        minWv = (WheelView) findViewById(R.id.min);

        dayWv.setVisibleItems(5);
        dayWv.setViewAdapter(dayAdapter);
        dayWv.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Index 0 means today only when the list does not start tomorrow. Otherwise it
                // means tomorrow and is checked with offset 1, matching the newValue + 1 shift
                // used for later entries.
                if (newValue == 0) {
                    //当前选择是第一个，即“今天”
                    if (!startsTomorrow) {
                        //未到下班时间，显示当天剩余时间段
                        setWheelAdapterData(getTodayData(calendar));
                    } else {
                        //已超过1小时可预约的时间点
                        if (TimeUtil.isWeekend(1)) {
                            // Keeping the first length minus 3 entries gives nine slots, from
                            // 09:00 to 18:00.
                            String[] saturdayData = new String[minData.length - 3];
                            System.arraycopy(minData, 0, saturdayData, 0, minData.length - 3);
                            setWheelAdapterData(saturdayData);
                        } else {
                            setWheelAdapterData(minData);
                        }
                    }
                } else {
                    if (TimeUtil.isWeekend(newValue + (startsTomorrow ? 1 : 0))) {
                        String[] saturdayData = new String[minData.length - 3];
                        System.arraycopy(minData, 0, saturdayData, 0, minData.length - 3);
                        setWheelAdapterData(saturdayData);
                    } else {
                        setWheelAdapterData(minData);
                    }
                }
            }
        });

        if (isFutureDay) {
            // 只显示明天的时间段，周末少三个
            String[] futureData = minData;
            if (TimeUtil.isWeekend(1)) {
                String[] saturdayData = new String[futureData.length - 3];
                System.arraycopy(futureData, 0, saturdayData, 0, futureData.length - 3);
                futureData = saturdayData;
            }
            setWheelAdapterData(futureData);
        } else {  //1 排除已过期时间段
            // Today's remaining slots, possibly led by the immediate entry.
            setWheelAdapterData(days);
        }
        minWv.setCyclic(false);
        minWv.setVisibleItems(5);
    }

    /**
     * Rebuilds the slot adapter from the given array; the parameter shadows the static minData.
     * The selection is reset to the first item, so a shorter list never keeps an out-of-range
     * index.
     */
    private void setWheelAdapterData(String[] minData) {
        minAdapter = new ArrayWheelAdapter<String>(this, minData);
        minAdapter.setItemResource(R.layout.item_date);
        minAdapter.setItemTextResource(R.id.tv_value);
        minWv.setViewAdapter(minAdapter);
        minWv.setCurrentItem(0);
    }

    /**
     * 获取今天剩余的可预约时间段
     *
     * @param calendar
     */
    private String[] getTodayData(Calendar calendar) {
        // The first slot starting after the current hour is at index hour - 8, and before 9 the
        // index is clamped to 0. At 14:10 on a weekday, index is 6 and length is 12 - 6 = 6,
        // giving 15:00 - 16:00 through 20:00 - 21:00.
        int index = calendar.get(Calendar.HOUR_OF_DAY) - 9 + 1;
        if (calendar.get(Calendar.HOUR_OF_DAY) < 9) {
            index = 0;
        }

        // One more slot is skipped in every hour from 8 onward whenever the minute is 30 or more.
        // For example, 14:45 gives index 7, starting at 16:00 - 17:00, and 8:40 gives index 1.
        if (calendar.get(Calendar.HOUR_OF_DAY) >= 8 && calendar.get(Calendar.MINUTE) >= 30) {
            index += 1;
        }
        int endLength = minData.length - index;
        //周末少三个时间段
        if (TimeUtil.isWeekend(0)) {
            endLength -= 3;
        }

        // A negative length, such as 19:00 on a weekend (index 11, length 1 - 3 = -2), is logged,
        // and the full twelve-slot list is returned instead.
        if (endLength < 0 || (index >= minData.length && endLength > index)) {
            try {
                Log.e("SCCSS", "选择时间时出错：index=" + index + " endIndex=" + endLength + " time=" + calendar.getTimeInMillis());
            } catch (Exception e) {
            }
            return minData;
        }
        String[] result;
        // Before 9 no immediate entry is offered. From 9 on, if showIsNow is set, the label 立即 is
        // placed first and the slots follow from position 1.
        if (calendar.get(Calendar.HOUR_OF_DAY) < 9) {
            result = new String[endLength];
            System.arraycopy(minData, index, result, 0, endLength);
        } else {
            if (showIsNow) {
                result = new String[endLength + 1];
                result[0] = "立即";
                System.arraycopy(minData, index, result, 1, endLength);
            } else {
                result = new String[endLength];
                System.arraycopy(minData, index, result, 0, endLength);
            }
        }
        return result;
    }

    /**
     * 判断是否超过可于今天下单的时间
     *
     * @return
     */
    private boolean isOutOfWorkTime(int hour, int minute) {
        // The cut-off for booking today is hour 17 on weekends and hour 18 otherwise; minutes are
        // not considered.
        if (TimeUtil.isWeekend(0)) {
            return hour >= 17;
        }
        return hour >= 18;
    }

    /**
     * Reads the current text of both wheels. Picking 立即 returns only isNow, with no day or time
     * extras.
     */
    public void onSubmitClick(View v) {
        CharSequence day = dayAdapter.getItemText(dayWv.getCurrentItem());
        CharSequence mint = minAdapter.getItemText(minWv.getCurrentItem());  //11:00 - 12:00
        if (mint.toString().equals("立即")) {
            Intent intent = new Intent();
            intent.putExtra("isNow", true);
            setResult(1, intent);
            finish();
            return;
        }
        // Splitting 11:00 - 12:00 on the hyphen gives 11:00 and 12:00 after trim. Each gets :00
        // appended, so the begin time becomes the day text followed by 11:00:00.
        String[] hour = mint.toString().split("-");

        String appointTime = day + " " + mint;
        String appointBeginTime = day + " " + hour[0].trim() + ":" + "00";
        String appointEndTime = day + " " + hour[1].trim() + ":" + "00";
        Intent intent = new Intent();
        intent.putExtra("appointTime", appointTime);
        intent.putExtra("appointBeginTime", appointBeginTime);
        intent.putExtra("appointEndTime", appointEndTime);
        setResult(1, intent);
        finish();
    }

    /**
     * Closes without setting a result and plays a slide-down exit transition.
     */
    public void onCancelTimeClick(View v) {
        finish();
        overridePendingTransition(R.anim.activity_vis_invis, R.anim.activity_slide_down);
    }

    @Override
    protected void onDestroy() {
        // Releases the status bar helper before the activity is torn down.
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
        super.onDestroy();
    }


}
