/*
 * A read-only work order record with twenty-two fields, each with a getter. Being Serializable, it
 * can be passed whole between screens. It is also nested in ReportDetailInfo and BaseReportResult.
 */
package com.pelreren.client3.report.model;

import java.io.Serializable;

/**
 * 报事报修工单
 */
public class ReportInfo implements Serializable {
    private String address;
    /**
     * Start and end are separate Strings, so nothing here checks that the end comes after the
     * start or that either one parses.
     */
    private String appointmentBeginTime;
    private String appointmentEndTime;
    /**
     * The price is kept as text; it needs parsing before any sum, and a missing value is null.
     */
    private String confirmPrice;
    private String contactMobile;
    private String contactor;
    private String content;
    private String createDate;
    private String imgUrl;
    private String msg;
    private String orderNo;
    private String projectCode;
    private String reportId;
    private String reportUserId;
    private String reportUserType;
    private String serviceCode;
    private String serviceName;
    private String source;
    private String status;
    /**
     * userId is the only int, so a missing value reads as 0 rather than null, unlike reportUserId,
     * which is a String.
     */
    private int userId;
    private String workorderId;
    private String workorderNo;

    public String getAddress() {
        return address;
    }

    public String getAppointmentBeginTime() {
        return appointmentBeginTime;
    }

    public String getAppointmentEndTime() {
        return appointmentEndTime;
    }

    public String getConfirmPrice() {
        return confirmPrice;
    }

    public String getContactMobile() {
        return contactMobile;
    }

    public String getContactor() {
        return contactor;
    }

    public String getContent() {
        return content;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getMsg() {
        return msg;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public String getReportId() {
        return reportId;
    }

    public String getReportUserId() {
        return reportUserId;
    }

    public String getReportUserType() {
        return reportUserType;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getSource() {
        return source;
    }

    public String getStatus() {
        return status;
    }

    public int getUserId() {
        return userId;
    }

    public String getWorkorderId() {
        return workorderId;
    }

    public String getWorkorderNo() {
        return workorderNo;
    }
}
