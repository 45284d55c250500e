/*
 * Wraps statistics split into blood pressure, blood sugar and heart rate series as a result
 * payload. Each series is a list of the same BiolandBean entry type, which holds the readings and
 * an event time, all as strings.
 */
package com.pelreren.iehp.smart.shlib.bean;

import java.util.List;

public class BiolandStatisticsDataResult extends BaseBean {

    private BiolandStatisticsData data;

    public BiolandStatisticsData getData() {
        return data;
    }

    public void setData(BiolandStatisticsData data) {
        this.data = data;
    }

    /**
     * Static nested, so it is created without an enclosing result object. Each of the three lists
     * is null until set, so check before iterating.
     */
    public static class BiolandStatisticsData {
        /**
         * All three series share the BiolandBean element type, so nothing in the type marks which
         * of its fields a given series fills.
         */
        private List<BiolandBean> bloodPressureList;
        private List<BiolandBean> bloodSugarList;
        private List<BiolandBean> heartRateList;

        public List<BiolandBean> getBloodPressureList() {
            return bloodPressureList;
        }

        public void setBloodPressureList(List<BiolandBean> bloodPressureList) {
            this.bloodPressureList = bloodPressureList;
        }

        public List<BiolandBean> getBloodSugarList() {
            return bloodSugarList;
        }

        public void setBloodSugarList(List<BiolandBean> bloodSugarList) {
            this.bloodSugarList = bloodSugarList;
        }

        public List<BiolandBean> getHeartRateList() {
            return heartRateList;
        }

        public void setHeartRateList(List<BiolandBean> heartRateList) {
            this.heartRateList = heartRateList;
        }

        /**
         * Every reading and the event time are strings, so any comparison or chart value needs
         * parsing. This class fixes no format for eventTime, so sorting by it as text only matches
         * time order if the strings are written in a sortable form.
         */
        public static class BiolandBean {
            private String bs;
            private String dia;
            private String eventTime;
            private String pul;
            private String sys;

            public String getBs() {
                return bs;
            }

            public void setBs(String bs) {
                this.bs = bs;
            }

            public String getDia() {
                return dia;
            }

            public void setDia(String dia) {
                this.dia = dia;
            }

            public String getEventTime() {
                return eventTime;
            }

            public void setEventTime(String eventTime) {
                this.eventTime = eventTime;
            }

            public String getPul() {
                return pul;
            }

            public void setPul(String pul) {
                this.pul = pul;
            }

            public String getSys() {
                return sys;
            }

            public void setSys(String sys) {
                this.sys = sys;
            }
        }
    }
}
