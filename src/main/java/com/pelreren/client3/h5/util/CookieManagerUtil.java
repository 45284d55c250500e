/*
 * Clears all WebView cookies through the platform's shared CookieManager. newInstance only creates
 * an object with no state, so any instance behaves the same.
 */
package com.pelreren.client3.h5.util;

import android.webkit.CookieManager;

/**
 * H5 页面 cookie 管理（退出登录时清除）
 */
public class CookieManagerUtil {

    public static CookieManagerUtil newInstance() {
        return new CookieManagerUtil();
    }

    public void clearCookie() {
        CookieManager cookieManager = CookieManager.getInstance();
        // Removal runs asynchronously; passing null means no callback reports when it is done.
        cookieManager.removeAllCookies(null);
        // Pushes the cookie store's current state to persistent storage so the cleared state
        // survives a process restart.
        cookieManager.flush();
    }
}
