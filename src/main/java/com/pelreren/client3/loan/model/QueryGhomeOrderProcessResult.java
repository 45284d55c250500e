/*
 * A response model that adds one LoanProgressInfo payload, held in result, to whatever
 * BaseResultModel already carries.
 */
package com.pelreren.client3.loan.model;

import com.pelreren.lib3.model.BaseResultModel;

public class QueryGhomeOrderProcessResult extends BaseResultModel {

    private LoanProgressInfo result;

    public LoanProgressInfo getResult() {
        return result;
    }

    public void setResult(LoanProgressInfo result) {
        this.result = result;
    }
}
