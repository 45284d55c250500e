package com.bigkoo.pickerview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.picker.picker.DatePicker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PickerViewTest {

    private final StringBuilder picked = new StringBuilder();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void deliversTheTimeScrolledTo() {
        TimePickerView picker = new TimePickerView(activity, TimePickerView.Type.HOURS_MINS, true);
        picker.setTime(22, 30);
        picker.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
            }

            @Override
            public void onTimeSelect(Date date, int hour, int minute, int second) {
                Calendar c = Calendar.getInstance();
                c.setTime(date);
                picked.append(hour).append(':').append(minute).append(' ').append(c.get(Calendar.HOUR_OF_DAY));
            }

            @Override
            public void onReset() {
                picked.append("reset");
            }
        });
        picker.show();
        scroll(wheels().get(0), 3);  // 22 -> 25, the next day's 01
        click("确定");
        assertEquals("25:30 1", picked.toString());
    }

    @Test
    public void linksTheSecondWheelAndResetsOnCancel() {
        OptionsPickerView<String> picker = new OptionsPickerView<>(activity);
        List<List<String>> rooms = new ArrayList<>();
        rooms.add(Arrays.asList("a"));
        rooms.add(Arrays.asList("b", "c"));
        picker.setPicker(Arrays.asList("F1", "F2"), rooms, true);
        picker.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3) {
                picked.append(options1).append(options2).append(' ');
            }

            @Override
            public void onReset() {
                picked.append("reset");
            }
        });
        picker.show();
        scroll(wheels().get(0), 1);
        scroll(wheels().get(1), 1);
        click("确定");
        picker.show();
        click("取消");
        assertEquals("11 reset", picked.toString());
    }

    @Test
    public void datePickerKeepsTheDayInRange() {
        DatePicker picker = new DatePicker(activity);
        picker.setRangeStart(2020, 3, 10);
        picker.setRangeEnd(2020, 9, 1);
        picker.setSelectedItem(2019, 12, 31);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                picked.append(year).append(month).append(day);
            }
        });
        picker.show();
        click("确定");
        assertEquals("20200310", picked.toString());
    }

    private static void scroll(WheelView wheel, int items) {
        float step = wheel.getHeight() / 5f;
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 300, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, 300 - step * items, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 10, 300 - step * items, 0));
    }

    private static void click(String text) {
        List<View> views = new ArrayList<>();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), views);
        for (View view : views) {
            if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
                view.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no button " + text);
    }

    private static List<WheelView> wheels() {
        shadowOf(Looper.getMainLooper()).idle();
        List<View> views = new ArrayList<>();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), views);
        List<WheelView> wheels = new ArrayList<>();
        for (View view : views) {
            if (view instanceof WheelView) {
                wheels.add((WheelView) view);
            }
        }
        return wheels;
    }

    private static void collect(View view, List<View> out) {
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
