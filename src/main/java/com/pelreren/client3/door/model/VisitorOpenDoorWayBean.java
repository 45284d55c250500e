/*
 * Parcelable option entry holding two int icon values, a title, a description and a key type
 * string. Instances come from the five-argument constructor or from a Parcel, as there is no
 * no-arg constructor. The parcel layout is two ints followed by three strings, and writeToParcel,
 * readFromParcel and the Parcel constructor all follow it.
 */
package com.pelreren.client3.door.model;

import android.os.Parcel;
import android.os.Parcelable;

public class VisitorOpenDoorWayBean implements Parcelable {

    private String keyType = "01";

    private int defaultIcon;
    private int selectIcon;
    private String title;
    private String desc;

    public VisitorOpenDoorWayBean(int defaultIcon, int selectIcon, String title,
                                  String desc, String keyType) {
        this.defaultIcon = defaultIcon;
        this.selectIcon = selectIcon;
        this.title = title;
        this.desc = desc;
        this.keyType = keyType;
    }

    public int getSelectIcon() {
        return selectIcon;
    }

    public void setSelectIcon(int selectIcon) {
        this.selectIcon = selectIcon;
    }

    public int getDefaultIcon() {
        return defaultIcon;
    }

    public void setDefaultIcon(int defaultIcon) {
        this.defaultIcon = defaultIcon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getKeyType() {
        return keyType;
    }

    public void setKeyType(String keyType) {
        this.keyType = keyType;
    }

    @Override
    public int describeContents() {
        // 0 since the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order: defaultIcon, selectIcon, title, desc, keyType; the ints come first, and
        // reordering any line here must be mirrored in both readers.
        dest.writeInt(this.defaultIcon);
        dest.writeInt(this.selectIcon);
        dest.writeString(this.title);
        dest.writeString(this.desc);
        dest.writeString(this.keyType);
    }

    /**
     * Refills an existing instance in writeToParcel's order, with the same steps as the Parcel
     * constructor; the two must change together.
     */
    public void readFromParcel(Parcel source) {
        this.defaultIcon = source.readInt();
        this.selectIcon = source.readInt();
        this.title = source.readString();
        this.desc = source.readString();
        this.keyType = source.readString();
    }

    protected VisitorOpenDoorWayBean(Parcel in) {
        this.defaultIcon = in.readInt();
        this.selectIcon = in.readInt();
        this.title = in.readString();
        this.desc = in.readString();
        this.keyType = in.readString();
    }

    /**
     * Static CREATOR that Android uses to rebuild instances and arrays; it calls the protected
     * Parcel constructor.
     */
    public static final Creator<VisitorOpenDoorWayBean> CREATOR =
        new Creator<VisitorOpenDoorWayBean>() {
            @Override
            public VisitorOpenDoorWayBean createFromParcel(Parcel source) {
                return new VisitorOpenDoorWayBean(source);
            }

            @Override
            public VisitorOpenDoorWayBean[] newArray(int size) {
                return new VisitorOpenDoorWayBean[size];
            }
        };
}
