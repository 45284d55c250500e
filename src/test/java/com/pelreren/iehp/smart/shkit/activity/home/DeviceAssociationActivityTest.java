package com.pelreren.iehp.smart.shkit.activity.home;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.iehp.smart.shkit.KitSession;
import com.pelreren.iehp.smart.shkit.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Multi-way switches (SD08): the bedroom light's switch is linked with the living-room light's from its association page. */
@RunWith(RobolectricTestRunner.class)
public class DeviceAssociationActivityTest {

    @Test
    public void twoSwitchesAreLinked() throws Exception {
        KitSession.start();
        // the device editor's association entry for 卧室灯
        Intent open = new Intent(RuntimeEnvironment.getApplication(), DeviceAssociationActivity.class).putExtra("deviceId", 60013L);
        DeviceAssociationActivity association = Robolectric.buildActivity(DeviceAssociationActivity.class, open).setup().get();
        // the page loads half a second after it opens
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        RecyclerView points = association.findViewById(R.id.rv_binding);
        KitSession.await(() -> points.getAdapter() != null && points.getAdapter().getItemCount() == 1);
        layout(points);
        points.getChildAt(0).findViewById(R.id.tv_binding).performClick();

        BindingSelectionDeviceActivity room = KitSession.next(association, BindingSelectionDeviceActivity.class);
        RecyclerView switches = room.findViewById(R.id.rv_device);
        KitSession.await(() -> switches.getAdapter() != null && switches.getAdapter().getItemCount() == 1);
        layout(switches);
        switches.getChildAt(0).performClick();

        SelectDeviceDetailsActivity gang = KitSession.next(room, SelectDeviceDetailsActivity.class);
        RecyclerView gangs = gang.findViewById(R.id.rv_sw);
        layout(gangs);
        gangs.getChildAt(0).performClick();
        gang.findViewById(R.id.tv_right).performClick();
        KitSession.await(gang::isFinishing);
        assertTrue(KitSession.stubData("switchLinks").contains("04000000060001"));
    }

    private static void layout(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
    }
}
