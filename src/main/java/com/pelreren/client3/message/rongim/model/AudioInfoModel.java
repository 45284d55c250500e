/*
 * Holds the address of a voice message's audio.
 */
package com.pelreren.client3.message.rongim.model;

/**
 * 语音消息内容
 */
public class AudioInfoModel {

    private String url;

    public String getUrl() {
        return url;
    }
}
