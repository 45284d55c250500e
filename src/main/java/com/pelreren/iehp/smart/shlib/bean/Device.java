/*
 * Serializable record of one device. It holds identity (ids, serial, names), model and protocol
 * codes, location (floor, room, family), parent and gateway links, remote fields, status values
 * and attribute lists. Most fields are plain getter and setter pairs, and some have only one of
 * the two. toInfraredInfoBean is the only method with logic: it copies a fixed subset of fields
 * into a new InfraredInfoBean. Reassigning this Device's fields afterwards does not change values
 * already passed to that bean.
 */
package com.pelreren.iehp.smart.shlib.bean;

import java.io.Serializable;
import java.util.List;

public class Device implements Serializable {
    /**
     * Three int codes describe the device: deviceKind is read-only, while deviceType and
     * deviceModel can be set. Their string forms, deviceTypeStr (read-only) and deviceModelStr
     * (settable), are held separately further down.
     */
    private int deviceKind;
    private int deviceType;
    private int deviceModel;
    private int agreementId;
    private int manufacturerId;
    private String deviceName;
    private String introPic;
    private int availableMode;
    /**
     * Boxed, so it can be null. It is separate from the int onlineState below, and
     * toInfraredInfoBean passes this Integer.
     */
    private Integer onlineStatus;
    /**
     * attribute and attributeList are two separate lists, each with its own getter and setter.
     * toInfraredInfoBean copies neither of them.
     */
    private List<AttributeBean> attribute;
    /**
     * deviceId is a long and deviceSn a String; both can be set, and toInfraredInfoBean copies
     * both.
     */
    private long deviceId;
    private String deviceSn;
    private String modelNameDesc;
    private String homePageIcon;
    private String controlPicPath;
    private String launchtime;
    /**
     * floorId and roomId are kept apart from floorName and roomName. Setting an id does not update
     * the matching name.
     */
    private long floorId;
    private long roomId;
    /**
     * A settable flag; nothing in this class reads it.
     */
    private boolean check;
    private List<ExtsBean> exts;
    private String validateCode;
    private int disturbState;
    private String remoteId;
    /**
     * parentDeviceSn and parentDeviceSN are two different fields. Only parentDeviceSn has a setter
     * and is copied by toInfraredInfoBean, while getParentDeviceSN reads the other one.
     */
    private String parentDeviceSn;
    private int commonStatus;
    private String deviceTypeStr;
    private String picPath;
    private int onlineState;
    private int recommendState;
    private String deviceStatus;
    private String deviceModelStr;
    private String roomName;
    private String floorName;
    /**
     * Has a setter but no getter here. Its only reader in this class is toInfraredInfoBean, which
     * turns it into a String.
     */
    private long familyId;
    /**
     * kkDeviceType, kkPicPath and kkDeviceBrand have only setters here and are read only by
     * toInfraredInfoBean.
     */
    private int kkDeviceType;
    private String kkPicPath;
    private String kkDeviceBrand;
    private String parentDeviceName;
    private long parentDeviceId;
    /**
     * remoteType, bindRemoteId and bindRemoteType likewise have only setters, and only
     * toInfraredInfoBean reads them.
     */
    private int remoteType;
    private String bindRemoteId;
    private int bindRemoteType;
    /**
     * A boxed Long, so it can be null. It is distinct from the primitive bindGatewayId, which
     * defaults to 0.
     */
    private Long gatewayId;
    private String manufacturer;
    private String agreementType;
    private String hardModel;
    private String parentDeviceSN;
    private boolean reConfigWifi;
    private String statusDesc;
    private int indexType;
    private boolean bindFlag;
    private int enableStatus;
    private String firmwareVersion;
    private String moduleFirmwareVersion;
    private List<AttributeBean> attributeList;
    private String color;
    private String kindName;
    /**
     * bindGatewayId and bindGatewayName are read-only and independent of gatewayId.
     */
    private long bindGatewayId;
    private String bindGatewayName;
    /**
     * A settable int kept with the device data; this class does not read it.
     */
    private int itemViewType;
    private String globalId;

