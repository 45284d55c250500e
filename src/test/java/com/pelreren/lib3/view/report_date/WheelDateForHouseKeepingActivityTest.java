/*
 * Opens WheelDateForHouseKeepingActivity with addDays 2, picks day index 1 and slot index 2,
 * submits, and checks the returned appointment extras. It also checks that the day wheel reports
 * changes to a changing listener, and that the non-cyclic slot wheel ignores an out-of-range
 * index.
 */
package com.pelreren.lib3.view.report_date;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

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
public class WheelDateForHouseKeepingActivityTest {

    @Test
    public void pickedDayAndSlotAreReturned() {
        Intent intent = new Intent().putExtra("addDays", 2);
        WheelDateForHouseKeepingActivity activity = Robolectric
                .buildActivity(WheelDateForHouseKeepingActivity.class, intent).setup().get();
        WheelView day = activity.findViewById(R.id.day);
        WheelView min = activity.findViewById(R.id.min);
        final int[] changed = {-1};
        // The listener records the new index, writing into an array because a captured local must
        // be effectively final.
        day.addChangingListener((wheel, oldValue, newValue) -> changed[0] = newValue);
        day.setCurrentItem(1);
        min.setCurrentItem(2);
        assertEquals(1, changed[0]);
        // Index 99 is past the end of the slot list, and setCurrentItem is expected to leave index
        // 2 in place.
        min.setCurrentItem(99); // not cyclic: stays on the last good item
        assertEquals(2, min.getCurrentItem());

        activity.findViewById(R.id.btn_submit).performClick();

        Calendar c = Calendar.getInstance(Locale.CHINA);
        // The expected day is today plus 3, which matches addDays 2 plus day index 1.
        c.add(Calendar.DAY_OF_YEAR, 3);
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(c.getTime());
        Intent result = org.robolectric.Shadows.shadowOf(activity).getResultIntent();
        assertEquals(1, org.robolectric.Shadows.shadowOf(activity).getResultCode());
        // Slot index 2 yields 11:00 - 12:00, one hour long. The begin and end extras repeat those
        // hours with seconds added.
        assertEquals(date + " 11:00 - 12:00", result.getStringExtra("appointTime"));
        assertEquals(date + " 11:00:00", result.getStringExtra("appointBeginTime"));
        assertEquals(date + " 12:00:00", result.getStringExtra("appointEndTime"));
    }
}
