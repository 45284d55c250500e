/*
 * Models the parsed response for a work order's detail list: the base result plus a list of detail
 * records. The detail adapter reads each record's main and extra content as the name and count it
 * displays.
 */
package com.pelreren.client3.articlerelease.model;

import com.pelreren.lib3.model.BaseResultModel;

import java.util.List;

public class OnLineWorkParticularsListResult extends BaseResultModel {

    /**
     * Stays null until setResult is called, because Java leaves object fields null by default.
     */
    private List<OnLineWorkDealModel> result;

    public List<OnLineWorkDealModel> getResult() {
        return result;
    }

    public void setResult(List<OnLineWorkDealModel> result) {
        this.result = result;
    }

    /**
     * Plain holder for one detail row. Getters return exactly what the setters stored, with no
     * defaults or checks, so any field may be null.
     */
    public static class OnLineWorkDealModel {
        private String onlineWorkDetailId; // 工单明细id
        private String onlineWorkId; // 工单id
        private String onlineWorkNo; //单号
        private String executeContent;
        /**
         * The detail adapter puts mainContent in its name column and extraContent in its count
         * column, both as plain text.
         */
        private String mainContent;//物料名称
        private String extraContent; //数量
        private String imgUrl; //发货驾照图片
        private String licensePlate;//车牌号
        private String driverLicenseNo;//驾照号

        public String getOnlineWorkDetailId() {
            return onlineWorkDetailId;
        }

        public void setOnlineWorkDetailId(String onlineWorkDetailId) {
            this.onlineWorkDetailId = onlineWorkDetailId;
        }

        public String getOnlineWorkId() {
            return onlineWorkId;
        }

        public void setOnlineWorkId(String onlineWorkId) {
            this.onlineWorkId = onlineWorkId;
        }

        public String getOnlineWorkNo() {
            return onlineWorkNo;
        }

        public void setOnlineWorkNo(String onlineWorkNo) {
            this.onlineWorkNo = onlineWorkNo;
        }

        public String getMainContent() {
            return mainContent;
        }

        public void setMainContent(String mainContent) {
            this.mainContent = mainContent;
        }

        public String getExtraContent() {
            return extraContent;
        }

        public void setExtraContent(String extraContent) {
            this.extraContent = extraContent;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getLicensePlate() {
            return licensePlate;
        }

        public void setLicensePlate(String licensePlate) {
            this.licensePlate = licensePlate;
        }

        public String getDriverLicenseNo() {
            return driverLicenseNo;
        }

        public void setDriverLicenseNo(String driverLicenseNo) {
            this.driverLicenseNo = driverLicenseNo;
        }

        public String getExecuteContent() {
            return executeContent;
        }

        public void setExecuteContent(String executeContent) {
            this.executeContent = executeContent;
        }
    }


}
