/*
 * Holds the data for one home-screen advertisement, every field a String, and makes it Parcelable.
 * writeToParcel writes the thirteen strings in a fixed order that follows neither the declaration
 * order nor the accessor order. Both the Parcel constructor, reached through CREATOR, and
 * readFromParcel read them back in that write order. Prices such as productPrice and showPrice
 * stay as strings exactly as set, and nothing here parses numbers. Because every field is a
 * String, swapping two lines in one of the three sequences still runs but puts values in the wrong
 * fields.
 */
package com.pelreren.client3.main.model.home;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 首页 ——> 广告
 */
public class HomeAdModel implements Parcelable{

    /**
     * Declaration order does not matter for parcelling; only the sequence in writeToParcel does.
     */
    private String logoUrl;
    private String posterUrl;
    private String productPrice;
    private String linkUrl;
    private String advertName;
    private String advertTitle;
    private String productTag;
    private String type;
    private String appid;
    private String logoTitle;
    private String tid;
    private String linkStatus;
    private String showPrice;

    public String getLinkStatus() {
        return linkStatus;
    }

    public void setLinkStatus(String linkStatus) {
        this.linkStatus = linkStatus;
    }

    public String getShowPrice() {
        return showPrice;
    }

    public void setShowPrice(String showPrice) {
        this.showPrice = showPrice;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getLogoTitle() {
        return logoTitle;
    }

    public void setLogoTitle(String logoTitle) {
        this.logoTitle = logoTitle;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    public void setPosterUrl(String posterUrl) {
        this.posterUrl = posterUrl;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getAdvertName() {
        return advertName;
    }

    public void setAdvertName(String advertName) {
        this.advertName = advertName;
    }

    public String getProductTag() {
        return productTag;
    }

    public void setProductTag(String productTag) {
        this.productTag = productTag;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAdvertTitle() {
        return advertTitle;
    }

    public void setAdvertTitle(String advertTitle) {
        this.advertTitle = advertTitle;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    @Override
    public int describeContents() {
        // Zero because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.logoUrl);
        dest.writeString(this.posterUrl);
        dest.writeString(this.productPrice);
        dest.writeString(this.linkUrl);
        dest.writeString(this.advertName);
        dest.writeString(this.advertTitle);
        dest.writeString(this.productTag);
        dest.writeString(this.type);
        dest.writeString(this.appid);
        // Adding a field means adding it at the same position here, in readFromParcel and in the
        // Parcel constructor.
        dest.writeString(this.logoTitle);
        dest.writeString(this.tid);
        dest.writeString(this.linkStatus);
        dest.writeString(this.showPrice);
    }

    /**
     * Refills this instance in place from a Parcel at the position where writeToParcel started; it
     * repeats the constructor below and must be edited with it.
     */
    public void readFromParcel(Parcel source) {
        this.logoUrl = source.readString();
        this.posterUrl = source.readString();
        this.productPrice = source.readString();
        this.linkUrl = source.readString();
        this.advertName = source.readString();
        this.advertTitle = source.readString();
        this.productTag = source.readString();
        this.type = source.readString();
        this.appid = source.readString();
        this.logoTitle = source.readString();
        this.tid = source.readString();
        this.linkStatus = source.readString();
        this.showPrice = source.readString();
    }

    public HomeAdModel() {
    }

    /**
     * Protected so Parcel-built instances come through CREATOR; e.g. the fifth string read becomes
     * advertName because writeToParcel wrote advertName fifth.
     */
    protected HomeAdModel(Parcel in) {
        this.logoUrl = in.readString();
        this.posterUrl = in.readString();
        this.productPrice = in.readString();
        this.linkUrl = in.readString();
        this.advertName = in.readString();
        this.advertTitle = in.readString();
        this.productTag = in.readString();
        this.type = in.readString();
        this.appid = in.readString();
        this.logoTitle = in.readString();
        this.tid = in.readString();
        this.linkStatus = in.readString();
        this.showPrice = in.readString();
    }

    /**
     * Must stay public static final and named CREATOR, because Android finds it by that name when
     * unparcelling.
     */
    public static final Parcelable.Creator<HomeAdModel> CREATOR = new Parcelable.Creator<HomeAdModel>() {
        @Override
        public HomeAdModel createFromParcel(Parcel source) {
            return new HomeAdModel(source);
        }

        @Override
        public HomeAdModel[] newArray(int size) {
            // Makes an array of nulls of the requested size for Parcel's array reads.
            return new HomeAdModel[size];
        }
    };
}
