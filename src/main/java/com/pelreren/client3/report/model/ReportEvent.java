/*
 * Carries one message string, fixed by the constructor and read through getMsg.
 */
package com.pelreren.client3.report.model;

public class ReportEvent {
    private String mMsg;
    public ReportEvent(String msg) {
        mMsg = msg;
    }
    public String getMsg() {
        return mMsg;
    }
}
