/*
 * Holds one district as a numeric id and a name, and lets it be passed between Android components
 * as a Parcelable. writeToParcel writes the id and then the name, and the Parcel constructor reads
 * them back in that same order. CREATOR rebuilds single instances and arrays from a Parcel.
 */
package com.pelreren.iehp.smart.shlib.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AreaAreaModel implements Parcelable {

    /**
     * areaName : 龙华区
     * areaId : 110113
     */

    private int areaId;
    private String areaName;

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }
    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.areaId);
        dest.writeString(this.areaName);
    }
    public AreaAreaModel() {
    }
    protected AreaAreaModel(Parcel in) {
        this.areaId = in.readInt();
        this.areaName = in.readString();
    }

    /**
     * AreaCityModel passes this CREATOR to createTypedArrayList to rebuild its list of areas.
     */
    public static final Parcelable.Creator<AreaAreaModel> CREATOR = new Parcelable.Creator<AreaAreaModel>() {
        @Override
        public AreaAreaModel createFromParcel(Parcel source) {
            return new AreaAreaModel(source);
        }

        @Override
        public AreaAreaModel[] newArray(int size) {
            return new AreaAreaModel[size];
        }
    };
}
