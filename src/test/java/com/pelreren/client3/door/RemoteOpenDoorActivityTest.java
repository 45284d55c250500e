package com.pelreren.client3.door;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.client3.LoginSession;
import com.pelreren.client3.R;
import com.pelreren.client3.Rows;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.StandInData;
import com.pelreren.client3.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Remote open, from the home page's recommended services: the project's gates are listed with
 * their devices, online; a device opens the door through the server and the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteOpenDoorActivityTest {

    @Test
    public void aListedDeviceOpensItsDoor() {
        LoginSession.seededUser();
        SelletorApplication.disableNeedGuide();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Rows.tap(main.findViewById(R.id.rv_home_container), "远程开门");
        RemoteOpenDoorActivity screen = Robolectric.buildActivity(RemoteOpenDoorActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView gates = screen.findViewById(R.id.rv_list);
        LoginSession.waitFor(() -> gates.getAdapter().getItemCount() == 2);
        // each gate's first device
        assertEquals("[1栋单元门, 南门]", Rows.texts(gates, R.id.tv_device_name).toString());
        assertFalse(LoginSession.shows(screen, "设备离线"));

        Rows.tap(gates, "1栋单元门");
        LoginSession.waitFor(screen::isFinishing);
        assertTrue(ShadowToast.showedToast("开门成功"));
    }

    /** A gate listed without devices, bound into a row that showed another gate, shows none of that gate's devices. */
    @Test
    public void aGateWithoutDevicesShowsNoneInARecycledRow() {
        LoginSession.seededUser();
        StandInData.add("remoteDoors", "{\"positionId\": \"P0\", \"positionName\": \"东门\"}");
        SelletorApplication.disableNeedGuide();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Rows.tap(main.findViewById(R.id.rv_home_container), "远程开门");
        RemoteOpenDoorActivity screen = Robolectric.buildActivity(RemoteOpenDoorActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView gates = screen.findViewById(R.id.rv_list);
        LoginSession.waitFor(() -> gates.getAdapter().getItemCount() == 3);
        Rows.texts(gates, R.id.tv_device_name);
        // the row of 1栋 (with its device 1栋单元门) is reused for 东门, as on a scroll
        RecyclerView.ViewHolder row = gates.findViewHolderForAdapterPosition(1);
        gates.getAdapter().bindViewHolder(row, 0);
        assertEquals("[]", Rows.texts(row.itemView.findViewById(R.id.rv_devices), R.id.tv_device_name).toString());
    }
}
