/*
 * Holds the parsed reply for one history item: a ResultBean with payment status, meter readings,
 * deposit, refund, late-fee and coupon values, plus a price list and a payment list. Gson fills
 * each field from the JSON key of the same name, except where @SerializedName gives the key.
 * PriceConfigBean is the only class here that can travel through an Android Parcel, and its write
 * and read steps must keep the same field order. Every class is a mutable holder whose setters
 * store the given value without checks, so nulls and zeros pass through unchanged.
 */
package com.pelreren.client3.payfees.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelreren.lib3.model.BaseResultModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Adds only the result payload to what BaseResultModel carries; result stays null until setResult
 * or deserialization assigns it.
 */
public class HistoryItemDetailResult extends BaseResultModel {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Static nested, so it can be created without an outer HistoryItemDetailResult instance. When
     * a key is absent from the reply, numeric fields keep 0 and strings and lists stay null.
     */
    public static class ResultBean {

        private String payStatus;
        private String latePayAmtName;
        private double latePaidAmt;
        private String showMeterData;
        private String paymentWay;
        private String occurDate;
        private String priceModel;
        private double subscriberNum;
        private String unit;
        /**
         * Readings and used quantity are int, so they hold whole numbers only; a reading such as
         * 12.5 cannot be stored here.
         */
        private int currReading;
        private int shareQty;
        private int prevReading;
        private int currUsedQty;
        private int shareName;
        /**
         * Held as int here, while HistoryItemMonthDetailResult keeps depositName and receiptCode
         * as String.
         */
        private int depositName;
        private double depositAmt;
        private double refundAmt;
        private int receiptCode;
        private String couponDesc;
        private double lateUnpaidAmt;
        /**
         * Either list is null when the reply omits it and may be empty, so check both before
         * iterating.
         */
        private List<PriceConfigBean> priceConfig;
        private List<PaymentRecordBean> paymentRecord;

        public String getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(String payStatus) {
            this.payStatus = payStatus;
        }

        public String getLatePayAmtName() {
            return latePayAmtName;
        }

        public void setLatePayAmtName(String latePayAmtName) {
            this.latePayAmtName = latePayAmtName;
        }

        public double getLatePaidAmt() {
            return latePaidAmt;
        }

        public void setLatePaidAmt(double latePaidAmt) {
            this.latePaidAmt = latePaidAmt;
        }

        public String getShowMeterData() {
            return showMeterData;
        }

        public void setShowMeterData(String showMeterData) {
            this.showMeterData = showMeterData;
        }

        public String getPaymentWay() {
            return paymentWay;
        }

        public void setPaymentWay(String paymentWay) {
            this.paymentWay = paymentWay;
        }

        public String getOccurDate() {
            return occurDate;
        }

        public void setOccurDate(String occurDate) {
            this.occurDate = occurDate;
        }

        public String getPriceModel() {
            return priceModel;
        }

        public void setPriceModel(String priceModel) {
            this.priceModel = priceModel;
        }

        public double getSubscriberNum() {
            return subscriberNum;
        }

