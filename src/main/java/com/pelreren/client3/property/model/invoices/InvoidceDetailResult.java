/*
 * Response model whose result is a ReserveInfo, a non-static inner class that declares no fields,
 * so an instance needs an enclosing InvoidceDetailResult.
 */
package com.pelreren.client3.property.model.invoices;

import com.pelreren.lib3.model.BaseResultModel;

public class InvoidceDetailResult extends BaseResultModel {

    private ReserveInfo result;

    public ReserveInfo getResult() {
        return result;
    }

    public void setResult(ReserveInfo result) {
        this.result = result;
    }

    class ReserveInfo {

    }
}
