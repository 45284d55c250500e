/*
 * Response describing one defence configuration. It holds a report name and level, the time
 * template by name and id, a time string for each weekday, and a list of meters, each with a name,
 * an id and a status. Meter status is the only value that can change after loading, because it is
 * the only field with a setter.
 */
package com.pelreren.iehp.smart.shlib.bean;

import java.io.Serializable;
import java.util.List;

public class DefenceConfigResult extends BaseBean {
    private DefenceConfigResult.DataBean data;

    public DefenceConfigResult.DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * reportLevel is an int, and templateId a long that identifies the template named by
         * templateName.
         */
        private String reportName;
        private int reportLevel;
        private String templateName;
        private long templateId;
        private List<DeviceMeteListBean> deviceMeteList;
        /**
         * Seven separate strings, one per weekday from monTime to sunTime. The bean stores them as
         * received and does not parse them.
         */
        private String monTime;
        private String tueTime;
        private String wedTime;
        private String thuTime;
        private String friTime;
        private String sauTime;
        private String sunTime;

        public String getReportName() {
            return reportName;
        }

        public int getReportLevel() {
            return reportLevel;
        }

        public String getTemplateName() {
            return templateName;
        }

        public long getTemplateId() {
            return templateId;
        }

        public List<DeviceMeteListBean> getDeviceMeteList() {
            return deviceMeteList;
        }

        public String getMonTime() {
            return monTime;
        }

        public String getTueTime() {
            return tueTime;
        }

        public String getWedTime() {
            return wedTime;
        }

        public String getThuTime() {
            return thuTime;
        }

        public String getFriTime() {
            return friTime;
        }

        public String getSauTime() {
            return sauTime;
        }

        public String getSunTime() {
            return sunTime;
        }

        public static class DeviceMeteListBean implements Serializable {
            private String meteName;
            private int status;
            /**
             * The meter id is a String, while templateId above is a long.
             */
            private String basMeteId;

            public String getMeteName() {
                return meteName;
            }

            public int getStatus() {
                return status;
            }

            /**
             * Changes one meter's status in place, inside the list that getDeviceMeteList returns.
             */
            public void setStatus(int status) {
                this.status = status;
            }

            public String getBasMeteId() {
                return basMeteId;
            }
        }
    }
}
