/* Stand-in for QQ Connect's QQToken: the app id, access token and open id of a QQ sign-in (not the real SDK). */
package com.tencent.connect.auth;

public class QQToken {

    String appId;
    String accessToken;
    String openId;

    public QQToken(String appId) {
        this.appId = appId;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }
}
