/* Stand-in for the IM library's GIMImageMessage: an image message; its content is {"name": file, "url": address} (not the real library). */
package com.countrygarden.imlibrary.message;

import com.google.gson.JsonObject;

public class GIMImageMessage extends GIMMessage {

    private String url;

    public static GIMImageMessage messageInstance() {
        return new GIMImageMessage();
    }

    public GIMImageMessage setImageChatType(int chatType) {
        this.chatType = chatType;
        return this;
    }

    public GIMImageMessage setImageSessionId(String sessionId) {
        this.sessionId = sessionId;
        return this;
    }

    public GIMImageMessage setImageUrl(String url) {
        this.url = url;
        return this;
    }

    @Override
    public int getMessageType() {
        return 3;
    }

    @Override
    public String getContent() {
        JsonObject json = new JsonObject();
        json.addProperty("name", url);
        json.addProperty("url", url);
        return json.toString();
    }
}
