/*
 * Intercom device record with a name, a code and a status, all strings, that can be written into
 * an Android Parcel and rebuilt from one. writeToParcel, readFromParcel and the Parcel constructor
 * all handle the three fields in the same order: name, code, status. CREATOR rebuilds instances
 * through that constructor.
 */
package com.pelreren.client3.user.model;

import android.os.Parcel;
import android.os.Parcelable;

public class DeviceInfos implements Parcelable {
    private String intercomDeviceName;// 设备名称
    private String intercomDeviceCode;// 设备编码
    private String deviceStatus;// 设备状态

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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.intercomDeviceName);
        dest.writeString(this.intercomDeviceCode);
        dest.writeString(this.deviceStatus);
    }

    public void readFromParcel(Parcel source) {
        this.intercomDeviceName = source.readString();
        this.intercomDeviceCode = source.readString();
        this.deviceStatus = source.readString();
    }

    public DeviceInfos() {
    }

    protected DeviceInfos(Parcel in) {
        this.intercomDeviceName = in.readString();
        this.intercomDeviceCode = in.readString();
        this.deviceStatus = in.readString();
    }

    public static final Parcelable.Creator<DeviceInfos> CREATOR = new Parcelable.Creator<DeviceInfos>() {
        @Override
        public DeviceInfos createFromParcel(Parcel source) {
            return new DeviceInfos(source);
        }

        @Override
        public DeviceInfos[] newArray(int size) {
            return new DeviceInfos[size];
        }
    };
}
