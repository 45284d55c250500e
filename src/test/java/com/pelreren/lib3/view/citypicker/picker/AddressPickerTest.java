package com.pelreren.lib3.view.citypicker.picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelreren.lib3.view.citypicker.entity.City;
import com.pelreren.lib3.view.citypicker.entity.County;
import com.pelreren.lib3.view.citypicker.entity.Province;
import com.pelreren.lib3.view.citypicker.utils.ConvertUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AddressPickerTest {

    private final Object[] picked = new Object[3];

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

    private void pick(Activity activity, AddressPicker picker) {
        picker.setOnAddressPickListener((province, city, county) -> {
            picked[0] = province;
            picked[1] = city;
            picked[2] = county;
        });
        picker.show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        findText(dialog.getWindow().getDecorView(), "确定").performClick();
    }

    @Test
    public void preselectedAddressFromAssetsIsPicked() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<Province> provinces = new Gson().fromJson(ConvertUtils.toString(activity.getAssets().open("city.json")),
                new TypeToken<ArrayList<Province>>() {
                }.getType());
        AddressPicker picker = new AddressPicker(activity, provinces);
        picker.setSelectedItem("广东省", "深圳市", "南山区");
        pick(activity, picker);
        assertEquals("广东省", ((Province) picked[0]).getAreaName());
        assertEquals("深圳市", ((City) picked[1]).getAreaName());
        assertEquals("南山区", ((County) picked[2]).getAreaName());

        // unknown names fall back to the first entries; a hidden county column gives no county
        AddressPicker noCounty = new AddressPicker(activity, provinces);
        noCounty.setHideCounty(true);
        noCounty.setSelectedItem("", "", "");
        pick(activity, noCounty);
        assertEquals(provinces.get(0).getAreaName(), ((Province) picked[0]).getAreaName());
        assertEquals(provinces.get(0).getCities().get(0).getAreaName(), ((City) picked[1]).getAreaName());
        assertNull(picked[2]);
    }

    @Test
    public void datePickerClampsToRangeAndPadsMonthAndDay() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DatePicker picker = new DatePicker(activity);
        picker.setRangeStart(1900, 1, 1);
        picker.setRangeEnd(2000, 3, 5);
        picker.setSelectedItem(2010, 7, 20);
        final String[] date = new String[1];
        picker.setOnDatePickListener((year, month, day) -> date[0] = year + "-" + month + "-" + day);
        picker.show();
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        assertEquals("2000-03-05", date[0]);
    }
}
