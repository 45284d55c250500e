/*
 * Walks the full add-gateway flow on a signed-in session: the home add button, the "智能网关" entry,
 * the hint page, the LAN search, and naming in GatewayInfoActivity. The test ends by checking My
 * devices. signIn and close bracket each test, so the flow starts from a fresh KitSession. The
 * check at the end goes back through the main activity, so the name has to reach the family's
 * device list and not only the info page.
 */
package com.pelreren.iehp.smart.shkit.activity.home.gateway;

import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ExpandableListView;

import com.pelreren.iehp.smart.shkit.KitSession;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.activity.MainKitActivity;
import com.pelreren.iehp.smart.shkit.activity.home.AddDeviceActivity;
import com.pelreren.iehp.smart.shkit.activity.home.ChooseDeviceActivity;
import com.pelreren.iehp.smart.shkit.activity.my.DeviceManagementActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Adding a gateway: from the home page's "add device", through the LAN search, to the named gateway in the family. */
@RunWith(RobolectricTestRunner.class)
public class GatewayAddTest {

    @Before
    public void signIn() throws Exception {
        KitSession.start();
    }

    @After
    public void close() {
        KitSession.close();
    }

    @Test
    public void theGatewayFoundOnTheLanIsAddedUnderItsName() {
        MainKitActivity main = KitSession.home();
        main.findViewById(R.id.iv_add_device).performClick();
        AddDeviceActivity add = KitSession.next(main, AddDeviceActivity.class);
        KitSession.tap(add, R.id.device_name, "智能网关");
        GatewayHintActivity hint = KitSession.next(add, GatewayHintActivity.class);
        hint.findViewById(R.id.btnNext).performClick();

        // KitSession.found runs the search from the hint page for "90001" and returns the
        // choose-device page that the next step starts from.
        ChooseDeviceActivity found = KitSession.found(hint, "90001");

        GatewayInfoActivity info = KitSession.next(found, GatewayInfoActivity.class);
        ((EditText) info.findViewById(R.id.et_device)).setText("客厅网关");
        info.findViewById(R.id.tv_right).performClick();
        // "gateway added": finished
        KitSession.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.close) != null);
        // The wait requires the close view as well as a showing dialog, so this click lands on the
        // success dialog and not on an earlier one.
        ShadowDialog.getLatestDialog().findViewById(R.id.close).performClick();

        // My devices lists the family's gateway under the name given
        DeviceManagementActivity devices = KitSession.myDevices(main);
        ExpandableListView list = devices.findViewById(R.id.xl2_sv);
        // Child rows only exist as views once group 0 is expanded and laid out. Without this,
        // texts would not contain the gateway's name.
        list.expandGroup(0);
        KitSession.layout(devices);
        assertTrue(KitSession.texts(devices).contains("客厅网关"));
    }
}
