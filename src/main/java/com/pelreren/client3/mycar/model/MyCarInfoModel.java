/*
 * Describes one registered car. It is Serializable, so a whole car can be put in an Intent extra
 * or a Bundle.
 */
package com.pelreren.client3.mycar.model;

import java.io.Serializable;

/**
 * 登记的车辆：车牌、车牌颜色（数值）、所在车场及车辆信息
 */
public class MyCarInfoModel implements Serializable {

    private String plate;
    /**
     * Starts at -1 rather than 0, so a color that was never assigned can be told apart from a real
     * code 0.
     */
    private int color = -1;
    private String parkCode;
    private String parkName;
    private String carBrand;
    private String carModel;
    private String carColor;
    private String userID;

    public String getPlate() {
        return plate;
    }

    public int getColor() {
        return color;
    }

    public String getParkCode() {
        return parkCode;
    }

    /**
     * parkCode, parkName and userID are the only fields with setters; plate, color and the car
     * details can only be read here.
     */
    public void setParkCode(String parkCode) {
        this.parkCode = parkCode;
    }

    public String getParkName() {
        return parkName;
    }

    public void setParkName(String parkName) {
        this.parkName = parkName;
    }

    public String getCarBrand() {
        return carBrand;
    }

    public String getCarModel() {
        return carModel;
    }

    public String getCarColor() {
        return carColor;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
