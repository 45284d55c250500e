/*
 * Robolectric tests that hand a JSON payload straight to GetuiIntentService.onReceiveMessageData,
 * read back the notification it posts through the shadow NotificationManager, and follow that
 * notification's PendingIntent to the activity or service it would start. The push helper builds
 * the payload and checks the title, tap unwraps the saved intent, and each test checks the target
 * class and extras for one type code. A user is signed in before every test, so the service runs
 * with user info in place.
 */
package com.pelreren.client3.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import androidx.appcompat.app.AppCompatActivity;

import com.igexin.sdk.message.GTTransmitMessage;
import com.pelreren.client3.R;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.anno.AnnoDetailActivity;
import com.pelreren.client3.decoration.DecorationFireDetailActivity;
import com.pelreren.client3.door.RemoteOpenDoorActivity;
import com.pelreren.client3.door.model.MySharePreferencesForBluetooth;
import com.pelreren.client3.door.model.VistorNewGetBlueToothResult;
import com.pelreren.client3.h5.PelreRenH5Activity;
import com.pelreren.client3.main.MainActivity;
import com.pelreren.client3.service.SignedInUser;
import com.pelreren.lib3.config.CommonLibConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * A Getui payload (the push stand-in has no cloud, so the test plays the SDK and calls the
 * app's service) shows a notification whose tap opens the page of its kind.
 */
@RunWith(RobolectricTestRunner.class)
public class GetuiIntentServiceTest {

    /**
     * The Robolectric application, used both as the context handed to the service and to reach the
     * NotificationManager.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void signIn() {
        // signIn idles the main looper until the user info has been fetched and stored, so every
        // push below is handled with a signed-in user.
        SignedInUser.signIn();
    }

    /** Delivers the payload as Getui would and returns the notification it shows. */
    private Notification push(String type, String objectId) {
        // The title is a fixed prefix plus the type code, so the title check below ties the shown
        // notification to this push; type "02" gives 标题02. objectId is pasted in unescaped, so it
        // must not contain a quote.
        String payload = "{\"type\":\"" + type + "\",\"title\":\"标题" + type + "\",\"content\":\"内容\",\"objectId\":\"" + objectId + "\"}";
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // eachKindOpensItsPage calls push four times, so earlier notifications are cleared to make
        // the count of exactly one below count only this payload.
        notifications.cancelAll();
        // The service is built and created directly and the payload is passed as the message's
        // UTF-8 bytes, so the test plays the SDK's part.
        GetuiIntentService service = Robolectric.buildService(GetuiIntentService.class).create().get();
        service.onReceiveMessageData(app, new GTTransmitMessage("appid", "cid", app.getPackageName(), "task", "msg",
                payload.getBytes(StandardCharsets.UTF_8)));
        List<Notification> shown = shadowOf(notifications).getAllNotifications();
        // Each payload must produce exactly one notification.
        assertEquals(1, shown.size());
        assertEquals("标题" + type, shadowOf(shown.get(0)).getContentTitle().toString());
        return shown.get(0);
    }

    private static Intent tap(Notification notification) {
        // Reads the Intent the PendingIntent was made from without firing it; this works for
        // activity and service PendingIntents alike.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void anAnnouncementPushOpensTheAnnouncement() {
        Intent open = tap(push("02", "3"));
        assertEquals(AnnoDetailActivity.class.getName(), open.getComponent().getClassName());
        // The objectId "3" must come back unchanged as the id extra.
        assertEquals("3", open.getStringExtra("id"));
    }

    @Test
    public void eachKindOpensItsPage() {
        Intent page = tap(push("102", CommonLibConfig.H5_URL + "news/1.html"));
        assertEquals(PelreRenH5Activity.class.getName(), page.getComponent().getClassName());
        assertEquals(CommonLibConfig.H5_URL + "news/1.html", page.getStringExtra("url"));

        // For objectId "D9$02" only the part before the '$', "D9", is expected as the decorateId
        // extra.
        Intent fire = tap(push("15", "D9$02"));
        assertEquals(DecorationFireDetailActivity.class.getName(), fire.getComponent().getClassName());
        assertEquals("D9", fire.getStringExtra("decorateId"));

        // a parcel: this app has no parcel page, so the tap opens the app with the parcel's id
        Intent parcel = tap(push("21", "PK1"));
        assertEquals(MainActivity.class.getName(), parcel.getComponent().getClassName());
        assertEquals("PK1", parcel.getStringExtra("parcelId"));

        // a service code: the tap starts the jump service, which routes from the screen on top
        Notification service = push("103", "ET9924");
        // Type 103 must produce a service PendingIntent rather than an activity one.
        assertTrue(service.contentIntent.isService());
        // This activity is set up first so it is the screen on top when the jump service routes,
        // and its shadow records the activity started from it.
        AppCompatActivity top = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Drives onStartCommand with the notification's own intent; objectId ET9924 is expected to
        // end on RemoteOpenDoorActivity.
        Robolectric.buildService(CommonFunctionJumpService.class, tap(service)).create().startCommand(0, 1);
        assertEquals(RemoteOpenDoorActivity.class.getName(), shadowOf(top).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aHouseChangePushCachesTheDoorKeys() {
        // The empty objectId is never checked; this test asserts only the cache the house-change
        // push fills.
        push("05", "");
        // The key is the signed-in user's unique id followed by KEYSLIST, so it relies on signIn
        // having stored the user.
        String cache = SelletorApplication.Instance().getUserInfo().getUniqueId() + "KEYSLIST";
        // The keys are fetched after the push returns, so await idles the main looper until both
        // the cached object and its key list exist, failing after about 30 s.
        SignedInUser.await(() -> MySharePreferencesForBluetooth.readObject(cache) != null
                && ((VistorNewGetBlueToothResult) MySharePreferencesForBluetooth.readObject(cache)).getResult().getKeys() != null);
        assertTrue(((VistorNewGetBlueToothResult) MySharePreferencesForBluetooth.readObject(cache)).getResult().getKeys().size() > 0);
    }

    @Test
    public void aCustomLayoutNotificationHasAnIconAndAChannel() {
        // Calls the builder directly with an immutable placeholder PendingIntent and a RemoteViews
        // layout, so no push is involved.
        Notification notification = NotificationUtil.buildNotification(app,
                PendingIntent.getActivity(app, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE),
                new RemoteViews(app.getPackageName(), R.layout.push_manager_actiivty));
        assertNotNull(notification.getSmallIcon());
        assertNotNull(notification.getChannelId());
    }
}
