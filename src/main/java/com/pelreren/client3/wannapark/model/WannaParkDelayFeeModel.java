/*
 * Holds three string values, should, delayStartDate and delayEndDate, read and written only
 * through plain accessors. No parsing or validation happens here, so any amount or date format
 * comes from whoever calls the setters.
 */
package com.pelreren.client3.wannapark.model;

/**
 * 延长车位费model
 */

public class WannaParkDelayFeeModel {

    private String should;
    private String delayStartDate;
    private String delayEndDate;

    public String getShould() {
        return should;
    }

    public void setShould(String should) {
        this.should = should;
    }

    public String getDelayStartDate() {
        return delayStartDate;
    }

    public void setDelayStartDate(String delayStartDate) {
        this.delayStartDate = delayStartDate;
    }

    public String getDelayEndDate() {
        return delayEndDate;
    }

    public void setDelayEndDate(String delayEndDate) {
        this.delayEndDate = delayEndDate;
    }
}
