/*
 * Describes the detail payload of a combined bill as plain getter and setter beans that hold
 * values and contain no logic of their own. The outer model wraps one ResultBean, whose data list
 * holds one DataBean per bill line. Each DataBean can point to a LatefeeInfoBean and a
 * BillItemDetailBean, and the detail bean in turn lists FeeItemsBean entries. Every nested type is
 * static, so each one can be created on its own without an enclosing instance.
 */
package com.pelreren.client3.property.model.sip;

import com.pelreren.lib3.model.BaseResultModel;

import java.util.List;

public class ColligateBillDetail extends BaseResultModel {

    /**
     * Null until set, so a caller reading getResult().getData() must check both levels for null
     * before iterating.
     */
    private ResultBean result;
    public ResultBean getResult() { return result; }
    public void setResult(ResultBean result) { this.result = result; }


    /**
     * This status belongs to the whole response; each line in data carries a separate status field
     * of its own.
     */
    public static class ResultBean {

        private String status;
        /**
         * The field has no initializer, so an unset list stays null rather than empty.
         */
        private List<DataBean> data;
        public String getStatus() { return status; }
        public void setStatus(String status) { this.status = status; }
        public List<DataBean> getData() { return data; }
        public void setData(List<DataBean> data) { this.data = data; }

        /**
         * One bill line. Its amounts are doubles, so an amount that is never set reads 0.0 and
         * can't be told apart from a real zero. Sums also carry binary rounding: 0.1 + 0.2 gives
         * 0.30000000000000004, so round before comparing or showing totals.
         */
        public static class DataBean {

            /**
             * accountPeriod is kept as text exactly as set, with no parsing or format check.
             */
            private String accountPeriod;
            private String status;
            private double payAmt;
            private double paidAmt;
            private double couponAmt;
            private double collectionAmt;
            private double unpaidAmt;
            private String payStatus;
            private String feeType;
            /**
             * The all-prefixed totals are fields separate from payAmt, paidAmt and unpaidAmt, and
             * nothing here computes one set from the other, so whoever builds the bean must fill
             * both.
             */
            private double allPayAmt;
            private double allPaidAmt;
            private double allUnpaidAmt;
            private String relatedCode;
            private String productName;
            public String getAccountPeriod() { return accountPeriod; }
            public void setAccountPeriod(String accountPeriod) { this.accountPeriod = accountPeriod; }
            public String getStatus() { return status; }
            public void setStatus(String status) { this.status = status; }
            public double getPayAmt() { return payAmt; }
            public void setPayAmt(double payAmt) { this.payAmt = payAmt; }
            public double getPaidAmt() { return paidAmt; }
            public void setPaidAmt(double paidAmt) { this.paidAmt = paidAmt; }
            public double getCouponAmt() { return couponAmt; }
            public void setCouponAmt(double couponAmt) {
                this.couponAmt = couponAmt;
            }
            public double getCollectionAmt() { return collectionAmt; }
            public void setCollectionAmt(double collectionAmt) { this.collectionAmt = collectionAmt; }
            public double getUnpaidAmt() { return unpaidAmt; }
            public void setUnpaidAmt(double unpaidAmt) { this.unpaidAmt = unpaidAmt; }
            public String getPayStatus() { return payStatus; }
            public void setPayStatus(String payStatus) { this.payStatus = payStatus; }
            public String getFeeType() { return feeType; }
            public void setFeeType(String feeType) { this.feeType = feeType; }
            public double getAllPayAmt() { return allPayAmt; }
            public void setAllPayAmt(double allPayAmt) { this.allPayAmt = allPayAmt; }
            public double getAllPaidAmt() { return allPaidAmt; }
            public void setAllPaidAmt(double allPaidAmt) { this.allPaidAmt = allPaidAmt; }
            public double getAllUnpaidAmt() { return allUnpaidAmt; }
            public void setAllUnpaidAmt(double allUnpaidAmt) { this.allUnpaidAmt = allUnpaidAmt; }
            public String getRelatedCode() { return relatedCode; }
            public void setRelatedCode(String relatedCode) { this.relatedCode = relatedCode; }
            public String getProductName() { return productName; }
            public void setProductName(String productName) { this.productName = productName; }


            /**
             * The type is ResultBean.LatefeeInfoBean, a sibling of DataBean rather than a class
             * nested inside it; the field stays null when no late fee is set.
             */
            private LatefeeInfoBean latefeeInfo;
            public LatefeeInfoBean getLatefeeInfo() { return latefeeInfo; }
            public void setLatefeeInfo(LatefeeInfoBean latefeeInfo) { this.latefeeInfo = latefeeInfo; }


            /**
             * Typed ResultBean.BillItemDetailBean and null when not set, so check it before
             * reading feeItems.
             */
            private BillItemDetailBean billItemDetail;
            public BillItemDetailBean getBillItemDetail() { return billItemDetail; }
            public void setBillItemDetail(BillItemDetailBean billItemDetail) { this.billItemDetail = billItemDetail; }
        }

