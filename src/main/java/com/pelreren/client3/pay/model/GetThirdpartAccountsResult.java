/*
 * Holds the reply listing third-party payment channel accounts; result is a list of
 * PayAccountModel, the same element type as the company-accounts reply.
 */
package com.pelreren.client3.pay.model;

import com.pelreren.lib3.model.BaseResultModel;

import java.util.List;

/**
 * 支付渠道获取
 */

public class GetThirdpartAccountsResult extends BaseResultModel {

    private List<PayAccountModel> result;

    public List<PayAccountModel> getResult() {
        return result;
    }

    public void setResult(List<PayAccountModel> result) {
        this.result = result;
    }
}
