/*
 * Immutable event whose single boolean reports the scan login outcome.
 */
package com.pelreren.iehp.smart.shkit.eventbus;

/**
 * 扫码登录结果
 */
public class ScanLoginMsg {
    private final boolean msg;

    public ScanLoginMsg(boolean msg) {
        this.msg = msg;
    }

    public boolean isMsg() {
        return msg;
    }
}
