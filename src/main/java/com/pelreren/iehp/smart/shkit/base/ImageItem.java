/*
 * Plain record for one local image that can travel as Serializable or as Parcelable. The parcel
 * constructor reads the fields in exactly the order writeToParcel writes them, so adding a field
 * means changing both together. Equality and hashCode depend only on the path.
 */
package com.pelreren.iehp.smart.shkit.base;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 图片选择的结果：一张本地图片
 */
public class ImageItem implements Serializable, Parcelable {

    public String name;
    public String path;
    public long size;
    public int width;
    public int height;
    public String mimeType;
    public long addTime;

    public ImageItem() {
    }

    /**
     * The read order must match writeToParcel field for field, or every value after a mismatch is
     * read from the wrong slot.
     */
    protected ImageItem(Parcel in) {
        name = in.readString();
        path = in.readString();
        size = in.readLong();
        width = in.readInt();
        height = in.readInt();
        mimeType = in.readString();
        addTime = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(path);
        dest.writeLong(size);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeString(mimeType);
        dest.writeLong(addTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcelable framework looks up this static CREATOR field to rebuild items and arrays of
     * items.
     */
    public static final Creator<ImageItem> CREATOR = new Creator<ImageItem>() {
        @Override
        public ImageItem createFromParcel(Parcel in) {
            return new ImageItem(in);
        }

        @Override
        public ImageItem[] newArray(int size) {
            return new ImageItem[size];
        }
    };

    /**
     * 路径相同即为同一张图片
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof ImageItem) {
            // An item with a null path equals no other item, not even itself, while its hashCode
            // is 0.
            return path != null && path.equals(((ImageItem) o).path);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }
}
