/* Stand-in for Aliyun push's PushServiceFactory: makes the one CloudPushService (not the real SDK). */
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;

import com.alibaba.sdk.android.push.CloudPushService;

public class PushServiceFactory {

    private static CloudPushService service;

    public static synchronized void init(Context context) {
        if (service == null) {
            service = new CloudPushService(context.getApplicationContext());
        }
    }

    public static void init(PushInitConfig config) {
        init(config.application);
    }

    public static synchronized CloudPushService getCloudPushService() {
        return service;
    }
}
