/*
 * Plain holder for a province's id, name and list of cities; AddressPicker indexes into these
 * lists for its wheels.
 */
package com.pelreren.lib3.view.citypicker.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 省份及其下的城市
 */
public class Province {
    private String areaId;
    private String areaName;
    private List<City> cities = new ArrayList<>();

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public List<City> getCities() {
        return cities;
    }
}
