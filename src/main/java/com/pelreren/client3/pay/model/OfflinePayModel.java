package com.pelreren.client3.pay.model;

/**
 * 停车订单支付参数：payParam 原样转为 JSON 交给支付渠道
 */
public class OfflinePayModel {

    private Object payParam;

    public Object getPayParam() {
        return payParam;
    }
}
