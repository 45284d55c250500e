/*
 * Tree of named, numbered areas in which each node holds its child areas, and it can be passed as
 * a Parcel. writeToParcel writes the children with writeTypedList, and the constructor rebuilds
 * them through CREATOR. Because of this recursion, every nested level travels with the root.
 */
package com.pelreren.iehp.smart.shlib.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Parcel fields are written and read in the same order: area, then name, then id.
 */
public class AreaModel implements Parcelable {
    private List<AreaModel> area;
    private String name;
    private int id;

    public List<AreaModel> getArea() {
        return area;
    }

    public void setArea(List<AreaModel> area) {
        this.area = area;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes a null list as a marker that createTypedArrayList turns back into
        // null, so a node without children keeps a null area after the round trip.
        dest.writeTypedList(this.area);
        dest.writeString(this.name);
        dest.writeInt(this.id);
    }

    public AreaModel() {
    }

    protected AreaModel(Parcel in) {
        // Each child is built through CREATOR, which calls this same constructor, one level
        // further down.
        this.area = in.createTypedArrayList(AreaModel.CREATOR);
        this.name = in.readString();
        this.id = in.readInt();
    }

    public static final Parcelable.Creator<AreaModel> CREATOR = new Parcelable.Creator<AreaModel>() {
        @Override
        public AreaModel createFromParcel(Parcel source) {
            return new AreaModel(source);
        }

        @Override
        public AreaModel[] newArray(int size) {
            return new AreaModel[size];
        }
    };
}
