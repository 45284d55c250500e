package com.pelreren.client3.pay.model;

/**
 * 统一支付订单状态：01 支付中，02 支付成功，03 已过期，04 已退款，06 已取消
 */
public class UnifyOrderStateModel {

    private String status;

    public String getStatus() {
        return status;
    }
}
