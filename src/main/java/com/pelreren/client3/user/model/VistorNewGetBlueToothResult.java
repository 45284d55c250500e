/*
 * Holds a parsed result payload: a list of keys plus SIP password, SIP code and URL strings, with
 * each key carrying a Bluetooth device record and an intercom record. All nested types are
 * non-static inner classes, so each instance belongs to an enclosing VistorNewGetBlueToothResult
 * and must be created through one. Because every level is Serializable, serializing any nested
 * object also writes its enclosing result. The types hold data only and do no validation.
 */
package com.pelreren.client3.user.model;

import com.pelreren.lib3.model.BaseResultModel;

import java.io.Serializable;
import java.util.List;

public class VistorNewGetBlueToothResult extends BaseResultModel implements Serializable{


    /**
     * Keeping this value fixed lets serialized forms written by other builds still be read while
     * the fields stay compatible.
     */
    private static final long serialVersionUID = 6732766144184527600L;
    /**
     * Public and also reachable through the accessors; it stays null until set, so callers must
     * check it before reading the keys.
     */
    public VistorNewGetBlueToothInfo result;

    public VistorNewGetBlueToothInfo getResult() {
        return result;
    }

    public void setResult(VistorNewGetBlueToothInfo result) {
        this.result = result;
    }

    /**
     * Top-level payload of the result; keys is null until set, and the three strings are stored
     * exactly as given.
     */
    public class VistorNewGetBlueToothInfo implements Serializable{
        private static final long serialVersionUID = 3401541049424333487L;
        /**
         * Package-private like the other fields in these nested classes, so code in the same
         * package can read and write them without the accessors.
         */
        List<VistorNewKeys> keys;

        String sipPwd;
        String toSipCode;
        String url;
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
     * One key entry: its open flag, jmsType and keyType are stored as given, and either nested
     * record may be null.
     */
    public class VistorNewKeys implements Serializable{
        private static final long serialVersionUID = -2679082944868098029L;
        /**
         * The field is named isOpen, but the accessors are isOpen and setOpen, so the bean-style
         * property name is open while field-based access sees isOpen.
         */
        boolean isOpen;

        String jmsType;

        BlueToothDeviceVo blueToothDeviceVo;
        ghomeCloudIntercomUserInfo ghomeCloudIntercomUserInfoVo;
        String keyType;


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
     * Device record for a key: supplier and JMS types, ids, guard name, version, secret key, MAC
     * address and code, all as plain values with no format checks.
     */
    public class BlueToothDeviceVo implements Serializable{
        private static final long serialVersionUID = -6686641908984029405L;
        String supplierType;

        String jmsType;

        /**
         * A primitive int, so an unset deviceId reads as 0 and cannot be told apart from a real id
         * of 0.
         */
        int deviceId;

        String guardId;
        String guardName;
        String version;
        String secretKey;
        String macAddress;
        String code;
        public String getSupplierType() {
            return supplierType;
        }
        public void setSupplierType(String supplierType) {
            this.supplierType = supplierType;
        }

        public String getJmsType() {
            return jmsType;
        }

        public void setJmsType(String jmsType) {
            this.jmsType = jmsType;
        }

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
     * Intercom record for a key: the device name, code and status are kept as strings with no
     * checks.
     */
    public class ghomeCloudIntercomUserInfo implements Serializable{
        /**
         * serialVersionUID is checked per class, so sharing this value with BlueToothDeviceVo
         * causes no clash between the two.
         */
        private static final long serialVersionUID = -6686641908984029405L;
        String intercomDeviceName;
        String intercomDeviceCode;
        String deviceStatus;
        public String getIntercomDeviceName() {
            return intercomDeviceName;
        }
        public void setIntercomDeviceName(String intercomDeviceName) {
            this.intercomDeviceName = intercomDeviceName;
        }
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
