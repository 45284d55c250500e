/*
 * Serializable alarm record with identity, time, picture and location fields plus a validate code
 * and an access token. isChecked, collectState, moreSelelct and singleSelect have setters, so
 * callers can change these int states on an existing record; every other field, including
 * isPicked, is read-only.
 */
package com.pelreren.iehp.smart.shlib.bean;

import java.io.Serializable;

public class IPCAlarmDetailBean implements Serializable {
    private String validateCode;
    private String accessToken;
    private String alarmType;
    /**
     * The int state flags default to 0 when never set.
     */
    private int isChecked;
    private String alarmId;
    private String alarmName;
    /**
     * Stored as a long; the class itself sets no unit for it.
     */
    private long alarmTime;
    private int collectState;
    private int isPicked;
    private String alarmPicUrl;
    /**
     * Spelled moreSelelct in the field, getter and setter alike; a rename must change all three
     * together.
     */
    private int moreSelelct;
    private int singleSelect;
    private String floorName;
    private String roomName;

    public String getValidateCode() {
        return validateCode;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getAlarmType() {
        return alarmType;
    }

    public int getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(int isChecked) {
        this.isChecked = isChecked;
    }

    public String getAlarmId() {
        return alarmId;
    }

    public String getAlarmName() {
        return alarmName;
    }

    public long getAlarmTime() {
        return alarmTime;
    }

    public int getCollectState() {
        return collectState;
    }

    public void setCollectState(int collectState) {
        this.collectState = collectState;
    }

    public int getIsPicked() {
        return isPicked;
    }

    public String getAlarmPicUrl() {
        return alarmPicUrl;
    }

    public int getMoreSelelct() {
        return moreSelelct;
    }

    public void setMoreSelelct(int moreSelelct) {
        this.moreSelelct = moreSelelct;
    }

    public int getSingleSelect() {
        return singleSelect;
    }

    public void setSingleSelect(int singleSelect) {
        this.singleSelect = singleSelect;
    }

    public String getFloorName() {
        return floorName;
    }

    public String getRoomName() {
        return roomName;
    }
}
