/*
 * Holds a list of activities in result. Each ActivityInfos carries dates, counts, images, sign-up
 * and status codes, and a url. TopicCommonUsedActivity reuses ActivityInfos for its
 * single-activity detail response.
 */
package com.pelreren.client3.newcommunity.model;

import com.pelreren.lib3.model.BaseResultModel;

import java.io.Serializable;
import java.util.List;

public class AllActivityResult extends BaseResultModel {

    /**
     * Null, not empty, when the response has no list, so check before iterating.
     */
    private List<ActivityInfos> result;

    public List<ActivityInfos> getResult() {
        return result;
    }

    public static class ActivityInfos implements Serializable {
        private String activityId;
        private String beginDate;
        private String endDate;
        /**
         * The three counts are primitive ints and read as 0 when missing.
         */
        private int enrollCount;
        private int favoriteCount;
        private String imgUrl;
        private String coverImgurl;
        private int interestCount;
        /**
         * The detail screen shows the enroll button only when this equals "01".
         */
        private String isNeedSignUp;
        private String status;
        private String title;
        /**
         * When non-empty, the detail screen loads this address into its WebView.
         */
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

        public String getCoverImgurl() {
            return coverImgurl;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public int getInterestCount() {
            return interestCount;
        }

        public String getIsNeedSignUp() {
            // Returns the raw code string, with no conversion to boolean.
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
}
