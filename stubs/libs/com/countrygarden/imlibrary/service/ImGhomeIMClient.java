/*
 * Stand-in for the IM library's ImGhomeIMClient (not the real library). There is no IM server:
 * messages sent through its services are kept in this process as sent, nobody else writes, and
 * block lists and user info stay here too. rongId is the signed-in IM id ("" until set).
 */
package com.countrygarden.imlibrary.service;

import java.util.HashMap;
import java.util.Map;

public class ImGhomeIMClient {

    private static final ImGhomeIMClient INSTANCE = new ImGhomeIMClient();

    public String rongId = "";

    private final Map<Class<?>, Object> services = new HashMap<>();

    private ImGhomeIMClient() {
        ImStore store = new ImStore();
        services.put(GIMMessageService.class, new GIMMessageService(this, store));
        services.put(GIMConversationService.class, new GIMConversationService(this, store));
        services.put(GIMInfoDataService.class, new GIMInfoDataService(store));
    }

    public static ImGhomeIMClient Instant() {
        return INSTANCE;
    }

    public <T> T getService(Class<T> serviceClass) {
        return serviceClass.cast(services.get(serviceClass));
    }
}
