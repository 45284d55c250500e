/*
 * Response model whose result is a list of ShopOrderInfo, added to the BaseResultModel fields.
 */
package com.pelreren.client3.user.model;

import com.pelreren.lib3.model.BaseResultModel;

import java.util.List;

public class ReportSearchResult extends BaseResultModel {

    private List<ShopOrderInfo> result;


    public List<ShopOrderInfo> getResult() {
        return result;
    }

    public void setResult(List<ShopOrderInfo> result) {
        this.result = result;
    }
}
