/*
 * Describes a four-level bill tree under one result. Property3Model holds a total, a bill type, a
 * house name and a list of Property3ItemModel groups. Each group holds an unpaid total, a
 * pay-button flag and a list of MonthPropertyItemModel bills. Each bill holds amounts, dates, a
 * canPay flag and a list of MonthDetailItemModel fee lines, and each fee line carries
 * meter-reading fields. All amounts above the fee-line level are strings, so any sum or comparison
 * needs parsing by the caller. The three lower levels implement Serializable, while Property3Model
 * does not declare it.
 */
package com.pelreren.client3.property.model;

import com.pelreren.lib3.model.BaseResultModel;

import java.io.Serializable;
import java.util.List;

public class Property3Result extends BaseResultModel {
    /**
     * The whole tree hangs off this single reference, which stays null until setResult is called.
     */
    private Property3Model result;

    public Property3Model getResult() {
        return result;
    }

    public void setResult(Property3Model result) {
        this.result = result;
    }

    /**
     * Top level of the tree. Its billList is stored and returned by reference with no null or
     * empty check, so callers must handle both cases.
     */
    public static class Property3Model {
        /**
         * Stored as given and never computed from the groups in billList.
         */
        private String allAmount;
        private String billType;
        private String houseName;
        private List<Property3ItemModel> billList;

        public String getAllAmount() {
            return allAmount;
        }

        public void setAllAmount(String allAmount) {
            this.allAmount = allAmount;
        }

        public String getBillType() {
            return billType;
        }

        public void setBillType(String billType) {
            this.billType = billType;
        }

        public String getHouseName() {
            return houseName;
        }

        public void setHouseName(String houseName) {
            this.houseName = houseName;
        }

        public List<Property3ItemModel> getBillList() {
            return billList;
        }

        public void setBillList(List<Property3ItemModel> billList) {
            this.billList = billList;
        }
    }

    /**
     * One group of bills. Writing it with standard Java serialization succeeds only if every
     * element of unpayBills is serializable, which MonthPropertyItemModel and its
     * MonthDetailItemModel lines both declare.
     */
    public static class Property3ItemModel implements Serializable {
        /**
         * Fixed version id; changing it makes streams written before the change fail to
         * deserialize with InvalidClassException.
         */
        private static final long serialVersionUID = -4675416773266877053L;
        private String unpayAllAmount;
        /**
         * Primitive, so it reads false until set. The accessors isShowPayBtn and setShowPayBtn
         * name the bean property showPayBtn, not the field name, so property-based and field-based
         * mappers see different names.
         */
        private boolean isShowPayBtn;
        /**
         * Null until set; the setter keeps the given list reference, so edits to that list show
         * through getUnpayBills.
         */
        private List<MonthPropertyItemModel> unpayBills;

        public String getUnpayAllAmount() {
            return unpayAllAmount;
        }

        public void setUnpayAllAmount(String unpayAllAmount) {
            this.unpayAllAmount = unpayAllAmount;
        }

        public boolean isShowPayBtn() {
            return isShowPayBtn;
        }

        public void setShowPayBtn(boolean showPayBtn) {
            isShowPayBtn = showPayBtn;
        }

        public List<MonthPropertyItemModel> getUnpayBills() {
            return unpayBills;
        }

        public void setUnpayBills(List<MonthPropertyItemModel> unpayBills) {
            this.unpayBills = unpayBills;
        }
    }

    /**
     * One billing period inside a group, carrying its own fee lines in feeItems.
     */
    public static class MonthPropertyItemModel implements Serializable {
        /**
         * Same role as the version id in Property3ItemModel; keep it fixed for compatibility with
         * already written streams.
         */
        private static final long serialVersionUID = 3632322039396826151L;
        // 账单id
        private String billId;
        // 账单时间
        private String billDate;
        /**
         * Kept beside billDate as a separate string; nothing here converts one into the other.
         */
        private String appBillDate;
        // 应收金额
        private String billAmount;
        // 未支付金额
        private String unpayAmount;
        // 账单结束时间
        private String billEndDate;
        /**
         * Primitive per-bill flag, separate from the group's isShowPayBtn; it reads false when
         * never set.
         */
        private boolean canPay;
        private List<MonthDetailItemModel> feeItems;

        public String getBillId() {
            return billId;
        }

        public void setBillId(String billId) {
            this.billId = billId;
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

        public boolean isCanPay() {
            return canPay;
        }

        public void setCanPay(boolean canPay) {
            this.canPay = canPay;
        }

        public String getBillAmount() {
            return billAmount;
        }

        public void setBillAmount(String billAmount) {
            this.billAmount = billAmount;
        }

        public String getUnpayAmount() {
            return unpayAmount;
        }

        public void setUnpayAmount(String unpayAmount) {
            this.unpayAmount = unpayAmount;
        }

        public String getBillEndDate() {
            return billEndDate;
        }

        public void setBillEndDate(String billEndDate) {
            this.billEndDate = billEndDate;
        }

        public List<MonthDetailItemModel> getFeeItems() {
            return feeItems;
        }

        public void setFeeItems(List<MonthDetailItemModel> feeItems) {
            this.feeItems = feeItems;
        }
    }

