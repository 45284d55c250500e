package com.pelreren.client3.service;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.TextUtils;

import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.user.model.UserInfo;
import com.pelreren.iehp.smart.shlib.http.OkHttpManager;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.RetrofitClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.http.rsa.HttpUtil;
import com.pelreren.lib3.model.BaseResultModel;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Test helper: the stand-in backend's seeded user (10001, project P001, house verified) signed in
 * as the app keeps it after login - the wire key the app fetches after consent, the session, the user.
 */
public final class SignedInUser {

    public static class Answer extends BaseResultModel {
        UserInfo result;
    }

    private SignedInUser() {
    }

    public static UserInfo signIn() {
        SelletorApplication app = SelletorApplication.Instance();
        app.init();
        await(() -> !TextUtils.isEmpty(HttpUtil.DES_KEY));
        HttpUtil.USER_ID = "10001";
        HttpUtil.SESSION_ID = "session-10001";
        AtomicReference<Answer> answer = new AtomicReference<>();
        HttpClient.post("ghome/user/getUserInfo.do", new HashMap<String, Object>(), new SimpleHttpListener<Answer>() {
            @Override
            public void onSucceed(Answer result) {
                answer.set(result);
            }

            @Override
            public void onFailed(Answer result) {
                throw new AssertionError("sign-in refused: " + result.getDesc());
            }
        });
        await(() -> answer.get() != null);
        app.setAndSaveUserInfo(answer.get().result);
        return answer.get().result;
    }

    /** Runs the main looper until the condition holds (answers arrive on it), at most 30 s. */
    public static void await(BooleanSupplier done) {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        if (!done.getAsBoolean()) {
            throw new AssertionError("no answer from the stand-in backend");
        }
        settle();
    }

    /**
     * Lets the requests a page still has on their way (the app's, and the smart-home kit's through
     * shlib's OkHttpManager) be answered before the test ends: an answer arriving later would run in
     * the next test, on a page whose user is gone. Every wait ends with it, so that what a test reads
     * next has all the answers the page asked for.
     */
    public static void settle() {
        Retrofit retrofit;
        try {
            Field field = RetrofitClient.class.getDeclaredField("mRetrofit");
            field.setAccessible(true);
            retrofit = (Retrofit) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        Dispatcher dispatcher = retrofit == null ? new Dispatcher() : ((OkHttpClient) retrofit.callFactory()).dispatcher();
        com.squareup.okhttp.Dispatcher kit = OkHttpManager.getInstance().getClient().getDispatcher();
        int quiet = 0;
        for (int i = 0; i < 200 && quiet < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            quiet = dispatcher.runningCallsCount() + dispatcher.queuedCallsCount()
                    + kit.getRunningCallCount() + kit.getQueuedCallCount() == 0 ? quiet + 1 : 0;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
