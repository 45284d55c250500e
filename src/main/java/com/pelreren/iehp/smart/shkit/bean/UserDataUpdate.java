/*
 * Immutable message telling listeners which profile field changed, fixed at construction.
 */
package com.pelreren.iehp.smart.shkit.bean;

/**
 * 个人资料已修改：type 1昵称，2头像
 */
public class UserDataUpdate {
    private final int type;

    public UserDataUpdate(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
