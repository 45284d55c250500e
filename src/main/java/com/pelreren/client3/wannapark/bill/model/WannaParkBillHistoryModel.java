/*
 * Parcelable invoice record with six string fields. The Parcel constructor and writeToParcel read
 * and write the fields in the same order, which unparceling needs; adding a field means adding it
 * at the same place in both. Every field except createTime has a setter.
 */
package com.pelreren.client3.wannapark.bill.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 已开发票记录：发票抬头、税号、金额、接收邮箱
 */
public class WannaParkBillHistoryModel implements Parcelable {

    private String id;
    private String amount;
    private String createTime;
    private String titleName;
    private String taxerId;
    private String email;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public String getTaxerId() {
        return taxerId;
    }

    public void setTaxerId(String taxerId) {
        this.taxerId = taxerId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * The empty constructor is kept for creating or filling the object outside of parceling.
     */
    public WannaParkBillHistoryModel() {
    }

    /**
     * Must read id, amount, createTime, titleName, taxerId and email in exactly the order
     * writeToParcel writes them; a changed order would shift values into the wrong fields.
     */
    protected WannaParkBillHistoryModel(Parcel in) {
        this.id = in.readString();
        this.amount = in.readString();
        this.createTime = in.readString();
        this.titleName = in.readString();
        this.taxerId = in.readString();
        this.email = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // readString and writeString both accept null, so a field that was never set comes back as
        // null.
        dest.writeString(this.id);
        dest.writeString(this.amount);
        dest.writeString(this.createTime);
        dest.writeString(this.titleName);
        dest.writeString(this.taxerId);
        dest.writeString(this.email);
    }

    @Override
    public int describeContents() {
        // Zero, because the object holds no file descriptors.
        return 0;
    }

    /**
     * The static CREATOR is what Android uses to rebuild this class from a Parcel; newArray serves
     * typed array creation.
     */
    public static final Creator<WannaParkBillHistoryModel> CREATOR = new Creator<WannaParkBillHistoryModel>() {
        @Override
        public WannaParkBillHistoryModel createFromParcel(Parcel source) {
            return new WannaParkBillHistoryModel(source);
        }

        @Override
        public WannaParkBillHistoryModel[] newArray(int size) {
            return new WannaParkBillHistoryModel[size];
        }
    };
}
