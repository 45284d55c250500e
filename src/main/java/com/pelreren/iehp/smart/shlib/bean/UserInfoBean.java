/*
 * Adds a nickname and a head image URL to BaseBean, both read-only.
 */
package com.pelreren.iehp.smart.shlib.bean;

public class UserInfoBean extends BaseBean {
    private String nickname;
    private String headimgurl;

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }
}
