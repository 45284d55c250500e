/*
 * Holds the invoice id from a submitted invoice request; there is no setter, so the value comes
 * only from how the object is filled.
 */
package com.pelreren.client3.wannapark.bill.model;

/**
 * 申请开票结果
 */
public class WannaParkBillCommitResultModel {

    private String invoiceId;

    public String getInvoiceId() {
        return invoiceId;
    }
}
