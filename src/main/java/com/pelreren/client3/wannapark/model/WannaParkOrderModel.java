/*
 * Parcelable parking payment order: ten read-only strings from the server plus a local select flag
 * that is the only settable field. Parceling writes the ten strings and then the flag as one byte,
 * and the Parcel constructor reads them back in the same order. The nested Result wraps a list of
 * these orders.
 */
package com.pelreren.client3.wannapark.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 停车缴费订单：type 02 月卡、其他临时卡；select 为开发票时的勾选状态（本地）
 */
public class WannaParkOrderModel implements Parcelable {

    private String id;
    private String orderNo;
    private String type;
    private String parkName;
    private String psCode;
    private String plateNo;
    private String amount;
    private String actualAmount;
    private String payType;
    private String createDate;
    /**
     * Local state with a setter, kept across parceling as one byte, so a selection survives being
     * passed in a Bundle.
     */
    private boolean select;

    public String getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getType() {
        return type;
    }

    public String getParkName() {
        return parkName;
    }

    public String getPsCode() {
        return psCode;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public String getAmount() {
        return amount;
    }

    public String getActualAmount() {
        return actualAmount;
    }

    public String getPayType() {
        return payType;
    }

    public String getCreateDate() {
        return createDate;
    }

    /**
     * The getter is named getSelect, not isSelect; code that looks for the boolean getter by name
     * finds this one.
     */
    public boolean getSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public WannaParkOrderModel() {
    }

    /**
     * The order must match writeToParcel exactly, with the select byte last.
     */
    protected WannaParkOrderModel(Parcel in) {
        this.id = in.readString();
        this.orderNo = in.readString();
        this.type = in.readString();
        this.parkName = in.readString();
        this.psCode = in.readString();
        this.plateNo = in.readString();
        this.amount = in.readString();
        this.actualAmount = in.readString();
        this.payType = in.readString();
        this.createDate = in.readString();
        // Any non-zero byte is read as true; writeToParcel only writes 1 or 0.
        this.select = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.orderNo);
        dest.writeString(this.type);
        dest.writeString(this.parkName);
        dest.writeString(this.psCode);
        dest.writeString(this.plateNo);
        dest.writeString(this.amount);
        dest.writeString(this.actualAmount);
        dest.writeString(this.payType);
        dest.writeString(this.createDate);
        // A boolean has no typed write in this code, so it is stored as a byte.
        dest.writeByte(this.select ? (byte) 1 : (byte) 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds orders from a Parcel and makes typed arrays for Android.
     */
    public static final Creator<WannaParkOrderModel> CREATOR = new Creator<WannaParkOrderModel>() {
        @Override
        public WannaParkOrderModel createFromParcel(Parcel source) {
            return new WannaParkOrderModel(source);
        }

        @Override
        public WannaParkOrderModel[] newArray(int size) {
            return new WannaParkOrderModel[size];
        }
    };

    /**
     * 缴费记录
     */
    public static class Result {
        /**
         * No setter, so the list is whatever the response filling put there and may be null.
         */
        private List<WannaParkOrderModel> orderList;

        public List<WannaParkOrderModel> getOrderList() {
            return orderList;
        }
    }
}
