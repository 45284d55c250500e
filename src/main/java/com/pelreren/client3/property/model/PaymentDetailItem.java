/*
 * Holds a single payment detail name, which is read and written only through its getter and
 * setter.
 */
package com.pelreren.client3.property.model;

public class PaymentDetailItem {
    private String paymentDetailName;

    public String getPaymentDetailName() {
        return paymentDetailName;
    }

    public void setPaymentDetailName(String paymentDetailName) {
        this.paymentDetailName = paymentDetailName;
    }
}
