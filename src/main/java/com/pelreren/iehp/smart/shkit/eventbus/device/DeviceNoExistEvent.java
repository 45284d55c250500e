/*
 * Carries one device id, stored as given by the constructor.
 */
package com.pelreren.iehp.smart.shkit.eventbus.device;

/**
 * 设备不存在
 */

public class DeviceNoExistEvent {


    /**
     * 查询不存在的设备id
     */
    public long deviceId;


    public DeviceNoExistEvent(long deviceId) {
        this.deviceId = deviceId;
    }
}
