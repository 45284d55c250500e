/* Stand-in for the IM library's GIMTextMessage: a text message being built (not the real library). */
package com.countrygarden.imlibrary.message;

public class GIMTextMessage extends GIMMessage {

    private String content;

    public static GIMTextMessage messageInstance() {
        return new GIMTextMessage();
    }

    public GIMTextMessage setTextChatType(int chatType) {
        this.chatType = chatType;
        return this;
    }

    public GIMTextMessage setTextContent(String content) {
        this.content = content;
        return this;
    }

    public GIMTextMessage setTextSessionId(String sessionId) {
        this.sessionId = sessionId;
        return this;
    }

    @Override
    public int getMessageType() {
        return 1;
    }

    @Override
    public String getContent() {
        return content;
    }
}
