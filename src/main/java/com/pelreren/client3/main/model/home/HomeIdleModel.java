/*
 * Carries one entry of the idle-goods and home-showing feed: topic id, type, text, image, poster
 * avatar and nickname, and a price kept as text. It travels between components as a Parcel.
 * writeToParcel writes the seven strings in field order, and the protected constructor, reached
 * through CREATOR, reads them back in that same order.
 */
package com.pelreren.client3.main.model.home;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 首页/社区 - 闲置与晒家
 */
public class HomeIdleModel implements Parcelable {
    private String topicId;
    private String type;
    private String content;
    private String imgUrl;
    private String avatarUrl;
    private String nickName;
    private String ldlePrice;

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getLdlePrice() {
        return ldlePrice;
    }

    public void setLdlePrice(String ldlePrice) {
        this.ldlePrice = ldlePrice;
    }

    public HomeIdleModel() {
    }

    /**
     * Returns 0 because none of the written values is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the Parcel layout. Each readString in the Parcel constructor takes the
        // next value, so adding or swapping a line on one side only shifts every later field; for
        // example, content would land in imgUrl.
        dest.writeString(this.topicId);
        dest.writeString(this.type);
        dest.writeString(this.content);
        dest.writeString(this.imgUrl);
        dest.writeString(this.avatarUrl);
        dest.writeString(this.nickName);
        dest.writeString(this.ldlePrice);
    }

    /**
     * Reads in exactly the order writeToParcel wrote, and a null written by writeString comes back
     * as null.
     */
    protected HomeIdleModel(Parcel in) {
        this.topicId = in.readString();
        this.type = in.readString();
        this.content = in.readString();
        this.imgUrl = in.readString();
        this.avatarUrl = in.readString();
        this.nickName = in.readString();
        this.ldlePrice = in.readString();
    }

    public static final Creator<HomeIdleModel> CREATOR = new Creator<HomeIdleModel>() {
        @Override
        public HomeIdleModel createFromParcel(Parcel source) {
            return new HomeIdleModel(source);
        }

        @Override
        public HomeIdleModel[] newArray(int size) {
            return new HomeIdleModel[size];
        }
    };
}
