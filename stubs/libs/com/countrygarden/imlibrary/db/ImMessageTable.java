/* Stand-in for the IM library's ImMessageTable: a stored chat message with its read state (not the real library). */
package com.countrygarden.imlibrary.db;

public class ImMessageTable {

    private String messageId;
    private String fromUserId;
    private int chatType;
    private int messageType;
    private String messageContent;
    private int status;
    private int readStatus;

    public String getMessageId() {
        return messageId;
    }

    public String getFromUserId() {
        return fromUserId;
    }

    public int getChatType() {
        return chatType;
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

    public int getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }
}
