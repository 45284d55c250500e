/*
 * Read-only detail of one parking payment. The old and new start and end times serve month-card
 * renewals, while entry, leave and elapsed times serve temporary parking. Plate, lot, message,
 * amounts, channel and pay time apply to both. Each kind fills its own subset, and the unused
 * String fields stay null.
 */
package com.pelreren.client3.parking.model;

/**
 * 停车缴费详情：月卡充值与临时车缴费共用
 */
public class ChargePaymentDetail {

    private String plateNo;
    private String parkName;
    private String payMessage;
    /**
     * The old and new start and end pairs are four independent Strings; no range is computed or
     * checked here.
     */
    private String oldStartTime;
    private String oldEndTime;
    private String newStartTime;
    private String newEndTime;
    /**
     * originalAmount and amount are separate Strings; any difference between them is not computed
     * in this class.
     */
    private String originalAmount;
    private String amount;
    private String channel;
    private String payTime;
    /**
     * elapsedTime is an int and defaults to 0, while the other time fields are Strings that stay
     * null when absent.
     */
    private int elapsedTime;
    private String entryTime;
    private String leaveTime;

    public String getPlateNo() {
        return plateNo;
    }

    public String getParkName() {
        return parkName;
    }

    public String getPayMessage() {
        return payMessage;
    }

    public String getOldStartTime() {
        return oldStartTime;
    }

    public String getOldEndTime() {
        return oldEndTime;
    }

    public String getNewStartTime() {
        return newStartTime;
    }

    public String getNewEndTime() {
        return newEndTime;
    }

    public String getOriginalAmount() {
        return originalAmount;
    }

    public String getAmount() {
        return amount;
    }

    public String getChannel() {
        return channel;
    }

    public String getPayTime() {
        return payTime;
    }

    public int getElapsedTime() {
        return elapsedTime;
    }

    public String getEntryTime() {
        return entryTime;
    }

    public String getLeaveTime() {
        return leaveTime;
    }
}
