/*
 * Adds to BaseBean an int error code, its description and two identifier strings, all read-only
 * through getters; an unset error reads as 0.
 */
package com.pelreren.iehp.smart.shlib.bean;

public class UnionidBean extends BaseBean {
    private int error;
    private String error_description;
    private String openid;
    private String unionid;

    public int getError() {
        return error;
    }

    public String getError_description() {
        return error_description;
    }

    public String getOpenid() {
        return openid;
    }

    public String getUnionid() {
        return unionid;
    }
}
