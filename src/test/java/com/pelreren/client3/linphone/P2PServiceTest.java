/*
 * Robolectric tests of the door station intercom. mainWithTheIntercom opens the main screen, finds
 * the P2PService start request among the started services and builds the service from it, as the
 * system would. The first test posts a station call to the server, follows the ring screen and the
 * call screen, and checks the door opening the server records. The second test logs out, expects
 * the service to be stopped, destroys it, then checks that a new call starts no ring screen. The
 * @After method resets the backend.
 */
package com.pelreren.client3.linphone;

import static com.pelreren.client3.LoginSession.click;
import static com.pelreren.client3.LoginSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.pelreren.client3.LoginSession;
import com.pelreren.client3.MainScreen;
import com.pelreren.client3.R;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.main.MainActivity;
import com.pelreren.client3.user.setting.SettingActivity;
import com.pelreren.lib3.config.CommonLibConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

/**
 * Answering the door station: once the main screen has started the intercom, a call from the
 * house's door station rings; answering opens the call screen, whose 开门 opens that station's door.
 * Logging out stops the intercom: the station's calls no longer ring on this phone.
 */
@RunWith(RobolectricTestRunner.class)
public class P2PServiceTest {

    @After
    public void reset() {
        LoginSession.resetBackend();
    }

    /**
     * The seeded user's main screen, with the intercom service it starts running (created as the
     * system would from the start request).
     */
    public static MainActivity mainWithTheIntercom() {
        return mainWithTheIntercom(null);
    }

    /** The same, with the system's controller of the intercom service handed back in the array. */
    private static MainActivity mainWithTheIntercom(ServiceController<?>[] running) {
        // its pages' answers in first (the home's ad dialog would come over a later dialog)
        MainActivity main = MainScreen.open();
        // Started services are taken one by one until the P2PService intent is found, skipping any
        // others; a null means the queue ran out.
        Application app = RuntimeEnvironment.getApplication();
        Intent service;
        do {
            service = shadowOf(app).getNextStartedService();
        } while (service != null && !P2PService.class.getName().equals(service.getComponent().getClassName()));
        assertTrue("the main screen does not start the intercom", service != null);
        // The service is created and then given onStartCommand with flags 0 and start id 1.
        ServiceController<P2PService> started = Robolectric.buildService(P2PService.class, service).create().startCommand(0, 1);
        // Callers pass a one-element array to receive the controller; null means it is not wanted.
        if (running != null) {
            running[0] = started;
        }
        return main;
    }

    /**
     * The station call makes a ring screen start. Answering it opens the call screen, and its 开门
     * records an opening of door IC01.
     */
    @Test
    public void theDoorStationsCallRingsAndTheDoorOpensFromTheCall() throws IOException {
        mainWithTheIntercom();
        Application app = RuntimeEnvironment.getApplication();
        // the app is in front, as when the station calls while the user has it open
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, MainActivity.class);
        // The task list makes MainActivity the top activity, so the app looks to be in front.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        // Earlier activity starts are cleared so the next one read is the ring.
        shadowOf(app).clearNextStartedActivities();

        // the visitor presses the door station's call button
        HttpURLConnection station = (HttpURLConnection) new URL(CommonLibConfig.SERVER_SETTING + "GuardMobile/station/call").openConnection();
        station.setDoOutput(true);
        try (OutputStream out = station.getOutputStream()) {
            out.write("doorId=IC01".getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = station.getInputStream()) {
            // The station's reply must contain 13800000001.
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("13800000001"));
        }

        // The ring starts asynchronously. peek waits for it without consuming it, and the
        // following get takes it.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent ring = shadowOf(app).getNextStartedActivity();
        assertEquals(RingsActivity.class.getName(), ring.getComponent().getClassName());
        assertEquals("1栋门口机", ring.getStringExtra("doorName"));
        RingsActivity rings = Robolectric.buildActivity(RingsActivity.class, ring).setup().get();
        assertTrue(LoginSession.shows(rings, "门口机来电"));

        click(rings.findViewById(R.id.img_answer));
        // Answering starts the call screen, which is built from that intent.
        Intent call = shadowOf(rings).getNextStartedActivity();
        assertEquals(LinPhoneCallActivity.class.getName(), call.getComponent().getClassName());
        LinPhoneCallActivity callScreen = Robolectric.buildActivity(LinPhoneCallActivity.class, call).setup().get();
        click(callScreen.findViewById(R.id.opendoor));
        waitFor(() -> "开门成功".equals(ShadowToast.getTextOfLatestToast()));
        // The server's record of door openings must include station IC01.
        try (InputStream in = new URL(CommonLibConfig.SERVER_SETTING + "stub/data/intercomOpenings").openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("IC01"));
        }
    }

    /**
     * After logout, a stop request for P2PService must be recorded, and a new station call must
     * not start the ring screen.
     */
    @Test
    public void afterLogoutTheDoorStationsCallNoLongerRings() throws IOException {
        // The one-slot array receives the running service's controller so the test can destroy it
        // after logout.
        ServiceController<?>[] intercom = new ServiceController<?>[1];
        MainActivity main = mainWithTheIntercom(intercom);
        Application app = RuntimeEnvironment.getApplication();
        // the system lists the intercom service as running
        ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
        info.service = new ComponentName(app, P2PService.class);
        // The service is listed as running so that code asking the system about running services
        // finds it.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(info));

        click(main.findViewById(R.id.rb_main_mine));
        click(main.findViewById(R.id.iv_setting));
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        click(settings.findViewById(R.id.tv_exit));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button));
        // Logout is complete once the application's user info is null.
        waitFor(() -> SelletorApplication.Instance().getUserInfo() == null);
        Intent stopped = shadowOf(app).getNextStoppedService();
        assertTrue("the intercom keeps running", stopped != null && P2PService.class.getName().equals(stopped.getComponent().getClassName()));
        // The service's destroy is run as the system would after the stop request.
        intercom[0].destroy();
        shadowOf(app).clearNextStartedActivities();

        HttpURLConnection station = (HttpURLConnection) new URL(CommonLibConfig.SERVER_SETTING + "GuardMobile/station/call").openConnection();
        station.setDoOutput(true);
        try (OutputStream out = station.getOutputStream()) {
            out.write("doorId=IC01".getBytes(StandardCharsets.UTF_8));
        }
        // Only the call's delivery matters here, so the reply is closed unread.
        station.getInputStream().close();
        // Fifty waitFor calls whose condition already holds give pending work time to run before
        // checking that no ring started.
        for (int i = 0; i < 50; i++) {
            waitFor(() -> true);
        }
        Intent next = shadowOf(app).getNextStartedActivity();
        // The check passes when nothing started or when the next started activity is something
        // other than RingsActivity.
        assertTrue(next == null || !RingsActivity.class.getName().equals(next.getComponent().getClassName()));
    }
}
