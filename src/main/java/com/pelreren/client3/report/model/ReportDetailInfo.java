/*
 * Groups one work order with its list of process steps. Both levels implement Serializable, and so
 * does the nested ReportInfo, so the whole detail can be passed in an Intent or Bundle.
 */
package com.pelreren.client3.report.model;

import java.io.Serializable;
import java.util.List;

/**
 * 工单详情：工单信息与处理进度
 */
public class ReportDetailInfo implements Serializable {

    private ReportInfo report;
    private List<ProcessInfo> processList;
    /**
     * This is a String, not a boolean, so a check must compare it with the text "true"; null or
     * any other text does not match.
     */
    private String incentiveShow;//"true":显示抽奖

    public ReportInfo getReport() {
        return report;
    }

    public List<ProcessInfo> getProcessList() {
        return processList;
    }

    public String getIncentiveShow() {
        return incentiveShow;
    }

    public static class ProcessInfo implements Serializable {
        private String createDate;
        private String description;
        private String imgUrl;
        /**
         * price, score and status are Strings, so any sum or numeric comparison needs parsing
         * first, and a missing value reads as null.
         */
        private String price;
        private String score;
        private String status;
        private String userImgUrl;
        private String vaccineStatus;

        public String getCreateDate() {
            return createDate;
        }

        public String getDescription() {
            return description;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getPrice() {
            return price;
        }

        public String getScore() {
            return score;
        }

        public String getStatus() {
            return status;
        }

        public String getUserImgUrl() {
            return userImgUrl;
        }

        public String getVaccineStatus() {
            return vaccineStatus;
        }
    }
}
