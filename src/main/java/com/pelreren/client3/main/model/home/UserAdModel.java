/*
 * Holds one user-targeted advert or task entry as nine strings and carries it through an Android
 * Parcel. The strings cover the image, jump settings, channel, name, text and task id. Fields are
 * written in declaration order with taskId last, and the Parcel constructor and readFromParcel
 * read them back in that order. All jump data is plain text: isJump and jumpType are strings
 * rather than booleans or enums, so their meaning comes only from the values callers compare them
 * against.
 */
package com.pelreren.client3.main.model.home;

import android.os.Parcel;
import android.os.Parcelable;

public class UserAdModel implements Parcelable {
    /**
     * Channel codes are strings, so a channel of "3" would not equal CHANNEL_APP_OPEN_DOOR's "03".
     */
    public static final String CHANNEL_APP_OPEN_DOOR = "03";
    public static final String CHANNEL_APP = "01";

    private String imageUrl;
    private String isJump;
    private String jumpAppid;
    private String jumpType;
    private String jumpUrl;
    private String taskChannel;
    private String taskName;
    private String textContent;
    /**
     * Takes the last of the nine parcel slots, after textContent, in writeToParcel, readFromParcel
     * and the Parcel constructor alike.
     */
    private String taskId;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getIsJump() {
        return isJump;
    }

    public void setIsJump(String isJump) {
        this.isJump = isJump;
    }

    public String getJumpAppid() {
        return jumpAppid;
    }

    public void setJumpAppid(String jumpAppid) {
        this.jumpAppid = jumpAppid;
    }

    public String getJumpType() {
        return jumpType;
    }

    public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public String getTaskChannel() {
        return taskChannel;
    }

    public void setTaskChannel(String taskChannel) {
        this.taskChannel = taskChannel;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getTextContent() {
        return textContent;
    }

    public void setTextContent(String textContent) {
        this.textContent = textContent;
    }

    @Override
    public int describeContents() {
        // Returns 0 because all nine values are strings, with no file descriptors to flag.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.imageUrl);
        dest.writeString(this.isJump);
        dest.writeString(this.jumpAppid);
        dest.writeString(this.jumpType);
        dest.writeString(this.jumpUrl);
        dest.writeString(this.taskChannel);
        dest.writeString(this.taskName);
        dest.writeString(this.textContent);
        dest.writeString(this.taskId);
    }

    /**
     * Reads the nine strings back in write order into this instance; a null written for any field
     * comes back as null rather than as an empty string.
     */
    public void readFromParcel(Parcel source) {
        this.imageUrl = source.readString();
        this.isJump = source.readString();
        this.jumpAppid = source.readString();
        this.jumpType = source.readString();
        this.jumpUrl = source.readString();
        this.taskChannel = source.readString();
        this.taskName = source.readString();
        this.textContent = source.readString();
        this.taskId = source.readString();
    }

    public UserAdModel() {
    }

    protected UserAdModel(Parcel in) {
        this.imageUrl = in.readString();
        this.isJump = in.readString();
        this.jumpAppid = in.readString();
        this.jumpType = in.readString();
        this.jumpUrl = in.readString();
        this.taskChannel = in.readString();
        this.taskName = in.readString();
        this.textContent = in.readString();
        this.taskId = in.readString();
    }

    /**
     * The framework looks this field up by the exact name CREATOR to rebuild instances, so it must
     * stay public, static and final under that name.
     */
    public static final Parcelable.Creator<UserAdModel> CREATOR = new Parcelable.Creator<UserAdModel>() {
        @Override
        public UserAdModel createFromParcel(Parcel source) {
            return new UserAdModel(source);
        }

        @Override
        public UserAdModel[] newArray(int size) {
            return new UserAdModel[size];
        }
    };
}
