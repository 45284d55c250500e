/*
 * Checks how HttpCallBack routes a BaseResult by its code, under Robolectric rather than on a
 * device. setUp readies HttpClient and the static HttpUtil fields. post() sends a real request
 * through HttpClient and spins the main looper until its listener answers, so the first two tests
 * get their codes from the server's answer rather than from a hand-built result. process() hands a
 * result to a fresh HttpCallBack, then idles the main looper so that posted work such as activity
 * starts and toasts has run before the shadows are read.
 */
package com.pelreren.base.extensions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.reflect.TypeToken;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.http.rsa.HttpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

/** The answer codes every screen's request goes through: -10001 logs out, -6 restarts, others go to onFailed. */
@RunWith(RobolectricTestRunner.class)
public class HttpCallBackTest {

    /**
     * Reassigned in setUp before each test; the shadow of this application records the activities
     * started and is read after process().
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // HttpClient must be initialised with the application before post() can send anything.
        HttpClient.init(app);
        // USER_ID and DES_KEY are static, so they stay set for every later test in the same JVM.
        HttpUtil.USER_ID = "10001";
        HttpUtil.DES_KEY = "";
    }

    @Test
    public void staleSessionLogsOut() {
        Map<String, Object> params = new HashMap<>();
        // The test expects the server to answer this sessionId with code -10001, which is asserted
        // before the result is processed.
        params.put("sessionId", "session-expired");
        BaseResult<Object> result = post(params, false);
        assertEquals(-10001, result.getCode());

        process(result);
        // getNextStartedActivity removes the intent it returns, so each call sees a later start,
        // or null.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals("com.pelreren.client3.user.login.LoginActivity", next.getComponent().getClassName());
        assertEquals(app.getString(com.pelreren.base.R.string.selletor_common_key_google_service_timeout_error),
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void encryptedCallWithoutKeyRestartsTheApp() {
        // Empty params with encrypt set to true; DES_KEY was left empty in setUp, which this test
        // expects to produce -6.
        BaseResult<Object> result = post(new HashMap<>(), true);
        assertEquals(-6, result.getCode());

        process(result);
        Intent next = shadowOf(app).getNextStartedActivity();
        // A restart is recognised by the started intent targeting the same component as the
        // package's launch intent.
        assertEquals(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent(), next.getComponent());
    }

    @Test
    public void otherCodesGoToOnFailedWithTheirDesc() {
        // Built by hand, so this test needs no network and the desc is known exactly.
        BaseResult<Object> result = new BaseResult<>(10003, "手机号已注册", null);
        AtomicReference<String> failed = new AtomicReference<>();
        HttpCallBack<BaseResult<Object>> callBack = new HttpCallBack<>();
        // Java lambdas for Kotlin function types must return Unit.INSTANCE; this two-argument form
        // also receives the result.
        callBack.onFailed((msg, r) -> {
            failed.set(msg);
            return Unit.INSTANCE;
        });
        callBack.process(result);
        assertEquals("手机号已注册", failed.get());
        // Unlike -10001 and -6, this code starts no activity.
        assertNull(shadowOf(app).getNextStartedActivity());

        // the message-only form
        failed.set(null);
        // Registering the one-argument form replaces the handler, and the same result's desc
        // reaches it.
        callBack.onFailed(msg -> {
            failed.set(msg);
            return Unit.INSTANCE;
        });
        callBack.process(result);
        assertEquals("手机号已注册", failed.get());
    }

    private void process(BaseResult<Object> result) {
        new HttpCallBack<BaseResult<Object>>().process(result);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A post through HttpClient, parsed as BaseResult the way the coroutine helpers (httpPost) parse it. */
    private static BaseResult<Object> post(Map<String, Object> params, boolean encrypt) {
        AtomicReference<BaseResult<Object>> ref = new AtomicReference<>();
        SimpleHttpListener<BaseResult<Object>> listener = new SimpleHttpListener<BaseResult<Object>>() {
            @Override
            public void onFailed(BaseResult<Object> data) {
                ref.set(data);
            }

            @Override
            public void onSucceed(BaseResult<Object> data) {
                ref.set(data);
            }
        };
        // HttpClient parses the answer into mType; the anonymous TypeToken subclass keeps the
        // generic argument Object, which a plain class literal would lose.
        listener.mType = new TypeToken<BaseResult<Object>>() {
        }.getType();
        HttpClient.post("ghome/user/getUserInfo.do", params, encrypt, listener);
        // Deadline of 10 seconds of real time from now.
        long end = System.currentTimeMillis() + 10000;
        // Listener callbacks are delivered through the main looper, so it must be idled for ref to
        // be set; the 10 ms sleep gives the network thread time between rounds.
        while (ref.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt ends the test as a failure instead of being swallowed.
                throw new AssertionError(e);
            }
        }
        // Reached with ref still null only once the 10-second deadline has passed.
        assertTrue("no answer", ref.get() != null);
        return ref.get();
    }
}
