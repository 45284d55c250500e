/*
 * Holds the parsed reply for one month's detail: a ResultBean with a pull flag, meter readings,
 * share, deposit, refund, late-fee and coupon values, plus a price list and a payment list. Gson
 * fills each field from the key of the same name, and @SerializedName renames two keys in
 * PaymentRecordBean. Every class is a mutable holder whose setters store any value, null or zero
 * included, without checks. Unlike HistoryItemDetailResult, no class here is Parcelable.
 */
package com.pelreren.client3.payfees.model;

import com.pelreren.lib3.model.BaseResultModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Adds the result payload to BaseResultModel; result stays null until setResult or deserialization
 * assigns it.
 */
public class HistoryItemMonthDetailResult extends BaseResultModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * When a key is absent from the reply, numeric fields keep 0 and strings and lists stay null.
     */
    public static class ResultBean {

        /**
         * Kept as raw text, and no accessor here interprets it.
         */
        private String pullFlag;
        private String latefeeAmtName;
        private double latefeePaidAmt;
        private String showMeterData;
        private String paymentWay;
        private String occurDate;
        private String priceModel;
        private double subscriberNum;
        private String unit;
        /**
         * Readings, shared quantity and used quantity are float, so fractional values fit. A float
         * keeps about seven significant digits, so a reading of 123456.78 is held as 123456.78125.
         */
        private float currReading;
        private float shareQty;
        private float prevReading;
        private float currUsedQty;
        /**
         * shareName stays int, while depositName and receiptCode below are String.
         */
        private int shareName;
        private String depositName;
        private double depositAmt;
        private double refundAmt;
        /**
         * Kept as text, so leading zeros or letters in the code are kept as they arrive.
         */
        private String receiptCode;
        private String couponDesc;
        /**
         * The field name matches its accessors, so Gson reads this value from the key
         * latefeeUnPaidAmt.
         */
        private double latefeeUnPaidAmt;
        /**
         * Either list is null when the reply omits it, so check before iterating.
         */
        private List<PriceConfigBean> priceConfig;
        private List<PaymentRecordBean> paymentRecord;

        public String getPullFlag() {
            return pullFlag;
        }

        public void setPullFlag(String pullFlag) {
            this.pullFlag = pullFlag;
        }

        public String getLatefeeAmtName() {
            return latefeeAmtName;
        }

        public void setLatefeeAmtName(String latefeeAmtName) {
            this.latefeeAmtName = latefeeAmtName;
        }

        public double getLatefeePaidAmt() {
            return latefeePaidAmt;
        }

        public void setLatefeePaidAmt(double latefeePaidAmt) {
            this.latefeePaidAmt = latefeePaidAmt;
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

        public float getCurrReading() {
            return currReading;
        }

        public void setCurrReading(float currReading) {
            this.currReading = currReading;
        }

        public float getPrevReading() {
            return prevReading;
        }

        public void setPrevReading(float prevReading) {
            this.prevReading = prevReading;
        }

        public float getCurrUsedQty() {
            return currUsedQty;
        }

        public void setCurrUsedQty(float currUsedQty) {
            this.currUsedQty = currUsedQty;
        }

        public int getShareName() {
            return shareName;
        }

        public void setShareName(int shareName) {
            this.shareName = shareName;
        }

        public float getShareQty() {
            return shareQty;
        }

        public void setShareQty(float shareQty) {
            this.shareQty = shareQty;
        }

        public String getDepositName() {
            return depositName;
        }

        public void setDepositName(String depositName) {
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

        public String getReceiptCode() {
            return receiptCode;
        }

        public void setReceiptCode(String receiptCode) {
            this.receiptCode = receiptCode;
        }

        public String getCouponDesc() {
            return couponDesc;
        }

        public void setCouponDesc(String couponDesc) {
            this.couponDesc = couponDesc;
        }

        public double getLatefeeUnPaidAmt() {
            return latefeeUnPaidAmt;
        }

        public void setLatefeeUnPaidAmt(double latefeeUnPaidAmt) {
            this.latefeeUnPaidAmt = latefeeUnPaidAmt;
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
         * A named price entry with a string value and an extra flag. The only constructor takes
         * all three, so entries built in code set every field at once.
         */
        public static class PriceConfigBean {

            private String priceName;
            private String priceValue;
            private boolean extra;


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
        }

        /**
         * One payment within the month: type, amount, date, way code and display name.
         */
        public static class PaymentRecordBean {

            private String paymentType;
            /**
             * A double amount carries binary rounding when amounts are added: 0.1 + 0.2 gives
             * 0.30000000000000004.
             */
            private double amt;
            /**
             * Binds the JSON key occurDate to occurDateX, the same key name that ResultBean reads
             * one level up.
             */
            @SerializedName("occurDate")
            private String occurDateX;
            /**
             * Binds the key paymentWay to paymentWayX, while paymentWayName comes from its own
             * key.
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
