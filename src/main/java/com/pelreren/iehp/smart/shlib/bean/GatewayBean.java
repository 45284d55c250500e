/*
 * Holds one gateway's details as the data of a result, with most fields read and written through
 * plain accessors. Five string getters substitute a fixed placeholder text when the stored value
 * is null or empty, using Android's TextUtils, so they never return null, while their setters
 * store the raw value unchanged. Several fields are typed Object, so they accept whatever value is
 * assigned and callers must check or cast before use.
 */
package com.pelreren.iehp.smart.shlib.bean;

import android.text.TextUtils;

public class GatewayBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Unlike the gateway type in FamilyDeviceListBean, this DataBean is not Serializable and has
     * no sub-gateway list.
     */
    public static class DataBean {
        private String hardModel;
        private String agreementName;
        private String coordinatorVersion;
        /**
         * deviceId, deviceKindStr, deviceTypeStr, sessionId, sign and siteId are declared as
         * Object, so a String, a number or null can all be stored, and the getters return them
         * untyped.
         */
        private Object deviceId;
        private int deviceKind;
        private Object deviceKindStr;
        private int deviceModel;
        private String deviceModelStr;
        private String deviceSN;
        private int deviceType;
        private Object deviceTypeStr;
        private long familyId;
        private String firmwareVersion;
        /**
         * gatewayId is a primitive long here, so an unset id reads as 0 rather than null.
         */
        private long gatewayId;
        /**
         * gatewayIp has no counterpart in FamilyDeviceListBean's gateway type, which in turn has
         * fields such as introPic that this class lacks.
         */
        private String gatewayIp;
        private String gatewayMac;
        private String gatewayName;
        private int gatewayState;
        private String gatewayType;
        private String hardwareVersion;
        private String launchtime;
        private String manufacturerName;
        private Object sessionId;
        private Object sign;
        private Object siteId;
        private long userId;
        private String homePageIcon;

        public String getCoordinatorVersion() {
            // TextUtils.isEmpty is true for null and for a zero-length string, so both yield the
            // placeholder; a blank string such as a single space is returned as it is.
            return TextUtils.isEmpty(coordinatorVersion)?"暂无":coordinatorVersion;
        }

        public void setCoordinatorVersion(String coordinatorVersion) {
            this.coordinatorVersion = coordinatorVersion;
        }

        public String getGatewayMac() {
            // Same fallback as getCoordinatorVersion: a null or empty MAC becomes the placeholder,
            // so a caller cannot tell an absent MAC from one that equals the placeholder text.
            return TextUtils.isEmpty(gatewayMac)?"暂无":gatewayMac;
        }

        public void setGatewayMac(String gatewayMac) {
            this.gatewayMac = gatewayMac;
        }

        public String getFirmwareVersion() {
            // Applies the same fallback, whereas getHardwareVersion below returns its field as
            // stored, null included.
            return TextUtils.isEmpty(firmwareVersion)?"暂无":firmwareVersion;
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

        public String getGatewayIp() {
            return gatewayIp;
        }

        public void setGatewayIp(String gatewayIp) {
            this.gatewayIp = gatewayIp;
        }

        public Object getSign() {
            return sign;
        }

        public void setSign(Object sign) {
            this.sign = sign;
        }

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public Object getSessionId() {
            return sessionId;
        }

        public void setSessionId(Object sessionId) {
            this.sessionId = sessionId;
        }

        public long getFamilyId() {
            return familyId;
        }

        public void setFamilyId(long familyId) {
            this.familyId = familyId;
        }

        public long getGatewayId() {
            return gatewayId;
        }

        public void setGatewayId(long gatewayId) {
            this.gatewayId = gatewayId;
        }

        public String getDeviceSN() {
            return deviceSN;
        }

        public void setDeviceSN(String deviceSN) {
            this.deviceSN = deviceSN;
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

        public String getDeviceModelStr() {
            return deviceModelStr;
        }

        public void setDeviceModelStr(String deviceModelStr) {
            this.deviceModelStr = deviceModelStr;
        }
        public String getHardModel() {
            return hardModel;
        }

        public void setHardModel(String hardModel) {
            this.hardModel = hardModel;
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

        public String getManufacturerName() {
            // Uses a second placeholder, different from the one in the version and MAC getters;
            // getAgreementName below shares it.
            return TextUtils.isEmpty(manufacturerName)?"未知":manufacturerName;
        }

        /**
         * Stores the raw value; the fallback lives only in the getter, so reading back after
         * setManufacturerName(null) gives the placeholder, not null.
         */
        public void setManufacturerName(String manufacturerName) {
            this.manufacturerName = manufacturerName;
        }

        public String getAgreementName() {
            return TextUtils.isEmpty(agreementName)?"未知":agreementName;
        }

        public void setAgreementName(String agreementName) {
            this.agreementName = agreementName;
        }

        /**
         * Returned as stored with no fallback, so it can be null.
         */
        public String getHomePageIcon() {
            return homePageIcon;
        }

        public void setHomePageIcon(String homePageIcon) {
            this.homePageIcon = homePageIcon;
        }

    }
}
