/*
 * Request parameters for generating a door code: project, house and device identifiers, all stored
 * as strings with no validation. Values are assigned through the setters before the request is
 * sent.
 */
package com.pelreren.client3.door.model;

import com.pelreren.lib3.model.BaseParamtersModel;

/**
 * 开门码请求参数：项目、房屋与设备（多个设备以逗号分隔）
 */
public class GenerateCodeParam extends BaseParamtersModel {
    private String projectCode;
    private String houseCode;
    /**
     * Stored as one string, so callers join several ids themselves before setting it.
     */
    private String deviceId;

    public String getProjectCode() {
        return projectCode;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public String getHouseCode() {
        return houseCode;
    }

    public void setHouseCode(String houseCode) {
        this.houseCode = houseCode;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
