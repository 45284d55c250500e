/*
 * Carries one location fix through EventBus as a double array: latitude first, then longitude.
 */
package com.pelreren.base.util;

public class GetLocationMessageEvent {
    private double[] event;

    public GetLocationMessageEvent(double[] event) {
        this.event = event;
    }

    public double[] getEvent() {
        return event;
    }

    public void setEvent(double[] event) {
        this.event = event;
    }

}
