/*
 * Holds a list of mixed activity and topic posts, each with counts, author fields, recent comments
 * and a type string. Entries are Serializable, so one can be put in an Intent extra or a Bundle.
 * The list field result is null, not empty, when absent.
 */
package com.pelreren.client3.newcommunity.model;

import com.pelreren.lib3.model.BaseResultModel;

import java.io.Serializable;
import java.util.List;

public class ActivityAndTopicUsedResult extends BaseResultModel {

    private List<ActivityAndTopicInfo> result;

    public List<ActivityAndTopicInfo> getResult() {
        return result;
    }

    /**
     * Serializing an entry also serializes newCommentList, so that list's element type must itself
     * be serializable or writing fails.
     */
    public static class ActivityAndTopicInfo implements Serializable {
        private String activityId;
        /**
         * belaudCount and commentCount are primitive ints, so missing values read as 0.
         */
        private int belaudCount;
        private int commentCount;
        private String content;
        private String createDate;
        private String headImgUrl;
        private String imgUrl;
        /**
         * isBelaud is a String flag, not a boolean; callers compare its text.
         */
        private String isBelaud;
        private List<TopicAndLeaveInfo.CommentListInfo> newCommentList;
        private String nickName;
        private String topicId;
        private String type;
        /**
         * userId is numeric while activityId and topicId are Strings.
         */
        private int userId;

        public String getActivityId() {
            return activityId;
        }

        public int getBelaudCount() {
            return belaudCount;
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

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getIsBelaud() {
            return isBelaud;
        }

        /**
         * isBelaud, belaudCount and newCommentList are the only fields with setters, so code
         * holding an entry can change these in place.
         */
        public void setIsBelaud(String isBelaud) {
            this.isBelaud = isBelaud;
        }

        public List<TopicAndLeaveInfo.CommentListInfo> getNewCommentList() {
            return newCommentList;
        }

        public void setNewCommentList(List<TopicAndLeaveInfo.CommentListInfo> newCommentList) {
            this.newCommentList = newCommentList;
        }

        public String getNickName() {
            return nickName;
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

        public void setBelaudCount(int belaudCount) {
            this.belaudCount = belaudCount;
        }
    }
}
