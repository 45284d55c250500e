/*
 * Walks the multi-way switch flow from the kit's home page: the bedroom light's control dialog,
 * its settings, the association page, a binding point, a switch in another room and one of its
 * gangs. Each screen is reached through KitSession.next from the one before it, so the steps must
 * run in this order. The test passes once the stub's switchLinks data contains the expected link.
 */
package com.pelreren.iehp.smart.shkit.activity.home;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.iehp.smart.shkit.KitSession;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.activity.MainKitActivity;
import com.pelreren.iehp.smart.shkit.activity.home.device.control.SwitchControlDialogFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Multi-way switches: the bedroom light's switch is linked with the living-room light's, from its settings' association entry. */
@RunWith(RobolectricTestRunner.class)
public class DeviceAssociationActivityTest {

    @After
    public void close() {
        KitSession.close();
    }

    @Test
    public void twoSwitchesAreLinked() throws Exception {
        KitSession.start();
        // the bedroom light's settings, its association entry
        MainKitActivity main = KitSession.home();
        KitSession.tap(main, "卧室灯");
        // Tapping the tile shows the switch control dialog; its settings entry starts
        // EditDeviceActivity from the main screen, not from the dialog.
        KitSession.shown(main, SwitchControlDialogFragment.class).findViewById(R.id.enter_device).performClick();
        EditDeviceActivity edit = KitSession.next(main, EditDeviceActivity.class);
        TextView relation = edit.findViewById(R.id.tv_relation);
        // Waits until the association entry is visible instead of tapping it at once, because it
        // can still be hidden just after the page opens.
        KitSession.await(() -> relation.getVisibility() == View.VISIBLE);
        relation.performClick();
        DeviceAssociationActivity association = KitSession.next(edit, DeviceAssociationActivity.class);
        // the page loads half a second after it opens
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // The 600 ms idle above covers the page's half-second load with some margin; after it the
        // list should hold exactly one binding point.
        RecyclerView points = association.findViewById(R.id.rv_binding);
        KitSession.await(() -> points.getAdapter() != null && points.getAdapter().getItemCount() == 1);
        // A RecyclerView creates its item views only during layout, so without this getChildAt(0)
        // would return null.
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
        // Confirming closes the page once the link is saved, so the stub data is read only after
        // the page is finishing.
        KitSession.await(gang::isFinishing);
        assertTrue(KitSession.stubData("switchLinks").contains("04000000060001"));
    }

    /**
     * measure(0, 0) passes an UNSPECIFIED spec, and the fixed 1000×2000 bounds give the list room
     * for its rows.
     */
    private static void layout(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
    }
}
