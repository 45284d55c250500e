package com.pelreren.iehp.smart.shkit.database.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class DeviceDataSheet {

    @Id(autoincrement = true)
    private Long id;
    private long deviceId;
    private String deviceSn;
    private String deviceName;
    private int deviceType;
    private String homePageIcon;
    private String controlPicPath;
    private String launchtime;
    private long floorId;
    private long roomId;
    private String attributeList;

    @Generated(hash = 1)
    public DeviceDataSheet(Long id, long deviceId, String deviceSn, String deviceName, int deviceType, String homePageIcon, String controlPicPath, String launchtime, long floorId, long roomId, String attributeList) {
        this.id = id;
        this.deviceId = deviceId;
        this.deviceSn = deviceSn;
        this.deviceName = deviceName;
        this.deviceType = deviceType;
        this.homePageIcon = homePageIcon;
        this.controlPicPath = controlPicPath;
        this.launchtime = launchtime;
        this.floorId = floorId;
        this.roomId = roomId;
        this.attributeList = attributeList;
    }

    @Generated(hash = 2)
    public DeviceDataSheet() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getDeviceId() {
        return this.deviceId;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceSn() {
        return this.deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public String getDeviceName() {
        return this.deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getDeviceType() {
        return this.deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public String getHomePageIcon() {
        return this.homePageIcon;
    }

    public void setHomePageIcon(String homePageIcon) {
        this.homePageIcon = homePageIcon;
    }

    public String getControlPicPath() {
        return this.controlPicPath;
    }

    public void setControlPicPath(String controlPicPath) {
        this.controlPicPath = controlPicPath;
    }

    public String getLaunchtime() {
        return this.launchtime;
    }

    public void setLaunchtime(String launchtime) {
        this.launchtime = launchtime;
    }

    public long getFloorId() {
        return this.floorId;
    }

    public void setFloorId(long floorId) {
        this.floorId = floorId;
    }

    public long getRoomId() {
        return this.roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public String getAttributeList() {
        return this.attributeList;
    }

    public void setAttributeList(String attributeList) {
        this.attributeList = attributeList;
    }
}
