/*
 * Immutable event carrying a text message to the camera playback page.
 */
package com.pelreren.iehp.smart.shkit.eventbus;

/**
 * 通知摄像头播放页面刷新
 */
public class CameraPlayEventBus {
    private final String msg;

    public CameraPlayEventBus(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
