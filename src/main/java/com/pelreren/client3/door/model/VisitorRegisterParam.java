/*
 * Holds the fields of a visitor registration request on top of what BaseParamtersModel carries,
 * each a plain string whose setter stores the value as given, null included.
 */
package com.pelreren.client3.door.model;

import com.pelreren.lib3.model.BaseParamtersModel;

public class VisitorRegisterParam extends BaseParamtersModel {
    private String projectCode;
    private String houseCode;
    private String keyType;
    private String visitorName;
    private String visitorSex;
    /**
     * Kept as a string: no date format is checked or converted here, so the getter returns exactly
     * the text the caller set.
     */
    private String visitorDate;

    public String getProjectCode() {
        return projectCode;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public String getHouseCode() {
        return houseCode;
    }

    public void setHouseCode(String houseCode) {
        this.houseCode = houseCode;
    }

    public String getKeyType() {
        return keyType;
    }

    public void setKeyType(String keyType) {
        this.keyType = keyType;
    }

    public String getVisitorName() {
        return visitorName;
    }

    public void setVisitorName(String visitorName) {
        this.visitorName = visitorName;
    }

    public String getVisitorSex() {
        return visitorSex;
    }

    public void setVisitorSex(String visitorSex) {
        this.visitorSex = visitorSex;
    }

    public String getVisitorDate() {
        return visitorDate;
    }

    public void setVisitorDate(String visitorDate) {
        this.visitorDate = visitorDate;
    }
}
