/*
 * Holds a parsed reply whose result reports an outcome flag, a failure type and description, a
 * data content string, an order number and a pay amount. All values are stored as given, with no
 * checks.
 */
package com.pelreren.client3.payfees.model;

import com.pelreren.lib3.model.BaseResultModel;

public class PayFeesLockResult extends BaseResultModel {

    /**
     * Stays null until setResult or deserialization assigns it.
     */
    private PayFeesResultInfo result;


    public PayFeesResultInfo getResult() {
        return result;
    }

    public void setResult(PayFeesResultInfo result) {
        this.result = result;
    }

    public static class PayFeesResultInfo {
        private String flag;
        private String failType;
        private String failDesc;
        /**
         * Kept as opaque text, and nothing here parses it.
         */
        private String dataContent;
        private String orderNo;
        /**
         * Defaults to 0.0 when the key is absent, so a real zero amount cannot be told apart from
         * a missing one.
         */
        private double payAmt;

        public double getPayAmt() {
            return payAmt;
        }

        public void setPayAmt(double payAmt) {
            this.payAmt = payAmt;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public String getFailType() {
            return failType;
        }

        public void setFailType(String failType) {
            this.failType = failType;
        }

        public String getFailDesc() {
            return failDesc;
        }

        public void setFailDesc(String failDesc) {
            this.failDesc = failDesc;
        }

        public String getDataContent() {
            return dataContent;
        }

        public void setDataContent(String dataContent) {
            this.dataContent = dataContent;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }
    }
}
