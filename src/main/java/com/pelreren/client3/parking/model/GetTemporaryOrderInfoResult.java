/*
 * Reply wrapper for a temporary car's order; its GetTemporaryOrderInfo payload, null until set, is
 * what the list adapter checks for a payable amount.
 */
package com.pelreren.client3.parking.model;

import com.pelreren.lib3.model.BaseResultModel;

/**
 * 获取临时车订单详情的解析类名
 */

public class GetTemporaryOrderInfoResult extends BaseResultModel {
    private GetTemporaryOrderInfo result;

    public GetTemporaryOrderInfo getResult() {
        return result;
    }

    public void setResult(GetTemporaryOrderInfo result) {
        this.result = result;
    }
}
