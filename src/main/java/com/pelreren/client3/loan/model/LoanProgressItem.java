/*
 * A plain mutable holder for one progress step of a loan order, with each field a string read and
 * written only through its getter and setter pair. Nothing is validated or converted, so status
 * and date values keep whatever text they were given.
 */
package com.pelreren.client3.loan.model;

/**
 * @Description 贷款进度等级
 */

public class LoanProgressItem {

    private String orderNo;
    private String dealStatus;
    private String dealNote;
    private String dealProcessTip;
    /**
     * Kept as given; nothing here checks whether it is a full address or a relative path.
     */
    private String dealImg;
    /**
     * Stored as text rather than a date type, so its format depends entirely on whoever sets it.
     */
    private String createDate;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getDealStatus() {
        return dealStatus;
    }

    public void setDealStatus(String dealStatus) {
        this.dealStatus = dealStatus;
    }

    public String getDealNote() {
        return dealNote;
    }

    public void setDealNote(String dealNote) {
        this.dealNote = dealNote;
    }

    public String getDealProcessTip() {
        return dealProcessTip;
    }

    public void setDealProcessTip(String dealProcessTip) {
        this.dealProcessTip = dealProcessTip;
    }

    public String getDealImg() {
        return dealImg;
    }

    public void setDealImg(String dealImg) {
        this.dealImg = dealImg;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}
