/*
 * Describes one user in a follow list, with head image, nickname, numeric id and a follow flag. It
 * is Serializable and does not extend BaseResultModel.
 */
package com.pelreren.client3.newcommunity.model;

import java.io.Serializable;

/**
 * 关注 / 粉丝用户
 */
public class PasonaUserResult implements Serializable {
    /**
     * The only settable field, so an entry's follow state can be changed in place.
     */
    private String follow;
    private String headImgUrl;
    private String nickName;
    /**
     * Primitive int, so a missing id reads as 0.
     */
    private int userId;

    public String getFollow() {
        return follow;
    }

    public void setFollow(String follow) {
        this.follow = follow;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public int getUserId() {
        return userId;
    }
}