        /**
         * Uses the same amount fields as DataBean plus exemptAmt. relatedCode is a String here,
         * unlike the Object-typed field of the same name in ColligateBillInfo's own
         * LatefeeInfoBean, so the two classes are not interchangeable.
         */
        public static class LatefeeInfoBean {


            private String feeType;
            private String relatedCode;
            private double exemptAmt;
            private double payAmt;
            private double paidAmt;
            private double unpaidAmt;
            public String getFeeType() {return feeType; }
            public void setFeeType(String feeType) { this.feeType = feeType; }
            public String getRelatedCode() { return relatedCode; }
            public void setRelatedCode(String relatedCode) { this.relatedCode = relatedCode; }
            public double getExemptAmt() { return exemptAmt; }
            public void setExemptAmt(double exemptAmt) { this.exemptAmt = exemptAmt; }
            public double getPayAmt() { return payAmt; }
            public void setPayAmt(double payAmt) { this.payAmt = payAmt; }
            public double getPaidAmt() { return paidAmt; }
            public void setPaidAmt(double paidAmt) { this.paidAmt = paidAmt; }
            public double getUnpaidAmt() { return unpaidAmt; }
            public void setUnpaidAmt(double unpaidAmt) { this.unpaidAmt = unpaidAmt; }
            public String getStatus() { return status; }
            public void setStatus(String status) { this.status = status; }
            private String status;
        }

        /**
         * Meter and item breakdown. subscriberNum is a double while the readings and quantities
         * are Strings, so usage from currReading and prevReading needs parsing first: "125.5"
         * minus "100" gives 25.5 only after Double.parseDouble is applied to both.
         */
        public static class BillItemDetailBean {

            private double subscriberNum;
            private String priceModel;
            private String currReading;
            private String prevReading;
            private String currUsedQty;
            private String shareName;
            private String shareQty;
            private String depositName;
            private double depositAmt;
            private double refundAmt;
            private String receiptCode;
            private String couponDesc;
            public double getSubscriberNum() { return subscriberNum; }
            public void setSubscriberNum(double subscriberNum) { this.subscriberNum = subscriberNum; }
            public String getPriceModel() { return priceModel; }
            public void setPriceModel(String priceModel) { this.priceModel = priceModel; }
            public String getCurrReading() { return currReading; }
            public void setCurrReading(String currReading) { this.currReading = currReading; }
            public String getPrevReading() { return prevReading; }
            public void setPrevReading(String prevReading) { this.prevReading = prevReading; }
            public String getCurrUsedQty() { return currUsedQty; }
            public void setCurrUsedQty(String currUsedQty) { this.currUsedQty = currUsedQty; }
            public String getShareName() { return shareName; }
            public void setShareName(String shareName) { this.shareName = shareName; }
            public String getShareQty() { return shareQty; }
            public void setShareQty(String shareQty) { this.shareQty = shareQty; }
            public String getDepositName() { return depositName; }
            public void setDepositName(String depositName) { this.depositName = depositName; }
            public double getDepositAmt() { return depositAmt; }
            public void setDepositAmt(double depositAmt) { this.depositAmt = depositAmt; }
            public double getRefundAmt() { return refundAmt; }
            public void setRefundAmt(double refundAmt) { this.refundAmt = refundAmt; }
            public String getReceiptCode() { return receiptCode; }
            public void setReceiptCode(String receiptCode) { this.receiptCode = receiptCode; }
            public String getCouponDesc() { return couponDesc; }
            public void setCouponDesc(String couponDesc) { this.couponDesc = couponDesc; }

            /**
             * Unit price type and value, both held as text, so unitPriceVal must be parsed before
             * any arithmetic.
             */
            public static class PriceConfigBean {

                private String unitPriceType;
                private String unitPriceVal;
                public String getUnitPriceType() { return unitPriceType; }
                public void setUnitPriceType(String unitPriceType) { this.unitPriceType = unitPriceType; }
                public String getUnitPriceVal() { return unitPriceVal; }
                public void setUnitPriceVal(String unitPriceVal) { this.unitPriceVal = unitPriceVal; }
            }

            /**
             * Itemised fees of this detail; null when never set.
             */
            private List<FeeItemsBean> feeItems;
            public List<FeeItemsBean> getFeeItems() { return feeItems; }
            public void setFeeItems(List<FeeItemsBean> feeItems) { this.feeItems = feeItems; }

            /**
             * feeItemNum is a String here, while the similar FeeItemsIfon in
             * SipHistoryPayMentResult stores it as a float.
             */
            public static class FeeItemsBean {

                private String feeItemName;
                private String feeItemNum;
                public String getFeeItemName() { return feeItemName; }
                public void setFeeItemName(String feeItemName) { this.feeItemName = feeItemName; }
                public String getFeeItemNum() { return feeItemNum; }
                public void setFeeItemNum(String feeItemNum) { this.feeItemNum = feeItemNum; }
            }
        }
    }
}
