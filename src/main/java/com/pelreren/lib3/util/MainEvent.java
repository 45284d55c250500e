/*
 * Immutable event object holding one message string set at construction.
 */
package com.pelreren.lib3.util;

/**
 * 首页刷新事件（EventBus）
 */
public class MainEvent {

    private String msg;

    public MainEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
