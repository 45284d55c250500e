/* Stand-in for the EZVIZ SDK's EZConfigWifiErrorEnum: its codes match ConfigWifiErrorEnum's (not the real SDK). */
package com.ezviz.sdk.configwifi;

import com.videogo.wificonfig.ConfigWifiErrorEnum;

public enum EZConfigWifiErrorEnum {
    USER_REFUSED_CONNECTION_REQUEST(ConfigWifiErrorEnum.USER_REFUSED_CONNECTION_REQUEST.code);

    public final int code;

    EZConfigWifiErrorEnum(int code) {
        this.code = code;
    }
}
