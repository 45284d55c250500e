/*
 * One collection account: a two-digit type code String and its account id, both read-only.
 */
package com.pelreren.client3.pay.model;

/**
 * 收款账号：type 01 支付宝、02 微信、03 银联
 */
public class PayAccountModel {

    private String type;
    private String accountId;

    public String getType() {
        return type;
    }

    public String getAccountId() {
        return accountId;
    }
}
