/*
 * Holds one segment of a topic's body, either text or an image address, marked by type.
 */
package com.pelreren.client3.newcommunity.model;

/**
 * 话题正文中的一段：文字或图片
 */
public class ContentModel {

    /**
     * The only named type value. Any other value, including null, is rendered as text by the topic
     * detail screen.
     */
    public static final String TYPE_IMAGE = "02";

    private String type;//01:文字 02:图片
    private String content;//文字内容或图片地址

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }
}
