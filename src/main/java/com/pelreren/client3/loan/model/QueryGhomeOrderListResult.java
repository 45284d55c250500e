/*
 * Response model for the user's loans; result is a list of LoanInfo, each carrying ids, title,
 * status and its text, apply type, monthly payment, term and creation date.
 */
package com.pelreren.client3.loan.model;

import com.pelreren.lib3.model.BaseResultModel;

import java.util.ArrayList;

/**
 * 我的贷款列表
 */
public class QueryGhomeOrderListResult extends BaseResultModel {

    /**
     * Declared as ArrayList rather than List, so getResult gives callers the concrete list type.
     */
    private ArrayList<LoanInfo> result;

    public ArrayList<LoanInfo> getResult() {
        return result;
    }

    /**
     * Amounts and terms such as monthToPay and timeLimit are strings, so they are shown as
     * received, and any arithmetic on them needs parsing first.
     */
    public static class LoanInfo {
        private String orderId;
        private String orderNo;
        private String title;
        private String status;
        private String statusText;
        private String applyType;
        private String monthToPay;
        private String timeLimit;
        private String createDate;

        public String getOrderId() {
            return orderId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getTitle() {
            return title;
        }

        public String getStatus() {
            return status;
        }

        public String getStatusText() {
            return statusText;
        }

        public String getApplyType() {
            return applyType;
        }

        public String getMonthToPay() {
            return monthToPay;
        }

        public String getTimeLimit() {
            return timeLimit;
        }

        public String getCreateDate() {
            return createDate;
        }
    }
}
