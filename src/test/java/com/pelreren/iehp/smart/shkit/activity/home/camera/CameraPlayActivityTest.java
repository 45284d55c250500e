package com.pelreren.iehp.smart.shkit.activity.home.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.pelreren.iehp.smart.shkit.KitSession;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.activity.home.device.control.ControlEnterHelper;
import com.pelreren.iehp.smart.shkit.constant.ConstantUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;

/** Live view (SC02): the camera tapped on the home page plays, and a capture is kept as a picture. */
@RunWith(RobolectricTestRunner.class)
public class CameraPlayActivityTest {

    @Before
    public void signIn() throws Exception {
        KitSession.start();
        // the phone's storage, which the capture checks before it saves
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
    }

    @Test
    public void theTappedCameraPlaysLiveAndACaptureIsSaved() {
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ControlEnterHelper.enterControl(KitSession.device("C60004"), -1, null, home, home.getSupportFragmentManager());
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(CameraPlayActivity.class.getName(), started.getComponent().getClassName());
        CameraPlayActivity play = Robolectric.buildActivity(CameraPlayActivity.class, started).setup().get();

        View playButton = play.findViewById(R.id.center_playBtn);
        KitSession.await(() -> playButton.getVisibility() == View.VISIBLE);
        assertEquals(play.getString(R.string.device_online), ((TextView) play.findViewById(R.id.device_online)).getText().toString());
        playButton.performClick();
        KitSession.await(() -> playButton.getVisibility() == View.GONE
                && play.findViewById(R.id.pblarge).getVisibility() == View.GONE);

        play.findViewById(R.id.portrait_capture).performClick();
        ImageView thumb = play.findViewById(R.id.captureImg);
        KitSession.await(() -> thumb.getVisibility() == View.VISIBLE && thumb.getDrawable() != null);
        File[] days = new File(ConstantUtil.CAMERA_CAPTUREPICTURE_PATH).listFiles();
        assertNotNull(days);
        assertTrue(days.length > 0 && days[0].listFiles().length > 0);
    }
}
