/*
 * Carries the result of a video pick (thumbnail path, width, height, duration and compressed file
 * path) as strings that can cross Activity boundaries inside an Intent. The picker fills it
 * through the setters and puts it in the result Intent as a Parcelable. Android rebuilds it on the
 * receiving side through CREATOR, which reads the fields back in the order that writeToParcel
 * wrote them.
 */
package com.pelreren.lib3.util.vedio;

import android.os.Parcel;
import android.os.Parcelable;

public class VedioCallBackModel implements Parcelable {
    /**
     * Every value is a String, so numbers such as the pixel size and duration are stored and sent
     * as text and are null until set.
     */
    private String thumbnailImage;
    private String width;
    private String height;
    private String duration;
    private String filePath;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /**
     * Reads the five strings in exactly the order writeToParcel writes them. Any field added,
     * removed or reordered in one method must change in the other, or values land in the wrong
     * fields.
     */
    protected VedioCallBackModel(Parcel in) {
        thumbnailImage = in.readString();
        width = in.readString();
        height = in.readString();
        duration = in.readString();
        filePath = in.readString();
    }

    public static final Creator<VedioCallBackModel> CREATOR = new Creator<VedioCallBackModel>() {
        @Override
        public VedioCallBackModel createFromParcel(Parcel in) {
            return new VedioCallBackModel(in);
        }

        @Override
        public VedioCallBackModel[] newArray(int size) {
            return new VedioCallBackModel[size];
        }
    };

    public String getThumbnailImage() {
        return thumbnailImage;
    }

    public void setThumbnailImage(String thumbnailImage) {
        this.thumbnailImage = thumbnailImage;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    /**
     * No-argument constructor, reachable from the picker activity in the same package, which then
     * fills the fields through the setters.
     */
    protected VedioCallBackModel() {
    }


    @Override
    public int describeContents() {
        // Zero because only strings are written, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.thumbnailImage);
        dest.writeString(this.width);
        dest.writeString(this.height);
        dest.writeString(this.duration);
        dest.writeString(this.filePath);
    }
}
