/*
 * Read-only order data; payAmount is a String, so the amount arrives as text and is not parsed
 * here.
 */
package com.pelreren.client3.service.model;

/**
 * H5 月租车缴费（jumpCarPay）传来的订单
 */
public class MonthCarPayBean {
    private String payAmount;
    private String orderNo;

    public String getPayAmount() {
        return payAmount;
    }

    public String getOrderNo() {
        return orderNo;
    }
}
