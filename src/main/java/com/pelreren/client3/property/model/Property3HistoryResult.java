/*
 * Holds a list of bill summaries, each with a bill type, a pay id, an amount, two bill dates and a
 * house name, all strings stored as given with no parsing or validation.
 */
package com.pelreren.client3.property.model;

import com.pelreren.lib3.model.BaseResultModel;

import java.util.List;

public class Property3HistoryResult extends BaseResultModel{
    /**
     * Null until setResult runs, so an empty list and a missing list stay distinct.
     */
    private List<Property3HistoryDetail> result;

    public List<Property3HistoryDetail> getResult() {
        return result;
    }

    public void setResult(List<Property3HistoryDetail> result) {
        this.result = result;
    }

    /**
     * One summary row; its amount, billDate, appBillDate and houseName match fields of
     * Property3HistoryDetailModel, which adds channel, coupon and fee-line data.
     */
    public static class Property3HistoryDetail {
        private String billType;
        /**
         * An identifier string that this class neither checks nor uses.
         */
        private String payId;
        private String amount;
        private String appBillDate;
        private String billDate;
        private String houseName;

        public String getBillType() {
            return billType;
        }

        public void setBillType(String billType) {
            this.billType = billType;
        }

        public String getPayId() {
            return payId;
        }

        public void setPayId(String payId) {
            this.payId = payId;
        }

        public String getAppBillDate() {
            return appBillDate;
        }

        public void setAppBillDate(String appBillDate) {
            this.appBillDate = appBillDate;
        }

        public String getBillDate() {
            return billDate;
        }

        public void setBillDate(String billDate) {
            this.billDate = billDate;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getHouseName() {
            return houseName;
        }

        public void setHouseName(String houseName) {
            this.houseName = houseName;
        }
    }
}
