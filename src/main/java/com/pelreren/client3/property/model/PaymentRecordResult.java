/*
 * Extends BaseResultModel with one list of PaymentRecordInfo entries; the setter keeps the given
 * list reference, so later changes to that list show through the getter.
 */
package com.pelreren.client3.property.model;

import com.pelreren.lib3.model.BaseResultModel;

import java.util.List;

public class PaymentRecordResult extends BaseResultModel {
    private List<PaymentRecordInfo> result;

    public List<PaymentRecordInfo> getResult() {
        return result;
    }

    public void setResult(List<PaymentRecordInfo> result) {
        this.result = result;
    }
}
