package com.pelreren.client3.index.model;

/**
 * EventBus message of the privacy consent ("agree_privacy" when the user agrees).
 */
public class EventPrivacy {

    private String msg;

    public EventPrivacy(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
