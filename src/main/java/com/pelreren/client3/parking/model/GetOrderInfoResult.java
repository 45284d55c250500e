/*
 * Reply wrapper for an order's details: the base result fields plus a GetOrderInfo payload with
 * entry, leave and pay times, elapsed and delay time, entry image, amount payable, free flag and
 * lock flag, all kept as strings.
 */
package com.pelreren.client3.parking.model;

import com.pelreren.lib3.model.BaseResultModel;

/**
 * 获取临时订单详情的解析类
 */
public class GetOrderInfoResult extends BaseResultModel {

    private GetOrderInfo result;

    public GetOrderInfo getResult() {
        return result;
    }

    public void setResult(GetOrderInfo result) {
        this.result = result;
    }

    /**
     * An inner (non-static) class, so building one directly needs an enclosing GetOrderInfoResult
     * instance.
     */
    public class GetOrderInfo {
        String orderNo;
        /**
         * Time values are stored as strings as received; nothing here parses them or checks their
         * format.
         */
        String entryTime;
        String leaveTime;
        String payTime;
        String elapsedTime;
        String entryImg;
        /**
         * Kept as text, unlike the numeric payable of GetTemporaryOrderInfo that the list adapter
         * compares with zero, so parse it before any arithmetic.
         */
        String payable;
        String delayTime;
        String isFree;
        String lockFlag;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getEntryTime() {
            return entryTime;
        }

        public void setEntryTime(String entryTime) {
            this.entryTime = entryTime;
        }

        public String getLeaveTime() {
            return leaveTime;
        }

        public void setLeaveTime(String leaveTime) {
            this.leaveTime = leaveTime;
        }

        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public String getElapsedTime() {
            return elapsedTime;
        }

        public void setElapsedTime(String elapsedTime) {
            this.elapsedTime = elapsedTime;
        }

        public String getEntryImg() {
            return entryImg;
        }

        public void setEntryImg(String entryImg) {
            this.entryImg = entryImg;
        }

        public String getPayable() {
            return payable;
        }

        public void setPayable(String payable) {
            this.payable = payable;
        }

        public String getDelayTime() {
            return delayTime;
        }

        public void setDelayTime(String delayTime) {
            this.delayTime = delayTime;
        }

        public String getIsFree() {
            return isFree;
        }

        public void setIsFree(String isFree) {
            this.isFree = isFree;
        }

        public String getLockFlag() {
            return lockFlag;
        }

        public void setLockFlag(String lockFlag) {
            this.lockFlag = lockFlag;
        }
    }
}
