/*
 * A plain mutable holder for one row of fee text. All three values are Strings, so the amount and
 * the period come in already formatted, and the class does no parsing or checks.
 */
package com.pelreren.client3.payfees.model;

/**
 * 缴费首页卡片中的一行缴费信息：名称、金额、费用期间（a~b）
 */
public class PayFeeInfoModel {

    private String name;
    private String payAmount;
    private String date;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
