/*
 * Response model for the car insurance order list; result holds one InsuranceInfo per order, with
 * its two ids, creation date and status.
 */
package com.pelreren.client3.insurance.model;

import com.pelreren.lib3.model.BaseResultModel;

import java.util.ArrayList;

/**
 * 车险订单列表
 */
public class FindCarOrderByInfosResult extends BaseResultModel {

    private ArrayList<InsuranceInfo> result;

    public ArrayList<InsuranceInfo> getResult() {
        return result;
    }

    /**
     * Every field is a string, including status and createDate, so comparing statuses or parsing
     * dates is left to the caller.
     */
    public static class InsuranceInfo {
        private String orderId;
        private String orderNo;
        private String createDate;
        private String status;

        public String getOrderId() {
            return orderId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getStatus() {
            return status;
        }
    }
}
