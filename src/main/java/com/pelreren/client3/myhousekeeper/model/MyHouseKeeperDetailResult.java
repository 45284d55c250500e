/*
 * Response wrapper that pairs the fields of BaseResultModel with one nested detail record for a
 * single staff member. The nested class holds identity, contact, profile and rating fields, all
 * kept as Strings apart from a list of building names, and has no logic beyond getters and
 * setters. Both the wrapper and the nested class implement Serializable, so a whole response can
 * go through Java serialization as one object.
 */
package com.pelreren.client3.myhousekeeper.model;

import com.pelreren.lib3.model.BaseResultModel;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of this object also writes result, so the nested class must stay
 * Serializable; a field of a non-serializable type there would make writing fail with
 * NotSerializableException.
 */
public class MyHouseKeeperDetailResult extends BaseResultModel implements Serializable {
    /**
     * Null until set, so callers must check it before reading the nested fields.
     */
    private MyHouseKeeperDetail result;

    public MyHouseKeeperDetail getResult() {
        return result;
    }

    public void setResult(MyHouseKeeperDetail result) {
        this.result = result;
    }

    /**
     * Static nested class, so it holds no reference to an outer wrapper instance and can be built,
     * stored or serialized on its own.
     */
    public static class MyHouseKeeperDetail implements Serializable {

        /**
         * gridCode : SDA010007
         * hiredate : 0
         * individualSign : 你得幸福，就是我的追求
         * selfImId
         * specialty :
         * wechat :
         */

        private String certificateId;
        /**
         * Every scalar field is a String, even values that read as numbers or ratings such as
         * hiredate, star and favorableRate; nothing here parses or validates them, so any number
         * format is left to the code that reads them.
         */
        private String employeeAvatar;
        private String employeeId;
        private String employeeName;
        private String gridCode;
        private String hiredate;
        private String individualSign;
        private String mobile;
        private String selfImId;
        private String specialty;
        private String wechat;
        /**
         * Kept next to buildingNames with nothing linking the two, so setting one leaves the other
         * unchanged. When serialized, the runtime List behind this field must itself be
         * serializable, as ArrayList is.
         */
        private List<String> buildingNameList;
        private String buildingNames;
        private String vaccineStatus;
        // 所属项目名称
        private String projectName;
        // 综合评价
        private String overallScore;

        // IM ID
        private String rongUserId;
        // 星级
        private String star;
        // 好评率
        private String favorableRate;
        private String housekeeperEvaluation;

        public String getHousekeeperEvaluation() {
            return housekeeperEvaluation;
        }

        public void setHousekeeperEvaluation(String housekeeperEvaluation) {
            this.housekeeperEvaluation = housekeeperEvaluation;
        }

        public List<String> getBuildingNameList() {
            // Returns the stored list reference itself, so changes the caller makes to it are seen
            // through this object.
            return buildingNameList;
        }

        public void setBuildingNameList(List<String> buildingNameList) {
            this.buildingNameList = buildingNameList;
        }

        public String getVaccineStatus() {
            return vaccineStatus;
        }

        public void setVaccineStatus(String vaccineStatus) {
            this.vaccineStatus = vaccineStatus;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getSelfImId() {
            return selfImId;
        }

        public void setSelfImId(String selfImId) {
            this.selfImId = selfImId;
        }

        public String getStar() {
            return star;
        }

        public void setStar(String star) {
            this.star = star;
        }

        /**
         * Returns the score text as stored; it is not computed from star or favorableRate.
         */
        public String getOverallScore() {
            return overallScore;
        }

        public void setOverallScore(String overallScore) {
            this.overallScore = overallScore;
        }

        public String getFavorableRate() {
            return favorableRate;
        }

        public void setFavorableRate(String favorableRate) {
            this.favorableRate = favorableRate;
        }

        public String getRongUserId() {
            return rongUserId;
        }

        public void setRongUserId(String rongUserId) {
            this.rongUserId = rongUserId;
        }

        public String getGridCode() {
            return gridCode;
        }

        public void setGridCode(String gridCode) {
            this.gridCode = gridCode;
        }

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

        public String getEmployeeAvatar() {
            return employeeAvatar;
        }

        public void setEmployeeAvatar(String employeeAvatar) {
            this.employeeAvatar = employeeAvatar;
        }

        public String getCertificateId() {
            return certificateId;
        }

        public void setCertificateId(String certificateId) {
            this.certificateId = certificateId;
        }

        public String getHiredate() {
            return hiredate;
        }

        public void setHiredate(String hiredate) {
            this.hiredate = hiredate;
        }

        public String getSpecialty() {
            return specialty;
        }

        public void setSpecialty(String specialty) {
            this.specialty = specialty;
        }

        public String getIndividualSign() {
            return individualSign;
        }

        public void setIndividualSign(String individualSign) {
            this.individualSign = individualSign;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getWechat() {
            return wechat;
        }

        public void setWechat(String wechat) {
            this.wechat = wechat;
        }

        public String getBuildingNames() {
            return buildingNames;
        }

        public void setBuildingNames(String buildingNames) {
            this.buildingNames = buildingNames;
        }
    }
}
