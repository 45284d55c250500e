/*
 * A Robolectric test signs in and grants location and Bluetooth permissions. It enables the
 * Bluetooth adapter, opens the elevator screen, taps the one floor listed as the user's own, then
 * checks the success toast and the call recorded in the server's elevator log.
 */
package com.pelreren.client3.laddercontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;

import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.client3.R;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.service.SignedInUser;
import com.pelreren.lib3.config.CommonLibConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

/**
 * Elevator: my elevator's floors are listed; a floor of mine calls the lift over Bluetooth
 * and the call is logged to the server.
 */
@RunWith(RobolectricTestRunner.class)
public class LadderControlActivityTest {

    @Test
    public void aFloorOfMineCallsTheLiftAndIsLogged() throws Exception {
        SignedInUser.signIn();
        SelletorApplication app = SelletorApplication.Instance();
        // The screen needs these permissions and an enabled adapter before it will call the lift.
        shadowOf(app).grantPermissions(SelletorApplication.PERMISSIONS_LOCATION);
        shadowOf(app).grantPermissions(SelletorApplication.PERMISSION_BLUE_TOOTH_ANDROID_12);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);

        LadderControlActivity screen = Robolectric.buildActivity(LadderControlActivity.class).setup().get();
        RecyclerView lifts = screen.findViewById(R.id.rv_iadder_control);
        // Exactly one elevator is expected for this user.
        SignedInUser.await(() -> lifts.getAdapter().getItemCount() == 1);
        lifts.measure(0, 0);
        lifts.layout(0, 0, 1080, 1920);
        // The user's floors sit in a RecyclerView nested in the elevator row; it is measured and
        // laid out on its own so its floor rows exist.
        RecyclerView myFloors = lifts.getChildAt(0).findViewById(R.id.rv_content_top);
        myFloors.measure(0, 0);
        myFloors.layout(0, 0, 1080, 400);
        assertEquals(1, myFloors.getAdapter().getItemCount());

        myFloors.getChildAt(0).performClick();
        SignedInUser.await(() -> ShadowToast.showedToast("呼梯成功"));
        // The log is written after the call, so the test waits until the entry for floor F1
        // appears.
        SignedInUser.await(() -> logged().contains("\"floorId\":\"F1\""));
        assertTrue(logged().contains("\"status\":\"01\""));
    }

    /**
     * The \A delimiter makes Scanner return the whole response body as one token. Any failure to
     * read it becomes an IllegalStateException.
     */
    private static String logged() {
        try (InputStream in = new URL(CommonLibConfig.SERVER_SETTING + "stub/data/elevatorLogs").openStream()) {
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
