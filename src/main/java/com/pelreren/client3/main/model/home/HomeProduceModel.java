/*
 * Holds one home-page product as four strings and carries it through an Android Parcel. Fields are
 * written in declaration order (imgUrl, price, productId, productName). The Parcel constructor and
 * readFromParcel read them back in that order, so adding a field means changing all three places
 * together.
 */
package com.pelreren.client3.main.model.home;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 首页 - 商品
 */

public class HomeProduceModel implements Parcelable {

    private String imgUrl;
    /**
     * Price is kept as text with no parsing or formatting here, so a value such as "12.50" is
     * stored and parceled exactly as given.
     */
    private String price;
    private String productId;
    private String productName;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings are written, so no file descriptors need flagging.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.imgUrl);
        dest.writeString(this.price);
        dest.writeString(this.productId);
        dest.writeString(this.productName);
    }

    /**
     * Refills an existing instance in place using the same reads as the Parcel constructor; a null
     * written by writeToParcel comes back as null.
     */
    public void readFromParcel(Parcel source) {
        this.imgUrl = source.readString();
        this.price = source.readString();
        this.productId = source.readString();
        this.productName = source.readString();
    }

    public HomeProduceModel() {
    }

    protected HomeProduceModel(Parcel in) {
        this.imgUrl = in.readString();
        this.price = in.readString();
        this.productId = in.readString();
        this.productName = in.readString();
    }

    public static final Parcelable.Creator<HomeProduceModel> CREATOR = new Parcelable.Creator<HomeProduceModel>() {
        @Override
        public HomeProduceModel createFromParcel(Parcel source) {
            return new HomeProduceModel(source);
        }

        @Override
        public HomeProduceModel[] newArray(int size) {
            // Only allocates an array of the requested size with every slot null; the framework
            // fills the slots.
            return new HomeProduceModel[size];
        }
    };
}
