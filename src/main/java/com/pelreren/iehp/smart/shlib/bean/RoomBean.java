/*
 * Holds one room's name, id, device list, device count and background id, with setters for
 * everything except the device list. The count is a separate field and is not derived from the
 * list, so the two stay in step only if whoever sets them keeps them so.
 */
package com.pelreren.iehp.smart.shlib.bean;

import java.io.Serializable;
import java.util.List;

public class RoomBean implements Serializable {
    private String roomName;
    private long roomId;
    private List<Device> devices;
    private int deviceCount;
    private int backgroundId;

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public List<Device> getDevices() {
        return devices;
    }

    public int getDeviceCount() {
        return deviceCount;
    }

    public void setDeviceCount(int deviceCount) {
        this.deviceCount = deviceCount;
    }

    public int getBackgroundId() {
        return backgroundId;
    }

    public void setBackgroundId(int backgroundId) {
        this.backgroundId = backgroundId;
    }
}
