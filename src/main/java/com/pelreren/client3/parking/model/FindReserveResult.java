/*
 * Wraps the visitor-car reservation list. getResult hands back an ArrayList of read-only
 * FindReserveInfo entries. Each entry is Serializable, so a single reservation can be passed on
 * through Java serialization.
 */
package com.pelreren.client3.parking.model;

import com.pelreren.lib3.model.BaseResultModel;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * 访客车辆预约列表：status 3、4 为已离场/已取消
 */
public class FindReserveResult extends BaseResultModel {

    /**
     * Declared as ArrayList rather than List, so callers get the concrete type; it may be null.
     */
    private ArrayList<FindReserveInfo> result;

    public ArrayList<FindReserveInfo> getResult() {
        return result;
    }

    public static class FindReserveInfo implements Serializable {
        private String reserveId;
        private String plateNo;
        private String parkId;
        private String parkName;
        private String visitName;
        private String visitMobile;
        private String visitDate;
        private String createDate;
        /**
         * Entry and leave times are kept apart from visitDate and createDate, and all four are
         * plain Strings.
         */
        private String entryTime;
        private String leaveTime;
        /**
         * A String code, so the closed states from the class comment are matched as "3" and "4",
         * not as ints.
         */
        private String status;

        public String getReserveId() {
            return reserveId;
        }

        public String getPlateNo() {
            return plateNo;
        }

        public String getParkId() {
            return parkId;
        }

        public String getParkName() {
            return parkName;
        }

        public String getVisitName() {
            return visitName;
        }

        public String getVisitMobile() {
            return visitMobile;
        }

        public String getVisitDate() {
            return visitDate;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getEntryTime() {
            return entryTime;
        }

        public String getLeaveTime() {
            return leaveTime;
        }

        public String getStatus() {
            return status;
        }
    }
}
