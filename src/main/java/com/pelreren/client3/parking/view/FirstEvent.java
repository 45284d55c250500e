/*
 * Carries one message string, set in the constructor and only read afterwards.
 */
package com.pelreren.client3.parking.view;

public class FirstEvent {
    private String mMsg;

    public FirstEvent(String msg) {
        mMsg = msg;
    }

    public String getMsg() {
        return mMsg;
    }

}
