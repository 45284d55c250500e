/*
 * Holds one contact record of six strings with accessors and makes it Parcelable. writeToParcel
 * writes gridCode last although it is declared first. The Parcel constructor and readFromParcel
 * read in that write order, so the three sequences have to change together. Nothing here checks
 * mobile or any other field, and values pass through as set.
 */
package com.pelreren.client3.main.model.home;

import android.os.Parcel;
import android.os.Parcelable;

public class HomeButlerModel implements Parcelable{

    /**
     * Declared first but parcelled sixth; only its position in writeToParcel counts.
     */
    private String gridCode;
    private String employeeAvatar;
    private String employeeId;
    private String employeeName;
    private String mobile;
    private String wecomQR;

    public String getGridCode() {
        return gridCode;
    }

    public void setGridCode(String gridCode) {
        this.gridCode = gridCode;
    }

    public String getEmployeeAvatar() {
        return employeeAvatar;
    }

    public void setEmployeeAvatar(String employeeAvatar) {
        this.employeeAvatar = employeeAvatar;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getWecomQR() {
        return wecomQR;
    }

    public void setWecomQR(String wecomQR) {
        this.wecomQR = wecomQR;
    }

    @Override
    public int describeContents() {
        // Zero, because none of the six fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.employeeAvatar);
        dest.writeString(this.employeeId);
        dest.writeString(this.employeeName);
        dest.writeString(this.mobile);
        dest.writeString(this.wecomQR);
        dest.writeString(this.gridCode);
    }

    /**
     * Overwrites the six parcelled fields on an existing instance, in write order.
     */
    public void readFromParcel(Parcel source) {
        this.employeeAvatar = source.readString();
        this.employeeId = source.readString();
        this.employeeName = source.readString();
        this.mobile = source.readString();
        this.wecomQR = source.readString();
        this.gridCode = source.readString();
    }

    public HomeButlerModel() {
    }

    /**
     * Reached through CREATOR; e.g. the fifth string read lands in wecomQR because wecomQR was
     * written fifth.
     */
    protected HomeButlerModel(Parcel in) {
        this.employeeAvatar = in.readString();
        this.employeeId = in.readString();
        this.employeeName = in.readString();
        this.mobile = in.readString();
        this.wecomQR = in.readString();
        this.gridCode = in.readString();
    }

    /**
     * Kept public static final and named CREATOR so Android can find it when unparcelling.
     */
    public static final Parcelable.Creator<HomeButlerModel> CREATOR = new Parcelable.Creator<HomeButlerModel>() {
        @Override
        public HomeButlerModel createFromParcel(Parcel source) {
            return new HomeButlerModel(source);
        }

        @Override
        public HomeButlerModel[] newArray(int size) {
            return new HomeButlerModel[size];
        }
    };
}
