/*
 * Models unpaid bills grouped by account period. result holds one HistoryPayMentInfo per period,
 * each with a total and a list of PayMentData, and each PayMentData's BillItemInfo lists
 * FeeItemsIfon name and amount pairs. All four nested types are non-static inner classes, so each
 * instance needs an enclosing SipHistoryPayMentResult and is created as outer.new
 * HistoryPayMentInfo(). Amounts are floats.
 */
package com.pelreren.client3.property.model.sip;

import com.pelreren.lib3.model.BaseResultModel;

import java.util.List;

public class SipHistoryPayMentResult extends BaseResultModel {


    private List<HistoryPayMentInfo> result;

    public List<HistoryPayMentInfo> getResult() {
        return result;
    }

    public void setResult(List<HistoryPayMentInfo> result) {
        this.result = result;
    }


    public class HistoryPayMentInfo {
         private String accountPeriod; //帐户周期
        /**
         * Stored as set, not summed from data. A float keeps about seven significant digits, so
         * 123456.78f reads back as 123456.78 but 1234567.89f becomes 1234567.9.
         */
        private float totalUnpaidAmt; //合计没交
        private List<PayMentData> data; //没交帐单数据
        /**
         * Starts false and changes only through setOpen; nothing else in this class reads it.
         */
        private boolean open = false;

        public boolean isOpen() {
            return open;
        }

        public void setOpen(boolean isOpen) {
            this.open = isOpen;
        }

        public String getAccountPeriod() {
            return accountPeriod;
        }

        public float getTotalUnpaidAmt() {
            return totalUnpaidAmt;
        }

        public void setTotalUnpaidAmt(float totalUnpaidAmt) {
            this.totalUnpaidAmt = totalUnpaidAmt;
        }

        public void setAccountPeriod(String accountPeriod) {
            this.accountPeriod = accountPeriod;
        }

        public List<PayMentData> getData() {
            return data;
        }

        public void setData(List<PayMentData> data) {
            this.data = data;
        }
    }


    public class PayMentData {
        private float allUnpaidAmt;
        private String productName;
        private float unpaidAmt;
        private BillItemInfo billItemDetail;



        public float getAllUnpaidAmt() {
            return allUnpaidAmt;
        }

        public void setAllUnpaidAmt(float allUnpaidAmt) {
            this.allUnpaidAmt = allUnpaidAmt;
        }



        public BillItemInfo getBillItemDetail() {
            return billItemDetail;
        }

        public void setBillItemDetail(BillItemInfo billItemDetail) {
            this.billItemDetail = billItemDetail;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public float getUnpaidAmt() {
            return unpaidAmt;
        }

        public void setUnpaidAmt(float unpaidAmt) {
            this.unpaidAmt = unpaidAmt;
        }
    }

    public class BillItemInfo{
        /**
         * This field is package-private, unlike the private fields elsewhere, so code in the same
         * package can read it without the getter.
         */
        List<FeeItemsIfon> feeItems;

        public List<FeeItemsIfon> getFeeItems() {
            return feeItems;
        }

        public void setFeeItems(List<FeeItemsIfon> feeItems) {
            this.feeItems = feeItems;
        }
    }

    public class FeeItemsIfon{
        private String feeItemName;
        /**
         * feeItemNum is a float here, whereas the matching field in ColligateBillDetail's
         * FeeItemsBean is a String.
         */
        private float feeItemNum;

        public String getFeeItemName() {
            return feeItemName;
        }

        public void setFeeItemName(String feeItemName) {
            this.feeItemName = feeItemName;
        }

        public float getFeeItemNum() {
            return feeItemNum;
        }

        public void setFeeItemNum(float feeItemNum) {
            this.feeItemNum = feeItemNum;
        }
    }
}
