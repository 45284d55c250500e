/*
 * Request parameters for submitting an evaluation of a complaint: the evaluating user, content,
 * score, evaluateType and upgradeReason, plus processInstanceId and taskId. Every member is a
 * plain getter and setter pair with no validation.
 */
package com.pelreren.client3.complain.model;

import com.pelreren.lib3.model.BaseParamtersModel;

public class EvaluateParam extends BaseParamtersModel {

    private String complaintId;
    private long evaluteUserId;
    private String evaluteUserName;
    private String evaluteContent;
    /**
     * The primitive fields score and evaluteUserId read back as 0 when never set, which cannot be
     * told apart from an explicit 0; the String fields stay null instead.
     */
    private int score;
    private String evaluateType;
    private String upgradeReason;

    public String getComplaintId() {
        return complaintId;
    }

    /**
     * Setters take snake_case parameter names but store into the camelCase fields, so the field
     * names are what the object actually holds.
     */
    public void setComplaintId(String complaint_id) {
        this.complaintId = complaint_id;
    }

    public long getEvaluteUserId() {
        return evaluteUserId;
    }

    public void setEvaluteUserId(long evalute_user_id) {
        this.evaluteUserId = evalute_user_id;
    }

    public String getEvaluteUserName() {
        return evaluteUserName;
    }

    public void setEvaluteUserName(String evalute_user_name) {
        this.evaluteUserName = evalute_user_name;
    }

    public String getEvaluteContent() {
        return evaluteContent;
    }

    public void setEvaluteContent(String evalute_content) {
        this.evaluteContent = evalute_content;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getEvaluateType() {
        return evaluateType;
    }

    public void setEvaluateType(String evaluate_type) {
        this.evaluateType = evaluate_type;
    }

    public String getUpgradeReason() {
        return upgradeReason;
    }

    public void setUpgradeReason(String upgradeReason) {
        this.upgradeReason = upgradeReason;
    }

    /**
     * Declared after the accessors above but behaves like the other fields; both start null until
     * set.
     */
    private String processInstanceId;
    private String taskId;

    public String getProcessInstanceId() {
        return processInstanceId;
    }

    public void setProcessInstanceId(String processInstanceId) {
        this.processInstanceId = processInstanceId;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
