package com.pelreren.iehp.smart.shkit.activity.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.pelreren.iehp.smart.shkit.KitSession;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.activity.home.EditDeviceActivity;
import com.pelreren.iehp.smart.shlib.bean.Device;
import com.pelreren.iehp.smart.shlib.bean.RoomBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My devices (SD11): the family's devices are listed by room, and a tapped one opens for editing. */
@RunWith(RobolectricTestRunner.class)
public class DeviceManagementActivityTest {

    @Test
    public void theDevicesAreListedByRoomAndOneOpensForEditing() throws Exception {
        KitSession.start();
        DeviceManagementActivity devices = Robolectric.buildActivity(DeviceManagementActivity.class).setup().get();
        TextView count = devices.findViewById(R.id.device_num);
        KitSession.await(() -> count.length() > 0);
        ExpandableListView rooms = devices.findViewById(R.id.xl2_sv);
        KitSession.await(() -> rooms.getExpandableListAdapter() != null);
        ExpandableListAdapter list = rooms.getExpandableListAdapter();
        int livingRoom = -1;
        for (int g = 0; g < list.getGroupCount(); g++) {
            if ("客厅".equals(((RoomBean) list.getGroup(g)).getRoomName())) {
                livingRoom = g;
            }
        }
        assertEquals("客厅灯", ((Device) list.getChild(livingRoom, 0)).getDeviceName());

        rooms.expandGroup(livingRoom);
        int row = rooms.getFlatListPosition(ExpandableListView.getPackedPositionForChild(livingRoom, 0));
        rooms.performItemClick(null, row, 0);
        Intent edit = shadowOf(devices).getNextStartedActivity();
        assertEquals(EditDeviceActivity.class.getName(), edit.getComponent().getClassName());
    }
}
