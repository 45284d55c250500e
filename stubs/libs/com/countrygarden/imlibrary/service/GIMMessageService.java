/* Stand-in for the IM library's GIMMessageService: sending keeps the message as sent and tells the send listeners (not the real library). */
package com.countrygarden.imlibrary.service;

import com.countrygarden.imlibrary.ImInterface.ReceiverShowMessageListener;
import com.countrygarden.imlibrary.ImInterface.SendMessageListener;
import com.countrygarden.imlibrary.message.GIMMessage;
import com.countrygarden.imlibrary.model.ImMessageInfoModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class GIMMessageService {

    private final ImGhomeIMClient client;
    private final ImStore store;
    private final List<SendMessageListener> sendListeners = new ArrayList<>();
    private final Map<String, ReceiverShowMessageListener> receivers = new HashMap<>();
    private GIMMessage message;

    GIMMessageService(ImGhomeIMClient client, ImStore store) {
        this.client = client;
        this.store = store;
    }

    public GIMMessageService setMessage(GIMMessage message) {
        this.message = message;
        return this;
    }

    public void send() {
        ImMessageInfoModel sent = new ImMessageInfoModel(UUID.randomUUID().toString(), message.getSessionId(),
                client.rongId, message.getMessageType(), message.getContent(), 1, System.currentTimeMillis());
        synchronized (store) {
            store.messages.add(sent);
            store.conversationTypes.put(sent.getSessionId(), message.getChatType());
            store.readIds.add(sent.getMessageId());
        }
        for (SendMessageListener listener : new ArrayList<>(sendListeners)) {
            listener.sendMessageStatus(sent.getMessageId(), sent.getStatus(), sent.getSessionId());
        }
    }

    public void sendSendMessageListener(SendMessageListener listener) {
        if (!sendListeners.contains(listener)) {
            sendListeners.add(listener);
        }
    }

    /** Messages from others would reach the listener of their session; no one else writes here. */
    public void addReceiverShowMessage(String sessionId, ReceiverShowMessageListener listener) {
        receivers.put(sessionId, listener);
    }

    public void setMessageReaded(List<String> messageIds) {
        synchronized (store) {
            store.readIds.addAll(messageIds);
        }
    }

    public void reCallMessage(String messageId) {
        synchronized (store) {
            Iterator<ImMessageInfoModel> it = store.messages.iterator();
            while (it.hasNext()) {
                if (it.next().getMessageId().equals(messageId)) {
                    it.remove();
                }
            }
        }
    }
}
