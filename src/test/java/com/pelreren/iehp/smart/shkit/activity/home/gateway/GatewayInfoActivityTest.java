/*
 * Opens the gateway that setUp adds, 90001 named "客厅网关". It gets there through My devices: group 0
 * is expanded and its first child is clicked, then the test waits until the details show the name.
 * The tests cover the firmware update, a rename and a delete. devices and info are fields shared
 * by setUp and the tests. The rename test reads the devices page after the details page has
 * closed.
 */
package com.pelreren.iehp.smart.shkit.activity.home.gateway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.pelreren.iehp.smart.shkit.KitSession;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.SHUIKitImpl;
import com.pelreren.iehp.smart.shkit.activity.MainKitActivity;
import com.pelreren.iehp.smart.shkit.activity.my.DeviceManagementActivity;
import com.pelreren.iehp.smart.shkit.activity.my.GWCheckUpdateActivity;
import com.pelreren.iehp.smart.shlib.bean.GatewayBean;
import com.pelreren.iehp.smart.shlib.callback.GetGatewayCallBack;
import com.pelreren.iehp.smart.shlib.service.GatewayService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicReference;

/** The family's gateway: its details, firmware update, new name and removal, as My devices opens it. */
@RunWith(RobolectricTestRunner.class)
public class GatewayInfoActivityTest {

    /**
     * The devices page is kept because the rename test checks its texts after info finishes.
     */
    private DeviceManagementActivity devices;
    private GatewayInfoActivity info;

    @Before
    public void openTheGateway() throws Exception {
        KitSession.start();
        KitSession.addGateway(90001L, "客厅网关");
        // My devices, its gateway row
        MainKitActivity main = KitSession.home();
        devices = KitSession.myDevices(main);
        ExpandableListView list = devices.findViewById(R.id.xl2_sv);
        list.expandGroup(0);
        KitSession.layout(devices);
        // getFlatListPosition turns the packed (group 0, child 0) position into the flat index
        // that performItemClick expects. The gateway is that first child.
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0)), 0);
        info = KitSession.next(devices, GatewayInfoActivity.class);
        // The name is filled in after the page starts, so the tests wait for it before reading or
        // editing any field.
        KitSession.await(() -> "客厅网关".contentEquals(((TextView) info.findViewById(R.id.et_device)).getText()));
    }

    @After
    public void close() {
        KitSession.close();
    }

    @Test
    public void theFirmwareIsUpdatedFromTheDetails() {
        // The details show version "1.0.0", and the update page is then expected to offer
        // "v1.0.1".
        assertEquals("1.0.0", ((TextView) info.findViewById(R.id.tv_gwVersion)).getText().toString());
        info.findViewById(R.id.rl_update).performClick();
        GWCheckUpdateActivity update = KitSession.next(info, GWCheckUpdateActivity.class);
        TextView button = update.findViewById(R.id.btn_update);
        KitSession.await(() -> button.isEnabled() && "v1.0.1".contentEquals(((TextView) update.findViewById(R.id.tv_version)).getText()));
        button.performClick();
        // After the click, the button turns disabled and its text changes to the bb_1933 string.
        KitSession.await(() -> !button.isEnabled());
        assertEquals(update.getString(R.string.bb_1933), button.getText().toString());
    }

    /** The name changed in the details is the gateway's in My devices. */
    @Test
    public void theGatewayIsRenamed() {
        ((TextView) info.findViewById(R.id.et_device)).setText("书房网关");
        // tv_right saves the edited name. The test then waits for the details page to finish and
        // for the devices page to show the new name.
        info.findViewById(R.id.tv_right).performClick();
        KitSession.await(info::isFinishing);
        KitSession.await(() -> KitSession.texts(devices).contains("书房网关"));
    }

    @Test
    public void theGatewayIsDeleted() {
        info.findViewById(R.id.tv_delete).performClick();
        // the delete alert carries its action on the left button
        KitSession.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_button).performClick();
        // A gateway id of 0 in the app user info marks the family as having no gateway.
        KitSession.await(() -> Long.valueOf(0L).equals(SHUIKitImpl.getInstance().getAppUserInfo().getGatewayId()));
        // the cloud has no gateway for the family any more
        AtomicReference<GatewayBean> left = new AtomicReference<>();
        // onSuccess and onError both record the returned bean, so either path can be checked.
        // onFailure throws and fails the test.
        GatewayService.getInstance().getGateway(30001, false, "", false, new GetGatewayCallBack() {
            @Override
            public void onSuccess(GatewayBean bean) {
                left.set(bean);
            }

            @Override
            public void onError(Context context, GatewayBean bean) {
                left.set(bean);
            }

            @Override
            public void onFailure(int code, String msg) {
                throw new AssertionError(code + " " + msg);
            }
        });
        KitSession.await(() -> left.get() != null);
        // A bean with null data is the cloud's answer when no gateway is left.
        assertNull(left.get().getData());
    }
}
