/*
 * Stand-in for Aliyun push's CloudPushService (not the real SDK). There is no push cloud: the
 * device registers under an id made here, accounts bind and unbind locally, and clearing removes
 * the app's notifications from the phone.
 */
package com.alibaba.sdk.android.push;

import android.app.NotificationManager;
import android.content.Context;

import java.util.UUID;

public class CloudPushService {

    private final Context context;
    private final String deviceId = UUID.randomUUID().toString().replace("-", "");
    private String account;

    public CloudPushService(Context context) {
        this.context = context;
    }

    public void register(Context context, CommonCallback callback) {
        callback.onSuccess(deviceId);
    }

    public void bindAccount(String account, CommonCallback callback) {
        this.account = account;
        callback.onSuccess(account);
    }

    public void unbindAccount(CommonCallback callback) {
        account = null;
        callback.onSuccess(null);
    }

    public void clearNotifications() {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancelAll();
        }
    }
}
