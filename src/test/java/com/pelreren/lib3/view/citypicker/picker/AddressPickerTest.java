/*
 * Drives the address picker task and the date picker by clicking the confirm label in the latest
 * dialog. pick runs AddressPickTask on the calling thread, idles the main looper so the dialog
 * shows, and clicks confirm; the callback then leaves the province, city and county in picked. The
 * address test compares a preselected address from the assets with the default first entries. The
 * date test checks that a selection outside the range is moved to the range end, and that month
 * and day come back zero-padded.
 */
package com.pelreren.lib3.view.citypicker.picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelreren.lib3.view.citypicker.entity.City;
import com.pelreren.lib3.view.citypicker.entity.County;
import com.pelreren.lib3.view.citypicker.entity.Province;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AddressPickerTest {

    /**
     * Shared by both pick calls in a test. Each picked callback overwrites all three slots, while
     * onAddressInitFailed writes only slot 0, so a failed load would break the casts in the
     * assertions.
     */
    private final Object[] picked = new Object[3];

    /**
     * Depth-first search for the first TextView whose text equals the given string. contentEquals
     * compares any CharSequence, including styled text. It returns null if there is no match, so
     * the chained performClick throws when a dialog lacks the label.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void pick(Activity activity, boolean hideCounty, String... selected) {
        AddressPickTask task = new AddressPickTask.Builder(activity).setHideCounty(hideCounty).build();
        task.setCallback(new AddressPickTask.Callback() {
            @Override
            public void onAddressInitFailed() {
                picked[0] = "failed";
            }

            @Override
            public void onAddressPicked(Province province, City city, County county) {
                picked[0] = province;
                picked[1] = city;
                picked[2] = county;
            }
        });
        // Runnable::run as the executor makes the background loading run inside this call. Idling
        // the looper afterwards delivers the main-thread work that shows the dialog.
        task.executeOnExecutor(Runnable::run, selected);
        ShadowLooper.idleMainLooper();
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
    }

    @Test
    public void preselectedAddressFromAssetsIsPicked() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Province, city and county names preselect the wheels, and the callback is expected to
        // return exactly these entries.
        pick(activity, false, "广东省", "深圳市", "南山区");
        assertEquals("广东省", ((Province) picked[0]).getAreaName());
        assertEquals("深圳市", ((City) picked[1]).getAreaName());
        assertEquals("南山区", ((County) picked[2]).getAreaName());

        // no preselection: the first entries; a hidden county column gives no county
        pick(activity, true);
        assertEquals("北京市", ((Province) picked[0]).getAreaName());
        assertEquals("北京市", ((City) picked[1]).getAreaName());
        assertNull(picked[2]);
    }

    @Test
    public void datePickerClampsToRangeAndPadsMonthAndDay() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DatePicker picker = new DatePicker(activity);
        picker.setRangeStart(1900, 1, 1);
        picker.setRangeEnd(2000, 3, 5);
        // The selected date lies after the range end, so the confirmed date is expected to be the
        // range end.
        picker.setSelectedItem(2010, 7, 20);
        final String[] date = new String[1];
        picker.setOnDatePickListener((year, month, day) -> date[0] = year + "-" + month + "-" + day);
        picker.show();
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        // Plain concatenation yields "03" and "05" only if the listener receives month and day as
        // zero-padded strings.
        assertEquals("2000-03-05", date[0]);
    }
}
