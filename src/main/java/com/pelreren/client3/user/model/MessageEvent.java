package com.pelreren.client3.user.model;

/**
 * EventBus message between pages of the user centre.
 */
public class MessageEvent {

    private final String message;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
