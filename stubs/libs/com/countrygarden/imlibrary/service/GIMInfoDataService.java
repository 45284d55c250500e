/* Stand-in for the IM library's GIMInfoDataService: user info and the block list, kept in this process (not the real library). */
package com.countrygarden.imlibrary.service;

import com.countrygarden.imlibrary.model.ImBlankSettingInfo;
import com.countrygarden.imlibrary.model.ImUserInfo;

public class GIMInfoDataService {

    public interface CheckBlankListener {
        void checkBlankListener(boolean isAdd);
    }

    public interface AddBlankListener {
        void addBlankListener(boolean isSuccess);
    }

    public interface RemoveBlankListener {
        void removeBlankListener(boolean isSuccess);
    }

    public interface PutInfoDataListener {
        void putInfoDataListener(boolean isSuccess);
    }

    private final ImStore store;

    GIMInfoDataService(ImStore store) {
        this.store = store;
    }

    public ImUserInfo getUserInfoData(String sessionId) {
        synchronized (store) {
            return store.users.get(sessionId);
        }
    }

    public void putInfoData(ImUserInfo userInfo, PutInfoDataListener listener) {
        synchronized (store) {
            store.users.put(userInfo.getSessionId(), userInfo);
        }
        listener.putInfoDataListener(true);
    }

    public void checkBlankChat(ImBlankSettingInfo info, CheckBlankListener listener) {
        boolean blocked;
        synchronized (store) {
            blocked = store.blocked.contains(info.getRongIds());
        }
        listener.checkBlankListener(blocked);
    }

    public void addBlankChat(ImBlankSettingInfo info, AddBlankListener listener) {
        synchronized (store) {
            store.blocked.add(info.getRongIds());
        }
        listener.addBlankListener(true);
    }

    public void removeBlankChat(ImBlankSettingInfo info, RemoveBlankListener listener) {
        synchronized (store) {
            store.blocked.remove(info.getRongIds());
        }
        listener.removeBlankListener(true);
    }
}