        public void setSubscriberNum(double subscriberNum) {
            this.subscriberNum = subscriberNum;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public int getCurrReading() {
            return currReading;
        }

        public void setCurrReading(int currReading) {
            this.currReading = currReading;
        }

        public int getPrevReading() {
            return prevReading;
        }

        public void setPrevReading(int prevReading) {
            this.prevReading = prevReading;
        }

        public int getCurrUsedQty() {
            return currUsedQty;
        }

        public void setCurrUsedQty(int currUsedQty) {
            this.currUsedQty = currUsedQty;
        }

        public int getShareName() {
            return shareName;
        }

        public void setShareName(int shareName) {
            this.shareName = shareName;
        }

        public int getShareQty() {
            return shareQty;
        }

        public void setShareQty(int shareQty) {
            this.shareQty = shareQty;
        }

        public int getDepositName() {
            return depositName;
        }

        public void setDepositName(int depositName) {
            this.depositName = depositName;
        }

        public double getDepositAmt() {
            return depositAmt;
        }

        public void setDepositAmt(double depositAmt) {
            this.depositAmt = depositAmt;
        }

        public double getRefundAmt() {
            return refundAmt;
        }

        public void setRefundAmt(double refundAmt) {
            this.refundAmt = refundAmt;
        }

        public int getReceiptCode() {
            return receiptCode;
        }

        public void setReceiptCode(int receiptCode) {
            this.receiptCode = receiptCode;
        }

        public String getCouponDesc() {
            return couponDesc;
        }

        public void setCouponDesc(String couponDesc) {
            this.couponDesc = couponDesc;
        }

        /**
         * Reads and writes lateUnpaidAmt. The accessor names differ from the field, and Gson
         * matches the field name, so the value comes from the key lateUnpaidAmt.
         */
        public double getLatefeeUnPaidAmt() {
            return lateUnpaidAmt;
        }

        public void setLatefeeUnPaidAmt(double lateUnpaidAmt) {
            this.lateUnpaidAmt = lateUnpaidAmt;
        }

        public List<PriceConfigBean> getPriceConfig() {
            return priceConfig;
        }

        public void setPriceConfig(List<PriceConfigBean> priceConfig) {
            this.priceConfig = priceConfig;
        }

        public List<PaymentRecordBean> getPaymentRecord() {
            return paymentRecord;
        }

        public void setPaymentRecord(List<PaymentRecordBean> paymentRecord) {
            this.paymentRecord = paymentRecord;
        }

        /**
         * One named price entry with a string value and an extra flag. It implements Parcelable so
         * it can be placed in a Bundle or Intent extra.
         */
        public static class PriceConfigBean implements Parcelable {

            private String priceName;
            private String priceValue;
            private boolean extra;

            /**
             * Public constructor for building entries in code; CREATOR uses the protected Parcel
             * constructor instead.
             */
            public PriceConfigBean(String priceName, String priceValue, boolean extra) {
                this.priceName = priceName;
                this.priceValue = priceValue;
                this.extra = extra;
            }

            public boolean isExtra() {
                return extra;
            }

            public void setExtra(boolean extra) {
                this.extra = extra;
            }

            public String getPriceName() {
                return priceName;
            }

            public void setPriceName(String priceName) {
                this.priceName = priceName;
            }

            public String getPriceValue() {
                return priceValue;
            }

            public void setPriceValue(String priceValue) {
                this.priceValue = priceValue;
            }

            @Override
            public int describeContents() {
                // Returns 0 because no field is a file descriptor.
                return 0;
            }

            /**
             * Writes priceName, priceValue, then extra as one byte: true becomes 1 and false
             * becomes 0. Both readers below must read in this exact order, or the strings and the
             * flag end up in the wrong fields.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.priceName);
                dest.writeString(this.priceValue);
                dest.writeByte(this.extra ? (byte) 1 : (byte) 0);
            }

            /**
             * Refills an existing instance from a Parcel in the same order as writeToParcel,
             * matching the protected constructor step for step.
             */
            public void readFromParcel(Parcel source) {
                this.priceName = source.readString();
                this.priceValue = source.readString();
                // Any nonzero byte reads as true, so the 1 written for extra=true comes back as
                // true and the 0 comes back as false.
                this.extra = source.readByte() != 0;
            }

            /**
             * Builds a new entry from a Parcel positioned at data written by writeToParcel.
             */
            protected PriceConfigBean(Parcel in) {
                this.priceName = in.readString();
                this.priceValue = in.readString();
                this.extra = in.readByte() != 0;
            }

            /**
             * Required by Parcelable. Android calls createFromParcel to rebuild each entry and
             * newArray when it unparcels arrays of entries.
             */
            public static final Creator<PriceConfigBean> CREATOR = new Creator<PriceConfigBean>() {
                @Override
                public PriceConfigBean createFromParcel(Parcel source) {
                    return new PriceConfigBean(source);
                }

                @Override
                public PriceConfigBean[] newArray(int size) {
                    // newArray(3) returns a length-3 array of nulls, which the caller then fills.
                    return new PriceConfigBean[size];
                }
            };
        }

        /**
         * One payment toward the item: type, amount, date, way code and display name. Unlike
         * PriceConfigBean, it is not Parcelable.
         */
        public static class PaymentRecordBean {

            private String paymentType;
            private double amt;
            /**
             * The annotation binds the JSON key occurDate to this field, so each record's date
             * comes from its own occurDate key, the same key name that ResultBean reads one level
             * up.
             */
            @SerializedName("occurDate")
            private String occurDateX;
            /**
             * Reads the key paymentWay into paymentWayX in the same way, while paymentWayName
             * comes from its own key.
             */
            @SerializedName("paymentWay")
            private String paymentWayX;
            private String paymentWayName;

            public String getPaymentType() {
                return paymentType;
            }

            public void setPaymentType(String paymentType) {
                this.paymentType = paymentType;
            }

            public String getPaymentWayX() {
                return paymentWayX;
            }

            public void setPaymentWayX(String paymentWayX) {
                this.paymentWayX = paymentWayX;
            }

            public String getPaymentWayName() {
                return paymentWayName;
            }

            public void setPaymentWayName(String paymentWayName) {
                this.paymentWayName = paymentWayName;
            }

            public double getAmt() {
                return amt;
            }

            public void setAmt(double amt) {
                this.amt = amt;
            }

            public String getOccurDateX() {
                return occurDateX;
            }

            public void setOccurDateX(String occurDateX) {
                this.occurDateX = occurDateX;
            }
        }
    }
}
