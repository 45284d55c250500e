/*
 * Response model for bookable inspection times: result is a list of days, and each day carries its
 * date, a label to show and the time ranges that can be booked.
 */
package com.pelreren.client3.homewarranty.model;

import com.pelreren.lib3.model.BaseResultModel;

import java.io.Serializable;
import java.util.List;

/**
 * 可预约的验房时间
 */
public class AppointmentTimeResult extends BaseResultModel {

    private List<AppointmentTime> result;

    public List<AppointmentTime> getResult() {
        return result;
    }

    /**
     * Serializable, so a chosen day can be put into an Intent or Bundle extra.
     */
    public static class AppointmentTime implements Serializable {
        private String date;//yyyy-MM-dd
        private String dateShow;
        private List<TimeRangeBean> timeRange;

        public String getDate() {
            return date;
        }

        public String getDateShow() {
            return dateShow;
        }

        public List<TimeRangeBean> getTimeRange() {
            return timeRange;
        }

        /**
         * One bookable slot on that day: a begin, an end and the text shown for it, all strings.
         */
        public static class TimeRangeBean implements Serializable {
            private String begin;
            private String end;
            private String show;

            public String getBegin() {
                return begin;
            }

            public String getEnd() {
                return end;
            }

            public String getShow() {
                return show;
            }
        }
    }
}
