/*
 * Lists account books with their total, available and frozen amounts as a result list of
 * RechargeUsed beans. The outer model and RechargeUsed both implement Serializable with fixed
 * serialVersionUID values. Because RechargeUsed is a non-static inner class, serializing one also
 * writes its enclosing SipRechargeUsedResult.
 */
package com.pelreren.client3.property.model.sip;

import com.pelreren.lib3.model.BaseResultModel;

import java.io.Serializable;
import java.util.List;

public class SipRechargeUsedResult extends BaseResultModel implements Serializable {
    /**
     * Changing this value makes streams written with the old value fail to load with
     * InvalidClassException; keeping it lets compatible field changes still load.
     */
    private static final long serialVersionUID = -3773668639780282149L;
    private List<RechargeUsed> result;

    public List<RechargeUsed> getResult() {
        return result;
    }

    public void setResult(List<RechargeUsed> result) {
        this.result = result;
    }

    public class RechargeUsed implements Serializable{

        private static final long serialVersionUID = -4811636185987821053L;
        private String accBookName;//账本名称
        private String bookType; //是否是明细账本
        private String accBookCode;//账本code
        private String publicCode;//公摊费用code并不是空的时候是公摊费用
        /**
         * sortNum is a String, so comparing values as text puts "10" before "9"; parse it to a
         * number first for numeric order.
         */
        private String sortNum;
        /**
         * total, available and freeze are stored independently; nothing here checks that available
         * plus freeze equals total.
         */
        private float total;//总额
        private float available;//可用
        private float freeze;//冻结金额

        public String getAccBookName() {
            return accBookName;
        }

        public void setAccBookName(String accBookName) {
            this.accBookName = accBookName;
        }

        public String getBookType() {
            return bookType;
        }

        public void setBookType(String bookType) {
            this.bookType = bookType;
        }

        public String getAccBookCode() {
            return accBookCode;
        }

        public void setAccBookCode(String accBookCode) {
            this.accBookCode = accBookCode;
        }

        public String getPublicCode() {
            return publicCode;
        }

        public void setPublicCode(String publicCode) {
            this.publicCode = publicCode;
        }

        public String getSortNum() {
            return sortNum;
        }

        public void setSortNum(String sortNum) {
            this.sortNum = sortNum;
        }

        public float getTotal() {
            return total;
        }

        public void setTotal(float total) {
            this.total = total;
        }

        public float getAvailable() {
            return available;
        }

        public void setAvailable(float available) {
            this.available = available;
        }

        public float getFreeze() {
            return freeze;
        }

        public void setFreeze(float freeze) {
            this.freeze = freeze;
        }
    }
}
