/*
 * Holds one pay-channel and content string pair, used as an element of HomePrizeModel's config
 * list, and carries it through an Android Parcel. It is written as payChannel then content, and
 * the Parcel constructor and readFromParcel read in that same order.
 */
package com.pelreren.client3.main.model.home;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 领券中心配置
 */

public class HomePrizeConfigModel implements Parcelable {

    private String payChannel;
    private String content;

    public String getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings are written, with no file descriptors for the parcel to
        // flag.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.payChannel);
        dest.writeString(this.content);
    }

    /**
     * Overwrites both fields of this instance in place; the parcel must be positioned at this
     * object's data, or neighbouring values shift into the wrong field.
     */
    public void readFromParcel(Parcel source) {
        this.payChannel = source.readString();
        this.content = source.readString();
    }

    public HomePrizeConfigModel() {
    }

    protected HomePrizeConfigModel(Parcel in) {
        this.payChannel = in.readString();
        this.content = in.readString();
    }

    public static final Parcelable.Creator<HomePrizeConfigModel> CREATOR = new Parcelable.Creator<HomePrizeConfigModel>() {
        @Override
        public HomePrizeConfigModel createFromParcel(Parcel source) {
            return new HomePrizeConfigModel(source);
        }

        @Override
        public HomePrizeConfigModel[] newArray(int size) {
            return new HomePrizeConfigModel[size];
        }
    };
}
