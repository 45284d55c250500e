/*
 * Mutable record of a device type: kind and type codes, a display string for the type, and a
 * picture path. All fields are set through setters after the default constructor.
 */
package com.pelreren.iehp.smart.shkit.bean;

/**
 * 场景里还没有设备的设备类型（提示去添加）
 */
public class SceneNoDeviceBean {
    /**
     * Int fields default to 0 and string fields to null until they are set.
     */
    private int deviceKind;
    private int deviceType;
    private String deviceTypeStr;
    private String picPath;

    public int getDeviceKind() {
        return deviceKind;
    }

    public void setDeviceKind(int deviceKind) {
        this.deviceKind = deviceKind;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceTypeStr() {
        return deviceTypeStr;
    }

    public void setDeviceTypeStr(String deviceTypeStr) {
        this.deviceTypeStr = deviceTypeStr;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }
}
