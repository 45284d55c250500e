/*
 * Throttles clicks through one static timestamp shared by all callers.
 */
package com.pelreren.iehp.smart.shkit.util;

/**
 * 防止按钮多次点击
 */

public class DelayedClickUtil {

    private static long lastClickTime;

    private final static int MIN_CLICK_DELAY_TIME = 2000;

    public static boolean isFastClick() {
        boolean flag = true;
        long currentClickTime = System.currentTimeMillis();
        // A call is accepted and recorded only 2000 ms or more after the last accepted one;
        // lastClickTime starts at 0, so the first call passes.
        if ((currentClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            flag = true;
            lastClickTime = currentClickTime;
        }else {
            flag = false;
        }
        return flag;
    }
}
