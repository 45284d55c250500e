/*
 * Parcelable car with an id and a plate number, both without setters; the Parcel constructor and
 * writeToParcel keep the order id, then plateNo.
 */
package com.pelreren.client3.wannapark.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 月卡缴费绑定的车辆
 */
public class WannaParkCarModel implements Parcelable {

    private String id;
    private String plateNo;

    public String getId() {
        return id;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public WannaParkCarModel() {
    }

    /**
     * Reads id first and then plateNo, matching writeToParcel.
     */
    protected WannaParkCarModel(Parcel in) {
        this.id = in.readString();
        this.plateNo = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.plateNo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds cars from a Parcel and creates typed arrays for Android's parceling.
     */
    public static final Creator<WannaParkCarModel> CREATOR = new Creator<WannaParkCarModel>() {
        @Override
        public WannaParkCarModel createFromParcel(Parcel source) {
            return new WannaParkCarModel(source);
        }

        @Override
        public WannaParkCarModel[] newArray(int size) {
            return new WannaParkCarModel[size];
        }
    };
}
