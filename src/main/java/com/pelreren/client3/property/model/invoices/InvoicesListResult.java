/*
 * Response model that adds one InvoicesListBean result, null until setResult is called, to
 * whatever BaseResultModel provides.
 */
package com.pelreren.client3.property.model.invoices;

import com.pelreren.lib3.model.BaseResultModel;

public class InvoicesListResult extends BaseResultModel {

    private InvoicesListBean result;

    public InvoicesListBean getResult() {
        return result;
    }

    public void setResult(InvoicesListBean result) {
        this.result = result;
    }
}
