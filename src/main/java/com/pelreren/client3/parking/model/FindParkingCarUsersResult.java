/*
 * Wraps the list of cars bound to the user; getResult returns the list as stored, possibly null.
 * Each ParkingCarInfo is read-only except id and lockFlag, which setters can change on the held
 * item.
 */
package com.pelreren.client3.parking.model;

import com.pelreren.lib3.model.BaseResultModel;
import java.util.List;

/**
 * 我的车辆列表
 */
public class FindParkingCarUsersResult extends BaseResultModel {

    private List<ParkingCarInfo> result;

    public List<ParkingCarInfo> getResult() {
        return result;
    }

    /**
     * Not Serializable, unlike the community models, so an item cannot go through Java
     * serialization as is.
     */
    public static class ParkingCarInfo {
        private int id;
        private String plateNo;
        private String parkId;
        private String parkName;
        private String carType;
        /**
         * lockFlag is a String code with a setter, so a caller can record a new lock state on the
         * listed item without refetching the list.
         */
        private String lockFlag;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public String getCarType() {
            return carType;
        }

        public String getLockFlag() {
            return lockFlag;
        }

        public void setLockFlag(String lockFlag) {
            this.lockFlag = lockFlag;
        }
    }
}
