/*
 * Describes one parking bill that an invoice can be issued for. Its server fields have only
 * getters, and checked is the one mutable field, used to mark the bill as chosen in a list.
 */
package com.pelreren.client3.parking.model;

/**
 * 可开发票的停车账单：chargeType 1 为月卡（有效期），否则为临停（出入场时间）；paid 单位为分
 */
public class BillList {

    private String billID;
    private String chargeType;
    private String validStartDate;
    private String validEndDate;
    private String startTime;
    private String endTime;
    /**
     * paid is a String in fen, so "1250" means 12.50 yuan after parsing and dividing by 100.
     */
    private String paid;
    /**
     * checked starts false; picking the selected bills means filtering on isChecked.
     */
    private boolean checked;

    public String getBillID() {
        return billID;
    }

    public String getChargeType() {
        return chargeType;
    }

    public String getValidStartDate() {
        return validStartDate;
    }

    public String getValidEndDate() {
        return validEndDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getPaid() {
        return paid;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
