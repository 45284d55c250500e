/*
 * Eagerly built singleton that shares one Handler among four init helpers and forwards each
 * async-init and wait call to the matching helper. The speech and KooKong helpers are started with
 * null, while the EZ and push helpers get the Application. Each wait method only calls that
 * helper's waitForInitFinish.
 */
package com.pelreren.iehp.smart.shkit;

import android.app.Application;
import android.os.Handler;

import com.pelreren.iehp.smart.shkit.util.inithelper.EzInitHelper;
import com.pelreren.iehp.smart.shkit.util.inithelper.KooKongInitHelper;
import com.pelreren.iehp.smart.shkit.util.inithelper.PushInitHelper;
import com.pelreren.iehp.smart.shkit.util.inithelper.SpeechInitHelper;

class SdkInitHelper {

    /**
     * Created when the class loads, so the Handler and all four helpers exist before getInstance
     * is first called.
     */
    private static SdkInitHelper INSTANCE = new SdkInitHelper();

    /**
     * The no-argument Handler binds to the Looper of the thread that loads this class, so that
     * thread must already have one.
     */
    private Handler handler = new Handler();
    private SpeechInitHelper speechInitHelper;
    private EzInitHelper ezInitHelper;
    private PushInitHelper pushInitHelper;
    private KooKongInitHelper kooKongInitHelper;

    private SdkInitHelper() {
        ezInitHelper = new EzInitHelper(handler);
        speechInitHelper = new SpeechInitHelper(handler);
        pushInitHelper = new PushInitHelper(handler);
        kooKongInitHelper = new KooKongInitHelper(handler);
    }

    public static SdkInitHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Wait for push service initialization
     */
    void waitForPushInit() {
        pushInitHelper.waitForInitFinish();
    }

    void waitForEZInit() {
        ezInitHelper.waitForInitFinish();
    }

    void waitForSpeechInit() {
        speechInitHelper.waitForInitFinish();
    }

    void waitForKooKongInit() {
        kooKongInitHelper.waitForInitFinish();
    }

    /**
     * init Ez sdk Asynchronously
     *
     * @param context the application
     */
    void asyncInitEZ(Application context) {
        ezInitHelper.asyncInit(context);
    }

    /**
     * Asynchronously initialize the Xunfei Voice SDK
     */
    void asyncInitSpeech() {
        // No Application is passed; this helper's asyncInit is called with null.
        speechInitHelper.asyncInit(null);
    }

    void asyncInitPush(Application context) {
        pushInitHelper.asyncInit(context);
    }

    void asyncInitKooKong() {
        // Like asyncInitSpeech, this passes null rather than an Application.
        kooKongInitHelper.asyncInit(null);
    }

}
