/*
 * Carries one service coupon's data as plain getter and setter pairs with no logic between them.
 * Each value is kept as the raw String or Integer it was set with, so dates, status and type are
 * neither parsed nor checked here, and callers must interpret them. It implements Serializable,
 * and all its fields are Strings or an Integer, so a whole instance can go through Java
 * serialization.
 */
package com.pelreren.client3.main.model;

import java.io.Serializable;

/**
 * 服务券
 */
public class ServiceCouponBean implements Serializable {
    /**
     * Three separate identifiers sit side by side (id, couponId, userCouponId), and nothing here
     * links them or checks them against each other.
     */
    private String id;
    private String couponId;
    private String userCouponId;
    private String configId;
    private String mobile;
    private String name;
    private String couponType;
    private String status;
    private String projectName;
    private String serviceNames;
    private String remark;
    /**
     * endDate, useDate and appointDay are stored as plain text, so comparing them as dates needs
     * parsing first, and a null means the value was never set.
     */
    private String endDate;
    private String useBy;
    private String useDate;
    private String appointDay;
    private String appointPeriod;
    /**
     * An Integer rather than an int, so an unset flag stays null, and unboxing it, for example in
     * evalFlag == 1, throws NullPointerException.
     */
    private Integer evalFlag;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getUserCouponId() {
        return userCouponId;
    }

    public void setUserCouponId(String userCouponId) {
        this.userCouponId = userCouponId;
    }

    public String getConfigId() {
        return configId;
    }

    public void setConfigId(String configId) {
        this.configId = configId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCouponType() {
        return couponType;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getServiceNames() {
        return serviceNames;
    }

    public void setServiceNames(String serviceNames) {
        this.serviceNames = serviceNames;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getUseBy() {
        return useBy;
    }

    public void setUseBy(String useBy) {
        this.useBy = useBy;
    }

    public String getUseDate() {
        return useDate;
    }

    public void setUseDate(String useDate) {
        this.useDate = useDate;
    }

    public String getAppointDay() {
        return appointDay;
    }

    public void setAppointDay(String appointDay) {
        this.appointDay = appointDay;
    }

    public String getAppointPeriod() {
        return appointPeriod;
    }

    public void setAppointPeriod(String appointPeriod) {
        this.appointPeriod = appointPeriod;
    }

    /**
     * Returns the boxed value, so check for null before treating it as a number.
     */
    public Integer getEvalFlag() {
        return evalFlag;
    }

    public void setEvalFlag(Integer evalFlag) {
        this.evalFlag = evalFlag;
    }

}
