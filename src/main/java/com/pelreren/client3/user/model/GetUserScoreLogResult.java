/*
 * Parsed reply for the points page: a single result object holds the total as a string and a list
 * of ScoleList entries, each of which records one gain or use of points with its amount,
 * description and creation time.
 */
package com.pelreren.client3.user.model;

import com.pelreren.lib3.model.BaseResultModel;

import java.util.List;

/**
 * 积分明细：总积分与收支记录
 */
public class GetUserScoreLogResult extends BaseResultModel {

    private UserScoreLogResult result;

    public UserScoreLogResult getResult() {
        return result;
    }

    public static class UserScoreLogResult {
        private String totalScore;
        /**
         * Stays null if the reply omits the list, so an empty history may arrive as null rather
         * than as an empty list.
         */
        private List<ScoleList> scoleList;

        public String getTotalScore() {
            return totalScore;
        }

        public List<ScoleList> getScoleList() {
            return scoleList;
        }
    }

    /**
     * dealType: "01" 获得，"02" 使用
     */
    public static class ScoleList {
        private String scoreDetailId;
        /**
         * The score is text, so summing entries needs parsing; the total is sent separately in
         * totalScore and is not computed here.
         */
        private String score;
        private String dealType;
        private String description;
        private String createDate;

        public String getScoreDetailId() {
            return scoreDetailId;
        }

        public String getScore() {
            return score;
        }

        public String getDealType() {
            return dealType;
        }

        public String getDescription() {
            return description;
        }

        public String getCreateDate() {
            return createDate;
        }
    }
}
