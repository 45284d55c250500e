/*
 * Groups one user's id and name with that user's cars. cars is null, not empty, when no list was
 * ever set.
 */
package com.pelreren.client3.mycar.model;

import java.util.List;

/**
 * 车场下用户登记的车辆
 */
public class MyCarParkModel {

    private String userID;
    private String userName;
    private List<MyCarInfoModel> cars;

    public String getUserID() {
        return userID;
    }

    public String getUserName() {
        return userName;
    }

    public List<MyCarInfoModel> getCars() {
        return cars;
    }
}
