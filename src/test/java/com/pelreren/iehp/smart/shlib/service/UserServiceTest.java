/*
 * Drives the smart-home user service's password login under Robolectric and checks both the
 * success and the wrong-password paths through a callback that records which branch fired. setUp
 * initializes MMKV and the SDK, switches the SDK to its test build, then points the three base
 * URLs at the common server setting. Each login answers asynchronously, and Result.await pumps the
 * main looper until some callback arrives or ten seconds pass.
 */
package com.pelreren.iehp.smart.shlib.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.pelreren.iehp.smart.shlib.SHSDK;
import com.pelreren.iehp.smart.shlib.bean.AppUserInfoBean;
import com.pelreren.iehp.smart.shlib.callback.LoginCallBack;
import com.pelreren.iehp.smart.shlib.constants.ConstantUrl;
import com.pelreren.lib3.config.CommonLibConfig;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Smart-home password login: the password goes 3DES-encrypted and a wrong one comes back as onError. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserServiceTest {

    /**
     * All three callbacks set done, so await ends on any answer. Only onSuccess and onError keep
     * the bean, so an onFailure answer leaves both fields null.
     */
    static class Result extends LoginCallBack {
        AppUserInfoBean success;
        AppUserInfoBean error;
        boolean done;

        @Override
        public void onSuccess(AppUserInfoBean result) {
            success = result;
            done = true;
        }

        @Override
        public void onFailure(int errorCode, String errorString) {
            done = true;
        }

        @Override
        public void onError(Context context, AppUserInfoBean result) {
            error = result;
            done = true;
        }

        /**
         * Idles the main looper in 20 ms steps because the callbacks are delivered there and would
         * not run while the test thread only sleeps. It fails with "no answer" after ten seconds
         * and returns itself so the call can be chained.
         */
        Result await() throws InterruptedException {
            long end = System.currentTimeMillis() + 10000;
            while (!done && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            assertTrue("no answer", done);
            return this;
        }
    }

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        SHSDK.init(app);
        SHSDK.setDebugMode(true, ConstantUrl.BuildType.TEST_URL);
        // as the host does after setBuildType (ConstantAPI keeps the addresses it first sees, for every later test)
        ConstantUrl.IP_BASE_URL = CommonLibConfig.SERVER_SETTING + "sh";
        ConstantUrl.IP_BASE_SCENE_URL = CommonLibConfig.SERVER_SETTING + "dfs";
        ConstantUrl.IP_BASE_H5_URL = CommonLibConfig.SERVER_SETTING + "shh5";
    }

    @Test
    public void passwordLoginGivesTheSession() throws InterruptedException {
        Result ok = new Result();
        // The test expects these credentials to produce a bean whose data carries the session ID
        // checked on the next line.
        UserService.getInstance().login("0", "13800000001", "abc12345", "0", ok);
        assertEquals("sh-session-20001", ok.await().success.getData().getSessionId());

        Result wrong = new Result();
        UserService.getInstance().login("0", "13800000001", "wrong-pass", "0", wrong);
        // A wrong password has to arrive through onError. If it came through onFailure instead,
        // error would stay null and getMsg would throw here.
        assertEquals("账号或密码错误", wrong.await().error.getMsg());
    }
}
