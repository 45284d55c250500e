/* Stand-in for the EZVIZ SDK's EZAccessToken: the token the app sets (not the real SDK). */
package com.videogo.openapi.bean;

public class EZAccessToken {

    private final String accessToken;

    public EZAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
