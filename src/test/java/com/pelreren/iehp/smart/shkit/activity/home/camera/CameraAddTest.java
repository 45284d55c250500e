package com.pelreren.iehp.smart.shkit.activity.home.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.pelreren.iehp.smart.shkit.KitSession;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.activity.home.camera.config.CameraConfigInitActivity;
import com.pelreren.iehp.smart.shkit.activity.home.camera.pair.BaseCameraPairingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Adding a camera (SC01): from the code scanned on it, through the network set-up and the pairing, to
 * the camera saved in a room of the family.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraAddTest {

    @Before
    public void signIn() throws Exception {
        KitSession.start();
    }

    @Test
    public void aScannedCameraIsPairedAndSavedInTheFirstRoom() {
        Intent scanned = new Intent(RuntimeEnvironment.getApplication(), CameraDetailActivity.class)
                .putExtra("KEY_SCAN_RESULT", "EZVIZ\nC60008\nQWERTY\nCS-C6CN");
        CameraDetailActivity detail = Robolectric.buildActivity(CameraDetailActivity.class, scanned).setup().get();
        KitSession.await(() -> detail.findViewById(R.id.next_btn).getVisibility() == android.view.View.VISIBLE);
        detail.findViewById(R.id.next_btn).performClick();

        // the camera is not on the network yet: its set-up starts
        CameraConfigInitActivity init = CameraPlayActivityTest.next(detail, CameraConfigInitActivity.class);
        ((CheckBox) init.findViewById(R.id.cb_ok)).setChecked(true);
        init.findViewById(R.id.next_btn).performClick();
        NetworkConfigActivity network = CameraPlayActivityTest.next(init, NetworkConfigActivity.class);
        ((TextView) network.findViewById(R.id.wifi_ssid)).setText("home-wifi");
        ((TextView) network.findViewById(R.id.wifi_pwd)).setText("12345678");
        network.findViewById(R.id.next_btn).performClick();
        BaseCameraPairingActivity pairing = CameraPlayActivityTest.next(network, BaseCameraPairingActivity.class);

        EditCameraActivity edit = CameraPlayActivityTest.next(pairing, EditCameraActivity.class);
        ((TextView) edit.findViewById(R.id.etDevice)).setText("门口摄像头");
        // the family's rooms loaded (the loading dialog closed), the user picks the first one
        KitSession.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        edit.findViewById(R.id.rl_room).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        tap(picker.getWindow().getDecorView(), "确定");
        assertEquals("客厅", ((TextView) edit.findViewById(R.id.tv_room)).getText().toString());
        edit.findViewById(R.id.tv_right).performClick();
        KitSession.await(() -> {
            try {
                return "门口摄像头".equals(KitSession.device("C60008").getDeviceName());
            } catch (AssertionError notYet) {
                return false;
            }
        });
        assertEquals(50001, KitSession.device("C60008").getRoomId());
    }

    /** Taps the view showing this text (the picker's confirm button). */
    private static boolean tap(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tap(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
