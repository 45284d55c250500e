/*
 * A read-only record of one unified payment order, with getters only, so its fields are filled by
 * reflection. Amount and status stay Strings. Code that checks status must compare the two-digit
 * text with its leading zero, because "1" and "01" are not equal.
 */
package com.pelreren.client3.payfees.model;

/**
 * 统一支付订单记录：status 01 支付中、02 支付成功、03 已过期、04 已退款、06 已取消
 */
public class UnifyPayRecordModel {

    private String orderNo;
    private String sipOrderNo;
    private String serviceType;
    private String serviceName;
    private String amount;
    private String createTime;
    private String expireTime;
    private String status;

    public String getOrderNo() {
        return orderNo;
    }

    public String getSipOrderNo() {
        return sipOrderNo;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getAmount() {
        return amount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public String getStatus() {
        return status;
    }
}
