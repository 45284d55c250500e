package com.pelreren.iehp.smart.shkit.activity.home.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.pelreren.iehp.smart.shkit.KitSession;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.activity.MainKitActivity;
import com.pelreren.iehp.smart.shkit.activity.home.AddDeviceActivity;
import com.pelreren.iehp.smart.shkit.activity.home.camera.config.CameraConfigInitActivity;
import com.pelreren.iehp.smart.shkit.activity.home.camera.pair.BaseCameraPairingActivity;
import com.pelreren.iehp.smart.shkit.activity.my.DeviceManagementActivity;
import com.pelreren.iehp.smart.shkit.activity.scan.MipcaCaptureActivity;
import com.pelreren.iehp.smart.shlib.bean.Device;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * Adding a camera: from the add page's scan of the code on it, through the network set-up and
 * the pairing, to the camera saved in a room of the family, its model shown in its 设备信息.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraAddTest {

    @Before
    public void signIn() throws Exception {
        KitSession.start();
    }

    @After
    public void close() {
        KitSession.close();
    }

    @Test
    public void aScannedCameraIsPairedAndSavedInTheFirstRoom() throws Exception {
        // the add page's scan, the camera's code in front of it
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainKitActivity main = KitSession.home();
        main.findViewById(R.id.iv_add_device).performClick();
        AddDeviceActivity add = KitSession.next(main, AddDeviceActivity.class);
        add.findViewById(R.id.iv_scan).performClick();
        MipcaCaptureActivity scanner = KitSession.next(add, MipcaCaptureActivity.class);
        KitSession.showQr("EZVIZ\rC60008\rQWERTY\rCS-C6CN");
        CameraDetailActivity detail = KitSession.next(scanner, CameraDetailActivity.class);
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
        // 设备信息: each row names what it shows
        assertTrue(KitSession.texts(edit).containsAll(List.of("设备名称", "所在房间", "型号", "SN", "C60008", "协议", "厂商", "固件版本")));
        ((TextView) edit.findViewById(R.id.etDevice)).setText("门口摄像头");
        // the family's rooms loaded (the page's requests answered: the loading dialog it shares with the
        // token request may close before), the user picks the first one once the picker shows
        KitSession.settle();
        edit.findViewById(R.id.rl_room).performClick();
        KitSession.await(() -> KitSession.shownText("确定") != null);
        KitSession.tap(KitSession.shownText("确定"));
        assertEquals("客厅", ((TextView) edit.findViewById(R.id.tv_room)).getText().toString());
        edit.findViewById(R.id.tv_right).performClick();
        // "device added": done
        KitSession.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.close) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.close).performClick();
        // the home page shows the camera, in the living room
        View card = (View) KitSession.shows(main, "门口摄像头").getParent();
        assertEquals("客厅", ((TextView) card.findViewById(R.id.tv_room_name)).getText().toString());

        // 我的设备: the saved camera's 设备信息 names its model
        DeviceManagementActivity devices = KitSession.myDevices(main);
        ExpandableListView rooms = devices.findViewById(R.id.xl2_sv);
        rooms.expandGroup(0);
        KitSession.layout(devices);
        for (int c = 0; c < rooms.getExpandableListAdapter().getChildrenCount(0); c++) {
            if ("门口摄像头".equals(((Device) rooms.getExpandableListAdapter().getChild(0, c)).getDeviceName())) {
                rooms.performItemClick(null, rooms.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, c)), 0);
            }
        }
        EditCameraActivity info = KitSession.next(devices, EditCameraActivity.class);
        assertTrue(KitSession.texts(info).containsAll(List.of("门口摄像头", "型号", "CS-C6CN")));
    }
}
