/* Stand-in for the IM library's base of outgoing messages: session, chat type, content and extra (not the real library). */
package com.countrygarden.imlibrary.message;

public abstract class GIMMessage {

    String sessionId;
    int chatType;
    String extra;

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getSessionId() {
        return sessionId;
    }

    public int getChatType() {
        return chatType;
    }

    /** 1 text, 3 image. */
    public abstract int getMessageType();

    public abstract String getContent();
}
