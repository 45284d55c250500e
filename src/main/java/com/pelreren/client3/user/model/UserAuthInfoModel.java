/*
 * Holds three per-project feature flags as strings; none has a setter, so no method here changes
 * them once they are filled.
 */
package com.pelreren.client3.user.model;

/**
 * 用户在当前项目的功能权限（"01" 为开通）
 */
public class UserAuthInfoModel {

    private String walletStatus;
    private String smartHomeStatus;
    private String hanvonStatus;

    public String getWalletStatus() {
        return walletStatus;
    }

    public String getSmartHomeStatus() {
        return smartHomeStatus;
    }

    public String getHanvonStatus() {
        return hanvonStatus;
    }
}
