/*
 * Request parameters for opening a door over the network: project code, source, device id and
 * position id. All four are plain strings assigned through setters, and nothing here checks that
 * they are present.
 */
package com.pelreren.client3.door.model;

import com.pelreren.lib3.model.BaseParamtersModel;

/**
 * 网络开门请求参数
 */
public class OpenDoorParam extends BaseParamtersModel {
    private String projectCode;
    /**
     * Passed through as given; its allowed values are not defined in this class.
     */
    private String source;
    /**
     * deviceId and positionId share their names with the fields of RemoteOpenListResult's position
     * and device entries.
     */
    private String deviceId;
    private String positionId;

    public String getProjectCode() {
        return projectCode;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }
}
