/*
 * Adds a blood pressure meter through the add page, the QR scanner, the hint screen, the
 * device-found screen and EditDeviceActivity. It then opens the meter from the home page and reads
 * its two values and their statuses. Setup starts a KitSession, adds gateway 90001 and grants the
 * camera permission before the scanner opens. Each screen is taken from the one before it with
 * KitSession.next.
 */
package com.pelreren.iehp.smart.shkit.activity.home.bioland;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.TextView;

import com.pelreren.iehp.smart.shkit.KitSession;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.activity.MainKitActivity;
import com.pelreren.iehp.smart.shkit.activity.home.AddDeviceActivity;
import com.pelreren.iehp.smart.shkit.activity.home.ChooseDeviceActivity;
import com.pelreren.iehp.smart.shkit.activity.home.DeviceHintActivity;
import com.pelreren.iehp.smart.shkit.activity.home.EditDeviceActivity;
import com.pelreren.iehp.smart.shkit.activity.scan.MipcaCaptureActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * A blood pressure meter: added by the code on it, then opened from the home page: the day's
 * average against the normal ranges.
 */
@RunWith(RobolectricTestRunner.class)
public class BiolandActivityTest {

    @Before
    public void signIn() throws Exception {
        KitSession.start();
        KitSession.addGateway(90001L, "客厅网关");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void close() {
        KitSession.close();
    }

    @Test
    public void theMeterAddedByItsCodeShowsAHighSystolicAverage() throws Exception {
        MainKitActivity main = KitSession.home();
        main.findViewById(R.id.iv_add_device).performClick();
        AddDeviceActivity add = KitSession.next(main, AddDeviceActivity.class);
        // Picks the 血压计 entry in the add page's device_name list, which leads on to the scanner.
        KitSession.tap(add, R.id.device_name, "血压计");
        MipcaCaptureActivity scanner = KitSession.next(add, MipcaCaptureActivity.class);
        // The scanned code must reach the hint screen as its SN, as the assertion below checks.
        KitSession.showQr("BL0001");
        DeviceHintActivity hint = KitSession.next(scanner, DeviceHintActivity.class);
        assertEquals("设备Sn:BL0001", ((TextView) hint.findViewById(R.id.tv_sn)).getText().toString());
        hint.findViewById(R.id.next_btn).performClick();
        ChooseDeviceActivity found = KitSession.found(hint, "血压计");
        EditDeviceActivity edit = KitSession.next(found, EditDeviceActivity.class);
        // Renaming waits until the room has loaded.
        KitSession.await(() -> ((TextView) edit.findViewById(R.id.tv_room)).length() > 0);
        ((TextView) edit.findViewById(R.id.et_device)).setText("爸爸的血压计");
        edit.findViewById(R.id.tv_right).performClick();
        // The added-device dialog is recognised as the latest dialog that is showing and has a
        // close button.
        KitSession.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.close) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.close).performClick();

        KitSession.tap(main, "爸爸的血压计");
        BiolandActivity screen = KitSession.next(main, BiolandActivity.class);
        // tv_value2 is looked up inside the condition on every check; while the view is still
        // null, the wait simply goes on.
        KitSession.await(() -> {
            TextView value = screen.findViewById(R.id.tv_value2);
            return value != null && "85".contentEquals(value.getText());
        });
        // The first value, 150, is marked 异常 (abnormal), while the second value, 85, is marked 正常
        // (normal).
        assertEquals("150", ((TextView) screen.findViewById(R.id.tv_value1)).getText().toString());
        assertEquals("异常", ((TextView) screen.findViewById(R.id.tv_status1)).getText().toString());
        assertEquals("正常", ((TextView) screen.findViewById(R.id.tv_status2)).getText().toString());
    }
}
