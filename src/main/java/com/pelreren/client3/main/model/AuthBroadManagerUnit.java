/*
 * Passes auth requests and results through local broadcasts, using one lazily created shared
 * instance. When LocalBroadManager is registered for the request action, it reads the appId extra
 * and hands it to the listener kept in a static field. sendAuthResult broadcasts the callback
 * action with the token and a result flag through the application's LocalBroadcastManager. Because
 * the listener is static, setting it replaces it for every receiver and every caller.
 */
package com.pelreren.client3.main.model;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.pelreren.client3.SelletorApplication;

public class AuthBroadManagerUnit {

    private static AuthBroadManagerUnit authBroadManagerUnit;
    private static AuthBrodManagerUnitLister lister;

    public static boolean isRegister;

    /**
     * The first call creates the instance and later calls return that same one.
     */
    public static AuthBroadManagerUnit Instance()
    {
        Bundle bundle = new Bundle();
        if (authBroadManagerUnit == null)
            authBroadManagerUnit = new AuthBroadManagerUnit();
        return authBroadManagerUnit;
    }

    public static class LocalBroadManager extends BroadcastReceiver {

        public static final String ACTION_SELLETOR_AUTH_REQUEST = "com.action.selletor.auth_request";
        public static final String ACTION_SELLETOR_AUTH_CALLBACK = "com.action.selletor.auth_callback";

        @Override
        public void onReceive(Context context, Intent intent) {
            // The receiver acts only on the request action and ignores any other action it
            // receives.
            if (intent.getAction().equals(ACTION_SELLETOR_AUTH_REQUEST)) {
                String appId = intent.getStringExtra("appId");
                // If no listener has been set, the request is dropped without any reply.
                if (lister != null)
                    lister.AuthRequstBack(appId);
            }
        }
    }

    public void setAuthBrodLister(AuthBrodManagerUnitLister l) {
        lister = l;
    }

    public interface AuthBrodManagerUnitLister{

        void AuthRequstBack(String appId);
    }

    //然后主项目的广播管理类就可以给第三方应用发授权token和结果了
    public void sendAuthResult(String token, boolean isAuth) {
        Intent callbackIntent = new Intent(LocalBroadManager.ACTION_SELLETOR_AUTH_CALLBACK);
        callbackIntent.putExtra("accessToken", token);
        callbackIntent.putExtra("result", isAuth);
        LocalBroadcastManager.getInstance(SelletorApplication.Instance()).sendBroadcast(callbackIntent);
    }



}