    public int getDeviceKind() {
        return deviceKind;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public int getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(int deviceModel) {
        this.deviceModel = deviceModel;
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

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getIntroPic() {
        return introPic;
    }

    public void setIntroPic(String introPic) {
        this.introPic = introPic;
    }

    public int getAvailableMode() {
        return availableMode;
    }

    public Integer getOnlineStatus() {
        return onlineStatus;
    }

    public void setOnlineStatus(Integer onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public List<AttributeBean> getAttribute() {
        return attribute;
    }

    public void setAttribute(List<AttributeBean> attribute) {
        this.attribute = attribute;
    }

    public long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public String getModelNameDesc() {
        return modelNameDesc;
    }

    public String getHomePageIcon() {
        return homePageIcon;
    }

    public void setHomePageIcon(String homePageIcon) {
        this.homePageIcon = homePageIcon;
    }

    public String getControlPicPath() {
        return controlPicPath;
    }

    public void setControlPicPath(String controlPicPath) {
        this.controlPicPath = controlPicPath;
    }

    public String getLaunchtime() {
        return launchtime;
    }

    public long getFloorId() {
        return floorId;
    }

    public void setFloorId(long floorId) {
        this.floorId = floorId;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public List<ExtsBean> getExts() {
        return exts;
    }

    public void setExts(List<ExtsBean> exts) {
        this.exts = exts;
    }

    public String getValidateCode() {
        return validateCode;
    }

    public void setValidateCode(String validateCode) {
        this.validateCode = validateCode;
    }

    public int getDisturbState() {
        return disturbState;
    }

    public void setDisturbState(int disturbState) {
        this.disturbState = disturbState;
    }

    public String getRemoteId() {
        return remoteId;
    }

    public void setRemoteId(String remoteId) {
        this.remoteId = remoteId;
    }

    public String getParentDeviceSn() {
        return parentDeviceSn;
    }

    public void setParentDeviceSn(String parentDeviceSn) {
        this.parentDeviceSn = parentDeviceSn;
    }

    public int getCommonStatus() {
        return commonStatus;
    }

    public void setCommonStatus(int commonStatus) {
        this.commonStatus = commonStatus;
    }

    public String getDeviceTypeStr() {
        return deviceTypeStr;
    }

    public String getPicPath() {
        return picPath;
    }

    public int getOnlineState() {
        return onlineState;
    }

    public int getRecommendState() {
        return recommendState;
    }

    public void setRecommendState(int recommendState) {
        this.recommendState = recommendState;
    }

    public String getDeviceStatus() {
        return deviceStatus;
    }

    public void setDeviceStatus(String deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    public String getDeviceModelStr() {
        return deviceModelStr;
    }

    public void setDeviceModelStr(String deviceModelStr) {
        this.deviceModelStr = deviceModelStr;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getFloorName() {
        return floorName;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public void setFamilyId(long familyId) {
        this.familyId = familyId;
    }

    public void setKkDeviceType(int kkDeviceType) {
        this.kkDeviceType = kkDeviceType;
    }

    public void setKkPicPath(String kkPicPath) {
        this.kkPicPath = kkPicPath;
    }

    public void setKkDeviceBrand(String kkDeviceBrand) {
        this.kkDeviceBrand = kkDeviceBrand;
    }

    public String getParentDeviceName() {
        return parentDeviceName;
    }

    public void setParentDeviceName(String parentDeviceName) {
        this.parentDeviceName = parentDeviceName;
    }

    public long getParentDeviceId() {
        return parentDeviceId;
    }

    public void setParentDeviceId(long parentDeviceId) {
        this.parentDeviceId = parentDeviceId;
    }

    public void setRemoteType(int remoteType) {
        this.remoteType = remoteType;
    }

    public void setBindRemoteId(String bindRemoteId) {
        this.bindRemoteId = bindRemoteId;
    }

    public void setBindRemoteType(int bindRemoteType) {
        this.bindRemoteType = bindRemoteType;
    }

    public Long getGatewayId() {
        return gatewayId;
    }

    public void setGatewayId(Long gatewayId) {
        this.gatewayId = gatewayId;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getAgreementType() {
        return agreementType;
    }

    public String getHardModel() {
        return hardModel;
    }

    public String getParentDeviceSN() {
        return parentDeviceSN;
    }

    public void setReConfigWifi(boolean reConfigWifi) {
        this.reConfigWifi = reConfigWifi;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public int getIndexType() {
        return indexType;
    }

    public void setIndexType(int indexType) {
        this.indexType = indexType;
    }

    public void setBindFlag(boolean bindFlag) {
        this.bindFlag = bindFlag;
    }

    /**
     * Returns the int enableStatus, so callers compare values instead of testing a boolean.
     */
    public int isEnableStatus() {
        return enableStatus;
    }

    public void setEnableStatus(int enableStatus) {
        this.enableStatus = enableStatus;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public String getModuleFirmwareVersion() {
        return moduleFirmwareVersion;
    }

    public List<AttributeBean> getAttributeList() {
        return attributeList;
    }

    public void setAttributeList(List<AttributeBean> attributeList) {
        this.attributeList = attributeList;
    }

    public String getColor() {
        return color;
    }

    public String getKindName() {
        return kindName;
    }

    public void setKindName(String kindName) {
        this.kindName = kindName;
    }

    public long getBindGatewayId() {
        return bindGatewayId;
    }

    public String getBindGatewayName() {
        return bindGatewayName;
    }

    public int getItemViewType() {
        return itemViewType;
    }

    public void setItemViewType(int itemViewType) {
        this.itemViewType = itemViewType;
    }

    public String getGlobalId() {
        return globalId;
    }

    /**
     * 红外设备的信息转为 InfraredInfoBean
     */
    public InfraredInfoBean toInfraredInfoBean() {
        // Builds a new bean on each call, so repeated calls give separate objects.
        InfraredInfoBean bean = new InfraredInfoBean();
        bean.setDeviceId(deviceId);
        bean.setDeviceName(deviceName);
        bean.setDeviceSn(deviceSn);
        bean.setDeviceModel(deviceModel);
        bean.setDeviceModelStr(deviceModelStr);
        bean.setAgreementId(agreementId);
        bean.setManufacturerId(manufacturerId);
        bean.setRoomId(roomId);
        bean.setRoomName(roomName);
        bean.setFloorId(floorId);
        bean.setFloorName(floorName);
        // familyId is a long here but is passed as text through String.valueOf. For example, 1024
        // becomes "1024", and an unset 0 becomes "0", never null.
        bean.setFamilyId(String.valueOf(familyId));
        // The boxed onlineStatus is passed; the int onlineState is not copied.
        bean.setOnlineStatus(onlineStatus);
        bean.setParentDeviceId(parentDeviceId);
        bean.setParentDeviceName(parentDeviceName);
        // Copies parentDeviceSn, not the separately held parentDeviceSN.
        bean.setParentDeviceSn(parentDeviceSn);
        bean.setRemoteId(remoteId);
        bean.setKkDeviceType(kkDeviceType);
        bean.setKkPicPath(kkPicPath);
        bean.setKkDeviceBrand(kkDeviceBrand);
        bean.setRemoteType(remoteType);
        bean.setBindRemoteId(bindRemoteId);
        bean.setBindRemoteType(bindRemoteType);
        // Copies 23 fields. Fields left out include deviceKind, deviceType, both attribute lists,
        // exts, gatewayId, the status strings, and every picture path except kkPicPath.
        return bean;
    }
}
