/*
 * Models a gateway status query response. BaseBean supplies the shared response fields, and
 * DataBean carries one gateway's identity, device classification, state, versions and MAC address.
 * DataBean is Serializable, so it can be passed whole through Java serialization; the enclosing
 * bean declares no Serializable of its own. Many DataBean fields are typed Object, so callers must
 * check the runtime type before casting whatever was assigned there.
 */
package com.pelreren.iehp.smart.shlib.bean;

import java.io.Serializable;

public class QueryGatewayStatusBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Serializable without a declared serialVersionUID, so the runtime computes one from the class
     * shape. Adding or removing fields then breaks reading instances serialized before the change.
     */
    public static class DataBean implements Serializable {
        /**
         * These Object fields accept any value assigned to them, including null. Code that reads
         * them must not assume a particular type.
         */
        private Object sign;
        private Object userId;
        private Object sessionId;
        private Object familyId;
        /**
         * gatewayId is a long, so ids beyond the int range survive; primitive fields such as this
         * one read as 0 when never set.
         */
        private long gatewayId;
        private String gatewayName;
        /**
         * deviceModel, deviceType and deviceKind are int codes, each paired with an Object field
         * ending in Str that may carry a text form; nothing here keeps a pair consistent.
         */
        private int deviceModel;
        private Object deviceModelStr;
        private Object homePageIcon;
        private int deviceType;
        private Object deviceTypeStr;
        private int deviceKind;
        private Object deviceKindStr;
        /**
         * launchtime is kept as a raw String; no parsing or format check happens here.
         */
        private String launchtime;
        /**
         * gatewayState is an int with no range check; an unset value reads as 0, which callers
         * cannot tell apart from an explicit 0.
         */
        private int gatewayState;
        /**
         * gatewayType is a String, unlike the int deviceType above, so the two are not
         * interchangeable codes.
         */
        private String gatewayType;
        private Object siteId;
        private Object deviceId;
        private Object manufacturerName;
        private Object agreementName;
        /**
         * The three version fields are stored as given strings; plain string order puts a later
         * version such as 10 before 9, so comparing them needs a version-aware routine.
         */
        private String firmwareVersion;
        private String hardwareVersion;
        private String coordinatorVersion;
        /**
         * gatewayMac is stored as given, with no format or case normalization.
         */
        private String gatewayMac;
        private Object oprType;

        /**
         * Getters and setters pass values straight through with no copying or checks, so every
         * Object and String setter accepts null.
         */
        public Object getSign() {
            return sign;
        }

        public void setSign(Object sign) {
            this.sign = sign;
        }

        public Object getUserId() {
            return userId;
        }

        public void setUserId(Object userId) {
            this.userId = userId;
        }

        public Object getSessionId() {
            return sessionId;
        }

        public void setSessionId(Object sessionId) {
            this.sessionId = sessionId;
        }

        public Object getFamilyId() {
            return familyId;
        }

        public void setFamilyId(Object familyId) {
            this.familyId = familyId;
        }

        public long getGatewayId() {
            return gatewayId;
        }

        public void setGatewayId(long gatewayId) {
            this.gatewayId = gatewayId;
        }

        public String getGatewayName() {
            return gatewayName;
        }

        public void setGatewayName(String gatewayName) {
            this.gatewayName = gatewayName;
        }

        public int getDeviceModel() {
            return deviceModel;
        }

        public void setDeviceModel(int deviceModel) {
            this.deviceModel = deviceModel;
        }

        public Object getDeviceModelStr() {
            return deviceModelStr;
        }

        public void setDeviceModelStr(Object deviceModelStr) {
            this.deviceModelStr = deviceModelStr;
        }

        public Object getHomePageIcon() {
            return homePageIcon;
        }

        public void setHomePageIcon(Object homePageIcon) {
            this.homePageIcon = homePageIcon;
        }

        public int getDeviceType() {
            return deviceType;
        }

        public void setDeviceType(int deviceType) {
            this.deviceType = deviceType;
        }

        public Object getDeviceTypeStr() {
            return deviceTypeStr;
        }

        public void setDeviceTypeStr(Object deviceTypeStr) {
            this.deviceTypeStr = deviceTypeStr;
        }

        public int getDeviceKind() {
            return deviceKind;
        }

        public void setDeviceKind(int deviceKind) {
            this.deviceKind = deviceKind;
        }

        public Object getDeviceKindStr() {
            return deviceKindStr;
        }

        public void setDeviceKindStr(Object deviceKindStr) {
            this.deviceKindStr = deviceKindStr;
        }

        public String getLaunchtime() {
            return launchtime;
        }

        public void setLaunchtime(String launchtime) {
            this.launchtime = launchtime;
        }

        public int getGatewayState() {
            return gatewayState;
        }

        public void setGatewayState(int gatewayState) {
            this.gatewayState = gatewayState;
        }

        public String getGatewayType() {
            return gatewayType;
        }

        public void setGatewayType(String gatewayType) {
            this.gatewayType = gatewayType;
        }

        public Object getSiteId() {
            return siteId;
        }

        public void setSiteId(Object siteId) {
            this.siteId = siteId;
        }

        public Object getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(Object deviceId) {
            this.deviceId = deviceId;
        }

        public Object getManufacturerName() {
            return manufacturerName;
        }

        public void setManufacturerName(Object manufacturerName) {
            this.manufacturerName = manufacturerName;
        }

        public Object getAgreementName() {
            return agreementName;
        }

        public void setAgreementName(Object agreementName) {
            this.agreementName = agreementName;
        }

        public String getFirmwareVersion() {
            return firmwareVersion;
        }

        public void setFirmwareVersion(String firmwareVersion) {
            this.firmwareVersion = firmwareVersion;
        }

        public String getHardwareVersion() {
            return hardwareVersion;
        }

        public void setHardwareVersion(String hardwareVersion) {
            this.hardwareVersion = hardwareVersion;
        }

        public String getCoordinatorVersion() {
            return coordinatorVersion;
        }

        public void setCoordinatorVersion(String coordinatorVersion) {
            this.coordinatorVersion = coordinatorVersion;
        }

        public String getGatewayMac() {
            return gatewayMac;
        }

        public void setGatewayMac(String gatewayMac) {
            this.gatewayMac = gatewayMac;
        }

        public Object getOprType() {
            return oprType;
        }

        public void setOprType(Object oprType) {
            this.oprType = oprType;
        }
    }
}
