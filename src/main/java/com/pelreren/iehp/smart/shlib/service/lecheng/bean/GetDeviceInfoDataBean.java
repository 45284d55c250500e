/*
 * Holds one device record as plain mutable fields, each with a getter and a setter that store the
 * value exactly as given, with no checks or conversion. When a field is never set, numbers default
 * to 0 and strings to null, so a stored 0 cannot be told apart from an absent value. The class
 * implements Serializable, so instances can pass through Java serialization as long as every field
 * stays serializable.
 */
package com.pelreren.iehp.smart.shlib.service.lecheng.bean;

import java.io.Serializable;

/**
 * 获取设备信息 data
 */

public class GetDeviceInfoDataBean implements Serializable {

    private int areaId;
    private String coverPic;
    private String deviceControlPic;
    /**
     * deviceId and launchTime are long rather than int, so values above the int range are held
     * without overflow.
     */
    private long deviceId;
    private int deviceModel;
    private String deviceName;
    private String deviceSerial;
    private int deviceType;
    private int disturbState;
    /**
     * enable is an int, not a boolean, so whatever numeric state value arrives is kept unchanged.
     */
    private int enable;
    private String hardModel;
    private String introPic;
    private long launchTime;
    private String modelName;
    private int siteId;
    private String validateCode;
    private int onlineStatus;

    public int getOnlineStatus() {
        return onlineStatus;
    }

    public void setOnlineStatus(int onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public String getCoverPic() {
        return coverPic;
    }

    public void setCoverPic(String coverPic) {
        this.coverPic = coverPic;
    }

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public String getDeviceControlPic() {
        return deviceControlPic;
    }

    public void setDeviceControlPic(String deviceControlPic) {
        this.deviceControlPic = deviceControlPic;
    }

    public long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public int getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(int deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public int getDisturbState() {
        return disturbState;
    }

    public void setDisturbState(int disturbState) {
        this.disturbState = disturbState;
    }

    /**
     * Despite the is prefix, this returns the raw int; callers must compare it with a number
     * rather than use it directly as a condition.
     */
    public int isEnable() {
        return enable;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public String getHardModel() {
        return hardModel;
    }

    public void setHardModel(String hardModel) {
        this.hardModel = hardModel;
    }

    public String getIntroPic() {
        return introPic;
    }

    public void setIntroPic(String introPic) {
        this.introPic = introPic;
    }

    public long getLaunchTime() {
        return launchTime;
    }

    public void setLaunchTime(long launchTime) {
        this.launchTime = launchTime;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public int getSiteId() {
        return siteId;
    }

    public void setSiteId(int siteId) {
        this.siteId = siteId;
    }

    public String getValidateCode() {
        return validateCode;
    }

    public void setValidateCode(String validateCode) {
        this.validateCode = validateCode;
    }
}
