/*
 * One month-card recharge option: id and name, its price, and the validity start and end before
 * and after applying it, all read-only.
 */
package com.pelreren.client3.parking.model;

/**
 * 月卡充值规则：金额单位为分
 */
public class ChargeRuleInfo {

    private String rechargeId;
    private String rechargeName;
    /**
     * An int in fen, unlike the String amounts elsewhere; for example, 30000 displays as 300.00
     * yuan.
     */
    private int rechargeAmount;
    private String oldStartTime;
    private String oldEndTime;
    private String newStartTime;
    private String newEndTime;

    public String getRechargeId() {
        return rechargeId;
    }

    public String getRechargeName() {
        return rechargeName;
    }

    public int getRechargeAmount() {
        return rechargeAmount;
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
}
