/*
 * Reply wrapper for the payment-history request, carrying a list of PayHistory entries that is
 * null until set.
 */
package com.pelreren.client3.parking.model;

import com.pelreren.lib3.model.BaseResultModel;

import java.util.List;

public class PayHistoryResult extends BaseResultModel {

    private List<PayHistory> result;
    public List<PayHistory> getResult() {
        return result;
    }
    public void setResult(List<PayHistory> result) {
        this.result = result;
    }

}
