/*
 * Holds a list of account history records, each a flat bean with dated entries for freezes,
 * deposits and payments plus a balance, set and read only through accessors. Dates stay as Strings
 * exactly as set, with no parsing. Amounts are doubles that read 0.0 when never set. ResultBean is
 * a static nested class, so it can be created on its own.
 */
package com.pelreren.client3.property.model.sip;

import com.pelreren.lib3.model.BaseResultModel;

import java.util.List;

public class RechargeHistoryRecordInfo extends BaseResultModel {

    /**
     * Null until set, so check it before iterating.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean{

        /**
         * The freeze, deposit and payment fields sit side by side in one bean and none is
         * required, so any group left unset stays null or 0.0. flag is a plain String whose values
         * are not checked here.
         */
        private String freezeDate;
        private String freezeDesc;
        private double freezeAmt;
        private String flag;
        private String accBookName;
        private String depositDate;
        private double depositAmt;
        private String channelType;
        private String paymentWay;
        private String payerName;
        /**
         * accBalance is stored as given; nothing here derives it from deposits, payments or
         * freezes.
         */
        private double accBalance;
        private String paidDate;
        private double paidAmt;

        public String getPaidDate() {
            return paidDate;
        }

        public void setPaidDate(String paidDate) {
            this.paidDate = paidDate;
        }

        public double getPaidAmt() {
            return paidAmt;
        }

        public void setPaidAmt(double paidAmt) {
            this.paidAmt = paidAmt;
        }

        public String getFreezeDate() {
            return freezeDate;
        }

        public void setFreezeDate(String freezeDate) {
            this.freezeDate = freezeDate;
        }

        public String getFreezeDesc() {
            return freezeDesc;
        }

        public void setFreezeDesc(String freezeDesc) {
            this.freezeDesc = freezeDesc;
        }

        public double getFreezeAmt() {
            return freezeAmt;
        }

        public void setFreezeAmt(double freezeAmt) {
            this.freezeAmt = freezeAmt;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public String getAccBookName() {
            return accBookName;
        }

        public void setAccBookName(String accBookName) {
            this.accBookName = accBookName;
        }

        public String getDepositDate() {
            return depositDate;
        }

        public void setDepositDate(String depositDate) {
            this.depositDate = depositDate;
        }

        public double getDepositAmt() {
            return depositAmt;
        }

        public void setDepositAmt(double depositAmt) {
            this.depositAmt = depositAmt;
        }

        /**
         * int overload of setDepositAmt: the value widens to double in the same field, so
         * setDepositAmt(50) stores 50.0. An int argument picks this version and a double argument
         * picks the one above, and both end in the same field.
         */
        public void setDepositAmt(int depositAmt) {
            this.depositAmt = depositAmt;
        }

        public String getChannelType() {
            return channelType;
        }

        public void setChannelType(String channelType) {
            this.channelType = channelType;
        }

        public String getPaymentWay() {
            return paymentWay;
        }

        public void setPaymentWay(String paymentWay) {
            this.paymentWay = paymentWay;
        }

        public String getPayerName() {
            return payerName;
        }

        public void setPayerName(String payerName) {
            this.payerName = payerName;
        }

        public double getAccBalance() {
            return accBalance;
        }

        public void setAccBalance(double accBalance) {
            this.accBalance = accBalance;
        }
    }
}
