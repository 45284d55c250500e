/*
 * Holds a family index analysis result: a score, colour and tip, four further descriptive strings,
 * and a list of score details each made of a content string and a detail string. Every value,
 * including the score, is kept as a String, so any number or colour parsing happens wherever the
 * values are used.
 */
package com.pelreren.iehp.smart.shlib.bean;

import java.io.Serializable;
import java.util.List;

public class FamilyIndexAnalysisBean extends BaseBean {

    private IndexAnalysis data;

    public IndexAnalysis getData() {
        return data;
    }

    public void setData(IndexAnalysis data) {
        this.data = data;
    }

    /**
     * Static and Serializable, as is DeviceScoreDetail, so an analysis with its detail list can be
     * written with Java serialization as long as the list implementation is serializable as well.
     */
    public static class IndexAnalysis implements Serializable {

        private String alarmingDevice;
        private String deviceAlarmOverFiveTimes;
        private String familyUndefence;
        private String indexColor;
        /**
         * The score is a String, not a number; a value that does not parse as a number still
         * stores without error.
         */
        private String indexScore;
        private String indexTip;
        private String missingDeviceType;
        /**
         * Null until set; the setter keeps the caller's list by reference, so later changes to it
         * show through the getter.
         */
        private List<DeviceScoreDetail> deviceScoreDetailList;

        public String getIndexScore() {
            return indexScore;
        }

        public void setIndexScore(String indexScore) {
            this.indexScore = indexScore;
        }

        public String getIndexColor() {
            return indexColor;
        }

        public void setIndexColor(String indexColor) {
            this.indexColor = indexColor;
        }

        public String getIndexTip() {
            return indexTip;
        }

        public void setIndexTip(String indexTip) {
            this.indexTip = indexTip;
        }

        public String getAlarmingDevice() {
            return alarmingDevice;
        }

        public void setAlarmingDevice(String alarmingDevice) {
            this.alarmingDevice = alarmingDevice;
        }

        public String getDeviceAlarmOverFiveTimes() {
            return deviceAlarmOverFiveTimes;
        }

        public void setDeviceAlarmOverFiveTimes(String deviceAlarmOverFiveTimes) {
            this.deviceAlarmOverFiveTimes = deviceAlarmOverFiveTimes;
        }

        public String getMissingDeviceType() {
            return missingDeviceType;
        }

        public void setMissingDeviceType(String missingDeviceType) {
            this.missingDeviceType = missingDeviceType;
        }

        public List<DeviceScoreDetail> getDeviceScoreDetailList() {
            return deviceScoreDetailList;
        }

        public void setDeviceScoreDetailList(List<DeviceScoreDetail> deviceScoreDetailList) {
            this.deviceScoreDetailList = deviceScoreDetailList;
        }

        public String getFamilyUndefence() {
            return familyUndefence;
        }

        public void setFamilyUndefence(String familyUndefence) {
            this.familyUndefence = familyUndefence;
        }

        /**
         * One pair of strings per entry, with no link back to the analysis that holds it.
         */
        public static class DeviceScoreDetail implements Serializable {

            private String indexContent;
            private String scoreDetail;

            public String getIndexContent() {
                return indexContent;
            }

            public void setIndexContent(String indexContent) {
                this.indexContent = indexContent;
            }

            public String getScoreDetail() {
                return scoreDetail;
            }

            public void setScoreDetail(String scoreDetail) {
                this.scoreDetail = scoreDetail;
            }
        }
    }
}
