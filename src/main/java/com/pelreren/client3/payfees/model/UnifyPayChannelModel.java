/*
 * Describes one payment channel by code, name, page and description, and also defines four channel
 * code constants.
 */
package com.pelreren.client3.payfees.model;

public class UnifyPayChannelModel {
    /**
     * 微信
     */
    public static final String PAY_CHANNEL_WX = "WX_LITE";
    /**
     * 支付宝
     */
    public static final String PAY_CHANNEL_ALI = "ALI_LITE";
    /**
     * Unlike the two names above, these two codes are strings of digits. All four are Strings, so
     * they must be compared with equals rather than ==.
     */
    public static final String PAY_CHANNEL_CQP = "03";

    public static final String PAY_CHANNEL_CGB = "06";

    private String wayCode;
    private String wayName;
    private String wayPage;
    private String wayDesc;

    public String getWayCode() {
        return wayCode;
    }

    public void setWayCode(String wayCode) {
        this.wayCode = wayCode;
    }

    public String getWayName() {
        return wayName;
    }

    public void setWayName(String wayName) {
        this.wayName = wayName;
    }

    public String getWayPage() {
        return wayPage;
    }

    public void setWayPage(String wayPage) {
        this.wayPage = wayPage;
    }

    public String getWayDesc() {
        return wayDesc;
    }

    public void setWayDesc(String wayDesc) {
        this.wayDesc = wayDesc;
    }
}
