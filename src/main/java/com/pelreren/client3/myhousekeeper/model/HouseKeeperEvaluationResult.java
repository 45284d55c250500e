/*
 * Holds the list of housekeeper evaluations in result, which is null when absent. Each entry
 * carries the reviewer, a star level, text and a date string.
 */
package com.pelreren.client3.myhousekeeper.model;

import com.pelreren.lib3.model.BaseResultModel;

import java.util.List;

/**
 * 管家评价列表结果
 */
public class HouseKeeperEvaluationResult extends BaseResultModel {

    private List<HouseKeeperEvaluation> result;

    public List<HouseKeeperEvaluation> getResult() {
        return result;
    }

    public static class HouseKeeperEvaluation {
        private String userAvatar;//评价人头像
        private String userName;
        /**
         * Boxed Float, so it can be null; unboxing it to float without a check throws a
         * NullPointerException.
         */
        private Float level;//评价星级
        private String content;
        private String createDate;//yyyy-MM-dd HH:mm:ss

        public String getUserAvatar() {
            return userAvatar;
        }

        public Float getLevel() {
            return level;
        }

        public String getUserName() {
            return userName;
        }

        public String getContent() {
            return content;
        }

        public String getCreateDate() {
            return createDate;
        }
    }
}
