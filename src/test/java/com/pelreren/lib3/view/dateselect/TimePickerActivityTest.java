/*
 * Opens TimePickerActivity with a year-to-minute template, sets its five wheels directly and
 * presses OK. It expects the chosen time back as a string in that template under the "time" extra.
 * Day 31 is chosen in February, so the result shows that the day is kept inside the month, with
 * the leap-year rule deciding between 28 and 29.
 */
package com.pelreren.lib3.view.dateselect;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;

import com.pelreren.lib3.R;
import com.pelreren.lib3.view.report_date.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TimePickerActivityTest {

    @Test
    public void pickedTimeComesBackInTheTemplate() {
        Intent intent = new Intent().putExtra("template", "yyyy-MM-dd HH:mm");
        TimePickerActivity activity = Robolectric.buildActivity(TimePickerActivity.class, intent).setup().get();
        LinearLayout wheels = activity.findViewById(R.id.ll_time_picker_wheels);
        // One wheel for each field of the template: year, month, day, hour and minute.
        assertEquals(5, wheels.getChildCount());
        ((WheelView) wheels.getChildAt(0)).setCurrentItem(0); // 50 years back
        ((WheelView) wheels.getChildAt(1)).setCurrentItem(1); // February
        ((WheelView) wheels.getChildAt(2)).setCurrentItem(30); // 31st: kept inside February
        ((WheelView) wheels.getChildAt(3)).setCurrentItem(8);
        ((WheelView) wheels.getChildAt(4)).setCurrentItem(5);
        activity.findViewById(R.id.tv_time_picker_ok).performClick();

        int year = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - 50;
        // Gregorian leap rule: a year divisible by 400 gives 29, one divisible by 100 but not by
        // 400 gives 28, and any other year divisible by 4 gives 29.
        String day = (year % 4 == 0 && year % 100 != 0) || year % 400 == 0 ? "29" : "28";
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Wheel indexes 8 and 5 come back as 08 and 05, so the hour and minute wheels start at 0
        // and their values are zero-padded.
        assertEquals(year + "-02-" + day + " 08:05", shadowOf(activity).getResultIntent().getStringExtra("time"));
    }
}
