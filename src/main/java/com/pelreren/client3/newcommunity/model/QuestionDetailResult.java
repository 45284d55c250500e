/*
 * Wraps the question-detail response: the base result type is extended with one nested ResultBean,
 * reached through getResult, which holds the question's text, images, author and want-to-know
 * state. Nothing in the file has a setter, so callers only read what was filled in.
 */
package com.pelreren.client3.newcommunity.model;

import com.pelreren.lib3.model.BaseResultModel;

import java.io.Serializable;

/**
 * 问答详情
 */
public class QuestionDetailResult extends BaseResultModel {

    /**
     * Nothing in this class assigns the field, so it stays null unless filled from outside; check
     * it before reading any nested value.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    /**
     * Implements Serializable, so a whole detail can go through Java serialization, for example as
     * an Intent extra.
     */
    public static class ResultBean implements Serializable {
        private String content;
        private String createDate;
        private String follow;
        private String headImgUrl;
        private String imgUrl;
        private String isWantToKnown;
        private String questionId;
        private String type;
        /**
         * userId and wantToKnowCount are ints, so a missing value reads as 0, while the String
         * fields read as null.
         */
        private int userId;
        private String userName;
        private int wantToKnowCount;

        public String getContent() {
            return content;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getFollow() {
            return follow;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getIsWantToKnown() {
            return isWantToKnown;
        }

        public String getQuestionId() {
            return questionId;
        }

        public String getType() {
            return type;
        }

        public int getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public int getWantToKnowCount() {
            return wantToKnowCount;
        }
    }
}
