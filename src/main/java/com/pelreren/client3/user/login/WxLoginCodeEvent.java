/*
 * Holds one code string, set in the constructor and only read afterwards.
 */
package com.pelreren.client3.user.login;

public class WxLoginCodeEvent {
    private String wxCode;

    public WxLoginCodeEvent(String wxCode) {
        this.wxCode = wxCode;
    }

    public String getWxCode() {
        return wxCode;
    }
}
