package com.pelreren.client3.door;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.client3.R;
import com.pelreren.client3.service.SignedInUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Remote open (DR07): the project's gates are listed with their devices; a device opens the door
 * through the server and the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteOpenDoorActivityTest {

    @Test
    public void aListedDeviceOpensItsDoor() {
        SignedInUser.signIn();
        RemoteOpenDoorActivity screen = Robolectric.buildActivity(RemoteOpenDoorActivity.class).setup().get();
        RecyclerView gates = screen.findViewById(R.id.rv_list);
        SignedInUser.await(() -> gates.getAdapter().getItemCount() == 2);
        gates.measure(0, 0);
        gates.layout(0, 0, 1080, 1920);

        RecyclerView devices = gates.getChildAt(0).findViewById(R.id.rv_devices);
        devices.measure(0, 0);
        devices.layout(0, 0, 1080, 400);
        TextView name = devices.getChildAt(0).findViewById(R.id.tv_device_name);
        assertEquals("1栋单元门", name.getText().toString());

        devices.getChildAt(0).findViewById(R.id.ll_item).performClick();
        SignedInUser.await(screen::isFinishing);
        assertTrue(ShadowToast.showedToast("开门成功"));
    }
}
