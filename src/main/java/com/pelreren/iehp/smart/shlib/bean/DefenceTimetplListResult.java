/*
 * Response whose data is a bare list of time templates, with no wrapper object. Each template has
 * a name, an int type, a long id and one time string per weekday, the same schedule fields as
 * DefenceConfigResult.DataBean. All fields are read-only.
 */
package com.pelreren.iehp.smart.shlib.bean;

import java.io.Serializable;
import java.util.List;

public class DefenceTimetplListResult extends BaseBean {
    /**
     * Declared directly as a List, so getData() returns the templates with no DataBean in between.
     */
    private List<DefenceTimetp> data;

    public List<DefenceTimetp> getData() {
        return data;
    }

    public static class DefenceTimetp implements Serializable {
        private String templateName;
        private int templateType;
        private long templateId;
        private String monTime;
        private String tueTime;
        private String wedTime;
        private String thuTime;
        private String friTime;
        private String sauTime;
        private String sunTime;

        public String getTemplateName() {
            return templateName;
        }

        public int getTemplateType() {
            return templateType;
        }

        public long getTemplateId() {
            return templateId;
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
    }
}
