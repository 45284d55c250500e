/*
 * Parsed reply listing the service reports (work orders) under a house; each entry carries the
 * service, content, status, price, source and reporter details, plus a public chose flag that is
 * set directly while the list is being edited.
 */
package com.pelreren.client3.user.model;

import com.pelreren.lib3.model.BaseResultModel;

import java.util.ArrayList;

/**
 * 房下报事（工单）列表；total 为总数
 */
public class ReportForMeResult extends BaseResultModel {

    /**
     * Declared as ArrayList rather than List, so callers get ArrayList methods without converting.
     */
    private ArrayList<ReportForMeInfo> result;

    public ArrayList<ReportForMeInfo> getResult() {
        return result;
    }

    public static class ReportForMeInfo {
        private String reportId;
        private String serviceCode;
        private String serviceName;
        private String content;
        private String status;
        /**
         * The price is text as sent; nothing here parses or formats it.
         */
        private String confirmPrice;
        private String source;
        private String reportUserId;
        //报事人类型，"03" 代他人报事
        private String reportUserType;
        private String userId;
        /**
         * The total count sits on every entry rather than on the reply, so reading it needs at
         * least one entry, and an empty list gives no total.
         */
        private String total;
        //编辑状态下是否选中
        public boolean chose;

        public String getReportId() {
            return reportId;
        }

        public String getServiceCode() {
            return serviceCode;
        }

        public String getServiceName() {
            return serviceName;
        }

        public String getContent() {
            return content;
        }

        public String getStatus() {
            return status;
        }

        public String getConfirmPrice() {
            return confirmPrice;
        }

        public String getSource() {
            return source;
        }

        public String getReportUserId() {
            return reportUserId;
        }

        public String getReportUserType() {
            return reportUserType;
        }

        public String getUserId() {
            return userId;
        }

        public String getTotal() {
            return total;
        }
    }
}
