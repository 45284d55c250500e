/*
 * Carries the want-to-play response: getResult gives a ResultBean holding two lists, community
 * activities and hot topics, whose element types are nested static classes of this file. Every
 * member is read-only. Object fields and lists stay null unless filled, and int counts read 0.
 */
package com.pelreren.client3.newcommunity.model;

import com.pelreren.lib3.model.BaseResultModel;

import java.io.Serializable;
import java.util.List;

/**
 * 想玩：社区活动与热门话题
 */
public class WantPlayDataResult extends BaseResultModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    /**
     * Both getters return the stored lists as they are; a missing list comes back as null, not
     * empty.
     */
    public static class ResultBean implements Serializable {
        private List<ActivityInfos> communityActivityInfos;
        private List<TopicInfos> hotTopicInfos;

        public List<ActivityInfos> getCommunityActivityInfos() {
            return communityActivityInfos;
        }

        public List<TopicInfos> getHotTopicInfos() {
            return hotTopicInfos;
        }
    }

    /**
     * Declared at the outer level rather than inside ResultBean, although only ResultBean refers
     * to it. beginDate and endDate are Strings, so comparing dates needs parsing first.
     */
    public static class ActivityInfos implements Serializable {
        private String activityId;
        private String beginDate;
        private String endDate;
        /**
         * enrollCount, favoriteCount and interestCount are separate ints, each 0 when absent.
         */
        private int enrollCount;
        private int favoriteCount;
        private String imgUrl;
        private int interestCount;
        /**
         * isNeedSignUp and status are String codes; this class defines no values for them.
         */
        private String isNeedSignUp;
        private String status;
        private String title;
        private String url;

        public String getActivityId() {
            return activityId;
        }

        public String getBeginDate() {
            return beginDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public int getEnrollCount() {
            return enrollCount;
        }

        public int getFavoriteCount() {
            return favoriteCount;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public int getInterestCount() {
            return interestCount;
        }

        public String getIsNeedSignUp() {
            return isNeedSignUp;
        }

        public String getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * A hot-topic card: one image (imgOne), title, link, and comment and view counts as ints.
     */
    public static class TopicInfos implements Serializable {
        private int commentCount;
        private String essenceId;
        private String imgOne;
        private String title;
        private String url;
        private int viewCount;

        public int getCommentCount() {
            return commentCount;
        }

        public String getEssenceId() {
            return essenceId;
        }

        public String getImgOne() {
            return imgOne;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public int getViewCount() {
            return viewCount;
        }
    }
}
