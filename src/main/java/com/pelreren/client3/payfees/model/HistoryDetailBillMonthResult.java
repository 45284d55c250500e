/*
 * Response model for the per-item breakdown of a month's bill. result lists ResultBean entries
 * with a related code, product name and fee type. Each entry also has payable, paid and unpaid
 * amounts, a coupon amount, collection and hold-up amounts, status strings, and a pull flag. An
 * optional list of price-config beans, reused from HistoryItemDetailResult, completes each entry.
 * Every member is a plain accessor, and nothing here computes or checks values.
 */
package com.pelreren.client3.payfees.model;

import com.pelreren.lib3.model.BaseResultModel;

import java.util.List;

public class HistoryDetailBillMonthResult extends BaseResultModel {
    /**
     * Null until set; callers must handle both null and an empty list.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        private String relatedCode;
        private String productName;
        private String feeType;
        /**
         * Primitive doubles read 0.0 when unset, so a missing amount looks the same as zero.
         */
        private double allPayAmt;
        private double allPaidAmt;
        private double allUnpaidAmt;
        private double payAmt;
        private double unpaidAmt;
        private double paidAmt;
        private double couponAmt;//优惠减免金额
        /**
         * Unlike the double fields in HistoryBillsMonthResult, this and holdUpAmt are strings
         * here. Numeric use needs parsing, and Double.parseDouble throws NullPointerException on
         * null and NumberFormatException on non-numeric text.
         */
        private String collectionAmt;//	代缴金额
        private String holdUpAmt;//缓交金额
        private String status;//账期状态
        private String payStatus;//缴费状态
        /**
         * Stored as a raw string; nothing here interprets its values.
         */
        private String pullFlag;//是否拉取细节

        public String getPullFlag() {
            return pullFlag;
        }

        public void setPullFlag(String pullFlag) {
            this.pullFlag = pullFlag;
        }

        /**
         * This field is declared among the accessors rather than with the other fields. It stays
         * null until setPriceConfigBeans is called, so check it before iterating.
         */
        private List<HistoryItemDetailResult.ResultBean.PriceConfigBean> priceConfigBeans;

        public List<HistoryItemDetailResult.ResultBean.PriceConfigBean> getPriceConfigBeans() {
            return priceConfigBeans;
        }

        public void setPriceConfigBeans(List<HistoryItemDetailResult.ResultBean.PriceConfigBean> priceConfigBeans) {
            this.priceConfigBeans = priceConfigBeans;
        }

        public String getFeeType() {
            return feeType;
        }

        public void setFeeType(String feeType) {
            this.feeType = feeType;
        }

        public String getRelatedCode() {
            return relatedCode;
        }

        public void setRelatedCode(String relatedCode) {
            this.relatedCode = relatedCode;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public double getAllPayAmt() {
            return allPayAmt;
        }

        public void setAllPayAmt(double allPayAmt) {
            this.allPayAmt = allPayAmt;
        }

        public double getAllPaidAmt() {
            return allPaidAmt;
        }

        public void setAllPaidAmt(double allPaidAmt) {
            this.allPaidAmt = allPaidAmt;
        }

        public double getAllUnpaidAmt() {
            return allUnpaidAmt;
        }

        public void setAllUnpaidAmt(double allUnpaidAmt) {
            this.allUnpaidAmt = allUnpaidAmt;
        }

        public double getPayAmt() {
            return payAmt;
        }

        public void setPayAmt(double payAmt) {
            this.payAmt = payAmt;
        }

        public double getUnpaidAmt() {
            return unpaidAmt;
        }

        public void setUnpaidAmt(double unpaidAmt) {
            this.unpaidAmt = unpaidAmt;
        }

        public double getPaidAmt() {
            return paidAmt;
        }

        public void setPaidAmt(double paidAmt) {
            this.paidAmt = paidAmt;
        }

        public double getCouponAmt() {
            return couponAmt;
        }

        public void setCouponAmt(double couponAmt) {
            this.couponAmt = couponAmt;
        }

        public String getCollectionAmt() {
            return collectionAmt;
        }

        public void setCollectionAmt(String collectionAmt) {
            this.collectionAmt = collectionAmt;
        }

        public String getHoldUpAmt() {
            return holdUpAmt;
        }

        public void setHoldUpAmt(String holdUpAmt) {
            this.holdUpAmt = holdUpAmt;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(String payStatus) {
            this.payStatus = payStatus;
        }
    }
}
