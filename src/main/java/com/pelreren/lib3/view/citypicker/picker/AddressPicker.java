/*
 * Builds up to three linked wheels (province, city, county) over a province tree given by the
 * caller and reports the chosen objects on submit. The selection lives in three index fields:
 * setSelectedItem fills them by name before show, the wheel listeners update them as the user
 * scrolls, and onSubmit uses them to look up the Province, City and County. Changing a higher
 * wheel resets the lower indexes to 0 and refills the lower wheels, so each index stays valid for
 * its current parent list. When the province wheel is hidden, only the first province is used.
 */
package com.pelreren.lib3.view.citypicker.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.pelreren.lib3.view.citypicker.entity.City;
import com.pelreren.lib3.view.citypicker.entity.County;
import com.pelreren.lib3.view.citypicker.entity.Province;
import com.pelreren.lib3.view.report_date.OnWheelChangedListener;
import com.pelreren.lib3.view.report_date.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * 省市区三级联动选择框。hideProvince 时只显示第一个省下的市、区；hideCounty 时不显示区县，
 * 回调里的 county 为 null。
 */
public class AddressPicker extends WheelPicker {
    private final List<Province> provinces;
    private boolean hideProvince = false;
    private boolean hideCounty = false;
    /**
     * Weights go to the shown columns in order, so with the province hidden the first weight
     * belongs to the city wheel.
     */
    private float[] columnWeights = new float[]{1, 1, 1};
    /**
     * Indexes into provinces, into the chosen province's cities and into the chosen city's
     * counties.
     */
    private int provinceIndex, cityIndex, countyIndex;
    private WheelView cityView, countyView;
    private OnAddressPickListener onAddressPickListener;

    public AddressPicker(Activity activity, ArrayList<Province> provinces) {
        super(activity);
        this.provinces = provinces;
    }

    public void setHideProvince(boolean hideProvince) {
        this.hideProvince = hideProvince;
    }

    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    /**
     * 各显示列的宽度权重，按从左到右的顺序
     */
    public void setColumnWeight(float... weights) {
        this.columnWeights = weights;
    }

    /**
     * 按名称选中，找不到的一级选第一项
     */
    public void setSelectedItem(String province, String city, String county) {
        // An unknown name gives -1 from indexOfProvince, which max turns into 0; this requires at
        // least one province.
        provinceIndex = Math.max(0, indexOfProvince(province));
        List<City> cities = provinces.get(provinceIndex).getCities();
        cityIndex = 0;
        for (int i = 0; i < cities.size(); i++) {
            if (cities.get(i).getAreaName().equals(city)) {
                cityIndex = i;
                break;
            }
        }
        countyIndex = 0;
        // A province with no cities has no counties to search, so countyIndex stays 0.
        if (!cities.isEmpty()) {
            List<County> counties = cities.get(cityIndex).getCounties();
            for (int i = 0; i < counties.size(); i++) {
                if (counties.get(i).getAreaName().equals(county)) {
                    countyIndex = i;
                    break;
                }
            }
        }
    }

    private int indexOfProvince(String name) {
        for (int i = 0; i < provinces.size(); i++) {
            if (provinces.get(i).getAreaName().equals(name)) {
                return i;
            }
        }
        return -1;
    }

    public void setOnAddressPickListener(OnAddressPickListener listener) {
        this.onAddressPickListener = listener;
    }

    private float weight(int column) {
        // Missing weights count as 1, e.g. setColumnWeight(2) gives the columns 2, 1, 1.
        return column < columnWeights.length ? columnWeights[column] : 1;
    }

    private List<String> cityNames() {
        List<String> names = new ArrayList<>();
        for (City city : provinces.get(provinceIndex).getCities()) {
            names.add(city.getAreaName());
        }
        return names;
    }

    private List<String> countyNames() {
        List<String> names = new ArrayList<>();
        List<City> cities = provinces.get(provinceIndex).getCities();
        // An empty city list gives an empty county wheel.
        if (!cities.isEmpty()) {
            for (County county : cities.get(cityIndex).getCounties()) {
                names.add(county.getAreaName());
            }
        }
        return names;
    }

    @Override
    protected View makeCenterView() {
        LinearLayout layout = new LinearLayout(activity);
        int column = 0;
        if (hideProvince) {
            // The old city and county indexes belong to another province's lists, so they are
            // reset when the province changes to the first.
            if (provinceIndex != 0) {
                cityIndex = 0;
                countyIndex = 0;
            }
            provinceIndex = 0;
        } else {
            List<String> names = new ArrayList<>();
            for (Province province : provinces) {
                names.add(province.getAreaName());
            }
            WheelView provinceView = addWheel(layout, names, provinceIndex, weight(column++));
            provinceView.addChangingListener(new OnWheelChangedListener() {
                @Override
                public void onChanged(WheelView wheel, int oldValue, int newValue) {
                    provinceIndex = newValue;
                    cityIndex = 0;
                    countyIndex = 0;
                    // cityView is assigned right after this listener is added, before the user can
                    // scroll, so it is set when this runs.
                    setItems(cityView, cityNames(), 0);
                    // countyView stays null when hideCounty is set.
                    if (countyView != null) {
                        setItems(countyView, countyNames(), 0);
                    }
                }
            });
        }
        // column is 0 or 1 here, depending on whether the province wheel was added.
        cityView = addWheel(layout, cityNames(), cityIndex, weight(column++));
        cityView.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                cityIndex = newValue;
                countyIndex = 0;
                if (countyView != null) {
                    setItems(countyView, countyNames(), 0);
                }
            }
        });
        if (!hideCounty) {
            countyView = addWheel(layout, countyNames(), countyIndex, weight(column));
            countyView.addChangingListener(new OnWheelChangedListener() {
                @Override
                public void onChanged(WheelView wheel, int oldValue, int newValue) {
                    countyIndex = newValue;
                }
            });
        }
        return layout;
    }

    @Override
    protected void onSubmit() {
        if (onAddressPickListener == null) {
            return;
        }
        Province province = provinces.get(provinceIndex);
        // A province without cities gives a null city.
        City city = province.getCities().isEmpty() ? null : province.getCities().get(cityIndex);
        County county = null;
        // county stays null when the county wheel is hidden or the city has no counties.
        if (!hideCounty && city != null && !city.getCounties().isEmpty()) {
            county = city.getCounties().get(countyIndex);
        }
        onAddressPickListener.onAddressPicked(province, city, county);
    }

    public interface OnAddressPickListener {
        void onAddressPicked(Province province, City city, County county);
    }
}
