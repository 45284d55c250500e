/*
 * Holds four display strings for one entry, including commission and soldNumber, and carries them
 * across Parcels. writeToParcel, readFromParcel and the Parcel constructor used by CREATOR all
 * follow the declaration order: commission, soldNumber, userName, userAvatar. soldNumber and
 * commission stay strings exactly as set, and nothing here parses them.
 */
package com.pelreren.client3.main.model.home;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 楼盘热度
 */
public class HomeEstatePopModel implements Parcelable {

    private String commission;
    private String soldNumber;
    private String userName;
    private String userAvatar;

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getSoldNumber() {
        return soldNumber;
    }

    public void setSoldNumber(String soldNumber) {
        this.soldNumber = soldNumber;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    @Override
    public int describeContents() {
        // Zero, because nothing here is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.commission);
        dest.writeString(this.soldNumber);
        dest.writeString(this.userName);
        dest.writeString(this.userAvatar);
    }

    /**
     * Overwrites all four fields of this instance in place, in the same order as the constructor
     * below.
     */
    public void readFromParcel(Parcel source) {
        this.commission = source.readString();
        this.soldNumber = source.readString();
        this.userName = source.readString();
        this.userAvatar = source.readString();
    }

    public HomeEstatePopModel() {
    }

    protected HomeEstatePopModel(Parcel in) {
        this.commission = in.readString();
        this.soldNumber = in.readString();
        this.userName = in.readString();
        this.userAvatar = in.readString();
    }

    /**
     * Android finds this Creator by the field name CREATOR.
     */
    public static final Parcelable.Creator<HomeEstatePopModel> CREATOR = new Parcelable.Creator<HomeEstatePopModel>() {
        @Override
        public HomeEstatePopModel createFromParcel(Parcel source) {
            return new HomeEstatePopModel(source);
        }

        @Override
        public HomeEstatePopModel[] newArray(int size) {
            return new HomeEstatePopModel[size];
        }
    };
}
