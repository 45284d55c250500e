/*
 * Holds the order number returned when an order is created; there is no setter.
 */
package com.pelreren.client3.wannapark.model;

/**
 * 月卡续费下单结果
 */
public class WannaParkCreateOrderModel {

    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }
}
