/*
 * Holds no data, so an instance signals by its type alone.
 */
package com.pelreren.iehp.smart.shkit.eventbus.device;

/**
 * 添加wifi设备出错时
 * 应该退出当前流程
 */

public class AddWifiDeviceErrorAndQuitEvent {

    public AddWifiDeviceErrorAndQuitEvent() {
    }
}
