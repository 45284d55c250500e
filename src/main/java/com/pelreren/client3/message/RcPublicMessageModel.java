/*
 * Serializable holder for one pushed promotion message's image address, type and jump address,
 * with getters only.
 */
package com.pelreren.client3.message;

import java.io.Serializable;

/**
 * 推送的广告消息：图片，类型（"01" 打开 H5 页面）和跳转地址
 */
public class RcPublicMessageModel implements Serializable {
    private String imageUrl;
    private String type;
    private String jumpUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getType() {
        return type;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }
}
