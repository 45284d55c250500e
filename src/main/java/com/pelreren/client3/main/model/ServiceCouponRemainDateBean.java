/*
 * Carries a coupon's appointment date, a remaining count that may be null, and a status. It can
 * travel by Java serialization or as a Parcelable. The Parcel form writes the date, then a
 * presence byte followed by the count, then the status, and the constructor reads them back in
 * that same order.
 */
package com.pelreren.client3.main.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Description:服务券可使用日期
 */
public class ServiceCouponRemainDateBean implements Serializable, Parcelable {

    private String appointDate;
    private Integer remaining;
    private String status;

    /**
     * The only constructor, so code outside the package and subclasses gets instances from a
     * Parcel through CREATOR.
     */
    protected ServiceCouponRemainDateBean(Parcel in) {
        appointDate = in.readString();
        // Byte 0 means null. A remaining of 5 is written as byte 1 then int 5, while null writes
        // only byte 0, so the int is read only when the byte is non-zero.
        if (in.readByte() == 0) {
            remaining = null;
        } else {
            remaining = in.readInt();
        }
        status = in.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(appointDate);
        if (remaining == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(remaining);
        }
        parcel.writeString(status);
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android looks up a public static field named CREATOR to rebuild Parcelable objects, so it
     * must keep that name and form.
     */
    public static final Creator<ServiceCouponRemainDateBean> CREATOR = new Creator<ServiceCouponRemainDateBean>() {
        @Override
        public ServiceCouponRemainDateBean createFromParcel(Parcel in) {
            return new ServiceCouponRemainDateBean(in);
        }

        @Override
        public ServiceCouponRemainDateBean[] newArray(int size) {
            return new ServiceCouponRemainDateBean[size];
        }
    };

    public String getAppointDate() {
        return appointDate;
    }

    public void setAppointDate(String appointDate) {
        this.appointDate = appointDate;
    }

    public Integer getRemaining() {
        return remaining;
    }

    public void setRemaining(Integer remaining) {
        this.remaining = remaining;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
