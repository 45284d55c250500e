/* Stand-in for the EZVIZ SDK's ConfigWifiErrorEnum: why an access-point configuration failed (not the real SDK). */
package com.videogo.wificonfig;

public enum ConfigWifiErrorEnum {
    USER_REFUSED_CONNECTION_REQUEST(101, "用户拒绝连接设备热点");

    public final int code;
    public final String description;

    ConfigWifiErrorEnum(int code, String description) {
        this.code = code;
        this.description = description;
    }
}
