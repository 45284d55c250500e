/* Stand-in for the IM library's GIMConversationService: a session's messages, newest first, and its unread count (not the real library). */
package com.countrygarden.imlibrary.service;

import com.countrygarden.imlibrary.model.ImMessageInfoModel;

import java.util.ArrayList;
import java.util.List;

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
}
