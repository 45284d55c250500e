/*
 * Parsed reply for a user's home page: MainPageUserInfo wraps the fan and follow counts together
 * with a PageUserInfo that holds the profile, the visibility limits and the messaging ids. Of all
 * these fields, only PageUserInfo.follow has a setter, so it is the only value that can be changed
 * in place after parsing.
 */
package com.pelreren.client3.user.model;

import com.pelreren.lib3.model.BaseResultModel;

/**
 * 用户主页：资料与关注/粉丝数
 */
public class MainPageUserInfoResult extends BaseResultModel {

    private MainPageUserInfo result;

    public MainPageUserInfo getResult() {
        return result;
    }

    public static class MainPageUserInfo {
        /**
         * Counts are strings as sent, and setFollow does not touch them, so a change to the follow
         * flag leaves these numbers as they were.
         */
        private String fansCount;
        private String followCount;
        private PageUserInfo userInfo;

        public String getFansCount() {
            return fansCount;
        }

        public String getFollowCount() {
            return followCount;
        }

        public PageUserInfo getUserInfo() {
            return userInfo;
        }
    }

    /**
     * follow "01": the viewer follows this user. publishLimit/replyLimit: who may see the user's
     * posts and replies.
     */
    public static class PageUserInfo {
        private String nickName;
        private String headImgUrl;
        private String projectCode;
        private String checkInProjectDate;
        private String follow;
        private String publishLimit;
        private String replyLimit;
        /**
         * Three ids for outside accounts start here, and none of them has a setter.
         */
        private String rongUserId;
        private String selfImId;
        private String wxOpenid;

        public String getNickName() {
            return nickName;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public String getProjectCode() {
            return projectCode;
        }

        public String getCheckInProjectDate() {
            return checkInProjectDate;
        }

        public String getFollow() {
            return follow;
        }

        /**
         * The only mutator in this reply; it changes just this object, so any other copy of the
         * profile keeps the old value.
         */
        public void setFollow(String follow) {
            this.follow = follow;
        }

        public String getPublishLimit() {
            return publishLimit;
        }

        public String getReplyLimit() {
            return replyLimit;
        }

        public String getRongUserId() {
            return rongUserId;
        }

        public String getSelfImId() {
            return selfImId;
        }

        public String getWxOpenid() {
            return wxOpenid;
        }
    }
}
