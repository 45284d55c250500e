/*
 * Holds the reply listing company payment accounts: on top of BaseResultModel, result is a list of
 * PayAccountModel that stays null until set.
 */
package com.pelreren.client3.pay.model;

import com.pelreren.lib3.model.BaseResultModel;

import java.util.List;

public class GetCompanyAccountsResult extends BaseResultModel {

    private List<PayAccountModel> result;

    public List<PayAccountModel> getResult() {
        return result;
    }

    public void setResult(List<PayAccountModel> result) {
        this.result = result;
    }
}
