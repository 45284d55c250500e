/*
 * Response model for month-level history bills. result is a list with one ResultBean per account
 * period. Each bean holds payable, paid and unpaid amounts in two sets, a coupon amount, a
 * collection amount and a hold-up amount with their display labels, and two status strings. All
 * members are plain accessors with no validation or derived values, so any link between the
 * amounts lies outside this class.
 */
package com.pelreren.client3.payfees.model;

import com.pelreren.lib3.model.BaseResultModel;

import java.util.List;

public class HistoryBillsMonthResult extends BaseResultModel {


    /**
     * Null until set; code that iterates it must handle null as well as an empty list.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Kept as an uninterpreted string; no date parsing or ordering happens here.
         */
        private String accountPeriod;
        /**
         * The amounts are primitive doubles, so an unset field reads as 0.0 and cannot be told
         * apart from a real zero. Binary floating point also makes sums inexact, for example 0.1 +
         * 0.2 gives 0.30000000000000004, so round values before showing them.
         */
        private double allPayAmt;
        private double allPaidAmt;
        private double allUnpaidAmt;
        private double payAmt;
        private double unpaidAmt;
        private double paidAmt;
        private double couponAmt;//优惠减免金额
        private double collectionAmt;//	代缴金额
        /**
         * The status strings are stored as given; their possible values are not checked here.
         */
        private String status;//账期状态
        private String payStatus;//缴费状态
        /**
         * Display label that goes with collectionAmt, just as holdUpAmtName goes with holdUpAmt.
         */
        private String collectAmtName;//代收文本
        private String holdUpAmtName;//缓交文本
        private double holdUpAmt;//缓交金额

        public String getCollectAmtName() {
            return collectAmtName;
        }

        public void setCollectAmtName(String collectAmtName) {
            this.collectAmtName = collectAmtName;
        }

        public String getHoldUpAmtName() {
            return holdUpAmtName;
        }

        public void setHoldUpAmtName(String holdUpAmtName) {
            this.holdUpAmtName = holdUpAmtName;
        }

        public double getHoldUpAmt() {
            return holdUpAmt;
        }

        public void setHoldUpAmt(double holdUpAmt) {
            this.holdUpAmt = holdUpAmt;
        }

        public String getAccountPeriod() {
            return accountPeriod;
        }

        public void setAccountPeriod(String accountPeriod) {
            this.accountPeriod = accountPeriod;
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

        public double getCollectionAmt() {
            return collectionAmt;
        }

        public void setCollectionAmt(double collectionAmt) {
            this.collectionAmt = collectionAmt;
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
