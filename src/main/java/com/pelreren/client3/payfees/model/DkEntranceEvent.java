/*
 * Immutable event that carries one message string, set at construction and only read afterward.
 */
package com.pelreren.client3.payfees.model;

public class DkEntranceEvent {
    private String msg;

    public DkEntranceEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
