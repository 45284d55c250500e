/*
 * Pairs a uuid string with a device parameter object, both public and set by the constructor.
 */
package com.pelreren.iehp.smart.shkit.eventbus.linkage;

import com.pelreren.iehp.smart.shkit.bean.DeviceParam;

public class LinkageSettingEvent {
    public String uuid;
    public DeviceParam deviceParam;

    public LinkageSettingEvent(String uuid, DeviceParam deviceParam) {
        this.uuid = uuid;
        this.deviceParam = deviceParam;
    }
}
