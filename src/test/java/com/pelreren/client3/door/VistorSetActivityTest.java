/*
 * Checks the screen-on switch on the door settings page in two passes. With the SDK flag off,
 * clicking it shows a toast and leaves it off. With location and Bluetooth permissions granted and
 * the flag on, a newly built page shows Bluetooth on, and the click stores the screen-on setting.
 */
package com.pelreren.client3.door;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.pelreren.client3.LoginSession;
import com.pelreren.client3.R;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.door.model.MySharePreferencesForBluetooth;
import com.pelreren.client3.door.view.TriStateToggleButton;
import com.pelreren.client3.service.SignedInUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Door settings: screen-on opening needs Bluetooth opening first; with the door SDK started
 * it turns on and is kept.
 */
@RunWith(RobolectricTestRunner.class)
public class VistorSetActivityTest {

    @Test
    public void screenOnOpeningFollowsBluetoothOpening() {
        SignedInUser.signIn();
        MySharePreferencesForBluetooth.setSDKInit(false);
        VistorSetActivity screen = Robolectric.buildActivity(VistorSetActivity.class).setup().get();
        TriStateToggleButton screenOn = screen.findViewById(R.id.tb_screen_switch);
        LoginSession.click(screenOn);
        assertTrue(ShadowToast.showedToast("请先开启蓝牙按钮"));
        assertEquals(TriStateToggleButton.ToggleStatus.off, screenOn.getToggleStatus());

        SelletorApplication app = SelletorApplication.Instance();
        shadowOf(app).grantPermissions(SelletorApplication.PERMISSIONS_LOCATION);
        shadowOf(app).grantPermissions(SelletorApplication.PERMISSION_BLUE_TOOTH_ANDROID_12);
        // Permissions and the SDK flag are set before a second page is built, so that page starts
        // from them; the first page is not reused.
        MySharePreferencesForBluetooth.setSDKInit(true);
        screen = Robolectric.buildActivity(VistorSetActivity.class).setup().get();
        TriStateToggleButton bluetooth = screen.findViewById(R.id.tb_bluetooth_switch);
        assertEquals(TriStateToggleButton.ToggleStatus.on, bluetooth.getToggleStatus());
        LoginSession.click(screen.findViewById(R.id.tb_screen_switch));
        // Read back from MySharePreferencesForBluetooth, so the click's effect is checked in
        // storage rather than in the view.
        assertTrue(MySharePreferencesForBluetooth.getSwichForOnOffScreen());
    }
}
