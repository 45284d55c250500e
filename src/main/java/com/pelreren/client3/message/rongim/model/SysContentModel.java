/*
 * Holds the fields of a system message. type is a primitive int, so an absent type reads as 0,
 * which is not one of the listed codes.
 */
package com.pelreren.client3.message.rongim.model;

/**
 * 系统消息内容（msgType 0 的消息体 JSON）：type 51 撤回、1 建群、4 移出群聊、5 邀请进群、52 文字提示
 */
public class SysContentModel {

    private int type;
    private String operatorUserId;
    /**
     * Kept as one String, not a list; any splitting into separate ids is left to the reader.
     */
    private String targetUserIds;
    private String content;

    public int getType() {
        return type;
    }

    public String getOperatorUserId() {
        return operatorUserId;
    }

    public String getTargetUserIds() {
        return targetUserIds;
    }

    public String getContent() {
        return content;
    }
}
