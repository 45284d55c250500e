/*
 * Event wrapper around a single DeviceParam, passed to subscribers as is. The value can be
 * replaced afterwards through the setter.
 */
package com.pelreren.iehp.smart.shkit.eventbus;

import com.pelreren.iehp.smart.shkit.bean.DeviceParam;

public class DeviceSettingEvent {

    private DeviceParam deviceParam;

    public DeviceSettingEvent(DeviceParam deviceParam) {
        this.deviceParam = deviceParam;
    }

    public DeviceParam getDeviceParam() {
        return deviceParam;
    }

    public void setDeviceParam(DeviceParam deviceParam) {
        this.deviceParam = deviceParam;
    }
}
