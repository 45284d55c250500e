/*
 * Models the reply to a request for a visitor's Bluetooth door keys as a tree of serializable
 * value objects. The outer result holds one info object, which carries a password, a target code,
 * a URL and a list of keys. Each key holds its type strings, an open flag, and optionally one
 * Bluetooth device record and one intercom record. Every class is a plain holder whose setters
 * store references as given, so nothing is validated, defaulted or copied.
 */
package com.pelreren.client3.door.model;

import com.pelreren.lib3.model.BaseResultModel;

import java.io.Serializable;
import java.util.List;

public class VistorNewGetBlueToothResult extends BaseResultModel implements Serializable {
    private static final long serialVersionUID = 6732766144184527600L;
    /**
     * Public as well as exposed through the accessors, so code may read or replace it directly; it
     * stays null until set.
     */
    public VistorNewGetBlueToothInfo result;

    public VistorNewGetBlueToothInfo getResult() {
        return result;
    }

    public void setResult(VistorNewGetBlueToothInfo result) {
        this.result = result;
    }

    public static class VistorNewGetBlueToothInfo implements Serializable {
        private static final long serialVersionUID = 3401541049424333487L;
        private String sipPwd;
        private String toSipCode;
        private String url;
        /**
         * The setter stores the caller's list itself, so later changes to that list show through
         * getKeys; it is null when no keys were set.
         */
        private List<VistorNewKeys> keys;

        public List<VistorNewKeys> getKeys() {
            return keys;
        }

        public void setKeys(List<VistorNewKeys> keys) {
            this.keys = keys;
        }

        public String getSipPwd() {
            return sipPwd;
        }

        public void setSipPwd(String sipPwd) {
            this.sipPwd = sipPwd;
        }


        public String getToSipCode() {
            return toSipCode;
        }

        public void setToSipCode(String toSipCode) {
            this.toSipCode = toSipCode;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * One key entry; either nested record may be null, since nothing here requires a key to have
     * both or either.
     */
    public static class VistorNewKeys implements Serializable
    {

        private String jmsType;
        /**
         * Package-private unlike its neighbours and false by default; the accessors are named
         * isOpen and setOpen, so JavaBeans-style tools see a property called open rather than
         * isOpen.
         */
        boolean isOpen;
        private String keyType;
        private BlueToothDeviceVo blueToothDeviceVo;
        private ghomeCloudIntercomUserInfo ghomeCloudIntercomUserInfoVo;

        public boolean isOpen() {
            return isOpen;
        }

        public void setOpen(boolean open) {
            isOpen = open;
        }

        public String getJmsType() {
            return jmsType;
        }

        public void setJmsType(String jmsType) {
            this.jmsType = jmsType;
        }

        private static final long serialVersionUID = -2679082944868098029L;

        public BlueToothDeviceVo getBlueToothDeviceVo() {
            return blueToothDeviceVo;
        }

        public void setBlueToothDeviceVo(BlueToothDeviceVo blueToothDeviceVo) {
            this.blueToothDeviceVo = blueToothDeviceVo;
        }

        public ghomeCloudIntercomUserInfo getGhomeCloudIntercomUserInfoVo() {
            return ghomeCloudIntercomUserInfoVo;
        }

        public void setGhomeCloudIntercomUserInfoVo(ghomeCloudIntercomUserInfo ghomeCloudIntercomUserInfoVo) {
            this.ghomeCloudIntercomUserInfoVo = ghomeCloudIntercomUserInfoVo;
        }

        public String getKeyType() {
            return keyType;
        }

        public void setKeyType(String keyType) {
            this.keyType = keyType;
        }
    }

    /**
     * Bluetooth details for one key; its fields are package-private, so other classes in this
     * package can set them without the setters.
     */
    public static class BlueToothDeviceVo implements Serializable{
        /**
         * 蓝牙返回
         */
        private static final long serialVersionUID = -6686641908984029405L;
        String guardId;
        String guardName;
        String code;
        String macAddress;

        /**
         * Reads supplierType, which is declared further down; where a field sits in the class has
         * no effect on access from methods.
         */
        public String getSupplierType() {
            return supplierType;
        }

        public void setSupplierType(String supplierType) {
            this.supplierType = supplierType;
        }

        String jmsType;

        public String getJmsType() {
            return jmsType;
        }

        public void setJmsType(String jmsType) {
            this.jmsType = jmsType;
        }

        String supplierType;
        String secretKey;
        /**
         * A primitive, so it reads 0 when never set rather than null like the string fields.
         */
        int deviceId;
        String version;

        public int getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(int deviceId) {
            this.deviceId = deviceId;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getSecretKey() {
            return secretKey;
        }

        public void setSecretKey(String secretKey) {
            this.secretKey = secretKey;
        }

        public String getMacAddress() {
            return macAddress;
        }

        public void setMacAddress(String macAddress) {
            this.macAddress = macAddress;
        }


        public String getGuardId() {
            return guardId;
        }

        public void setGuardId(String guardId) {
            this.guardId = guardId;
        }

        public String getGuardName() {
            return guardName;
        }

        public void setGuardName(String guardName) {
            this.guardName = guardName;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }

    /**
     * Intercom details for one key: three strings that stay null until set.
     */
    public static class ghomeCloudIntercomUserInfo implements Serializable
    {
        /**
         * Same number as BlueToothDeviceVo uses; serialization compares it per class, so the two
         * classes do not conflict.
         */
        private static final long serialVersionUID = -6686641908984029405L;
        String deviceStatus;

        public String getIntercomDeviceName() {
            return intercomDeviceName;
        }

        public void setIntercomDeviceName(String intercomDeviceName) {
            this.intercomDeviceName = intercomDeviceName;
        }

        String intercomDeviceName;
        String intercomDeviceCode;

        public String getIntercomDeviceCode() {
            return intercomDeviceCode;
        }

        public void setIntercomDeviceCode(String intercomDeviceCode) {
            this.intercomDeviceCode = intercomDeviceCode;
        }

        public String getDeviceStatus() {
            return deviceStatus;
        }

        public void setDeviceStatus(String deviceStatus) {
            this.deviceStatus = deviceStatus;
        }
    }
}
