/*
 * Holds an IWsCallback together with a ScheduledFuture, the Request it belongs to and a
 * center-control flag, so the four can be stored and passed as one value. Every field is final and
 * is set only by the constructor.
 */
package com.garrozo.iehp.pelreren.iehp.websocket;

import java.util.concurrent.ScheduledFuture;

public class CallbackWrapper {
    private final IWsCallback tempCallback;
    private final ScheduledFuture timeoutTask;
    private final Request        request;
    private final boolean        isCenterControl;

    /**
     * No argument is checked, so nulls are stored as given and the getters return them unchanged.
     */
    public CallbackWrapper(IWsCallback tempCallback, ScheduledFuture timeoutTask, Request request, boolean isCenterControl) {
        this.tempCallback = tempCallback;
        this.timeoutTask = timeoutTask;
        this.request = request;
        this.isCenterControl = isCenterControl;
    }

    public IWsCallback getTempCallback() {
        return tempCallback;
    }

    public ScheduledFuture getTimeoutTask() {
        return timeoutTask;
    }

    public Request getRequest() {
        return request;
    }

    public boolean isCenterControl() {
        return isCenterControl;
    }
}
