/*
 * Pairs a content string with a list of avatar strings and makes the pair Parcelable.
 * writeToParcel writes the list first and then the content, and both the Parcel constructor and
 * readFromParcel read in that order.
 */
package com.pelreren.client3.main.model.home;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class HomeLoopModel implements Parcelable {

    /**
     * May be null; writeStringList and createStringArrayList carry a null list through as null.
     */
    private List<String> avatarList;
    private String content;

    public List<String> getAvatarList() {
        return avatarList;
    }

    public void setAvatarList(List<String> avatarList) {
        this.avatarList = avatarList;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeStringList writes a count and then each string, so the list must come off the
        // Parcel before content can be read.
        dest.writeStringList(this.avatarList);
        dest.writeString(this.content);
    }

    public void readFromParcel(Parcel source) {
        // createStringArrayList returns a new ArrayList, replacing any list set earlier.
        this.avatarList = source.createStringArrayList();
        this.content = source.readString();
    }

    public HomeLoopModel() {
    }

    protected HomeLoopModel(Parcel in) {
        this.avatarList = in.createStringArrayList();
        this.content = in.readString();
    }

    /**
     * Android locates this by the field name CREATOR.
     */
    public static final Parcelable.Creator<HomeLoopModel> CREATOR = new Parcelable.Creator<HomeLoopModel>() {
        @Override
        public HomeLoopModel createFromParcel(Parcel source) {
            return new HomeLoopModel(source);
        }

        @Override
        public HomeLoopModel[] newArray(int size) {
            return new HomeLoopModel[size];
        }
    };
}
