/*
 * Holds a single message string that is set once in the constructor and has no setter.
 */
package com.pelreren.client3.bracelet.model;

public class FirstEvent {
    private String mMsg;

    public FirstEvent(String msg) {
        mMsg = msg;
    }

    public String getMsg() {
        return mMsg;
    }
}
