/*
 * Stand-in for the ChinaUMS unified pay plugin (not the real SDK): no payment is made; every
 * request is answered unpaid with code 1003 and a message, on the main thread.
 */
package com.chinaums.pppay.unify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UnifyPayPlugin {

    private static final String UNPAID = "1003";
    private static UnifyPayPlugin instance;

    private UnifyPayListener listener;

    public static synchronized UnifyPayPlugin getInstance(Context context) {
        if (instance == null) {
            instance = new UnifyPayPlugin();
        }
        return instance;
    }

    public void setListener(UnifyPayListener listener) {
        this.listener = listener;
    }

    public void sendPayRequest(UnifyPayRequest request) {
        UnifyPayListener target = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (target != null) {
                target.onResult(UNPAID, "{\"resultMsg\":\"支付未完成\"}");
            }
        });
    }

    public void clean() {
        listener = null;
    }
}
