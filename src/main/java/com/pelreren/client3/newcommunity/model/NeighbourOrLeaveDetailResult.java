/*
 * Holds the detail of one post: author, text, images, counts, flags and the users who responded.
 * Sale-related fields sit alongside the general ones. The follow flag, the isBelaud flag and both
 * counts have setters, so the screen can update them in place. BelaudUserListInfo entries carry
 * only a head image address.
 */
package com.pelreren.client3.newcommunity.model;

import com.pelreren.lib3.model.BaseResultModel;

import java.io.Serializable;
import java.util.List;

/**
 * 邻里动态 / 闲置详情
 */
public class NeighbourOrLeaveDetailResult extends BaseResultModel {

    /**
     * Null when the response has no detail, so check before reading.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean implements Serializable {
        /**
         * belaudCount and commentCount are primitive ints: missing values read as 0 and can be
         * adjusted through their setters.
         */
        private int belaudCount;
        private String businessType;
        private int commentCount;
        private String content;
        private String createDate;
        /**
         * A String flag that the screen can overwrite through setFollow.
         */
        private String follow;
        private String headImgUrl;
        private String imgUrl;
        /**
         * isBelaud is a String flag with a setter; callers compare its text and may update it
         * together with belaudCount.
         */
        private String isBelaud;
        /**
         * isBrandNew, isNoBargaining and isSold are String flags read as given, with no conversion
         * to boolean.
         */
        private String isBrandNew;
        private String isNoBargaining;
        private String isSold;
        /**
         * Kept as a String, so formatting or arithmetic on it needs parsing and a null check.
         */
        private String ldlePrice;
        /**
         * Null when absent. Each element exposes only a head image address.
         */
        private List<BelaudUserListInfo> newBelaudUserList;
        private String selfImId;
        private String topicId;
        private String type;
        /**
         * Numeric userId, while topicId and selfImId are Strings.
         */
        private int userId;
        private String userName;

        public int getBelaudCount() {
            return belaudCount;
        }

        public String getBusinessType() {
            return businessType;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public String getContent() {
            return content;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getFollow() {
            return follow;
        }

        public void setFollow(String follow) {
            this.follow = follow;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getIsBelaud() {
            return isBelaud;
        }

        public void setIsBelaud(String isBelaud) {
            this.isBelaud = isBelaud;
        }

        public String getIsBrandNew() {
            return isBrandNew;
        }

        public String getIsNoBargaining() {
            return isNoBargaining;
        }

        public String getIsSold() {
            return isSold;
        }

        public String getLdlePrice() {
            return ldlePrice;
        }

        public List<BelaudUserListInfo> getNewBelaudUserList() {
            return newBelaudUserList;
        }

        public String getSelfImId() {
            return selfImId;
        }

        public String getTopicId() {
            return topicId;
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

        public void setBelaudCount(int belaudCount) {
            this.belaudCount = belaudCount;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }
    }

/**
 * Serializable like its parent, so a detail holding these entries can be serialized as a whole.
 */
public static class BelaudUserListInfo implements Serializable {
        private String headImgUrl;

        public String getHeadImgUrl() {
            return headImgUrl;
        }
    }
}
