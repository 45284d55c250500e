/*
 * Carries a parking space number with its start and end date strings. It can be flattened into an
 * Android Parcel and rebuilt from one, so it can be passed wherever Android accepts a Parcelable.
 */
package com.pelreren.client3.wannapark.model;

import android.os.Parcel;
import android.os.Parcelable;

public class WannaParkParkNoModel implements Parcelable {

    private String parkNo;
    private String dateStart;
    private String dateEnd;

    public String getParkNo() {
        return parkNo;
    }

    public void setParkNo(String parkNo) {
        this.parkNo = parkNo;
    }

    public String getDateStart() {
        return dateStart;
    }

    public void setDateStart(String dateStart) {
        this.dateStart = dateStart;
    }

    public String getDateEnd() {
        return dateEnd;
    }

    public void setDateEnd(String dateEnd) {
        this.dateEnd = dateEnd;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order parkNo, dateStart, dateEnd must match the read order in the Parcel
        // constructor; swapping two writes would silently move one field's value into another.
        parcel.writeString(this.parkNo);
        parcel.writeString(this.dateStart);
        parcel.writeString(this.dateEnd);
    }

    public WannaParkParkNoModel() {
    }

    /**
     * Reads the fields back in the order they were written; null strings come back as null.
     */
    protected WannaParkParkNoModel(Parcel in) {
        this.parkNo = in.readString();
        this.dateStart = in.readString();
        this.dateEnd = in.readString();
    }

    /**
     * CREATOR is the static field Android looks up by name to rebuild instances; newArray only
     * allocates an array of nulls.
     */
    public static final Parcelable.Creator<WannaParkParkNoModel> CREATOR = new Parcelable.Creator<WannaParkParkNoModel>() {
        @Override
        public WannaParkParkNoModel createFromParcel(Parcel source) {
            return new WannaParkParkNoModel(source);
        }

        @Override
        public WannaParkParkNoModel[] newArray(int size) {
            return new WannaParkParkNoModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero reports no file descriptors among the parcelled contents.
        return 0;
    }
}
