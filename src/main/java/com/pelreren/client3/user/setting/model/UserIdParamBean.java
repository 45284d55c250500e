/*
 * The user id is fixed by the constructor, and the class offers no getter or setter for it.
 */
package com.pelreren.client3.user.setting.model;

import com.pelreren.lib3.model.BaseParamtersModel;

/**
 * 只带用户 id 的请求
 */
public class UserIdParamBean extends BaseParamtersModel {

    private int userId;

    public UserIdParamBean(int userId) {
        this.userId = userId;
    }
}
