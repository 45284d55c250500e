package com.pelreren.iehp.smart.shkit.database.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class SensorDataSheet {

    @Id(autoincrement = true)
    private Long id;
    private long deviceId;
    private long familyId;
    private int deviceType;
    private int deviceModel;
    private String deviceSn;
    private String deviceName;
    private long roomId;
    private String roomName;
    private long floorId;
    private String floorName;
    private String launchTime;
    private int indexType;
    private String attributeList;

    @Generated(hash = 1)
    public SensorDataSheet(Long id, long deviceId, long familyId, int deviceType, int deviceModel, String deviceSn, String deviceName, long roomId, String roomName, long floorId, String floorName, String launchTime, int indexType, String attributeList) {
        this.id = id;
        this.deviceId = deviceId;
        this.familyId = familyId;
        this.deviceType = deviceType;
        this.deviceModel = deviceModel;
        this.deviceSn = deviceSn;
        this.deviceName = deviceName;
        this.roomId = roomId;
        this.roomName = roomName;
        this.floorId = floorId;
        this.floorName = floorName;
        this.launchTime = launchTime;
        this.indexType = indexType;
        this.attributeList = attributeList;
    }

    @Generated(hash = 2)
    public SensorDataSheet() {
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

    public long getFamilyId() {
        return this.familyId;
    }

    public void setFamilyId(long familyId) {
        this.familyId = familyId;
    }

    public int getDeviceType() {
        return this.deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public int getDeviceModel() {
        return this.deviceModel;
    }

    public void setDeviceModel(int deviceModel) {
        this.deviceModel = deviceModel;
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

    public long getRoomId() {
        return this.roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public String getRoomName() {
        return this.roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public long getFloorId() {
        return this.floorId;
    }

    public void setFloorId(long floorId) {
        this.floorId = floorId;
    }

    public String getFloorName() {
        return this.floorName;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public String getLaunchTime() {
        return this.launchTime;
    }

    public void setLaunchTime(String launchTime) {
        this.launchTime = launchTime;
    }

    public int getIndexType() {
        return this.indexType;
    }

    public void setIndexType(int indexType) {
        this.indexType = indexType;
    }

    public String getAttributeList() {
        return this.attributeList;
    }

    public void setAttributeList(String attributeList) {
        this.attributeList = attributeList;
    }
}
