/*
 * Response wrapper for one item-release application: common fields come from BaseResultModel, and
 * result carries the application with its handling history. The nested types expose getters only,
 * so nothing here changes a value after it is filled. A caller reads result, then dealList, and
 * checks for null at each step.
 */
package com.pelreren.client3.articlerelease.model;

import com.pelreren.lib3.model.BaseResultModel;

import java.util.List;

/**
 * 物品放行申请详情结果
 */
public class OnLineWorkDetailResult extends BaseResultModel {

    /**
     * Stays null until something assigns it, because no constructor or setter here does.
     */
    private OnLineWorkDetailModel result;

    public OnLineWorkDetailModel getResult() {
        return result;
    }

    public static class OnLineWorkDetailModel {
        private String onlineWorkId;
        private String onlineWorkNo;
        private String userId;
        private String status;
        private String contactor;
        private String relationType;
        private String appointmentEndTime;//预约放行时间
        private String addr;
        /**
         * Several image addresses share one string, so split on ",": for example "a.jpg,b.jpg"
         * gives two entries.
         */
        private String imgUrl;//多张用","隔开
        /**
         * Ordered handling steps for this application; null if never assigned, so check before
         * iterating.
         */
        private List<DealProcessModel> dealList;

        public String getOnlineWorkId() {
            return onlineWorkId;
        }

        public String getOnlineWorkNo() {
            return onlineWorkNo;
        }

        public String getUserId() {
            return userId;
        }

        public String getStatus() {
            return status;
        }

        public String getContactor() {
            return contactor;
        }

        public String getRelationType() {
            return relationType;
        }

        public String getAppointmentEndTime() {
            return appointmentEndTime;
        }

        public String getAddr() {
            return addr;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public List<DealProcessModel> getDealList() {
            return dealList;
        }
    }

    /**
     * 处理进度
     */
    public static class DealProcessModel {
        /**
         * One handling step: its status code, a description, notes meant for the owner, when the
         * step was created, and userImg, all kept as plain strings.
         */
        private String status;
        private String description;
        private String ownerShowNotes;
        private String createDate;
        private String userImg;

        public String getStatus() {
            return status;
        }

        public String getDescription() {
            return description;
        }

        public String getOwnerShowNotes() {
            return ownerShowNotes;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getUserImg() {
            return userImg;
        }
    }
}
