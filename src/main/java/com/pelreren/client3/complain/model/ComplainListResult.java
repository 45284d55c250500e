/*
 * Holds the reply for the user's complaint list, where the rows sit two levels down: result, then
 * its results list. Each row has an id, content, creation date and status as plain strings. The
 * fields are private with no setters, so they can only be filled by reflection.
 */
package com.pelreren.client3.complain.model;

import com.pelreren.lib3.model.BaseResultModel;

import java.util.List;

/**
 * 我的投诉列表
 */
public class ComplainListResult extends BaseResultModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * Either level stays null when the reply leaves it out, so check result and then results
         * before iterating.
         */
        private List<ResultsBean> results;

        public List<ResultsBean> getResults() {
            return results;
        }

        public static class ResultsBean {
            private String complaintId;
            private String content;
            private String createDate;
            private String status;

            public String getComplaintId() {
                return complaintId;
            }

            public String getContent() {
                return content;
            }

            public String getCreateDate() {
                return createDate;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
