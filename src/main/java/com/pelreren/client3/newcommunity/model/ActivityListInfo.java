/*
 * Wraps the summary of one activity in the nested ActivityInfo; the outer class itself has no
 * fields.
 */
package com.pelreren.client3.newcommunity.model;

import java.io.Serializable;

public class ActivityListInfo implements Serializable {

    public static class ActivityInfo implements Serializable {
        private String activityId;
        /**
         * The remaining-day values are Strings, so any arithmetic on them needs parsing first and
         * must handle null.
         */
        private String activityRemainDay;
        private String activityType;
        private String coverImgurl;
        private String enrollRemainDay;
        /**
         * Every field is a String with a getter only; none can be changed after the object is
         * built.
         */
        private String status;
        private String title;

        public String getActivityId() {
            return activityId;
        }

        public String getActivityRemainDay() {
            return activityRemainDay;
        }

        public String getActivityType() {
            return activityType;
        }

        public String getCoverImgurl() {
            return coverImgurl;
        }

        public String getEnrollRemainDay() {
            return enrollRemainDay;
        }

        public String getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }
    }
}
