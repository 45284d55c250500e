/*
 * Bundles a device serial, a device name and a room id into public fields that the constructor
 * sets once.
 */
package com.pelreren.iehp.smart.shkit.eventbus.device;

public class EditDeviceEvent {

    public String deviceSn;
    public String deviceName;
    public long roomId;

    public EditDeviceEvent(String deviceSn, String deviceName, long roomId) {
        this.deviceSn = deviceSn;
        this.deviceName = deviceName;
        this.roomId = roomId;
    }
}
