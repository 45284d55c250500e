/*
 * Sets the Kookong SDK key through BaseInitHelper. When the SHUIKitImpl options have
 * initKookongSDK off, waitForInitFinish returns at once, so callers neither block on nor trigger a
 * setup that was not asked for.
 */
package com.pelreren.iehp.smart.shkit.util.inithelper;

import android.app.Application;
import android.os.Handler;

import com.pelreren.iehp.smart.shkit.SHUIKit;
import com.pelreren.iehp.smart.shkit.SHUIKitImpl;

public class KooKongInitHelper extends BaseInitHelper {

    public KooKongInitHelper(Handler handler) {
        super(handler);
    }

    @Override
    void doInit(Application application) {
        SHUIKit.setKookongSDK("YOUR_KOOKONG_APP_KEY");
    }

    @Override
    public void waitForInitFinish() {
        if (!SHUIKitImpl.getInstance().mOptions.initKookongSDK) {
            return;
        }
        super.waitForInitFinish();
    }
}
