/*
 * Holds relative request paths for the car features: the user's plate list, plate maintenance and
 * the parking space.
 */
package com.pelreren.client3.api;

public interface MyCarApi {

    public final static String CAR_LIST = "app/ghome/parking/getUserPlateV2.do";

    public final static String OPERATE_USER_PLATE = "app/ghome/parking/operateUserPlate.do";//用户车牌维护

    public final static String CAR_INFO = "app/ghome/parking/getParkingSpace.do";//车位

}
