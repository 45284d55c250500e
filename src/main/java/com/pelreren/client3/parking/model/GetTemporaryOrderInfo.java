/*
 * Read-only snapshot of one temporary parking order. It is Serializable, so the whole order can be
 * passed through Java serialization.
 */
package com.pelreren.client3.parking.model;

import java.io.Serializable;

/**
 * 临时车订单：payable 应缴金额（分），elapsedTime 停车时长（秒），delayTime 缴费后可停留分钟数
 */
public class GetTemporaryOrderInfo implements Serializable {

    private String orderNo;
    /**
     * Worked units: a payable of 500 is 5.00 yuan; an elapsedTime of 3725 is 1 h 2 min 5 s; a
     * delayTime of 15 allows 15 minutes after payment.
     */
    private int payable;
    private String entryTime;
    private String payTime;
    private int elapsedTime;
    private int delayTime;
    private String entryImg;

    public String getOrderNo() {
        return orderNo;
    }

    public int getPayable() {
        return payable;
    }

    public String getEntryTime() {
        return entryTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public int getElapsedTime() {
        return elapsedTime;
    }

    public int getDelayTime() {
        return delayTime;
    }

    public String getEntryImg() {
        return entryImg;
    }
}
