/*
 * Carries one payment's detail. Property3HistoryDetailModel stores the paid amount, the bill
 * dates, the coupon, the house name, the channel, the channel order number and the pay date, along
 * with a list of Property3HistoryDetailItemModel fee lines that each hold a name and a fee. Every
 * value is a string kept exactly as given. The only logic is getChineseChannel, which turns the
 * raw channel code into a fixed text label.
 */
package com.pelreren.client3.property.model;

import com.pelreren.lib3.model.BaseResultModel;

import java.util.List;

public class Property3HistoryDetailResult extends BaseResultModel {
    private Property3HistoryDetailModel result;

    public Property3HistoryDetailModel getResult() {
        return result;
    }

    public void setResult(Property3HistoryDetailModel result) {
        this.result = result;
    }

    /**
     * Shares amount, billDate, appBillDate and houseName with the summaries in
     * Property3HistoryResult, and adds channel, coupon and fee-line data.
     */
    public static class Property3HistoryDetailModel {
        private String amount;
        private String billDate;
        private String appBillDate;
        private String couponTitle;
        private String couponAmount;
        private String houseName;

        /**
         * Raw code as received; getChineseChannel recognises only "01" and "02".
         */
        private String channel;
        private String channelOrderNo;
        private String payDate;
        /**
         * Null until set; the setter keeps the caller's list reference rather than copying it.
         */
        private List<Property3HistoryDetailItemModel> itemList;

        public String getBillDate() {
            return billDate;
        }

        public void setBillDate(String billDate) {
            this.billDate = billDate;
        }

        public String getAppBillDate() {
            return appBillDate;
        }

        public void setAppBillDate(String appBillDate) {
            this.appBillDate = appBillDate;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getCouponTitle() {
            return couponTitle;
        }

        public void setCouponTitle(String couponTitle) {
            this.couponTitle = couponTitle;
        }

        public String getCouponAmount() {
            return couponAmount;
        }

        public void setCouponAmount(String couponAmount) {
            this.couponAmount = couponAmount;
        }

        public String getHouseName() {
            return houseName;
        }

        public void setHouseName(String houseName) {
            this.houseName = houseName;
        }

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public String getChannelOrderNo() {
            return channelOrderNo;
        }

        public void setChannelOrderNo(String channelOrderNo) {
            this.channelOrderNo = channelOrderNo;
        }

        public String getPayDate() {
            return payDate;
        }

        public void setPayDate(String payDate) {
            this.payDate = payDate;
        }

        public List<Property3HistoryDetailItemModel> getItemList() {
            return itemList;
        }

        public void setItemList(List<Property3HistoryDetailItemModel> itemList) {
            this.itemList = itemList;
        }

        /**
         * Compares channel against fixed codes. For example, "02" yields the second label, while
         * null, "" or "03" all fall through to the default label.
         */
        public String getChineseChannel() {
            // Calling equals on the literal keeps this check null-safe when channel was never set.
            if ("01".equals(channel)) {
                return "支付宝";
            } else if ("02".equals(channel)) {
                return "微信";
            }
            return "其它支付";
        }
    }

    /**
     * A single fee line; itemFee is a string, so a total across itemList requires parsing each
     * value.
     */
    public static class Property3HistoryDetailItemModel {
        private String itemFee;
        private String feeItemName;

        public String getItemFee() {
            return itemFee;
        }

        public void setItemFee(String itemFee) {
            this.itemFee = itemFee;
        }

        public String getFeeItemName() {
            return feeItemName;
        }

        public void setFeeItemName(String feeItemName) {
            this.feeItemName = feeItemName;
        }
    }

}
