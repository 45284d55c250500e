/*
 * Tests the login SDK from request to answer. GhomeLoginSDK starts a screen whose intent data
 * holds the request as JSON, and the tests then play either the authorising screen or the reply
 * sent to GhomLoginMessengerServer. setUp configures the shared SDK instance with an app id, a
 * type and a listener that appends each outcome to answers, so tests read results in arrival
 * order. install fakes the package whose version the SDK checks before starting anything. answer
 * posts one message straight to the server to test how replies become authorizeSuccess or
 * authorizeFail.
 */
package com.service.ghomeloginsdklibrary;

import static com.pelreren.client3.LoginSession.click;
import static com.pelreren.client3.LoginSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.widget.TextView;

import com.pelreren.client3.LoginSession;
import com.pelreren.client3.R;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.user.login.sdk.LoginForSdkAcitivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.ble.login.LoginConstants;

/** An app that carries the login SDK asks this app to log in, and its Messenger service takes the answer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GhomeLoginSDKTest {

    /**
     * Holds outcomes as "ok <token>" or "fail <code>". JUnit creates a new test instance, and so a
     * new list, for each test.
     */
    private final List<String> answers = new ArrayList<>();
    private Activity requester;

    @Before
    public void setUp() {
        requester = Robolectric.buildActivity(Activity.class).setup().get();
        // Instances() returns the SDK object, which each test reconfigures here. The first test
        // reads the app id and type back from the started intent.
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

    /**
     * Registers a package named LoginConstants.packageName with the given version name in the
     * shadow package manager. In the version test, the second install is expected to take the
     * place of the first.
     */
    private void install(String versionName) {
        PackageInfo info = new PackageInfo();
        info.packageName = LoginConstants.packageName;
        info.versionName = versionName;
        shadowOf(requester.getPackageManager()).installPackage(info);
    }

    /** What the authorising screen sends to the service named in the request; returns the replies. */
    private List<Integer> answer(String servicePath, String sdkInfoJson) throws Exception {
        // LoginConstants.serverName must be GhomLoginMessengerServer's class name, because the
        // test binds that class directly instead of resolving the name.
        assertEquals(GhomLoginMessengerServer.class.getName(), servicePath);
        GhomLoginMessengerServer server = Robolectric.setupService(GhomLoginMessengerServer.class);
        // setupService creates the service, and the binder from onBind, wrapped in a Messenger,
        // delivers messages to the server.
        Messenger service = new Messenger(server.onBind(new Intent()));
        List<Integer> replies = new ArrayList<>();
        Message msg = Message.obtain();
        // The message code and the GhomeLoginSdkInfo key are what the server reads. The bundle
        // travels in obj, not in setData.
        msg.what = 65537;
        Bundle bundle = new Bundle();
        bundle.putString("GhomeLoginSdkInfo", sdkInfoJson);
        msg.obj = bundle;
        // replyTo collects every reply code the server sends back on the main looper.
        msg.replyTo = new Messenger(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message reply) {
                replies.add(reply.what);
            }
        });
        service.send(msg);
        // Idling the main looper delivers the sent message and any reply before the list is
        // returned.
        shadowOf(Looper.getMainLooper()).idle();
        return replies;
    }

    /**
     * From the other app's request to its answer: this app's authorising screen (exported, so another app
     * may start it) asks the signed-in user once; agreed, the requesting app gets the account's token.
     */
    @Test
    @Config(application = SelletorApplication.class)
    public void anAgreedLoginReachesTheRequestingApp() throws Exception {
        LoginSession.seededUser();
        install("6.4.4");
        // Once an accepted version is installed, sendRequest starts the screen named by
        // LoginConstants.activityName and carries the request JSON as the intent's data URI.
        GhomeLoginSDK.Instances().sendRequest();
        Intent intent = shadowOf(requester).getNextStartedActivity();
        assertEquals(LoginConstants.activityName, intent.getComponent().getClassName());
        GhomeLoginIntentDataModel request = GhomeLoginGsonUtil.jsonToObj(intent.getData().toString(), GhomeLoginIntentDataModel.class);
        assertEquals("app-1", request.getAppId());
        assertEquals(GhomeLoginBaseInterface.BASEINFO, request.getDataTyep());

        // this build names the package com.pelreren.client3 (a phone's, the SDK's LoginConstants.packageName)
        ComponentName screen = new ComponentName(requester, LoginConstants.activityName);
        assertTrue(requester.getPackageManager().getActivityInfo(screen, 0).exported);
        // the screen binds the requesting app's Messenger service, named in the request
        Intent bind = new Intent("android.intent.action.GHOME_LOGIN_MESSENGER")
                .setComponent(new ComponentName(request.getPackageName(), request.getServicePath()));
        GhomLoginMessengerServer server = Robolectric.setupService(GhomLoginMessengerServer.class);
        // Makes bindService with this intent connect to the server's binder, so the screen reaches
        // the requesting app's service inside one test process.
        shadowOf(requester.getApplication()).setComponentNameAndServiceForBindServiceForIntent(bind, bind.getComponent(), server.onBind(bind));
        // The same intent, now addressed to this app's screen, carries the request data into
        // LoginForSdkAcitivity.
        LoginForSdkAcitivity authorise = Robolectric.buildActivity(LoginForSdkAcitivity.class, intent.setComponent(screen)).setup().get();
        // waitFor repeats the check until it holds, so work the screen starts in the background
        // can finish.
        waitFor(() -> LoginSession.shows(authorise, "示范商城申请使用"));
        assertEquals("小张", ((TextView) authorise.findViewById(R.id.tv_user_naem)).getText().toString());
        // Agreeing sends the answer through the bound service, and the listener set in setUp then
        // records the token.
        click(authorise.findViewById(R.id.btn_send));
        waitFor(() -> !answers.isEmpty());
        assertEquals("ok sh-token-10001", answers.get(0));
    }

    /** The requesting app's Messenger service is running already: the screen still binds it and asks the user. */
    @Test
    @Config(application = SelletorApplication.class)
    public void aServiceAlreadyRunningIsBoundAndTheUserAsked() {
        LoginSession.seededUser();
        install("6.4.4");
        GhomeLoginSDK.Instances().sendRequest();
        Intent intent = shadowOf(requester).getNextStartedActivity();
        GhomeLoginIntentDataModel request = GhomeLoginGsonUtil.jsonToObj(intent.getData().toString(), GhomeLoginIntentDataModel.class);
        Intent bind = new Intent("android.intent.action.GHOME_LOGIN_MESSENGER")
                .setComponent(new ComponentName(request.getPackageName(), request.getServicePath()));
        GhomLoginMessengerServer server = Robolectric.setupService(GhomLoginMessengerServer.class);
        shadowOf(requester.getApplication()).setComponentNameAndServiceForBindServiceForIntent(bind, bind.getComponent(), server.onBind(bind));
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = bind.getComponent();
        // A RunningServiceInfo for the bound component is enough for the shadow ActivityManager to
        // report that service as running.
        shadowOf((ActivityManager) requester.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
        LoginForSdkAcitivity authorise = Robolectric.buildActivity(LoginForSdkAcitivity.class,
                intent.setComponent(new ComponentName(requester, LoginConstants.activityName))).setup().get();
        waitFor(() -> LoginSession.shows(authorise, "示范商城申请使用"));
    }

    @Test
    public void refusedOrUnreadableAnswersReportTheirFailCode() throws Exception {
        // Answers are recorded in order. A refusal carrying failcode 12 reports code 12, and an
        // empty body, which is no JSON at all, reports code 88.
        answer(LoginConstants.serverName, "{\"isSuccess\":\"0\",\"failcode\":\"12\"}");
        answer(LoginConstants.serverName, "");
        assertEquals("fail 12", answers.get(0));
        assertEquals("fail 88", answers.get(1));
    }

    @Test
    public void onlyAVersionAboveTheRequiredOneIsAsked() {
        // Version names are compared part by part as numbers: 3.10.0 passes where 3.6.0 does not,
        // although a plain string comparison would order them the other way.
        install("3.6.0");
        GhomeLoginSDK.Instances().sendRequest();
        // A rejected version starts no activity, so getNextStartedActivity returns null.
        assertNull(shadowOf(requester).getNextStartedActivity());
        install("3.10.0");
        GhomeLoginSDK.Instances().sendRequest();
        assertNotNull(shadowOf(requester).getNextStartedActivity());
    }

    @Test
    public void aVersionNameWithLettersAsksForTheLatestVersion() {
        // A letter suffix makes the name unreadable as a version. No screen starts, and the
        // LoginConstants.latestInstallHint toast is shown instead.
        install("3.6.0-beta");
        GhomeLoginSDK.Instances().sendRequest();
        assertNull(shadowOf(requester).getNextStartedActivity());
        assertTrue(ShadowToast.showedToast(LoginConstants.latestInstallHint));
    }
}
