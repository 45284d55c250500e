package com.pelreren.iehp.smart.shkit.activity.voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.iflytek.cloud.SpeechRecognizer;
import com.pelreren.iehp.smart.shkit.KitSession;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.SHUIKitImpl;
import com.pelreren.iehp.smart.shkit.activity.MainKitActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** Voice control (SM10): the floating voice button opens the voice screen; a spoken command reaches the cloud and its answer is shown. */
@RunWith(RobolectricTestRunner.class)
public class VoiceActivityTest {

    private ActivityController<MainKitActivity> main;

    @Test
    public void aSpokenCommandIsSentAndAnswered() throws Exception {
        KitSession.start();
        // voice control switched on in the voice settings, overlays allowed
        SHUIKitImpl.getInstance().getAppUserInfo().setVoiceStatus(2);
        ShadowSettings.setCanDrawOverlays(true);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        main = Robolectric.buildActivity(MainKitActivity.class).setup();

        View floating = null;
        for (View window : ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews()) {
            if (((WindowManager.LayoutParams) window.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY) {
                floating = window;
            }
        }
        floating.performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(VoiceActivity.class.getName(), started.getComponent().getClassName());
        VoiceActivity voice = Robolectric.buildActivity(VoiceActivity.class, started).setup().get();

        SpeechRecognizer.say("打开卧室灯");
        voice.findViewById(R.id.img_voice_icon).performClick();
        RecyclerView dialogue = voice.findViewById(R.id.recycler_voice);
        KitSession.await(() -> dialogue.getAdapter().getItemCount() == 2);
        dialogue.measure(0, 0);
        dialogue.layout(0, 0, 1000, 2000);
        assertEquals("好的，已为您打开卧室灯", ((TextView) dialogue.getChildAt(1).findViewById(R.id.ly_voice_uri)).getText().toString());
        assertTrue(KitSession.stubData("voiceCommands").contains("打开卧室灯"));
    }

    /** Closes the main screen, which takes the floating button away. */
    @After
    public void close() {
        if (main != null) {
            main.pause().stop().destroy();
        }
    }
}
