/*
 * One parking payment record row: ids, plate, amount, pay time and car type, all read-only
 * Strings.
 */
package com.pelreren.client3.parking.model;

/**
 * 停车缴费记录：carType 1 月卡充值，4 或空为临时车
 */
public class PayHistory {

    private String payId;
    private String orderNo;
    private String plateNo;
    private String amount;
    private String payTime;
    /**
     * Compared as a String. Following the class comment, "1" is a month card, and "4", null or
     * empty all mean a temporary car, so the empty check must cover null too.
     */
    private String carType;

    public String getPayId() {
        return payId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public String getAmount() {
        return amount;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getCarType() {
        return carType;
    }
}
