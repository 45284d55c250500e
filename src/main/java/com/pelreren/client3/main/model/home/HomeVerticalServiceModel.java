/*
 * Holds one service inside a vertical category and carries it through an Android Parcel. A service
 * is six strings plus a nested list of HomeLoopModel entries. The write order is appId, imageUrl,
 * serviceName, serviceUrl, serviceTitle, serviceCode, then loopList, which differs from the order
 * the accessors appear in. The Parcel constructor and readFromParcel follow the write order.
 * HomeVerticalModel rebuilds lists of this type through CREATOR, so any change to the layout here
 * also changes that parent's parcel.
 */
package com.pelreren.client3.main.model.home;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 首页 - 垂直分类 服务
 */

public class HomeVerticalServiceModel implements Parcelable {

    private String appId;
    private String imageUrl;
    private String serviceName;
    private String serviceUrl;
    /**
     * serviceTitle and serviceCode sit after serviceUrl in the parcel. A new string added before
     * loopList must take the same slot in writeToParcel, readFromParcel and the Parcel
     * constructor, or loopList's length marker would be read from string data.
     */
    private String serviceTitle;
    private String serviceCode;
    private List<HomeLoopModel> loopList;

    public String getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public List<HomeLoopModel> getLoopList() {
        return loopList;
    }

    public void setLoopList(List<HomeLoopModel> loopList) {
        this.loopList = loopList;
    }

    public String getServiceTitle() {
        return serviceTitle;
    }

    public void setServiceTitle(String serviceTitle) {
        this.serviceTitle = serviceTitle;
    }


    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getServiceUrl() {
        return serviceUrl;
    }

    public void setServiceUrl(String serviceUrl) {
        this.serviceUrl = serviceUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.appId);
        dest.writeString(this.imageUrl);
        dest.writeString(this.serviceName);
        dest.writeString(this.serviceUrl);
        dest.writeString(this.serviceTitle);
        dest.writeString(this.serviceCode);
        // Each HomeLoopModel element writes itself through its own writeToParcel. A null loopList
        // is written as a -1 marker and comes back as null, while an empty one comes back as an
        // empty ArrayList.
        dest.writeTypedList(this.loopList);
    }

    /**
     * Reassigns every field in write order. loopList is replaced by a newly built list rather than
     * merged into the old one.
     */
    public void readFromParcel(Parcel source) {
        this.appId = source.readString();
        this.imageUrl = source.readString();
        this.serviceName = source.readString();
        this.serviceUrl = source.readString();
        this.serviceTitle = source.readString();
        this.serviceCode = source.readString();
        this.loopList = source.createTypedArrayList(HomeLoopModel.CREATOR);
    }

    public HomeVerticalServiceModel() {
    }

    protected HomeVerticalServiceModel(Parcel in) {
        this.appId = in.readString();
        this.imageUrl = in.readString();
        this.serviceName = in.readString();
        this.serviceUrl = in.readString();
        this.serviceTitle = in.readString();
        this.serviceCode = in.readString();
        // Needs HomeLoopModel.CREATOR to rebuild each element; the element layout must match what
        // HomeLoopModel writes.
        this.loopList = in.createTypedArrayList(HomeLoopModel.CREATOR);
    }

    public static final Parcelable.Creator<HomeVerticalServiceModel> CREATOR = new Parcelable.Creator<HomeVerticalServiceModel>() {
        @Override
        public HomeVerticalServiceModel createFromParcel(Parcel source) {
            return new HomeVerticalServiceModel(source);
        }

        @Override
        public HomeVerticalServiceModel[] newArray(int size) {
            return new HomeVerticalServiceModel[size];
        }
    };
}
