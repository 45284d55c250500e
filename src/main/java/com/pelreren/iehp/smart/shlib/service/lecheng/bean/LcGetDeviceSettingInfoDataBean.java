/*
 * Holds two boolean flags, enable and smartTrackStatus, each with an is-getter and a setter; both
 * default to false when never set, so false also covers an absent value.
 */
package com.pelreren.iehp.smart.shlib.service.lecheng.bean;

import java.io.Serializable;

/**
 * 获取设置信息 data
 */

public class LcGetDeviceSettingInfoDataBean implements Serializable {

    private boolean enable;
    private boolean smartTrackStatus;

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public boolean isSmartTrackStatus() {
        return smartTrackStatus;
    }

    public void setSmartTrackStatus(boolean smartTrackStatus) {
        this.smartTrackStatus = smartTrackStatus;
    }
}
