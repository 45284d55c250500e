/*
 * Serializable, read-only record describing a device: numeric kind, type, model, agreement,
 * manufacturer and camera values, plus strings for serial, names, pictures, hardware model,
 * password and Wi-Fi details. Only getters exist and there is no constructor taking values, so the
 * private fields can be filled only by reflection, as Gson does when it parses a response into
 * this type.
 */
package com.pelreren.iehp.smart.shlib.service.camera.bean;

import java.io.Serializable;

public class ParseScanSerialDataBean implements Serializable {
    /**
     * Int fields read 0 when the source omits them, so a 0 value cannot be told apart from a
     * missing one.
     */
    private int deviceKind;
    private int deviceType;
    private int deviceModel;
    private String modelName;
    private String deviceSerial;
    private int agreementId;
    private int manufacturerId;
    private int cameraType;
    /**
     * String fields stay null when absent, so callers check before use.
     */
    private String operationSrc;
    private String validateCode;
    private String deviceName;
    private String introPic;
    private String deviceControlPic;
    private String hardModel;
    private String password;
    private String connectionWifi;
    private String wifiName;

    public int getDeviceKind() {
        return deviceKind;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public int getDeviceModel() {
        return deviceModel;
    }

    public String getModelName() {
        return modelName;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public int getAgreementId() {
        return agreementId;
    }

    public int getManufacturerId() {
        return manufacturerId;
    }

    public int getCameraType() {
        return cameraType;
    }

    public String getOperationSrc() {
        return operationSrc;
    }

    public String getValidateCode() {
        return validateCode;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getIntroPic() {
        return introPic;
    }

    public String getDeviceControlPic() {
        return deviceControlPic;
    }

    public String getHardModel() {
        return hardModel;
    }

    public String getPassword() {
        return password;
    }

    public String getConnectionWifi() {
        return connectionWifi;
    }

    public String getWifiName() {
        return wifiName;
    }
}
