/*
 * Holds one entry's identity, room and floor placement, parent device, remote identifiers,
 * key-value map and client-side flags, and turns it into a Device through copyToDevice. Every
 * other member is a plain getter or setter with no checks, so copyToDevice is the only logic. It
 * copies a fixed subset of fields into a new Device and uses kkDeviceType for both of the Device's
 * type fields. It also parses the String familyId into a long, so familyId must hold a decimal
 * number before that call.
 */
package com.pelreren.iehp.smart.shlib.bean;

import java.io.Serializable;
import java.util.HashMap;

public class InfraredInfoBean implements Serializable {
    /**
     * A manufacturerId value given a name; nothing in this class compares against it, and
     * setManufacturerId accepts any int.
     */
    public static final int MANUFACTURER_ID_KK = 5;

    private long deviceId;
    private int brandId;
    private int agreementId;
    private int manufacturerId;
    private String deviceName;
    private long roomId;
    private String roomName;
    private String deviceSn;
    private int deviceModel;
    private String deviceModelStr;
    private int commonStatus;
    private long parentDeviceId;
    private String parentDeviceName;
    private long floorId;
    private String floorName;
    private String parentDeviceSn;
    /**
     * Boxed and preset to 1, so a new bean reads 1 where the other ints read 0. It can still be
     * set to null, and copyToDevice passes on whatever it holds.
     */
    private Integer onlineStatus = 1;
    //自定义数据
    private boolean addInfrared = false;  //是否为添加状态 true为点击添加状态
    private boolean deviceMangerEnter = false; //从设置页面进来的，true为是
    private boolean homeEnter = false;  //为从智能家居页面进来的
    private boolean allRoomEnter = false;  //是否为从全部而进来的

    /**
     * The kk fields travel into the Device unchanged, and kkDeviceType is also used as the
     * Device's plain device type.
     */
    private String kkDeviceBrand;
    private int kkDeviceType;
    private String kkPicPath;

    /**
     * These strings are opaque and unchecked; of remoteId through channel, only remoteId and
     * bindRemoteId are copied by copyToDevice.
     */
    private String remoteId;
    private String remoteParam;
    private String bindRemoteId;
    private String fid;
    private String md5;
    private String fileUrl;
    private String switchStatus;
    private String voiceStatus;
    private String channel;
    /**
     * Kept as a String even though the Device takes a long. copyToDevice parses it, so "12"
     * becomes 12, while null, an empty string or "abc" throws NumberFormatException.
     */
    private String familyId;
    /**
     * Starts at 0 and is not copied to the Device.
     */
    private int whatDevice = 0;

    /**
     * remoteType and bindRemoteType both start at 0, and both are copied to the Device.
     */
    private int remoteType = 0;
    //遥控器的键值
    private HashMap<String,String> remoteKeyValues;

    /**
     * Learned keys are a single String kept apart from the key map, and neither reaches
     * copyToDevice.
     */
    private String learnKeys;

    private int bindRemoteType = 0;
    /**
     * Defaults to false and stays within this bean, because copyToDevice ignores it.
     */
    private boolean spCity;

    public int getCommonStatus() {
        return commonStatus;
    }

    public void setCommonStatus(int commonStatus) {
        this.commonStatus = commonStatus;
    }

    public int getAgreementId() {
        return agreementId;
    }

    public void setAgreementId(int agreementId) {
        this.agreementId = agreementId;
    }

    public int getManufacturerId() {
        return manufacturerId;
    }

    public void setManufacturerId(int manufacturerId) {
        this.manufacturerId = manufacturerId;
    }

    /**
     * Returns null only if setOnlineStatus(null) was called.
     */
    public Integer getOnlineStatus() {
        return onlineStatus;
    }

