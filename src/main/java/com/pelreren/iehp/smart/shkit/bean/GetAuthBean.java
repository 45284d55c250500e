/*
 * Immutable pair of a user id and a session id, both fixed by the constructor.
 */
package com.pelreren.iehp.smart.shkit.bean;

/**
 * 智能家居账号授权结果
 */
public class GetAuthBean {
    private final long userId;
    private final String sessionId;

    public GetAuthBean(long userId, String sessionId) {
        this.userId = userId;
        this.sessionId = sessionId;
    }

    public long getUserId() {
        return userId;
    }

    public String getSessionId() {
        return sessionId;
    }
}
