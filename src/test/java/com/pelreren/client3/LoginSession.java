package com.pelreren.client3;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import com.pelreren.client3.service.SignedInUser;
import com.pelreren.client3.user.model.UserConfig;
import com.pelreren.client3.user.model.UserInfo;
import com.pelreren.lib3.config.CommonLibConfig;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.http.rsa.HttpUtil;
import com.pelreren.lib3.model.BaseResultModel;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

/**
 * Test helper: the consent given (HTTP and 3DES key ready) and, if asked, the stand-in backend's
 * seeded user logged in (the login page's request, answered with the user).
 */
public final class LoginSession {

    /** The SMS code the stand-in backend sends and accepts. */
    public static final String SMS_CODE = "1234";

    /**
     * Runs the main looper until the condition holds, at most 500 rounds: each lets 20 ms pass on the
     * app's clock and 20 ms of real time for answers to arrive (SystemClock.sleep alone does not wait
     * here: the loop spun, ran the app's timers minutes ahead and took a core from the answers' threads).
     */
    public static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            SystemClock.sleep(20);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", done.getAsBoolean());
        SignedInUser.settle();
    }

    /**
     * A tap, then the main looper idled: ButterKnife's click debounce re-enables clicks from a posted
     * task, which a test must let run before its next tap (or its end).
     */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether a shown view of the activity's window has the text (or a text containing it). */
    public static boolean shows(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view.isShown()) {
                return true;
            }
        }
        return false;
    }

    public static void consent() {
        SelletorApplication.Instance().init();
        waitFor(() -> !HttpUtil.DES_KEY.isEmpty());
    }

    /** Puts the stand-in backend's data back to its seed (tests of the JVM share one backend). */
    public static void resetBackend() {
        try {
            new URL(CommonLibConfig.SERVER_SETTING + "stub/reset").openStream().close();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The login answer: a BaseResult whose result is the user. */
    public static class LoginResult extends BaseResultModel {
        public UserInfo result;
    }

    public static UserInfo seededUser() {
        resetBackend();
        consent();
        return logIn("13800000001");
    }

    /** Logs the stand-in's account of the mobile in with the password abc12345, and keeps it as the user. */
    public static UserInfo logIn(String mobile) {
        UserInfo[] answered = new UserInfo[1];
        HashMap<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("type", "01");
        params.put("content", "abc12345");
        HttpClient.post(UserConfig.LOGIN_URL, params, new SimpleHttpListener<LoginResult>() {
            @Override
            public void onSucceed(LoginResult login) {
                SelletorApplication.Instance().setAndSaveUserInfo(login.result);
                HttpUtil.USER_ID = "" + login.result.getUserId();
                HttpUtil.SESSION_ID = login.result.getSessionId();
                answered[0] = login.result;
            }

            @Override
            public void onFailed(LoginResult login) {
            }
        });
        waitFor(() -> answered[0] != null);
        return SelletorApplication.Instance().getUserInfo();
    }
}
