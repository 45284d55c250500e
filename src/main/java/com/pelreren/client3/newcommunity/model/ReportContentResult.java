/*
 * Response model whose result is a list of ReportContent configuration entries. Each entry holds a
 * configName, its own configCode, a parentCode and a property string, all read through plain
 * getters.
 */
package com.pelreren.client3.newcommunity.model;

import com.pelreren.lib3.model.BaseResultModel;

import java.util.List;

public class ReportContentResult extends BaseResultModel {

    private List<ReportContent> result;

    public List<ReportContent> getResult() {
        return result;
    }

    public void setResult(List<ReportContent> result) {
        this.result = result;
    }

    /**
     * Holds no logic and does no checks. Every field starts null and stays null until its setter
     * is called or the response fills it.
     */
    public static class ReportContent {
        private String configName;
        private String parentCode;
        private String configCode;
        private String property;

        public String getConfigName() {
            return configName;
        }

        public void setConfigName(String configName) {
            this.configName = configName;
        }

        public String getParentCode() {
            return parentCode;
        }

        public void setParentCode(String parentCode) {
            this.parentCode = parentCode;
        }

        public String getConfigCode() {
            return configCode;
        }

        public void setConfigCode(String configCode) {
            this.configCode = configCode;
        }

        public String getProperty() {
            return property;
        }

        public void setProperty(String property) {
            this.property = property;
        }
    }
}
