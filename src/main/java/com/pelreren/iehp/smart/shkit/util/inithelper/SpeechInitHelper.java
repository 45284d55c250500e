/*
 * Sets the iFlytek speech app id through BaseInitHelper. When the SHUIKitImpl options have
 * initIflytekSDK off, waitForInitFinish returns at once without blocking or running doInit.
 */
package com.pelreren.iehp.smart.shkit.util.inithelper;

import android.app.Application;
import android.os.Handler;

import com.pelreren.iehp.smart.shkit.SHUIKit;
import com.pelreren.iehp.smart.shkit.SHUIKitImpl;

public class SpeechInitHelper extends BaseInitHelper {

    public SpeechInitHelper(Handler handler) {
        super(handler);
    }

    @Override
    void doInit(Application application) {
        SHUIKit.setSpeechUtility("YOUR_IFLYTEK_APP_ID");
    }

    @Override
    public void waitForInitFinish() {
        if (!SHUIKitImpl.getInstance().mOptions.initIflytekSDK) {
            return;
        }
        super.waitForInitFinish();
    }
}
