/*
 * Mutable, Serializable record of the state carried through gateway AP setup: the gateway's MAC
 * and id, whether it is bound, the Wi-Fi SSID and password, a status code and an error message.
 */
package com.pelreren.iehp.smart.shkit.bean;

import java.io.Serializable;

/**
 * 网关AP配网过程中的数据
 */
public class GatewayApConfigBean implements Serializable {
    /**
     * Stored exactly as given; none of the setters check the format.
     */
    private String macAddress;
    private String gatewayId;
    private boolean gatewayBind;
    private String wifiSsid;
    private String wifiPwd;
    /**
     * An int status whose values are chosen by callers, since none are defined here.
     */
    private int status;
    private String errorMsg;

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getGatewayId() {
        return gatewayId;
    }

    public void setGatewayId(String gatewayId) {
        this.gatewayId = gatewayId;
    }

    public boolean isGatewayBind() {
        return gatewayBind;
    }

    public void setGatewayBind(boolean gatewayBind) {
        this.gatewayBind = gatewayBind;
    }

    public String getWifiSsid() {
        return wifiSsid;
    }

    public void setWifiSsid(String wifiSsid) {
        this.wifiSsid = wifiSsid;
    }

    public String getWifiPwd() {
        return wifiPwd;
    }

    public void setWifiPwd(String wifiPwd) {
        this.wifiPwd = wifiPwd;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
