/*
 * Response wrapper whose result field holds one ProtocolDate, a set of string fields with getters
 * and setters. It adds only that result to BaseResultModel, and result stays null until set.
 * Because ProtocolDate is a non-static inner class, code that creates one outside ProtocolResult
 * needs an enclosing ProtocolResult instance.
 */
package com.pelreren.client3.report.model;

import com.pelreren.lib3.model.BaseResultModel;

public class ProtocolResult extends BaseResultModel {

    private ProtocolDate result;


    public ProtocolDate getResult() {
        return result;
    }

    public void setResult(ProtocolDate result) {
        this.result = result;
    }

    /**
     * Every value here, including signStatus, is a String, so callers compare text rather than
     * numbers or booleans.
     */
    public class ProtocolDate {
        private String protocolCode;
        private String projectCode;
        private String content;
        private String protocolUse;
        private String protocolType;
        private String signStatus;

        public String getProtocolCode() {
            return protocolCode;
        }

        public void setProtocolCode(String protocolCode) {
            this.protocolCode = protocolCode;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getProjectCode() {
            return projectCode;
        }

        public void setProjectCode(String projectCode) {
            this.projectCode = projectCode;
        }

        public String getProtocolType() {
            return protocolType;
        }

        public void setProtocolType(String protocolType) {
            this.protocolType = protocolType;
        }

        public String getProtocolUse() {
            return protocolUse;
        }

        public void setProtocolUse(String protocolUse) {
            this.protocolUse = protocolUse;
        }

        public String getSignStatus() {
            return signStatus;
        }

        public void setSignStatus(String signStatus) {
            this.signStatus = signStatus;
        }
    }
}
