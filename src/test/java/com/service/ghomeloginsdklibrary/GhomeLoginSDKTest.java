package com.service.ghomeloginsdklibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.ble.login.LoginConstants;

/** ST22: an app that carries the login SDK asks this app to log in, and its Messenger service takes the answer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GhomeLoginSDKTest {

    private final List<String> answers = new ArrayList<>();
    private Activity requester;

    @Before
    public void setUp() {
        requester = Robolectric.buildActivity(Activity.class).setup().get();
        GhomeLoginSDK.Instances().init(requester).setAppId("app-1").setType(GhomeLoginBaseInterface.BASEINFO)
                .sendRequestListener(new GhomeLoginInterface() {
                    @Override
                    public void authorizeSuccess(String iwasToken) {
                        answers.add("ok " + iwasToken);
                    }

                    @Override
                    public void authorizeFail(String failCode) {
                        answers.add("fail " + failCode);
                    }
                });
    }

    private void install(String versionName) {
        PackageInfo info = new PackageInfo();
        info.packageName = LoginConstants.packageName;
        info.versionName = versionName;
        shadowOf(requester.getPackageManager()).installPackage(info);
    }

    /** What the authorising screen sends to the service named in the request; returns the replies. */
    private List<Integer> answer(String servicePath, String sdkInfoJson) throws Exception {
        assertEquals(GhomLoginMessengerServer.class.getName(), servicePath);
        GhomLoginMessengerServer server = Robolectric.setupService(GhomLoginMessengerServer.class);
        Messenger service = new Messenger(server.onBind(new Intent()));
        List<Integer> replies = new ArrayList<>();
        Message msg = Message.obtain();
        msg.what = 65537;
        Bundle bundle = new Bundle();
        bundle.putString("GhomeLoginSdkInfo", sdkInfoJson);
        msg.obj = bundle;
        msg.replyTo = new Messenger(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message reply) {
                replies.add(reply.what);
            }
        });
        service.send(msg);
        shadowOf(Looper.getMainLooper()).idle();
        return replies;
    }

    @Test
    public void authorisedLoginReachesTheRequestingApp() throws Exception {
        install("6.4.4");
        GhomeLoginSDK.Instances().sendRequest();

        Intent intent = shadowOf(requester).getNextStartedActivity();
        assertEquals(LoginConstants.activityName, intent.getComponent().getClassName());
        GhomeLoginIntentDataModel request = GhomeLoginGsonUtil.jsonToObj(intent.getData().toString(), GhomeLoginIntentDataModel.class);
        assertEquals("app-1", request.getAppId());
        assertEquals(GhomeLoginBaseInterface.BASEINFO, request.getDataTyep());

        List<Integer> replies = answer(request.getServicePath(), "{\"accessToken\":\"sh-token-10001\",\"isSuccess\":\"1\"}");
        assertEquals(5825, (int) replies.get(0));
        assertEquals("ok sh-token-10001", answers.get(0));
    }

    @Test
    public void refusedOrUnreadableAnswersReportTheirFailCode() throws Exception {
        answer(LoginConstants.serverName, "{\"isSuccess\":\"0\",\"failcode\":\"12\"}");
        answer(LoginConstants.serverName, "");
        assertEquals("fail 12", answers.get(0));
        assertEquals("fail 88", answers.get(1));
    }

    @Test
    public void onlyAVersionAboveTheRequiredOneIsAsked() {
        install("3.6.0");
        GhomeLoginSDK.Instances().sendRequest();
        assertNull(shadowOf(requester).getNextStartedActivity());
        install("3.10.0");
        GhomeLoginSDK.Instances().sendRequest();
        assertNotNull(shadowOf(requester).getNextStartedActivity());
    }
}
