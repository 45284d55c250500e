/*
 * Holds one user's avatar address for a list of enrolled users. It can cross component boundaries
 * either as a Parcel or through Java serialization. On the Parcel path, writeToParcel writes the
 * single string and the protected constructor reads it back, and CREATOR is what calls that
 * constructor. A new field would have to be written and read at the same position on both sides.
 */
package com.pelreren.client3.main.model.home;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 活动报名用户
 */
public class ActivityEnrollUserModel implements Parcelable, Serializable {
    private String userAvatar;

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public ActivityEnrollUserModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userAvatar);
    }

    protected ActivityEnrollUserModel(Parcel in) {
        this.userAvatar = in.readString();
    }

    public static final Creator<ActivityEnrollUserModel> CREATOR = new Creator<ActivityEnrollUserModel>() {
        @Override
        public ActivityEnrollUserModel createFromParcel(Parcel source) {
            return new ActivityEnrollUserModel(source);
        }

        @Override
        public ActivityEnrollUserModel[] newArray(int size) {
            return new ActivityEnrollUserModel[size];
        }
    };
}
