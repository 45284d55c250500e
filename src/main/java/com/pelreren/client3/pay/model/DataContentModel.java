/*
 * Read-only carrier of three Strings from an outside caller; orderNo names the order to pay, and
 * the other two pick the business.
 */
package com.pelreren.client3.pay.model;

/**
 * 第三方系统拉起收银台时带来的订单内容：systemCode/source 决定业务类型
 */
public class DataContentModel {

    private String systemCode;
    private String source;
    private String orderNo;

    public String getSystemCode() {
        return systemCode;
    }

    public String getSource() {
        return source;
    }

    public String getOrderNo() {
        return orderNo;
    }
}
