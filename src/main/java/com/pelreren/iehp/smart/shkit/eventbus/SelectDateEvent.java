/*
 * Immutable event carrying the chosen start and end dates as strings, passed through unparsed.
 */
package com.pelreren.iehp.smart.shkit.eventbus;

/**
 * 选择的起止日期
 */
public class SelectDateEvent {
    private final String startDate;
    private final String endDate;

    public SelectDateEvent(String startDate, String endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }
}
