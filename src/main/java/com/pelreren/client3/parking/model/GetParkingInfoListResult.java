/*
 * Reply wrapper for the parking-lot list: the base result fields plus a list of GetParkingInfoList
 * entries. Each entry gives a lot's id and name, total and free space counts, monthly flag, charge
 * rule text, and length and width limits.
 */
package com.pelreren.client3.parking.model;

import com.pelreren.lib3.model.BaseResultModel;

import java.util.List;

/**
 * 停车场信息列表的解析类
 */

public class GetParkingInfoListResult extends BaseResultModel {


    /**
     * Null until set, so check it before iterating.
     */
    private List<GetParkingInfoList> result;

    public List<GetParkingInfoList> getResult() {
        return result;
    }

    public void setResult(List<GetParkingInfoList> result) {
        this.result = result;
    }

    /**
     * An inner (non-static) class, so creating one directly needs an enclosing
     * GetParkingInfoListResult instance.
     */
    public class GetParkingInfoList {
        private String parkId; //车位id
        private String parkName; //车位的名称
        /**
         * Counts arrive as strings and must be parsed before comparing; for example, "12" free of
         * "40" total only becomes 12 and 40 after parsing.
         */
        private String totalSpaceNum; //车位的总数量
        private String freeSpaceNum; //车位的剩余数量
        private String publication;//包月

        public String getChargeDesc() {
            return chargeDesc;
        }

        public void setChargeDesc(String chargeDesc) {
            this.chargeDesc = chargeDesc;
        }

        public String getLimitL() {
            return limitL;
        }

        public void setLimitL(String limitL) {
            this.limitL = limitL;
        }

        public String getLimitW() {
            return limitW;
        }

        public void setLimitW(String limitW) {
            this.limitW = limitW;
        }

        private String chargeDesc;//收费规则描述

        /**
         * The limits are kept as strings as received, with no unit or parsing applied here.
         */
        private String limitL;//最高限制长度
        private String limitW;//最高限制宽度

        public String getPublication() {
            return publication;
        }

        public void setPublication(String publication) {
            this.publication = publication;
        }

        public String getParkId() {
            return parkId;
        }

        public void setParkId(String parkId) {
            this.parkId = parkId;
        }

        public String getParkName() {
            return parkName;
        }

        public void setParkName(String parkName) {
            this.parkName = parkName;
        }

        public String getTotalSpaceNum() {
            return totalSpaceNum;
        }

        public void setTotalSpaceNum(String totalSpaceNum) {
            this.totalSpaceNum = totalSpaceNum;
        }

        public String getFreeSpaceNum() {
            return freeSpaceNum;
        }

        public void setFreeSpaceNum(String freeSpaceNum) {
            this.freeSpaceNum = freeSpaceNum;
        }

    }
}
