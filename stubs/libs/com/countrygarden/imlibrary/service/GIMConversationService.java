/* Stand-in for the IM library's GIMConversationService: the sessions, a session's messages newest first, its unread count (not the real library). */
package com.countrygarden.imlibrary.service;

import com.countrygarden.imlibrary.model.ImConversationinfoModel;
import com.countrygarden.imlibrary.model.ImMessageInfoModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GIMConversationService {

    public interface GetSessionUnReadCallBack {
        void callBack(int number);
    }

    private final ImGhomeIMClient client;
    private final ImStore store;

    GIMConversationService(ImGhomeIMClient client, ImStore store) {
        this.client = client;
        this.store = store;
    }

    public List<ImMessageInfoModel> getConversionChatList(String sessionId, int conversationType, long offset, long count) {
        List<ImMessageInfoModel> list = new ArrayList<>();
        synchronized (store) {
            for (int i = store.messages.size() - 1; i >= 0; i--) {
                ImMessageInfoModel model = store.messages.get(i);
                if (model.getSessionId().equals(sessionId)) {
                    list.add(model);
                }
            }
        }
        int from = (int) Math.min(offset, list.size());
        return new ArrayList<>(list.subList(from, (int) Math.min(from + count, list.size())));
    }

    public void getSessionUnReadNumber(String sessionId, int conversationType, GetSessionUnReadCallBack callBack) {
        int number = 0;
        synchronized (store) {
            for (ImMessageInfoModel model : store.messages) {
                if (model.getSessionId().equals(sessionId) && !model.getFromUserId().equals(client.rongId)
                        && !store.readIds.contains(model.getMessageId())) {
                    number++;
                }
            }
        }
        callBack.callBack(number);
    }

    /** One entry per session, with its last message; newest first. */
    public List<ImConversationinfoModel> getConversationList() {
        Map<String, ImConversationinfoModel> sessions = new LinkedHashMap<>();
        synchronized (store) {
            for (int i = store.messages.size() - 1; i >= 0; i--) {
                ImMessageInfoModel last = store.messages.get(i);
                if (!sessions.containsKey(last.getSessionId())) {
                    Integer type = store.conversationTypes.get(last.getSessionId());
                    sessions.put(last.getSessionId(), new ImConversationinfoModel(last.getSessionId(),
                            type == null ? 0 : type, last.getMessageType(), last.getMessageContent(), last.getUpdateTime()));
                }
            }
        }
        return new ArrayList<>(sessions.values());
    }

    public void removeConversation(String sessionId, int conversationType) {
        synchronized (store) {
            Iterator<ImMessageInfoModel> it = store.messages.iterator();
            while (it.hasNext()) {
                if (it.next().getSessionId().equals(sessionId)) {
                    it.remove();
                }
            }
            store.conversationTypes.remove(sessionId);
        }
    }
}
