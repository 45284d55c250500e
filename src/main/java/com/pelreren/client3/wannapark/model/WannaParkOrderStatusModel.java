/*
 * Has only a getter; orderStatus is a string code, so compare it with equals.
 */
package com.pelreren.client3.wannapark.model;

/**
 * 停车订单状态：02 已支付
 */
public class WannaParkOrderStatusModel {

    private String orderStatus;

    public String getOrderStatus() {
        return orderStatus;
    }
}
