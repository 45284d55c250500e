/*
 * Base of the response beans here: each subclass adds a typed data field, and code and msg, both
 * settable, come from this class.
 */
package com.pelreren.iehp.smart.shlib.bean;

import java.io.Serializable;

/**
 * 接口返回的公共字段：code 为 200 表示成功，msg 为服务端提示
 */
public class BaseBean implements Serializable {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
