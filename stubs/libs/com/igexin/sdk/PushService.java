/* Stand-in for the Getui SDK's PushService: the push connection's service, which here connects to nothing (not the real SDK). */
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
