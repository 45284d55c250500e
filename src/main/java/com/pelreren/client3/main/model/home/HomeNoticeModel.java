/*
 * Holds one home-screen notice as four strings and carries it through an Android Parcel.
 * writeToParcel sets the wire order as annoId, title, type, then isRead. The Parcel constructor
 * and readFromParcel both read back in that same order, so all three must change together when a
 * field is added or moved.
 */
package com.pelreren.client3.main.model.home;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 首页 - 通知
 */

public class HomeNoticeModel implements Parcelable {

    /**
     * Kept as a String rather than a boolean, so whatever text is set is stored and parceled
     * unchanged.
     */
    private String isRead;
    private String annoId;
    private String title;
    private String type;

    public String getIsRead() {
        return isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public String getAnnoId() {
        return annoId;
    }

    public void setAnnoId(String annoId) {
        this.annoId = annoId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The wire order is not the declaration order: isRead is declared first but written last,
        // so a reader that followed declaration order would put the annoId value into isRead.
        dest.writeString(this.annoId);
        dest.writeString(this.title);
        dest.writeString(this.type);
        dest.writeString(this.isRead);
    }

    /**
     * Refills an existing instance in place and must be given a parcel positioned at this object's
     * data; a null written for any field reads back as null.
     */
    public void readFromParcel(Parcel source) {
        this.annoId = source.readString();
        this.title = source.readString();
        this.type = source.readString();
        this.isRead = source.readString();
    }

    public HomeNoticeModel() {
    }

    protected HomeNoticeModel(Parcel in) {
        this.annoId = in.readString();
        this.title = in.readString();
        this.type = in.readString();
        this.isRead = in.readString();
    }

    public static final Parcelable.Creator<HomeNoticeModel> CREATOR = new Parcelable.Creator<HomeNoticeModel>() {
        @Override
        public HomeNoticeModel createFromParcel(Parcel source) {
            return new HomeNoticeModel(source);
        }

        @Override
        public HomeNoticeModel[] newArray(int size) {
            return new HomeNoticeModel[size];
        }
    };
}
