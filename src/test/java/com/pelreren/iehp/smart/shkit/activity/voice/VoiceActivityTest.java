package com.pelreren.iehp.smart.shkit.activity.voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.iflytek.cloud.SpeechRecognizer;
import com.pelreren.iehp.smart.shkit.KitSession;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.activity.MainKitActivity;
import com.pelreren.iehp.smart.shkit.activity.my.setting.SettingActivity;
import com.pelreren.iehp.smart.shkit.activity.my.setting.VoiceSettingActivity;
import com.pelreren.iehp.smart.shkit.view.SwitchButton;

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

import java.util.Arrays;

/**
 * Voice control: My tab → 设置 → 语音设置: the 语音浮窗 switch (once the phone lets the app draw over other apps)
 * puts up the floating voice button, which opens the voice screen; silence is asked to be said again, a spoken
 * command reaches the cloud and its answer is shown: words naming no device are told so, a device's action is
 * done, the answer naming the action and the device (not the words said), and its tile shows it (a light switched
 * off, a curtain opened all the way).
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceActivityTest {

    private ActivityController<MainKitActivity> main;

    @Test
    public void theFloatingButtonSwitchedOnOpensVoiceControl() throws Exception {
        KitSession.start();
        KitSession.addGateway(90001L, "客厅网关");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        main = KitSession.main();
        KitSession.myTab(main.get());
        KitSession.tap(main.get().findViewById(R.id.rl_setting));
        SettingActivity settings = KitSession.next(main.get(), SettingActivity.class);
        KitSession.tap(settings.findViewById(R.id.rl_voice_set));
        ActivityController<VoiceSettingActivity> voiceSettings = Robolectric.buildActivity(VoiceSettingActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup();
        SwitchButton floating = voiceSettings.get().findViewById(R.id.iv_voice_check);
        assertTrue(floating.isShown());

        // the phone's settings page lets the user allow drawing over other apps for an app that asks for it
        KitSession.tap(floating);
        assertFalse(floating.isOpened());
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(voiceSettings.get()).getNextStartedActivity().getAction());
        PackageInfo asks = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        ShadowSettings.setCanDrawOverlays(asks.requestedPermissions != null
                && Arrays.asList(asks.requestedPermissions).contains(Manifest.permission.SYSTEM_ALERT_WINDOW));
        KitSession.tap(floating);
        assertTrue(floating.isOpened());
        View button = floatingButton(app);
        assertTrue(button.isShown());
        voiceSettings.get().onBackPressed();
        KitSession.await(() -> {
            try {
                return KitSession.stubData("shUser").matches(".*\"voiceStatus\":\"?2\"?[,}].*");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });

        button.performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(VoiceActivity.class.getName(), started.getComponent().getClassName());
        VoiceActivity voice = Robolectric.buildActivity(VoiceActivity.class, started).setup().get();
        RecyclerView dialogue = voice.findViewById(R.id.recycler_voice);
        // nothing said: the tip asks again
        voice.findViewById(R.id.img_voice_icon).performClick();
        KitSession.await(() -> dialogue.getAdapter().getItemCount() == 1);
        assertTrue(KitSession.texts(voice).contains("抱歉，我没听清哦，您能再说一遍吗？"));
        SpeechRecognizer.say("打开电视");
        voice.findViewById(R.id.img_voice_icon).performClick();
        KitSession.await(() -> dialogue.getAdapter().getItemCount() == 3);
        SpeechRecognizer.say("关闭客厅灯");
        voice.findViewById(R.id.img_voice_icon).performClick();
        KitSession.await(() -> dialogue.getAdapter().getItemCount() == 5);
        SpeechRecognizer.say("把客厅窗帘打开");
        voice.findViewById(R.id.img_voice_icon).performClick();
        KitSession.await(() -> dialogue.getAdapter().getItemCount() == 7);
        dialogue.measure(0, 0);
        dialogue.layout(0, 0, 1000, 2000);
        assertEquals("抱歉，没有找到可以这样控制的设备", ((TextView) dialogue.getChildAt(2).findViewById(R.id.ly_voice_uri)).getText().toString());
        assertEquals("好的，已为您关闭客厅灯", ((TextView) dialogue.getChildAt(4).findViewById(R.id.ly_voice_uri)).getText().toString());
        assertEquals("好的，已为您打开客厅窗帘", ((TextView) dialogue.getChildAt(6).findViewById(R.id.ly_voice_uri)).getText().toString());

        // the family's gateway reports the light off and the curtain fully open: their tiles on the kit's home say so
        KitSession.tap(main.get().findViewById(R.id.tv_home));
        KitSession.await(() -> "关".contentEquals(state("客厅灯")) && "100%".contentEquals(state("客厅窗帘")));
    }

    /** What the home tile of the device of this name says of its state. */
    private CharSequence state(String device) {
        View tile = KitSession.shows(main.get(), device);
        while (!(tile.getParent() instanceof RecyclerView)) {
            tile = (View) tile.getParent();
        }
        return ((TextView) tile.findViewById(R.id.tv_online_status)).getText();
    }

    /** The floating voice button: the app's window drawn over other apps. */
    private static View floatingButton(Application app) {
        for (View window : ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews()) {
            if (((WindowManager.LayoutParams) window.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY) {
                return window;
            }
        }
        throw new AssertionError("no floating button");
    }

    /** Closes the main screen once its pages' requests have been answered, which takes the floating button away. */
    @After
    public void close() {
        KitSession.settle();
        if (main != null) {
            main.pause().stop().destroy();
        }
    }
}
