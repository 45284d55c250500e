/*
 * Response wrapper whose result holds a single user id. The classes have getters only, so nothing
 * in this code writes the fields.
 */
package com.pelreren.client3.message;

import com.pelreren.lib3.model.BaseResultModel;

/**
 * 根据融云 id 查询用户 id（打开对方主页）
 */
public class GetUserInfoByRongUserIdResult extends BaseResultModel {

    private UserIdInfo result;

    public UserIdInfo getResult() {
        return result;
    }

    public static class UserIdInfo {
        private String userId;

        public String getUserId() {
            return userId;
        }
    }
}
