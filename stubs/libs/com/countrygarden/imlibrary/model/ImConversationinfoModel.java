/* Stand-in for the IM library's ImConversationinfoModel: one conversation with its last message (not the real library). */
package com.countrygarden.imlibrary.model;

public class ImConversationinfoModel {

    private final String sessionId;
    private final int conversationType;
    private final int msgType;
    private final String msg;
    private final long updateTime;

    public ImConversationinfoModel(String sessionId, int conversationType, int msgType, String msg, long updateTime) {
        this.sessionId = sessionId;
        this.conversationType = conversationType;
        this.msgType = msgType;
        this.msg = msg;
        this.updateTime = updateTime;
    }

    public String getSessionId() {
        return sessionId;
    }

    public int getConversationType() {
        return conversationType;
    }

    public int getMsgType() {
        return msgType;
    }

    public String getMsg() {
        return msg;
    }

    public long getUpdateTime() {
        return updateTime;
    }
}
