/*
 * Stand-in for the IM library's ImMessageInfoModel: one chat message (not the real library).
 * Types: 0 system, 1 text, 3 image (content is the image's JSON); status: 0 sending, 1 sent,
 * -1 failed.
 */
package com.countrygarden.imlibrary.model;

public class ImMessageInfoModel {

    private final String messageId;
    private final String sessionId;
    private final String fromUserId;
    private final int messageType;
    private final String messageContent;
    private final int status;
    private final long updateTime;

    public ImMessageInfoModel(String messageId, String sessionId, String fromUserId, int messageType,
                              String messageContent, int status, long updateTime) {
        this.messageId = messageId;
        this.sessionId = sessionId;
        this.fromUserId = fromUserId;
        this.messageType = messageType;
        this.messageContent = messageContent;
        this.status = status;
        this.updateTime = updateTime;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getFromUserId() {
        return fromUserId;
    }

    public int getMessageType() {
        return messageType;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public int getStatus() {
        return status;
    }

    public long getUpdateTime() {
        return updateTime;
    }
}
