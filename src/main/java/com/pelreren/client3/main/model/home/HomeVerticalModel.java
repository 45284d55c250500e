/*
 * Holds one vertical category on the home page and carries the whole tree through an Android
 * Parcel. A category is three descriptive strings plus a nested list of HomeVerticalServiceModel
 * entries. The nested list is written with writeTypedList and read back through
 * HomeVerticalServiceModel.CREATOR, so each service is rebuilt by its own Parcel constructor. The
 * three reads must stay in the same order as the writes.
 */
package com.pelreren.client3.main.model.home;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 首页 - 垂直分类
 */

public class HomeVerticalModel implements Parcelable {

    private String typeDesc;
    private String typeName;
    /**
     * typeSort is a String, so sorting by it as text would put "10" before "9".
     */
    private String typeSort;
    private List<HomeVerticalServiceModel> serviceList;

    /**
     * This public flag is never written to the parcel, so an instance rebuilt from a parcel always
     * starts with chose false.
     */
    public boolean chose;


    public List<HomeVerticalServiceModel> getServiceList() {
        return serviceList;
    }

    public void setServiceList(List<HomeVerticalServiceModel> serviceList) {
        this.serviceList = serviceList;
    }

    public String getTypeDesc() {
        return typeDesc;
    }

    public void setTypeDesc(String typeDesc) {
        this.typeDesc = typeDesc;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeSort() {
        return typeSort;
    }

    public void setTypeSort(String typeSort) {
        this.typeSort = typeSort;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.typeDesc);
        dest.writeString(this.typeName);
        dest.writeString(this.typeSort);
        // A null list is written as a -1 marker and read back as null; an empty list comes back as
        // an empty ArrayList.
        dest.writeTypedList(this.serviceList);
    }

    public void readFromParcel(Parcel source) {
        this.typeDesc = source.readString();
        this.typeName = source.readString();
        this.typeSort = source.readString();
        // Replaces serviceList with a newly built list rather than merging into the existing one.
        this.serviceList = source.createTypedArrayList(HomeVerticalServiceModel.CREATOR);
    }

    public HomeVerticalModel() {
    }

    protected HomeVerticalModel(Parcel in) {
        this.typeDesc = in.readString();
        this.typeName = in.readString();
        this.typeSort = in.readString();
        this.serviceList = in.createTypedArrayList(HomeVerticalServiceModel.CREATOR);
    }

    public static final Parcelable.Creator<HomeVerticalModel> CREATOR = new Parcelable.Creator<HomeVerticalModel>() {
        @Override
        public HomeVerticalModel createFromParcel(Parcel source) {
            return new HomeVerticalModel(source);
        }

        @Override
        public HomeVerticalModel[] newArray(int size) {
            return new HomeVerticalModel[size];
        }
    };
}
