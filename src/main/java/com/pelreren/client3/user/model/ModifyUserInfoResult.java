/*
 * Parses the reply to a profile update, reusing the profile type of GetUserInfoResult so that both
 * replies share one shape.
 */
package com.pelreren.client3.user.model;

import com.pelreren.lib3.model.BaseResultModel;

/**
 * 修改用户资料后返回的用户资料
 */
public class ModifyUserInfoResult extends BaseResultModel {

    private GetUserInfoResult.UserInfoResult result;

    public GetUserInfoResult.UserInfoResult getResult() {
        return result;
    }
}
