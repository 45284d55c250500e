package com.pelreren.iehp.smart.shkit.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.pelreren.iehp.smart.shkit.KitSession;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.activity.MainKitActivity;
import com.pelreren.iehp.smart.shkit.activity.home.EditDeviceActivity;
import com.pelreren.iehp.smart.shlib.bean.Device;
import com.pelreren.iehp.smart.shlib.bean.RoomBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** My devices (SD11): the family's devices are listed by room with their counts; one deleted from its editor leaves the list and its room's count. */
@RunWith(RobolectricTestRunner.class)
public class DeviceManagementActivityTest {

    @After
    public void close() {
        KitSession.close();
    }

    @Test
    public void aDeletedDeviceLeavesItsRoomAndItsCount() throws Exception {
        KitSession.start();
        MainKitActivity main = KitSession.home();
        DeviceManagementActivity devices = KitSession.myDevices(main);
        ExpandableListView rooms = devices.findViewById(R.id.xl2_sv);
        int bedroom = group(rooms, "卧室");
        rooms.expandGroup(bedroom);
        KitSession.layout(devices);
        assertEquals("(3)", count(rooms, bedroom));

        for (int c = 0; c < rooms.getExpandableListAdapter().getChildrenCount(bedroom); c++) {
            if ("卧室灯".equals(((Device) rooms.getExpandableListAdapter().getChild(bedroom, c)).getDeviceName())) {
                rooms.performItemClick(null, rooms.getFlatListPosition(ExpandableListView.getPackedPositionForChild(bedroom, c)), 0);
            }
        }
        EditDeviceActivity edit = KitSession.next(devices, EditDeviceActivity.class);
        KitSession.await(() -> "卧室灯".contentEquals(((TextView) edit.findViewById(R.id.et_device)).getText()));
        edit.findViewById(R.id.tv_delete).performClick();
        KitSession.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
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
        assertFalse(KitSession.texts(devices).contains("卧室灯"));
    }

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
        int row = rooms.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group)) - rooms.getFirstVisiblePosition();
        return ((TextView) rooms.getChildAt(row).findViewById(R.id.text_deviceCount)).getText().toString();
    }
}
