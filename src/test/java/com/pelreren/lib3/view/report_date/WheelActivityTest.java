/*
 * Opens WheelActivity with a title extra, turns the day wheel to index 2 and submits. It then
 * checks the result: code 1, plus three extras built from the picked day and its slot. Expected
 * days come from day(), so the assertions follow the date of the run.
 */
package com.pelreren.lib3.view.report_date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.pelreren.lib3.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WheelActivityTest {

    /**
     * Returns today plus the given number of days as yyyy-MM-dd. Calendar.add rolls over month and
     * year, so day(2) on the last day of a month gives the second day of the next month.
     */
    private static String day(int plus) {
        Calendar c = Calendar.getInstance(Locale.CHINA);
        c.add(Calendar.DAY_OF_YEAR, plus);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(c.getTime());
    }

    @Test
    public void laterDayFirstSlotIsReturnedAsBeginAndEnd() {
        Intent intent = new Intent().putExtra("title", "预计取件时间");
        WheelActivity activity = Robolectric.buildActivity(WheelActivity.class, intent).setup().get();
        assertEquals("预计取件时间", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());

        // a later day resets the slot wheel to its first slot, 09:00 - 10:00 on any day
        ((WheelView) activity.findViewById(R.id.day)).setCurrentItem(2);
        activity.findViewById(R.id.btn_submit).performClick();

        Intent result = shadowOf(activity).getResultIntent();
        // The result code is 1, not Activity.RESULT_OK, which is -1.
        assertEquals(1, shadowOf(activity).getResultCode());
        // appointTime starts with the yyyy-MM-dd day followed by a space, so split(" ")[0]
        // isolates the day.
        String day = result.getStringExtra("appointTime").split(" ")[0];
        // index 2 is the day after tomorrow, or one day later once today's booking hours are over
        assertTrue(day, day.equals(day(2)) || day.equals(day(3)));
        // All three extras share the day: appointTime shows the slot as HH:mm - HH:mm, while the
        // begin and end extras carry HH:mm:ss times.
        assertEquals(day + " 09:00 - 10:00", result.getStringExtra("appointTime"));
        assertEquals(day + " 09:00:00", result.getStringExtra("appointBeginTime"));
        assertEquals(day + " 10:00:00", result.getStringExtra("appointEndTime"));
    }
}
