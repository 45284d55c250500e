/*
 * Wraps one car's detail: lot name, car type and a start and end time, all read-only and reached
 * through getResult.
 */
package com.pelreren.client3.parking.model;

import com.pelreren.lib3.model.BaseResultModel;

/**
 * 车辆详情
 */
public class GetCarInfoWithProjectCodeResult extends BaseResultModel {

    /**
     * Stays null unless filled, and CarInfo is not Serializable.
     */
    private CarInfo result;

    public CarInfo getResult() {
        return result;
    }

    public static class CarInfo {
        private String parkName;
        private String carType;
        private String startTime;
        private String endTime;

        public String getParkName() {
            return parkName;
        }

        public String getCarType() {
            return carType;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }
    }
}
