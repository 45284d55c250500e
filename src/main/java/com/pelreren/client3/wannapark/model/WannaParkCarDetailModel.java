/*
 * Parcelable car detail with three read-only strings: the park name and the validity start and end
 * times. Values are written to and read from the Parcel in the same order.
 */
package com.pelreren.client3.wannapark.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 车辆详情：所在车场及月卡有效期（yyyy-MM-dd HH:mm:ss）
 */
public class WannaParkCarDetailModel implements Parcelable {

    private String parkName;
    private String validStartTime;
    private String validEndTime;

    public String getParkName() {
        return parkName;
    }

    public String getValidStartTime() {
        return validStartTime;
    }

    public String getValidEndTime() {
        return validEndTime;
    }

    public WannaParkCarDetailModel() {
    }

    /**
     * Order must match writeToParcel: parkName, validStartTime, validEndTime.
     */
    protected WannaParkCarDetailModel(Parcel in) {
        this.parkName = in.readString();
        this.validStartTime = in.readString();
        this.validEndTime = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null strings are allowed here and are read back as null.
        dest.writeString(this.parkName);
        dest.writeString(this.validStartTime);
        dest.writeString(this.validEndTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by Android to rebuild instances from a Parcel and to make typed arrays.
     */
    public static final Creator<WannaParkCarDetailModel> CREATOR = new Creator<WannaParkCarDetailModel>() {
        @Override
        public WannaParkCarDetailModel createFromParcel(Parcel source) {
            return new WannaParkCarDetailModel(source);
        }

        @Override
        public WannaParkCarDetailModel[] newArray(int size) {
            return new WannaParkCarDetailModel[size];
        }
    };
}
