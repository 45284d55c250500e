/*
 * Carries one message string, set at construction and never reassigned afterward.
 */
package com.pelreren.client3.payfees.model;

public class PayFeesEvent {
    private String mMsg;

    public PayFeesEvent(String msg) {
        this.mMsg = msg;
    }

    public String getMsg() {
        return mMsg;
    }

}
