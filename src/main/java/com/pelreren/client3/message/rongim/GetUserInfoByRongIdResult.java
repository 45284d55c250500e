/*
 * Response wrapper for a chat partner's profile. result holds the display name, the avatar address
 * and selfImId, which is the IM id the fragment stores the profile under and compares with the id
 * it asked for. Getters only.
 */
package com.pelreren.client3.message.rongim;

import com.pelreren.lib3.model.BaseResultModel;

/**
 * 根据融云 id 查询聊天对象的昵称、头像
 */
public class GetUserInfoByRongIdResult extends BaseResultModel {

    private RongUserInfo result;

    public RongUserInfo getResult() {
        return result;
    }

    public static class RongUserInfo {
        private String name;
        private String imageUrl;
        private String selfImId;

        public String getName() {
            return name;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getSelfImId() {
            return selfImId;
        }
    }
}
