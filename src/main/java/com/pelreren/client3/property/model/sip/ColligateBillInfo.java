/*
 * Holds the combined bill overview as a list of ResultBean entries, each one bill with its amounts
 * and an optional LatefeeInfoBean, set and read only through plain accessors. The outer model and
 * both nested static beans implement Serializable, so a whole result can be written with Java
 * serialization. Every Object-typed field must then hold a serializable value, otherwise a
 * NotSerializableException is thrown. Several codes and statuses are typed Object, so readers must
 * test the runtime type before casting.
 */
package com.pelreren.client3.property.model.sip;

import com.pelreren.lib3.model.BaseResultModel;

import java.io.Serializable;
import java.util.List;

/**
 * 综合账单总览模型
 */


public class ColligateBillInfo extends BaseResultModel implements Serializable {

    /**
     * Null until set, so check it before iterating; an empty list iterates zero times.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One bill. status and payStatus are both Object, so the same getter can return a String, a
     * number or null, depending on what was set.
     */
    public static class ResultBean implements Serializable {

        private Object status;
        private Object feeType;//账单类型编码
        private String relatedCode;//关联的费用编码
        /**
         * productName is an Object while relatedCode is a String; casting getProductName()
         * straight to String throws ClassCastException if a number was stored.
         */
        private Object productName;//关联的商品编码
        /**
         * Amounts are doubles that read 0.0 when unset. Totals such as allPayAmt are stored as
         * given, not summed from payAmt or from the late fee.
         */
        private double allPayAmt;//应付总额(元)
        private double allUnpaidAmt;//未还总额
        private double payAmt;//应付金额
        private double unpaidAmt;//未付金额
        private double paidAmt;//已付金额
        private double couponAmt;//优惠金额
        private double collectionAmt;//代收金额
        private String accountPeriod;//账单月份
        private double allPaidAmt;//总实际金额
        private Object payStatus;//账单状态
        /**
         * Null when no late fee was set. This is this class's own nested LatefeeInfoBean, not the
         * one in ColligateBillDetail, and the two cannot be assigned to each other.
         */
        private LatefeeInfoBean latefeeInfo;

        public String getAccountPeriod() {
            return accountPeriod;
        }

        public void setAccountPeriod(String accountPeriod) {
            this.accountPeriod = accountPeriod;
        }

        public Object getFeeType() {
            return feeType;
        }

        public void setFeeType(Object feeType) {
            this.feeType = feeType;
        }

        public String getRelatedCode() {
            return relatedCode;
        }

        public void setRelatedCode(String relatedCode) {
            this.relatedCode = relatedCode;
        }

        public Object getProductName() {
            return productName;
        }

        public void setProductName(Object productName) {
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

        public double getCollectionAmt() {
            return collectionAmt;
        }

        public void setCollectionAmt(double collectionAmt) {
            this.collectionAmt = collectionAmt;
        }

        public Object getStatus() {
            return status;
        }

        public void setStatus(Object status) {
            this.status = status;
        }

        public Object getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(Object payStatus) {
            this.payStatus = payStatus;
        }

        public LatefeeInfoBean getLatefeeInfo() {
            return latefeeInfo;
        }

        public void setLatefeeInfo(LatefeeInfoBean latefeeInfo) {
            this.latefeeInfo = latefeeInfo;
        }

        /**
         * Late fee amounts for one bill. status, feeType and relatedCode are all Object here, so
         * check them with instanceof before casting.
         */
        public static class LatefeeInfoBean implements Serializable {

            private Object status;
            private double payAmt;
            private double paidAmt;
            private double unpaidAmt;
            /**
             * exemptAmt is a separate field; nothing here subtracts it from payAmt or unpaidAmt.
             */
            private double exemptAmt;
            private Object feeType;
            private Object relatedCode;

            public Object getFeeType() {
                return feeType;
            }

            public void setFeeType(Object feeType) {
                this.feeType = feeType;
            }

            public Object getRelatedCode() {
                return relatedCode;
            }

            public void setRelatedCode(Object relatedCode) {
                this.relatedCode = relatedCode;
            }

            public double getExemptAmt() {
                return exemptAmt;
            }

            public void setExemptAmt(double exemptAmt) {
                this.exemptAmt = exemptAmt;
            }

            public double getPayAmt() {
                return payAmt;
            }

            public void setPayAmt(double payAmt) {
                this.payAmt = payAmt;
            }

            public double getPaidAmt() {
                return paidAmt;
            }

            public void setPaidAmt(double paidAmt) {
                this.paidAmt = paidAmt;
            }

            public double getUnpaidAmt() {
                return unpaidAmt;
            }

            public void setUnpaidAmt(double unpaidAmt) {
                this.unpaidAmt = unpaidAmt;
            }

            public Object getStatus() {
                return status;
            }

            public void setStatus(Object status) {
                this.status = status;
            }
        }
    }
}
