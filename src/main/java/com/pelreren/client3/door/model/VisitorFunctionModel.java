/*
 * Holds one project feature flag as a function code and a status string. Callers compare both as
 * strings, so "01" and "1" are different values.
 */
package com.pelreren.client3.door.model;

/**
 * 项目开通的访客功能：F001 访客邀请，F002 访客车辆；status 01 为开通
 */
public class VisitorFunctionModel {
    private String funcCode;
    private String status;

    public String getFuncCode() {
        return funcCode;
    }

    public void setFuncCode(String funcCode) {
        this.funcCode = funcCode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
