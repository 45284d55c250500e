/*
 * Carries one banner entry's data as ten strings with getters and setters and flattens it as a
 * Parcelable. writeToParcel writes the strings in a fixed order with code last, even though code's
 * accessors come first. The Parcel constructor, reached through CREATOR, and readFromParcel both
 * read in that order. Version fields such as androidMinVersion and flags such as needVerify stay
 * plain strings, and nothing here compares versions or checks a flag, so callers must do that.
 */
package com.pelreren.client3.main.model.home;

import android.os.Parcel;
import android.os.Parcelable;

public class HomeBannerModel implements Parcelable{

    private String androidMinVersion;
    private String baseFunctionId;
    private String baseFunctionName;
    private String billboardId;
    private String contentType;
    private String contentUrl;
    private String imgUrl;
    private String iosMinVersion;
    private String needVerify;
    /**
     * Parcelled tenth, after needVerify, whatever its place in the declarations.
     */
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getAndroidMinVersion() {
        return androidMinVersion;
    }

    public void setAndroidMinVersion(String androidMinVersion) {
        this.androidMinVersion = androidMinVersion;
    }

    public String getBaseFunctionId() {
        return baseFunctionId;
    }

    public void setBaseFunctionId(String baseFunctionId) {
        this.baseFunctionId = baseFunctionId;
    }

    public String getBaseFunctionName() {
        return baseFunctionName;
    }

    public void setBaseFunctionName(String baseFunctionName) {
        this.baseFunctionName = baseFunctionName;
    }

    public String getBillboardId() {
        return billboardId;
    }

    public void setBillboardId(String billboardId) {
        this.billboardId = billboardId;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getIosMinVersion() {
        return iosMinVersion;
    }

    public void setIosMinVersion(String iosMinVersion) {
        this.iosMinVersion = iosMinVersion;
    }

    public String getNeedVerify() {
        return needVerify;
    }

    public void setNeedVerify(String needVerify) {
        this.needVerify = needVerify;
    }

    @Override
    public int describeContents() {
        // No file descriptors are flattened, so zero.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.androidMinVersion);
        dest.writeString(this.baseFunctionId);
        dest.writeString(this.baseFunctionName);
        dest.writeString(this.billboardId);
        dest.writeString(this.contentType);
        dest.writeString(this.contentUrl);
        dest.writeString(this.imgUrl);
        dest.writeString(this.iosMinVersion);
        dest.writeString(this.needVerify);
        dest.writeString(this.code);
    }

    /**
     * Replaces all ten fields of this instance; keep it in step with the constructor below, which
     * reads the same sequence.
     */
    public void readFromParcel(Parcel source) {
        this.androidMinVersion = source.readString();
        this.baseFunctionId = source.readString();
        this.baseFunctionName = source.readString();
        this.billboardId = source.readString();
        this.contentType = source.readString();
        this.contentUrl = source.readString();
        this.imgUrl = source.readString();
        this.iosMinVersion = source.readString();
        this.needVerify = source.readString();
        this.code = source.readString();
    }

    public HomeBannerModel() {
    }

    /**
     * Reads ten strings in write order: the first becomes androidMinVersion and the tenth becomes
     * code.
     */
    protected HomeBannerModel(Parcel in) {
        this.androidMinVersion = in.readString();
        this.baseFunctionId = in.readString();
        this.baseFunctionName = in.readString();
        this.billboardId = in.readString();
        this.contentType = in.readString();
        this.contentUrl = in.readString();
        this.imgUrl = in.readString();
        this.iosMinVersion = in.readString();
        this.needVerify = in.readString();
        this.code = in.readString();
    }

    /**
     * Android resolves this field by the name CREATOR when rebuilding a banner from a Parcel.
     */
    public static final Parcelable.Creator<HomeBannerModel> CREATOR = new Parcelable.Creator<HomeBannerModel>() {
        @Override
        public HomeBannerModel createFromParcel(Parcel source) {
            return new HomeBannerModel(source);
        }

        @Override
        public HomeBannerModel[] newArray(int size) {
            // Array slots start null, and Parcel fills them.
            return new HomeBannerModel[size];
        }
    };
}