    public void setOnlineStatus(Integer onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public int getKkDeviceType() {
        return kkDeviceType;
    }

    public void setKkDeviceType(int kkDeviceType) {
        this.kkDeviceType = kkDeviceType;
    }

    public String getParentDeviceName() {
        return parentDeviceName;
    }

    public void setParentDeviceName(String parentDeviceName) {
        this.parentDeviceName = parentDeviceName;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public int getBrandId() {
        return brandId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public long getParentDeviceId() {
        return parentDeviceId;
    }

    public void setParentDeviceId(long parentDeviceId) {
        this.parentDeviceId = parentDeviceId;
    }

    public String getParentDeviceSn() {
        return parentDeviceSn;
    }

    public void setParentDeviceSn(String parentDeviceSn) {
        this.parentDeviceSn = parentDeviceSn;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public long getFloorId() {
        return floorId;
    }

    public void setFloorId(long floorId) {
        this.floorId = floorId;
    }

    public String getFloorName() {
        return floorName;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getDeviceModelStr() {
        return deviceModelStr;
    }

    public void setDeviceModelStr(String deviceModelStr) {
        this.deviceModelStr = deviceModelStr;
    }

    /**
     * All four entry flags default to false and are independent of each other. copyToDevice drops
     * them, so a Device carries no record of them.
     */
    public boolean isAddInfrared() {
        return addInfrared;
    }

    public void setAddInfrared(boolean addInfrared) {
        this.addInfrared = addInfrared;
    }

    public boolean isDeviceMangerEnter() {
        return deviceMangerEnter;
    }

    public void setDeviceMangerEnter(boolean deviceMangerEnter) {
        this.deviceMangerEnter = deviceMangerEnter;
    }

    public String getRemoteId() {
        return remoteId;
    }

    public void setRemoteId(String remoteId) {
        this.remoteId = remoteId;
    }

    public String getRemoteParam() {
        return remoteParam;
    }

    public void setRemoteParam(String remoteParam) {
        this.remoteParam = remoteParam;
    }

    public String getBindRemoteId() {
        return bindRemoteId;
    }

    public void setBindRemoteId(String bindRemoteId) {
        this.bindRemoteId = bindRemoteId;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public boolean isHomeEnter() {
        return homeEnter;
    }

    public void setHomeEnter(boolean homeEnter) {
        this.homeEnter = homeEnter;
    }

    public boolean isSpCity() {
        return spCity;
    }

    public void setSpCity(boolean spCity) {
        this.spCity = spCity;
    }

    public boolean isAllRoomEnter() {
        return allRoomEnter;
    }

    public void setAllRoomEnter(boolean allRoomEnter) {
        this.allRoomEnter = allRoomEnter;
    }


    public int getWhatDevice() {
        return whatDevice;
    }

    public void setWhatDevice(int whatDevice) {
        this.whatDevice = whatDevice;
    }

    public String getSwitchStatus() {
        return switchStatus;
    }

    public void setSwitchStatus(String switchStatus) {
        this.switchStatus = switchStatus;
    }

    public String getVoiceStatus() {
        return voiceStatus;
    }

    public void setVoiceStatus(String voiceStatus) {
        this.voiceStatus = voiceStatus;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getFamilyId() {
        return familyId;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }


    public String getKkDeviceBrand() {
        return kkDeviceBrand;
    }

    public void setKkDeviceBrand(String kkDeviceBrand) {
        this.kkDeviceBrand = kkDeviceBrand;
    }

    public String getKkPicPath() {
        return kkPicPath;
    }

    public void setKkPicPath(String kkPicPath) {
        this.kkPicPath = kkPicPath;
    }

    public int getRemoteType() {
        return remoteType;
    }

    public void setRemoteType(int remoteType) {
        this.remoteType = remoteType;
    }

    /**
     * Returns the stored map itself, so puts or removes by the caller change this bean; it is null
     * until setRemoteKeyValues runs.
     */
    public HashMap<String,String> getRemoteKeyValues() {
        return remoteKeyValues;
    }

    /**
     * Keeps the caller's map reference rather than a copy, so later edits to that map show through
     * getRemoteKeyValues.
     */
    public void setRemoteKeyValues(HashMap<String, String> remoteKeyValues) {
        this.remoteKeyValues = remoteKeyValues;
    }

    public String getLearnKeys() {
        return learnKeys;
    }

    public void setLearnKeys(String learnKeys) {
        this.learnKeys = learnKeys;
    }

    public int getBindRemoteType() {
        return bindRemoteType;
    }

    public void setBindRemoteType(int bindRemoteType) {
        this.bindRemoteType = bindRemoteType;
    }

    public int getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(int deviceModel) {
        this.deviceModel = deviceModel;
    }

    /**
     * Builds a new Device on each call. brandId, commonStatus, the entry flags, whatDevice,
     * spCity, remoteParam, fid, md5, fileUrl, switchStatus, voiceStatus, channel, learnKeys and
     * the key map are left out, so the Device carries none of them.
     */
    public Device copyToDevice(){
        Device device = new Device();
        device.setDeviceId(deviceId);
        device.setDeviceName(deviceName);
        device.setManufacturerId(manufacturerId);
        device.setAgreementId(agreementId);
        // The device type comes from kkDeviceType, which is also set again as the kk type below,
        // while deviceModel goes to its own setter. For example, kkDeviceType 7 and deviceModel 3
        // give type 7, kk type 7 and model 3.
        device.setDeviceType(kkDeviceType);
        device.setDeviceModel(deviceModel);
        device.setDeviceSn(deviceSn);
        device.setOnlineStatus(onlineStatus);
        device.setDeviceModelStr(deviceModelStr);
        device.setRoomId(roomId);
        device.setRoomName(roomName);
        device.setFloorName(floorName);
        device.setFloorId(floorId);
        // The only step that can throw. For a null or non-numeric familyId, Long.parseLong raises
        // NumberFormatException, the partly filled Device is discarded and nothing is returned.
        device.setFamilyId(Long.parseLong(familyId));
        device.setKkDeviceType(kkDeviceType);
        device.setKkPicPath(kkPicPath);
        device.setKkDeviceBrand(kkDeviceBrand);
        device.setParentDeviceName(parentDeviceName);
        device.setParentDeviceId(parentDeviceId);
        device.setParentDeviceSn(parentDeviceSn);
        device.setRemoteId(remoteId);
        device.setRemoteType(remoteType);
        device.setBindRemoteId(bindRemoteId);
        device.setBindRemoteType(bindRemoteType);
        return device;
    }
}
