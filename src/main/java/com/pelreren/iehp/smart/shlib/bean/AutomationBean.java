/*
 * Serializable description of one automation rule in a family. It holds identity and display
 * fields, status and type codes, a week byte with optional start and end times, a trigger with
 * required and optional condition lists, and the actions. name, status, ruleId, fid, type, md5 and
 * relationType have setters. familyId, picPath, the template fields, week, the times, trigger and
 * actionList are read-only.
 */
package com.pelreren.iehp.smart.shlib.bean;

import java.io.Serializable;
import java.util.List;

public class AutomationBean implements Serializable {
    private long familyId;
    private String name;
    private int status;
    private long ruleId;
    private String fid;
    private int type;
    private String picPath;
    private String tplName;
    private int tplId;
    private String md5;
    private int relationType;
    /**
     * A byte, so its range is -128 to 127; this bean does not interpret it.
     */
    private byte week;
    /**
     * Boxed Long, so an absent start or end time stays null instead of 0. Unboxing a null into a
     * long would throw a NullPointerException.
     */
    private Long startTime;
    private Long endTime;
    /**
     * Holds conditionList and optionalConditionList, both lists of AutoConditionBean.
     */
    private AutomationBean.TriggerBean trigger;
    /**
     * Each ActionBean names its target devices or scenario.
     */
    private List<ActionBean> actionList;

    public long getFamilyId() {
        return familyId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getRuleId() {
        return ruleId;
    }

    public void setRuleId(long ruleId) {
        this.ruleId = ruleId;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPicPath() {
        return picPath;
    }

    public String getTplName() {
        return tplName;
    }

    public int getTplId() {
        return tplId;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public int getRelationType() {
        return relationType;
    }

    public void setRelationType(int relationType) {
        this.relationType = relationType;
    }

    public byte getWeek() {
        return week;
    }

    public Long getStartTime() {
        return startTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public AutomationBean.TriggerBean getTrigger() {
        return trigger;
    }

    public List<ActionBean> getActionList() {
        return actionList;
    }

    /**
     * Keeps two separate condition lists. This type neither merges them nor applies the outer
     * relationType.
     */
    public static class TriggerBean implements Serializable {
        private List<AutoConditionBean> conditionList;
        private List<AutoConditionBean> optionalConditionList;

        public List<AutoConditionBean> getConditionList() {
            return conditionList;
        }

        public List<AutoConditionBean> getOptionalConditionList() {
            return optionalConditionList;
        }
    }
}
