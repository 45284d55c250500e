/*
 * Holds a parsed reply whose result groups a payment flag with three lists: coupons, bills and
 * products. Bills keep most amounts, statuses and account periods as text, with arrearsAmt as the
 * only numeric field. A bill may also nest a park list that reuses the ParkListBean type from
 * PayfeesUnpaidDetailResult. The coupon, bill and product classes are static nested, while the
 * result holder is an inner class tied to an outer instance.
 */
package com.pelreren.client3.payfees.model;

import com.pelreren.lib3.model.BaseResultModel;

import java.util.List;

public class PayFeesHomeResult extends BaseResultModel {

    /**
     * Stays null until setResult or deserialization assigns it.
     */
    private PayFeesHomeMainInfo result;

    public PayFeesHomeMainInfo getResult() {
        return result;
    }

    public void setResult(PayFeesHomeMainInfo result) {
        this.result = result;
    }

    /**
     * A non-static inner class, so creating it with new needs an enclosing PayFeesHomeResult, as
     * in outer.new PayFeesHomeMainInfo(). Its fields have package access, so other classes in this
     * package can read them without the getters.
     */
    public class PayFeesHomeMainInfo {
        String paymentFlag;
        /**
         * Each list is null when its key is missing, so check before iterating.
         */
        List<CouponListInfo> couponList;
        List<BillListInfo> billList;
        List<ProductListBean> productList;


        public String getPaymentFlag() {
            return paymentFlag;
        }

        public void setPaymentFlag(String paymentFlag) {
            this.paymentFlag = paymentFlag;
        }

        public List<CouponListInfo> getCouponList() {
            return couponList;
        }

        public void setCouponList(List<CouponListInfo> couponList) {
            this.couponList = couponList;
        }

        public List<BillListInfo> getBillList() {
            return billList;
        }

        public void setBillList(List<BillListInfo> billList) {
            this.billList = billList;
        }

        public List<ProductListBean> getProductList() {
            return productList;
        }

        public void setProductList(List<ProductListBean> productList) {
            this.productList = productList;
        }


    }

    /**
     * One coupon's description and range text, both stored as given.
     */
    public static class CouponListInfo {

        private String couponDesc;
        private String couponRange;

        public String getCouponRange() {
            return couponRange;
        }

        public void setCouponRange(String couponRange) {
            this.couponRange = couponRange;
        }

        public String getCouponDesc() {
            return couponDesc;
        }

        public void setCouponDesc(String couponDesc) {
            this.couponDesc = couponDesc;
        }
    }

    public static class BillListInfo {

        private String type;
        /**
         * Total, collected and held-up amounts are strings, so they must be parsed before any
         * arithmetic.
         */
        private String totAmt;
        /**
         * A float keeps about seven significant digits, so 1234567.89 is stored as 1234567.875.
         */
        private float arrearsAmt;
        private String collectAmt;
        private String holdUpAmt;
        private String collectStatus;
        private String holdUpStatus;
        /**
         * accPeriods and accPeriodFromTo are each a single string here, while PayFeesParmter keeps
         * account periods as a list of strings.
         */
        private String accPeriods;
        private String coupon;
        private String accPeriodFromTo;
        /**
         * Elements are PayfeesUnpaidDetailResult.ResultBean.TypeListBean.ParkListBean, so this
         * model shares its park entry shape with that class. The list is null when the key is
         * absent.
         */
        private List<PayfeesUnpaidDetailResult.ResultBean.TypeListBean.ParkListBean> parkList;

        public List<PayfeesUnpaidDetailResult.ResultBean.TypeListBean.ParkListBean> getParkList() {
            return parkList;
        }

        public void setParkList(List<PayfeesUnpaidDetailResult.ResultBean.TypeListBean.ParkListBean> parkList) {
            this.parkList = parkList;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTotAmt() {
            return totAmt;
        }

        public void setTotAmt(String totAmt) {
            this.totAmt = totAmt;
        }


        public float getArrearsAmt() {
            return arrearsAmt;
        }

        public void setArrearsAmt(float arrearsAmt) {
            this.arrearsAmt = arrearsAmt;
        }

        public String getCollectAmt() {
            return collectAmt;
        }

        public void setCollectAmt(String collectAmt) {
            this.collectAmt = collectAmt;
        }

        public String getHoldUpAmt() {
            return holdUpAmt;
        }

        public void setHoldUpAmt(String holdUpAmt) {
            this.holdUpAmt = holdUpAmt;
        }

        public String getCollectStatus() {
            return collectStatus;
        }

        public void setCollectStatus(String collectStatus) {
            this.collectStatus = collectStatus;
        }

        public String getHoldUpStatus() {
            return holdUpStatus;
        }

        public void setHoldUpStatus(String holdUpStatus) {
            this.holdUpStatus = holdUpStatus;
        }

        public String getAccPeriods() {
            return accPeriods;
        }

        public void setAccPeriods(String accPeriods) {
            this.accPeriods = accPeriods;
        }

        public String getCoupon() {
            return coupon;
        }

        public void setCoupon(String coupon) {
            this.coupon = coupon;
        }

        public String getAccPeriodFromTo() {
            return accPeriodFromTo;
        }

        public void setAccPeriodFromTo(String accPeriodFromTo) {
            this.accPeriodFromTo = accPeriodFromTo;
        }

    }

    /**
     * A product as a code and display name pair.
     */
    public static class ProductListBean {

        private String productCode;
        private String productName;

        public String getProductCode() {
            return productCode;
        }

        public void setProductCode(String productCode) {
            this.productCode = productCode;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }
    }
}
