/*
 * Holds complaint handling progress as a flat list of steps, each with a date, status, handling
 * text and a picture string.
 */
package com.pelreren.client3.complain.model;

import com.pelreren.lib3.model.BaseResultModel;

import java.util.List;

/**
 * 投诉处理进度
 */
public class ProcessResult extends BaseResultModel {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String createDate;
        private String status;
        private String processContent;
        private String dealPicture;
        /**
         * Reuses the evaluation bean from ComplainDetailResult, so a step and the detail reply
         * share one shape; it stays null when the reply omits it.
         */
        private ComplainDetailResult.ComplaintEvaluateBean complaintEvaluate;

        public String getCreateDate() {
            return createDate;
        }

        public String getStatus() {
            return status;
        }

        public String getProcessContent() {
            return processContent;
        }

        public String getDealPicture() {
            return dealPicture;
        }

        public ComplainDetailResult.ComplaintEvaluateBean getComplaintEvaluate() {
            return complaintEvaluate;
        }
    }
}
