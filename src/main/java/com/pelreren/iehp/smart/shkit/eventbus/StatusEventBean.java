/*
 * Immutable event reporting an online-status change for the device or gateway named by its serial
 * number; the status stays a raw string and type selects which kind.
 */
package com.pelreren.iehp.smart.shkit.eventbus;

/**
 * 设备或网关在线状态变化：type 0为网关，1为设备
 */
public class StatusEventBean {
    private final String deviceSn;
    private final String onlineStatus;
    private final int type;

    public StatusEventBean(String deviceSn, String onlineStatus, int type) {
        this.deviceSn = deviceSn;
        this.onlineStatus = onlineStatus;
        this.type = type;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public String getOnlineStatus() {
        return onlineStatus;
    }

    public int getType() {
        return type;
    }
}
