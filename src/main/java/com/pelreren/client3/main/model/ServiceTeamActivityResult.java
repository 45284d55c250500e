/*
 * Models a response whose result wraps a records list, where each record describes one employee
 * with a name, picture URL, position and evaluation fields. Reaching a record takes result, then
 * getRecords(), then the list element, and any of these may be null when the data lacked it, so
 * callers should check each step. Every record field is a String, counts included, so nothing is
 * parsed or validated here.
 */
package com.pelreren.client3.main.model;

import com.pelreren.lib3.model.BaseResultModel;

import java.util.List;

/**
 * 服务团队评价列表
 */
public class ServiceTeamActivityResult extends BaseResultModel {
    /**
     * Null until set; the ResultInfo object holds only the records list.
     */
    private ResultInfo result;

    public ResultInfo getResult() {
        return result;
    }

    public void setResult(ResultInfo result) {
        this.result = result;
    }

    public static class ResultInfo {
        /**
         * Kept as given: the setter stores the reference and the getter returns it unchanged.
         */
        private List<RecordsInfo> records;

        public List<RecordsInfo> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsInfo> records) {
            this.records = records;
        }

    }

    public static class RecordsInfo {
        private String employeeId;
        private String employeeName;
        /**
         * Only the URL text is stored; nothing here loads or checks the image.
         */
        private String employeeImageUrl;
        private String employeePositionName;
        private String vaccineStatus;
        private String workingTimeText;
        /**
         * praiseCount and badCount are text, so any arithmetic or sorting by count needs
         * Integer.parseInt, which throws NumberFormatException on null or non-numeric input.
         */
        private String praiseCount;
        private String badCount;
        private String evalResult;

        public String getEmployeeId() {
            return employeeId;
        }

        public void setEmployeeId(String employeeId) {
            this.employeeId = employeeId;
        }

        public String getEmployeeName() {
            return employeeName;
        }

        public void setEmployeeName(String employeeName) {
            this.employeeName = employeeName;
        }

        public String getEmployeeImageUrl() {
            return employeeImageUrl;
        }

        public void setEmployeeImageUrl(String employeeImageUrl) {
            this.employeeImageUrl = employeeImageUrl;
        }

        public String getEmployeePositionName() {
            return employeePositionName;
        }

        public void setEmployeePositionName(String employeePositionName) {
            this.employeePositionName = employeePositionName;
        }

        public String getVaccineStatus() {
            return vaccineStatus;
        }

        public void setVaccineStatus(String vaccineStatus) {
            this.vaccineStatus = vaccineStatus;
        }

        public String getWorkingTimeText() {
            return workingTimeText;
        }

        public void setWorkingTimeText(String workingTimeText) {
            this.workingTimeText = workingTimeText;
        }

        public String getPraiseCount() {
            return praiseCount;
        }

        public void setPraiseCount(String praiseCount) {
            this.praiseCount = praiseCount;
        }

        public String getBadCount() {
            return badCount;
        }

        public void setBadCount(String badCount) {
            this.badCount = badCount;
        }

        public String getEvalResult() {
            return evalResult;
        }

        public void setEvalResult(String evalResult) {
            this.evalResult = evalResult;
        }

    }

}
