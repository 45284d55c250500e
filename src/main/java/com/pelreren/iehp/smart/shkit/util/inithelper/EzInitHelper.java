/*
 * Sets up the EZOpenSDK through the shared BaseInitHelper flow, turning on SDK logging and P2P
 * before initLib is called with the application and the app key.
 */
package com.pelreren.iehp.smart.shkit.util.inithelper;

import android.app.Application;
import android.os.Handler;

import com.videogo.openapi.EZOpenSDK;

public class EzInitHelper extends BaseInitHelper {

    public EzInitHelper(Handler handler) {
        super(handler);
    }

    @Override
    void doInit(Application app) {
       initEZOpenSDK(app);
    }

    private void initEZOpenSDK(Application context) {
        EZOpenSDK.showSDKLog(true);
        EZOpenSDK.enableP2P(true);
        EZOpenSDK.initLib(context, "YOUR_EZVIZ_APP_KEY");
    }
}
