/*
 * Immutable event carrying the chosen repeat weekdays as a single string.
 */
package com.pelreren.iehp.smart.shkit.eventbus;

/**
 * 选择的重复日期（星期）
 */
public class EventTimeMsg {
    private final String times;

    public EventTimeMsg(String times) {
        this.times = times;
    }

    public String getTimes() {
        return times;
    }
}
