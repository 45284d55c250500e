/*
 * Covers the camera player as the home page's tap opens it: live play with a saved capture, a card
 * recording played back, and two settings reread from the cloud after a change. openTheCamera and
 * next are package-level helpers that the alarm, add and door bell tests also use. openTheCamera
 * calls ControlEnterHelper.enterControl on a bare FragmentActivity host and builds
 * CameraPlayActivity from the intent that call starts.
 */
package com.pelreren.iehp.smart.shkit.activity.home.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.iehp.smart.shkit.KitSession;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.activity.home.device.control.ControlEnterHelper;
import com.pelreren.iehp.smart.shkit.constant.ConstantUtil;
import com.pelreren.iehp.smart.shkit.view.SwitchButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.time.Duration;

/** The camera tapped on the home page: live view, card recordings, settings. */
@RunWith(RobolectricTestRunner.class)
public class CameraPlayActivityTest {

    @Before
    public void signIn() throws Exception {
        KitSession.start();
        // the phone's storage, which the capture checks before it saves
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Registers the same count for total, free and available blocks, so the directory reports
        // all of its blocks as free.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
    }

    /** The camera C60004 tapped on the home page, its player showing the device as online. */
    static CameraPlayActivity openTheCamera() {
        // the microphone and camera the player asks for, granted before
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_SETTINGS);
        // The host only has to supply an activity and its fragment manager to enterControl, and
        // the intent it starts is read from its shadow.
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ControlEnterHelper.enterControl(KitSession.device("C60004"), -1, null, home, home.getSupportFragmentManager());
        // Taking the intent also consumes it from the host's queue.
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(CameraPlayActivity.class.getName(), started.getComponent().getClassName());
        CameraPlayActivity play = Robolectric.buildActivity(CameraPlayActivity.class, started).setup().get();
        View playButton = play.findViewById(R.id.center_playBtn);
        // The player counts as ready once its play button becomes visible.
        KitSession.await(() -> playButton.getVisibility() == View.VISIBLE);
        return play;
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        // Peeking waits without removing anything; getNextStartedActivity then takes the intent,
        // so each call reads one started activity in order.
        KitSession.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // If a different activity was started first, the test fails here instead of skipping past
        // it.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void theTappedCameraPlaysLiveAndACaptureIsSaved() {
        CameraPlayActivity play = openTheCamera();
        View playButton = play.findViewById(R.id.center_playBtn);
        assertEquals(play.getString(R.string.device_online), ((TextView) play.findViewById(R.id.device_online)).getText().toString());
        playButton.performClick();
        // Playing counts as started once both the play button and the large progress bar are gone.
        KitSession.await(() -> playButton.getVisibility() == View.GONE
                && play.findViewById(R.id.pblarge).getVisibility() == View.GONE);

        play.findViewById(R.id.portrait_capture).performClick();
        ImageView thumb = play.findViewById(R.id.captureImg);
        // The thumbnail only proves a drawable was set, so the saved file is checked separately
        // below.
        KitSession.await(() -> thumb.getVisibility() == View.VISIBLE && thumb.getDrawable() != null);
        KitSession.await(() -> {
            // The first entry listed under CAMERA_CAPTUREPICTURE_PATH must itself contain at least
            // one file.
            File[] days = new File(ConstantUtil.CAMERA_CAPTUREPICTURE_PATH).listFiles();
            return days != null && days.length > 0 && days[0].listFiles().length > 0;
        });
    }

    @Test
    public void todaysRecordingOnTheCardPlaysBack() {
        CameraPlayActivity play = openTheCamera();
        // tvUpgrade is the control that opens the record list.
        play.findViewById(R.id.tvUpgrade).performClick();
        RecordListActivity records = next(play, RecordListActivity.class);
        RecyclerView list = records.findViewById(R.id.recycler_view);
        KitSession.await(() -> list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        // The list is laid out by hand at 1000 by 2000 so that its first child exists for
        // getChildAt.
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(0).findViewById(R.id.rl_layout).performClick();
        AlarmRecordActivity playback = next(records, AlarmRecordActivity.class);
        SeekBar seek = playback.findViewById(R.id.seekBar);
        KitSession.await(() -> playback.findViewById(R.id.pblarge).getVisibility() == View.GONE);
        // Moving the system clock 5 seconds ahead lets playback advance, so the seek bar's
        // progress can rise above 0.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        KitSession.await(() -> seek.getProgress() > 0);
    }

    /** The player's settings, opened from its more menu. */
    private static CommonSettingActivity openTheSettings(CameraPlayActivity play) {
        play.findViewById(R.id.tvCameraMore).performClick();
        String tag = CameraMoreDialogFragment.class.getName();
        // The more dialog is found by its class name, which serves as its fragment tag.
        KitSession.await(() -> play.getSupportFragmentManager().findFragmentByTag(tag) != null);
        CameraMoreDialogFragment more = (CameraMoreDialogFragment) play.getSupportFragmentManager().findFragmentByTag(tag);
        more.requireView().findViewById(R.id.set_btn).performClick();
        return next(play, CommonSettingActivity.class);
    }

    @Test
    public void motionTrackingSwitchedOnIsKeptByTheCloud() {
        CommonSettingActivity settings = openTheSettings(openTheCamera());
        SwitchButton track = settings.findViewById(R.id.track_switch_button);
        // the screen loaded (its getIPCStatus answered) before the tap, the tap's answer in before it is reopened
        KitSession.settle();
        KitSession.await(() -> settings.findViewById(R.id.mobile_track_layout).getVisibility() == View.VISIBLE);
        // The switch starts off, so reading it as on after reopening shows the cloud kept the
        // change rather than a default.
        assertFalse(track.isOpened());
        track.performClick();
        KitSession.settle();
        KitSession.await(() -> track.isOpened());
        settings.finish();

        // Finishing the screen and building a new one from the same intent makes the setting load
        // again, not carry over from the old screen's view state.
        CommonSettingActivity again = Robolectric.buildActivity(CommonSettingActivity.class, settings.getIntent()).setup().get();
        SwitchButton reread = again.findViewById(R.id.track_switch_button);
        KitSession.await(reread::isOpened);
    }

    @Test
    public void theAlarmVoiceChosenIsKeptByTheCloud() {
        CommonSettingActivity settings = openTheSettings(openTheCamera());
        KitSession.tap(settings, "报警提示音");
        SelectVoiceActivity voice = next(settings, SelectVoiceActivity.class);
        KitSession.tap(voice, "提示音");
        // The stored ipcs data is matched against a regex: alarmSoundMode set to 0, quoted or not,
        // followed by a comma or a closing brace. For example, "alarmSoundMode":"0"} and
        // "alarmSoundMode":0, both match, but "alarmSoundMode":01 does not.
        KitSession.await(() -> KitSession.stubData("ipcs").matches(".*\"alarmSoundMode\":\"?0\"?[,}].*"));
        RecyclerView voices = voice.findViewById(R.id.rv_voice);
        KitSession.await(() -> {
            // The list is laid out on every check because the choice can rebind its rows; isShown
            // also requires every parent to be visible.
            KitSession.layout(voice);
            View chosen = KitSession.row(voices, R.id.voice_text, "提示音");
            return chosen != null && chosen.findViewById(R.id.img_select).isShown();
        });
    }
}
