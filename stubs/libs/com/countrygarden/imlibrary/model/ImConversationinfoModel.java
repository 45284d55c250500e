/* Stand-in for the IM library's ImConversationinfoModel: one conversation with its last message (not the real library). */
package com.countrygarden.imlibrary.model;

public class ImConversationinfoModel {

    private String sessionId;
    private int conversationType;
    private int msgType;
    private String msg;
    private long updateTime;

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
