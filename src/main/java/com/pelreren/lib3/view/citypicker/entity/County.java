/*
 * Plain holder for one county's id and name, the last level in AddressPicker.
 */
package com.pelreren.lib3.view.citypicker.entity;

/**
 * 区县（assets/city.json 里的一项）
 */
public class County {
    private String areaId;
    private String areaName;

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }
}
