/*
 * Sets up the cloud push channel. doInit builds the push config from the application, key and
 * secret, initializes the factory and hands the cloud push service to SHUIKitImpl. initSuc then
 * registers the device, records the result through setRegisterPushSuccess and asks SHUIKitImpl to
 * log in again if needed.
 */
package com.pelreren.iehp.smart.shkit.util.inithelper;

import android.app.Application;
import android.os.Handler;
import android.util.Log;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushInitConfig;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.pelreren.iehp.smart.shkit.SHUIKitImpl;

public class PushInitHelper extends BaseInitHelper {

    public PushInitHelper(Handler handler) {
        super(handler);
    }

    @Override
    void doInit(Application app) {
        initCloudChannel(app);
    }

    private void initCloudChannel(Application application) {
        PushInitConfig.Builder builder = new PushInitConfig.Builder();
        builder.application(application);
        builder.appKey("YOUR_ALIYUN_PUSH_APP_KEY");
        builder.appSecret("YOUR_ALIYUN_PUSH_APP_SECRET");
        PushServiceFactory.init(builder.build());
        // The service is stored during doInit, so SHUIKitImpl has it before initSuc registers.
        SHUIKitImpl.getInstance().setPushService(PushServiceFactory.getCloudPushService());
    }

    @Override
    protected void initSuc(Application application) {
        // The registration result arrives later through this callback, so the success flag may
        // still be unset when reLoginIfNeed runs below.
        PushServiceFactory.getCloudPushService().register(application, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                SHUIKitImpl.getInstance().setRegisterPushSuccess(true);
                Log.d("ALIYUN—registerPush", "初始化成功");
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                SHUIKitImpl.getInstance().setRegisterPushSuccess(false);
                Log.d("ALIYUN—registerPush", "初始化失败 -- " + "errorcode:" + errorCode + " -- errorMessage:" + errorMessage);
            }
        });
        SHUIKitImpl.getInstance().reLoginIfNeed();
    }
}
