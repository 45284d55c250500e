/*
 * Read-only holder of a push message's fields. With getters only, the values come in by
 * reflection, and any missing key leaves its getter returning null.
 */
package com.pelreren.client3.push;

/**
 * 个推透传消息的内容（JSON）：type 决定点击通知后打开的页面，objectId 为该页面所需的数据
 */
public class PushMessageModel {
    private String type;
    private String title;
    private String content;
    private String objectId;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getObjectId() {
        return objectId;
    }
}
