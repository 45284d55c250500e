/*
 * Models unbilled invoice data in two levels: a DataBean for each billing month, holding BillItem
 * lines. It also holds selection state that UI code writes back: checkedAllItem on each month, and
 * itemChecked and parentPosition on each line. The server fields have getters only, while these
 * three have setters.
 */
package com.pelreren.client3.property.model.invoices;

import java.util.List;

/**
 * 未开票账单：status 1 有可开票科目，0 未缴费，-1 暂不支持开票；data 按账期分组
 */
public class InvoicesListBean {

    private int status;
    private String title;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String billYearAndMonth;
        private List<BillItem> items;
        /**
         * This class does not tie this flag to the itemChecked flags of the items; keeping them in
         * step is up to whoever toggles either one.
         */
        private boolean checkedAllItem;

        public String getBillYearAndMonth() {
            return billYearAndMonth;
        }

        public List<BillItem> getItems() {
            return items;
        }

        public boolean isCheckedAllItem() {
            return checkedAllItem;
        }

        public void setCheckedAllItem(boolean checkedAllItem) {
            this.checkedAllItem = checkedAllItem;
        }
    }

    public static class BillItem {
        private String billDetailItemId;
        private String billDetailItemName;
        /**
         * A double. Summing lines into a total, as InvoicesInfo.totalMoney does, can carry
         * rounding: 0.1 + 0.2 gives 0.30000000000000004.
         */
        private double billDetailItemAmount;
        private boolean itemChecked;
        /**
         * Index of the owning DataBean in data, so a line can find its month. It defaults to 0,
         * which is also a valid index, so it is meaningful only once setParentPosition has been
         * called.
         */
        private int parentPosition;

        public String getBillDetailItemId() {
            return billDetailItemId;
        }

        public String getBillDetailItemName() {
            return billDetailItemName;
        }

        public double getBillDetailItemAmount() {
            return billDetailItemAmount;
        }

        public boolean isItemChecked() {
            return itemChecked;
        }

        public void setItemChecked(boolean itemChecked) {
            this.itemChecked = itemChecked;
        }

        public int getParentPosition() {
            return parentPosition;
        }

        public void setParentPosition(int parentPosition) {
            this.parentPosition = parentPosition;
        }
    }
}
