/*
 * Models one automation trigger. It holds a name, identifiers, kind and type strings, a schedule
 * given as a time string and a week string, device type and picture fields, and a single
 * comparison made of basMeteId, operator and rightValue. Conditions come in two lists of
 * AutoConditionBean, required and optional. Because it extends BaseBean, it also carries the
 * shared response fields.
 */
package com.pelreren.iehp.smart.shlib.bean;

import java.util.List;

/**
 * 触发器
 */
public class TriggerBean extends BaseBean {

    private String name;
    /**
     * relationType is a bare int; nothing here ties its value to how the condition lists combine,
     * and an unset value reads as 0.
     */
    private int relationType;
    /**
     * The getters return, and the setters store, these same list objects, so edits made through a
     * getter change this bean.
     */
    private List<AutoConditionBean> conditionList;
    private List<AutoConditionBean> optionalConditionList;
    private String triggerId;
    private String triggerKind;
    private String triggerType;
    private String tplId;
    /**
     * datetimer and week are raw Strings, with no parsing or validation of time or day format.
     */
    private String datetimer;
    private String week;
    /**
     * deviceType is a String here, unlike the int deviceType in the gateway status bean, so
     * comparing values across the two needs a conversion.
     */
    private String deviceType;
    private String deviceTypeStr;
    private String picPath;
    private String basMeteId;
    private String operator;
    /**
     * rightValue is a String even when the compared quantity is numeric, so any numeric comparison
     * requires parsing it first.
     */
    private String rightValue;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getRelationType() {
        return relationType;
    }

    public void setRelationType(int relationType) {
        this.relationType = relationType;
    }

    public List<AutoConditionBean> getConditionList() {
        return conditionList;
    }

    public void setConditionList(List<AutoConditionBean> conditionList) {
        this.conditionList = conditionList;
    }

    public List<AutoConditionBean> getOptionalConditionList() {
        return optionalConditionList;
    }

    public void setOptionalConditionList(List<AutoConditionBean> optionalConditionList) {
        this.optionalConditionList = optionalConditionList;
    }

    public String getTriggerId() {
        return triggerId;
    }

    public void setTriggerId(String triggerId) {
        this.triggerId = triggerId;
    }

    public String getTplId() {
        return tplId;
    }

    public void setTplId(String tplId) {
        this.tplId = tplId;
    }

    public String getTriggerKind() {
        return triggerKind;
    }

    public void setTriggerKind(String triggerKind) {
        this.triggerKind = triggerKind;
    }

    public String getTriggerType() {
        return triggerType;
    }

    public void setTriggerType(String triggerType) {
        this.triggerType = triggerType;
    }

    public String getDatetimer() {
        return datetimer;
    }

    public void setDatetimer(String datetimer) {
        this.datetimer = datetimer;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceTypeStr() {
        return deviceTypeStr;
    }

    public void setDeviceTypeStr(String deviceTypeStr) {
        this.deviceTypeStr = deviceTypeStr;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public String getBasMeteId() {
        return basMeteId;
    }

    public void setBasMeteId(String basMeteId) {
        this.basMeteId = basMeteId;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getRightValue() {
        return rightValue;
    }

    public void setRightValue(String rightValue) {
        this.rightValue = rightValue;
    }


}
