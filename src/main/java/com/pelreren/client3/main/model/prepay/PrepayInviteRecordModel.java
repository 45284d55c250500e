/*
 * Holds eight nullable strings and copies them to and from an Android Parcel: house code and name,
 * inviting user id and name, prepay type and value, subject type and user name. Getters and
 * setters do no parsing or checks, so any field may be null. writeToParcel, the Parcel constructor
 * and readFromParcel share one fixed field order, and that order alone ties each written value to
 * the field it is read into.
 */
package com.pelreren.client3.main.model.prepay;

import android.os.Parcel;
import android.os.Parcelable;

public class PrepayInviteRecordModel implements Parcelable {

    private String houseCode;
    private String houseName;
    private String inviteUserId;
    private String inviteUserName;
    private String prepayType;
    private String prepayValue;
    private String subjectType;
    private String userName;

    /**
     * userName comes first among the accessors but is written and read last; accessor order has no
     * effect on the Parcel layout.
     */
    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getHouseCode() {
        return houseCode;
    }

    public void setHouseCode(String houseCode) {
        this.houseCode = houseCode;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public String getInviteUserId() {
        return inviteUserId;
    }

    public void setInviteUserId(String inviteUserId) {
        this.inviteUserId = inviteUserId;
    }

    public String getInviteUserName() {
        return inviteUserName;
    }

    public void setInviteUserName(String inviteUserName) {
        this.inviteUserName = inviteUserName;
    }

    public String getPrepayType() {
        return prepayType;
    }

    public void setPrepayType(String prepayType) {
        this.prepayType = prepayType;
    }

    public String getPrepayValue() {
        return prepayValue;
    }

    public void setPrepayValue(String prepayValue) {
        this.prepayValue = prepayValue;
    }

    public String getSubjectType() {
        return subjectType;
    }

    public void setSubjectType(String subjectType) {
        this.subjectType = subjectType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each string goes in without a tag, and a null comes back as null from readString.
        // Because all eight are strings, swapping two writes would not fail on reading. It would
        // quietly exchange the values, for example houseCode and houseName.
        dest.writeString(this.houseCode);
        dest.writeString(this.houseName);
        dest.writeString(this.inviteUserId);
        dest.writeString(this.inviteUserName);
        dest.writeString(this.prepayType);
        dest.writeString(this.prepayValue);
        dest.writeString(this.subjectType);
        dest.writeString(this.userName);
    }

    /**
     * Overwrites all eight fields of this instance from a Parcel written by writeToParcel, in the
     * same order as the Parcel constructor.
     */
    public void readFromParcel(Parcel source) {
        this.houseCode = source.readString();
        this.houseName = source.readString();
        this.inviteUserId = source.readString();
        this.inviteUserName = source.readString();
        this.prepayType = source.readString();
        this.prepayValue = source.readString();
        this.subjectType = source.readString();
        this.userName = source.readString();
    }

    public PrepayInviteRecordModel() {
    }

    protected PrepayInviteRecordModel(Parcel in) {
        this.houseCode = in.readString();
        this.houseName = in.readString();
        this.inviteUserId = in.readString();
        this.inviteUserName = in.readString();
        this.prepayType = in.readString();
        this.prepayValue = in.readString();
        this.subjectType = in.readString();
        this.userName = in.readString();
    }

    /**
     * Android needs this field under this exact name; createFromParcel hands off to the protected
     * constructor.
     */
    public static final Parcelable.Creator<PrepayInviteRecordModel> CREATOR = new Parcelable.Creator<PrepayInviteRecordModel>() {
        @Override
        public PrepayInviteRecordModel createFromParcel(Parcel source) {
            return new PrepayInviteRecordModel(source);
        }

        @Override
        public PrepayInviteRecordModel[] newArray(int size) {
            return new PrepayInviteRecordModel[size];
        }
    };
}
