/* Stand-in for the IM library's ImUserInfo: a chat partner's name and avatar (not the real library). */
package com.countrygarden.imlibrary.model;

public class ImUserInfo {

    private String sessionId;
    private String name;
    private String headImg;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }
}
