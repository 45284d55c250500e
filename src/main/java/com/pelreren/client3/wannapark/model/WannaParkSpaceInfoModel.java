/*
 * Holds the details of one parking space as strings, plus an int type and an int sort key,
 * lastDay. Instances sort by lastDay ascending through compareTo, so sorting a list puts the
 * smallest lastDay first. The whole object, sort key included, is written to a Parcel by
 * writeToParcel. It is read back either by the protected Parcel constructor through CREATOR or by
 * readFromParcel on an existing instance, and all three must walk the fields in the same order. No
 * field is validated or parsed here.
 */
package com.pelreren.client3.wannapark.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 车位信息
 */
public class WannaParkSpaceInfoModel implements Parcelable, Comparable<WannaParkSpaceInfoModel> {

    /**
     * Leaves every string field null, type at 0 and lastDay at its default 999, so a space that
     * never gets a lastDay sorts after any space with a smaller value.
     */
    public WannaParkSpaceInfoModel() {
    }

    /**
     * This accessor pair for allowMonthCarRental sits above the field declarations; the field
     * itself is declared further down with the others.
     */
    public String getAllowMonthCarRental() {
        return allowMonthCarRental;
    }

    public void setAllowMonthCarRental(String allowMonthCarRental) {
        this.allowMonthCarRental = allowMonthCarRental;
    }

    private String owner;
    private String parkingSpaceID;
    private String parkingSpaceCode;
    private String validStartTime;
    private String delayPrice;
    private String parkName;
    private String regionName;
    /**
     * type is the only int among the data fields, so it is parcelled with writeInt and readInt
     * rather than as a string.
     */
    private int type;
    private String parkID;
    private String carID;
    private String validEndTime;
    private String projectCode;
    private String regionID;
    private String phone;
    private String durationLimit;
    private String dateLimit;
    private String paymentUnit;

    /**
     * 车位固有的编号
     */
    private String parkCode;
    /**
     * 是否允许月租车辆停车
     */
    private String allowMonthCarRental;

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getParkingSpaceID() {
        return parkingSpaceID;
    }

    public void setParkingSpaceID(String parkingSpaceID) {
        this.parkingSpaceID = parkingSpaceID;
    }

    public String getParkingSpaceCode() {
        return parkingSpaceCode;
    }

    public void setParkingSpaceCode(String parkingSpaceCode) {
        this.parkingSpaceCode = parkingSpaceCode;
    }

    public String getValidStartTime() {
        return validStartTime;
    }

    public void setValidStartTime(String validStartTime) {
        this.validStartTime = validStartTime;
    }

    public String getDelayPrice() {
        return delayPrice;
    }

    public void setDelayPrice(String delayPrice) {
        this.delayPrice = delayPrice;
    }

    public String getParkName() {
        return parkName;
    }

