/*
 * Holds one Bluetooth door device as ten nullable string fields, set and read through plain
 * accessors. It implements Parcelable so a whole list can be passed between screens. The parcel
 * constructor reads fields in exactly the order writeToParcel writes them, and CREATOR is the
 * entry point Android uses to rebuild instances from a parcel.
 */
package com.pelreren.client3.door.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 一个蓝牙门禁设备（钥匙列表的一项）。Parcelable，排序页之间整表传递
 */
public class BlueToothDeviceModel implements Parcelable {
    /**
     * All ten fields are plain strings that stay null until set. Each one is written to and read
     * from the parcel, so adding a field means adding it to both the parcel constructor and
     * writeToParcel.
     */
    private String deviceId;
    private String deviceName;
    private String guardName;
    private String macAddress;
    /**
     * Carried as plain text like the other fields, so it travels through the parcel together with
     * the rest of the device.
     */
    private String secretKey;
    private String providerId;
    private String supplierType;
    private String keyType;
    private String deviceFunc;
    private String version;

    /**
     * Empty constructor for code that builds an instance field by field through the setters.
     */
    public BlueToothDeviceModel() {
    }

    /**
     * Reads strings in the same order writeToParcel writes them. If a field is added, moved or
     * removed on one side only, every later field takes its neighbour's value, for example
     * deviceName landing in guardName.
     */
    protected BlueToothDeviceModel(Parcel in) {
        deviceId = in.readString();
        deviceName = in.readString();
        guardName = in.readString();
        macAddress = in.readString();
        secretKey = in.readString();
        providerId = in.readString();
        supplierType = in.readString();
        keyType = in.readString();
        deviceFunc = in.readString();
        version = in.readString();
    }

    /**
     * The write order here is the contract with the parcel constructor. Null strings are written
     * as null and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(deviceId);
        dest.writeString(deviceName);
        dest.writeString(guardName);
        dest.writeString(macAddress);
        dest.writeString(secretKey);
        dest.writeString(providerId);
        dest.writeString(supplierType);
        dest.writeString(keyType);
        dest.writeString(deviceFunc);
        dest.writeString(version);
    }

    /**
     * Returns 0 because only strings are written and no file descriptors are involved.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this static field to rebuild instances and arrays when a parcel is
     * unmarshalled. It must keep this name and stay public static final.
     */
    public static final Creator<BlueToothDeviceModel> CREATOR = new Creator<BlueToothDeviceModel>() {
        @Override
        public BlueToothDeviceModel createFromParcel(Parcel in) {
            return new BlueToothDeviceModel(in);
        }

        @Override
        public BlueToothDeviceModel[] newArray(int size) {
            return new BlueToothDeviceModel[size];
        }
    };

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getGuardName() {
        return guardName;
    }

    public void setGuardName(String guardName) {
        this.guardName = guardName;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public String getProviderId() {
        return providerId;
    }

    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }

    public String getSupplierType() {
        return supplierType;
    }

    public void setSupplierType(String supplierType) {
        this.supplierType = supplierType;
    }

    public String getKeyType() {
        return keyType;
    }

    public void setKeyType(String keyType) {
        this.keyType = keyType;
    }

    public String getDeviceFunc() {
        return deviceFunc;
    }

    public void setDeviceFunc(String deviceFunc) {
        this.deviceFunc = deviceFunc;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
