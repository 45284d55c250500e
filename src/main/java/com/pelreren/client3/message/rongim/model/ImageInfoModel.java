/*
 * Holds the two locations of an image message's picture. Each field may be null independently, and
 * nothing here chooses or falls back between them.
 */
package com.pelreren.client3.message.rongim.model;

/**
 * 图片消息内容：url 为网络地址，name 为本地文件路径
 */
public class ImageInfoModel {

    private String url;
    private String name;

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }
}
