/*
 * Carries one device's attributes (ids, model, type, serial numbers, name, online and automation
 * flags, extension list) as a plain mutable object, with a getter and setter per field and no
 * logic linking them. It is Java Serializable, so an instance can be written out whole, including
 * whatever list is held in exts at that moment.
 */
package com.pelreren.iehp.smart.shkit.bean;

import com.pelreren.iehp.smart.shlib.bean.ExtsBean;

import java.io.Serializable;
import java.util.List;

public class DeviceParam implements Serializable {

    private int commonStatus;
    private int manufacturerId;
    private int agreementId;
    /**
     * deviceModelStr and deviceModel are stored independently; setting one never updates the
     * other, so callers that change the model must keep both in step themselves.
     */
    private String deviceModelStr;
    private int deviceModel;
    /**
     * Boxed Integer defaulting to 1, so a fresh instance reads as 1 until set; unlike the int
     * fields it accepts null, and unboxing a null getter result into an int would throw.
     */
    private Integer onlineStatus = 1;
    private int autoType = 0;
    private int deviceType;
    private long deviceId;
    private String deviceSn;
    /**
     * Kept separate from deviceSn; nothing here links the two, and both stay null until set.
     */
    private String parentDeviceSn;
    private String deviceName;
    private boolean allRoomEnter = false;
    /**
     * The setter stores the caller's list and the getter returns that same reference, so edits
     * made through either side are visible to the other.
     */
    private List<ExtsBean> exts;


    public int getCommonStatus() {
        return commonStatus;
    }

    public void setCommonStatus(int commonStatus) {
        this.commonStatus = commonStatus;
    }

    public int getManufacturerId() {
        return manufacturerId;
    }

    public void setManufacturerId(int manufacturerId) {
        this.manufacturerId = manufacturerId;
    }

    public int getAgreementId() {
        return agreementId;
    }

    public void setAgreementId(int agreementId) {
        this.agreementId = agreementId;
    }

    public String getDeviceModelStr() {
        return deviceModelStr;
    }

    public void setDeviceModelStr(String deviceModelStr) {
        this.deviceModelStr = deviceModelStr;
    }

    public int getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(int deviceModel) {
        this.deviceModel = deviceModel;
    }

    public Integer getOnlineStatus() {
        return onlineStatus;
    }

    public void setOnlineStatus(Integer onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public int getAutoType() {
        return autoType;
    }

    public void setAutoType(int autoType) {
        this.autoType = autoType;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public String getParentDeviceSn() {
        return parentDeviceSn;
    }

    public void setParentDeviceSn(String parentDeviceSn) {
        this.parentDeviceSn = parentDeviceSn;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public boolean isAllRoomEnter() {
        return allRoomEnter;
    }

    public void setAllRoomEnter(boolean allRoomEnter) {
        this.allRoomEnter = allRoomEnter;
    }

    public List<ExtsBean> getExts() {
        return exts;
    }

    public void setExts(List<ExtsBean> exts) {
        this.exts = exts;
    }

}
