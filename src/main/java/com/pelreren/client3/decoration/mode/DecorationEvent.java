/*
 * Carries one message string, set only at construction and read back through getMsg.
 */
package com.pelreren.client3.decoration.mode;

public class DecorationEvent {

    private String mMsg;

    public DecorationEvent(String msg) {
        this.mMsg = msg;
    }

    public String getMsg() {
        return mMsg;
    }

}
