/*
 * Describes one Wi-Fi device type by its display, model, agreement and manufacturer names, the
 * Wi-Fi it connects with, a device control string and an int mode. It has getters only and
 * implements Serializable directly rather than through BaseBean.
 */
package com.pelreren.iehp.smart.shlib.bean;

import java.io.Serializable;

public class WifiDevice implements Serializable {
    private String connectionWifi;
    private int availableMode;
    private String deviceControl;
    private String viewName;
    private String modelName;
    private String agreementName;
    private String manufacturerName;

    public String getConnectionWifi() {
        return connectionWifi;
    }

    public int getAvailableMode() {
        return availableMode;
    }

    public String getDeviceControl() {
        return deviceControl;
    }

    public String getViewName() {
        return viewName;
    }

    public String getModelName() {
        return modelName;
    }

    public String getAgreementName() {
        return agreementName;
    }

    public String getManufacturerName() {
        return manufacturerName;
    }
}
