/*
 * Adds an access token string and an openid string to BaseBean, read through getters only.
 */
package com.pelreren.iehp.smart.shlib.bean;

public class WechatBean extends BaseBean {
    private String access_token;
    private String openid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }
}
