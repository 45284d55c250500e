/*
 * Runs one device-management scenario on a home screen with a gateway added. An add-device scan is
 * started and left with a device found but not added, and then My devices is opened and its total
 * and bedroom count are checked. The bedroom light is opened in EditDeviceActivity and deleted
 * through the dialog. The list is then re-read until the bedroom shows one device fewer. group
 * maps a room name to its group index, and count reads the number text from that group's row on
 * screen; KitSession.close runs after the test.
 */
package com.pelreren.iehp.smart.shkit.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.pelreren.iehp.smart.shkit.KitSession;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.activity.MainKitActivity;
import com.pelreren.iehp.smart.shkit.activity.home.AddDeviceActivity;
import com.pelreren.iehp.smart.shkit.activity.home.DeviceHintActivity;
import com.pelreren.iehp.smart.shkit.activity.home.EditDeviceActivity;
import com.pelreren.iehp.smart.shlib.bean.Device;
import com.pelreren.iehp.smart.shlib.bean.RoomBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** My devices: the family's devices are listed by room with their counts (a device found but not added is not one, an offline one found again stays in its room); one deleted from its editor leaves the list and the counts. */
@RunWith(RobolectricTestRunner.class)
public class DeviceManagementActivityTest {

    @After
    public void close() {
        KitSession.close();
    }

    @Test
    public void aDeletedDeviceLeavesItsRoomAndItsCount() throws Exception {
        KitSession.start();
        KitSession.addGateway(90001L, "客厅网关");
        MainKitActivity main = KitSession.home();
        // a scan for an outlet (no code): the gateway finds it and the offline bedroom curtain, the user adds neither
        main.findViewById(R.id.iv_add_device).performClick();
        AddDeviceActivity add = KitSession.next(main, AddDeviceActivity.class);
        KitSession.tap(add, R.id.device_name, "智能插座");
        DeviceHintActivity hint = KitSession.next(add, DeviceHintActivity.class);
        CheckBox done = hint.findViewById(R.id.cb_ok);
        // The confirmation box is ticked only when visible, so either form of the hint screen goes
        // on to next_btn.
        if (done.getVisibility() == View.VISIBLE) {
            done.setChecked(true);
        }
        hint.findViewById(R.id.next_btn).performClick();
        KitSession.found(hint, "卧室窗帘");

        DeviceManagementActivity devices = KitSession.myDevices(main);
        // The total is read before the deletion, so the later 12 proves exactly one device left.
        assertEquals("共13个设备", ((TextView) devices.findViewById(R.id.device_num)).getText().toString());
        ExpandableListView rooms = devices.findViewById(R.id.xl2_sv);
        int bedroom = group(rooms, "卧室");
        // count reads the group's row from the views on screen, so the group is expanded and laid
        // out before its number is read.
        rooms.expandGroup(bedroom);
        KitSession.layout(devices);
        assertEquals("(3)", count(rooms, bedroom));
        assertTrue(KitSession.texts(devices).contains("卧室窗帘"));

        // performItemClick takes a flat list position: getPackedPositionForChild names child c of
        // the bedroom, and getFlatListPosition turns that into the row index. Every child is
        // checked, and each one named 卧室灯 is clicked.
        for (int c = 0; c < rooms.getExpandableListAdapter().getChildrenCount(bedroom); c++) {
            if ("卧室灯".equals(((Device) rooms.getExpandableListAdapter().getChild(bedroom, c)).getDeviceName())) {
                rooms.performItemClick(null, rooms.getFlatListPosition(ExpandableListView.getPackedPositionForChild(bedroom, c)), 0);
            }
        }
        EditDeviceActivity edit = KitSession.next(devices, EditDeviceActivity.class);
        KitSession.await(() -> "卧室灯".contentEquals(((TextView) edit.findViewById(R.id.et_device)).getText()));
        edit.findViewById(R.id.tv_delete).performClick();
        KitSession.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The deletion goes through the view with id cancel_button. The test then waits for the
        // editor to finish before going back to the list.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_button).performClick();
        KitSession.await(edit::isFinishing);

        // the list again: the bedroom holds two devices, the light no more
        KitSession.await(() -> {
            KitSession.layout(devices);
            ExpandableListView again = devices.findViewById(R.id.xl2_sv);
            int g = group(again, "卧室");
            again.expandGroup(g);
            KitSession.layout(devices);
            return "(2)".equals(count(again, g));
        });
        assertEquals("共12个设备", ((TextView) devices.findViewById(R.id.device_num)).getText().toString());
        assertFalse(KitSession.texts(devices).contains("卧室灯"));
    }

    /**
     * Returns the first group whose RoomBean name matches, in adapter order. A missing room fails
     * with AssertionError instead of returning an index.
     */
    private static int group(ExpandableListView rooms, String name) {
        ExpandableListAdapter list = rooms.getExpandableListAdapter();
        for (int g = 0; g < list.getGroupCount(); g++) {
            if (name.equals(((RoomBean) list.getGroup(g)).getRoomName())) {
                return g;
            }
        }
        throw new AssertionError("no room " + name);
    }

    /** The count the room's row shows. */
    private static String count(ExpandableListView rooms, int group) {
        // getChildAt counts only attached rows, which begin at the first visible position. For
        // example, flat position 5 with first visible 3 is child 2. The group's row must be on
        // screen, or getChildAt returns null.
        int row = rooms.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group)) - rooms.getFirstVisiblePosition();
        return ((TextView) rooms.getChildAt(row).findViewById(R.id.text_deviceCount)).getText().toString();
    }
}
