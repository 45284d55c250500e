/*
 * Plain holder for a city's id, name and list of counties, read by AddressPicker; the county list
 * starts empty rather than null.
 */
package com.pelreren.lib3.view.citypicker.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市及其下的区县
 */
public class City {
    private String areaId;
    private String areaName;
    private List<County> counties = new ArrayList<>();

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public List<County> getCounties() {
        return counties;
    }
}
