/*
 * Reply wrapper for a temporary-car bill's details: the base result fields plus one
 * ChargePaymentDetail payload, null until set.
 */
package com.pelreren.client3.parking.model;

import com.pelreren.lib3.model.BaseResultModel;

/**
 * 解析临时车账单详情的类名
 */
public class ChargePaymentDetailResult extends BaseResultModel {
    private ChargePaymentDetail result;

    public ChargePaymentDetail getResult() {
        return result;
    }

    public void setResult(ChargePaymentDetail result) {
        this.result = result;
    }
}
