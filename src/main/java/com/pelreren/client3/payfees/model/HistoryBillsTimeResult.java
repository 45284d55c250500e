/*
 * Response model for payment history records. result lists ResultBean entries, each holding a
 * total amount, an occurrence date, a payment-way code with its display name, a merchant order
 * number, and a receipt status. All members are plain accessors with no checks.
 */
package com.pelreren.client3.payfees.model;

import com.pelreren.lib3.model.BaseResultModel;

import java.util.List;

public class HistoryBillsTimeResult extends BaseResultModel {


    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * A primitive double, so it reads 0.0 when never set, and it is subject to binary
         * rounding.
         */
        private double totAmt;
        private String paymentWayName;//支付方式名称
        /**
         * Kept as a raw string; no parsing or format check happens here.
         */
        private String occurDate;
        /**
         * paymentWay holds the code, while paymentWayName holds the text meant for display.
         */
        private String paymentWay;
        /**
         * A String, so leading zeros and long digit runs survive unchanged.
         */
        private String merchantOrderNo;
        private String receiptStatus;//开票状态

        public String getPaymentWayName() {
            return paymentWayName;
        }

        public void setPaymentWayName(String paymentWayName) {
            this.paymentWayName = paymentWayName;
        }

        public String getReceiptStatus() {
            return receiptStatus;
        }

        public void setReceiptStatus(String receiptStatus) {
            this.receiptStatus = receiptStatus;
        }

        public double getTotAmt() {
            return totAmt;
        }

        public void setTotAmt(double totAmt) {
            this.totAmt = totAmt;
        }

        public String getOccurDate() {
            return occurDate;
        }

        public void setOccurDate(String occurDate) {
            this.occurDate = occurDate;
        }

        public String getPaymentWay() {
            return paymentWay;
        }

        public void setPaymentWay(String paymentWay) {
            this.paymentWay = paymentWay;
        }

        public String getMerchantOrderNo() {
            return merchantOrderNo;
        }

        public void setMerchantOrderNo(String merchantOrderNo) {
            this.merchantOrderNo = merchantOrderNo;
        }
    }
}
