/*
 * Holds the nickname and avatar address of one user for the home-page shop order ticker. It is
 * Serializable only, so it can go into an Intent or Bundle as a Serializable but not as a
 * Parcelable.
 */
package com.pelreren.client3.main.model.home;

import java.io.Serializable;

/**
 * 首页 - 商城下单轮播
 */
public class HomeShopPopModel implements Serializable {
    private String nickname;
    private String userAvatar;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

}