    /**
     * One fee line. Its numeric charges are primitive floats, while its dates and meter readings
     * are strings.
     */
    public static class MonthDetailItemModel implements Serializable {
        /**
         * Same role as the other version ids; changing it breaks reading previously serialized fee
         * lines.
         */
        private static final long serialVersionUID = -6175615632559117530L;
        private String billNo;
        private String billDate;
        private String resId;// 一级分类id二级分类id
        private String resName;// 相应的分类名称
        private String meterCode;
        /**
         * These six float fields default to 0.0 when unset, so an absent value cannot be told
         * apart from a real zero.
         */
        private float lfRev;
        private float lfPaid;
        private float lfFailures;
        private float priRev;
        private float priPaid;
        private float priFailures;
        /**
         * Kept as raw strings; no date parsing or ordering check between revPSDate and revPEDate
         * happens here.
         */
        private String revPSDate;
        private String revPEDate;
        private String descript;
        private String itemName;// 三级分类名称
        private String status;

        // 抄表更多
        private String dateOfRead;
        /**
         * Readings and usage counts are strings, so a caller computing usage from lastCheckNum and
         * thisCheckNum must parse them and handle null or non-numeric text.
         */
        private String lastCheckDate;
        private String thisCheckDate;
        private String lastCheckNum;
        private String thisCheckNum;
        private String lastUseCount;
        private String thisUseCount;
        /**
         * Stored separately from dateOfRead, lastCheckDate and thisCheckDate; none of these is
         * derived from another here.
         */
        private String checkDate;


        public String getBillNo() {
            return billNo;
        }

        public void setBillNo(String billNo) {
            this.billNo = billNo;
        }

        public String getBillDate() {
            return billDate;
        }

        public void setBillDate(String billDate) {
            this.billDate = billDate;
        }

        public float getPriRev() {
            return priRev;
        }

        public void setPriRev(float priRev) {
            this.priRev = priRev;
        }

        public float getPriPaid() {
            return priPaid;
        }

        public void setPriPaid(float priPaid) {
            this.priPaid = priPaid;
        }

        public float getPriFailures() {
            return priFailures;
        }

        public void setPriFailures(float priFailures) {
            this.priFailures = priFailures;
        }

        public float getLfRev() {
            return lfRev;
        }

        public void setLfRev(float lfRev) {
            this.lfRev = lfRev;
        }

        public float getLfPaid() {
            return lfPaid;
        }

        public void setLfPaid(float lfPaid) {
            this.lfPaid = lfPaid;
        }

        public float getLfFailures() {
            return lfFailures;
        }

        public void setLfFailures(float lfFailures) {
            this.lfFailures = lfFailures;
        }

        public String getResId() {
            return resId;
        }

        public void setResId(String resId) {
            this.resId = resId;
        }

        public String getResName() {
            return resName;
        }

        public void setResName(String resName) {
            this.resName = resName;
        }


        public String getDescript() {
            return descript;
        }

        public void setDescript(String descript) {
            this.descript = descript;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getRevPSDate() {
            return revPSDate;
        }

        public void setRevPSDate(String revPSDate) {
            this.revPSDate = revPSDate;
        }


        public String getRevPEDate() {
            return revPEDate;
        }

        public void setRevPEDate(String revPEDate) {
            this.revPEDate = revPEDate;
        }

        public String getMeterCode() {
            return meterCode;
        }

        public void setMeterCode(String meterCode) {
            this.meterCode = meterCode;
        }

        public String getDateOfRead() {
            return dateOfRead;
        }

        public void setDateOfRead(String dateOfRead) {
            this.dateOfRead = dateOfRead;
        }

        public String getLastCheckDate() {
            return lastCheckDate;
        }

        public void setLastCheckDate(String lastCheckDate) {
            this.lastCheckDate = lastCheckDate;
        }

        public String getThisCheckDate() {
            return thisCheckDate;
        }

        public void setThisCheckDate(String thisCheckDate) {
            this.thisCheckDate = thisCheckDate;
        }

        public String getLastCheckNum() {
            return lastCheckNum;
        }

        public void setLastCheckNum(String lastCheckNum) {
            this.lastCheckNum = lastCheckNum;
        }

        public String getThisCheckNum() {
            return thisCheckNum;
        }

        public void setThisCheckNum(String thisCheckNum) {
            this.thisCheckNum = thisCheckNum;
        }

        public String getLastUseCount() {
            return lastUseCount;
        }

        public void setLastUseCount(String lastUseCount) {
            this.lastUseCount = lastUseCount;
        }

        public String getThisUseCount() {
            return thisUseCount;
        }

        public void setThisUseCount(String thisUseCount) {
            this.thisUseCount = thisUseCount;
        }

        public String getCheckDate() {
            return checkDate;
        }

        public void setCheckDate(String checkDate) {
            this.checkDate = checkDate;
        }

        /**
         * Static accessor that only returns the fixed version id and has no effect on how
         * serialization behaves.
         */
        public static long getSerialVersionUID() {
            return serialVersionUID;
        }
    }
}
