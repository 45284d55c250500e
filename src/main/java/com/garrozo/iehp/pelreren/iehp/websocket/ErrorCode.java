/*
 * Lists the two kinds of reply error, each with a display message read through getMsg.
 */
package com.garrozo.iehp.pelreren.iehp.websocket;

/**
 * 网关回复的错误类型
 */
public enum ErrorCode {
    BUSINESS_EXCEPTION("业务异常"),
    PARSE_EXCEPTION("数据解析异常");

    private final String msg;

    ErrorCode(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