    public void setParkName(String parkName) {
        this.parkName = parkName;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getParkID() {
        return parkID;
    }

    public void setParkID(String parkID) {
        this.parkID = parkID;
    }

    public String getCarID() {
        return carID;
    }

    public void setCarID(String carID) {
        this.carID = carID;
    }

    public String getValidEndTime() {
        return validEndTime;
    }

    public void setValidEndTime(String validEndTime) {
        this.validEndTime = validEndTime;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public String getRegionID() {
        return regionID;
    }

    public void setRegionID(String regionID) {
        this.regionID = regionID;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDurationLimit() {
        return durationLimit;
    }

    public void setDurationLimit(String durationLimit) {
        this.durationLimit = durationLimit;
    }

    public String getDateLimit() {
        return dateLimit;
    }

    public void setDateLimit(String dateLimit) {
        this.dateLimit = dateLimit;
    }

    public String getPaymentUnit() {
        return paymentUnit;
    }

    public void setPaymentUnit(String paymentUnit) {
        this.paymentUnit = paymentUnit;
    }

    public String getParkCode() {
        return parkCode;
    }

    public void setParkCode(String parkCode) {
        this.parkCode = parkCode;
    }

    /**
     * 用于车位排序 值越小排名越靠前
     */
    public int lastDay = 999;

    /**
     * Returns the plain difference of the two lastDay values: for 3 and 10 it gives -7, so the
     * space with 3 comes first. Equal values give 0, so compareTo alone does not separate them.
     */
    @Override
    public int compareTo(WannaParkSpaceInfoModel o) {
        return this.lastDay - o.lastDay;
    }


    /**
     * Writes eighteen strings, the type int and lastDay. Adding a field means adding it at the
     * same position here, in readFromParcel and in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.owner);
        dest.writeString(this.parkingSpaceID);
        dest.writeString(this.parkingSpaceCode);
        dest.writeString(this.validStartTime);
        dest.writeString(this.delayPrice);
        dest.writeString(this.parkName);
        dest.writeString(this.regionName);
        // type is written between regionName and parkID, so both readers must call readInt at
        // exactly this point or every later field shifts.
        dest.writeInt(this.type);
        dest.writeString(this.parkID);
        dest.writeString(this.carID);
        dest.writeString(this.validEndTime);
        dest.writeString(this.projectCode);
        dest.writeString(this.regionID);
        dest.writeString(this.phone);
        dest.writeString(this.durationLimit);
        dest.writeString(this.dateLimit);
        dest.writeString(this.paymentUnit);
        dest.writeString(this.parkCode);
        dest.writeString(this.allowMonthCarRental);
        // lastDay is parcelled too, so a rebuilt copy keeps its sort position instead of falling
        // back to 999.
        dest.writeInt(this.lastDay);
    }

    /**
     * Overwrites every field of this existing instance from the Parcel, in the same order as the
     * Parcel constructor. The Parcel must be positioned at the start of data written by
     * writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        this.owner = source.readString();
        this.parkingSpaceID = source.readString();
        this.parkingSpaceCode = source.readString();
        this.validStartTime = source.readString();
        this.delayPrice = source.readString();
        this.parkName = source.readString();
        this.regionName = source.readString();
        this.type = source.readInt();
        this.parkID = source.readString();
        this.carID = source.readString();
        this.validEndTime = source.readString();
        this.projectCode = source.readString();
        this.regionID = source.readString();
        this.phone = source.readString();
        this.durationLimit = source.readString();
        this.dateLimit = source.readString();
        this.paymentUnit = source.readString();
        this.parkCode = source.readString();
        this.allowMonthCarRental = source.readString();
        this.lastDay = source.readInt();
    }

    /**
     * Called by CREATOR; the field initializer sets lastDay to 999 first, and the value read from
     * the Parcel then replaces it.
     */
    protected WannaParkSpaceInfoModel(Parcel in) {
        this.owner = in.readString();
        this.parkingSpaceID = in.readString();
        this.parkingSpaceCode = in.readString();
        this.validStartTime = in.readString();
        this.delayPrice = in.readString();
        this.parkName = in.readString();
        this.regionName = in.readString();
        this.type = in.readInt();
        this.parkID = in.readString();
        this.carID = in.readString();
        this.validEndTime = in.readString();
        this.projectCode = in.readString();
        this.regionID = in.readString();
        this.phone = in.readString();
        this.durationLimit = in.readString();
        this.dateLimit = in.readString();
        this.paymentUnit = in.readString();
        this.parkCode = in.readString();
        this.allowMonthCarRental = in.readString();
        this.lastDay = in.readInt();
    }

    /**
     * Rebuilds instances through the Parcel constructor; newArray returns an array of nulls of the
     * given size.
     */
    public static final Creator<WannaParkSpaceInfoModel> CREATOR = new Creator<WannaParkSpaceInfoModel>() {
        @Override
        public WannaParkSpaceInfoModel createFromParcel(Parcel source) {
            return new WannaParkSpaceInfoModel(source);
        }

        @Override
        public WannaParkSpaceInfoModel[] newArray(int size) {
            return new WannaParkSpaceInfoModel[size];
        }
    };

    /**
     * Zero reports no file descriptors among the parcelled contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
