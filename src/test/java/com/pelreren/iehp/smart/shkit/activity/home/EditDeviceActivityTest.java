package com.pelreren.iehp.smart.shkit.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.pelreren.iehp.smart.shkit.KitSession;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shlib.bean.Device;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Editing a device (SD07): the living-room light is renamed from its settings and keeps its room. */
@RunWith(RobolectricTestRunner.class)
public class EditDeviceActivityTest {

    @Before
    public void signIn() throws Exception {
        KitSession.start();
    }

    @Test
    public void theLightIsRenamed() {
        Device light = KitSession.device("SN60001");
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), EditDeviceActivity.class)
                .putExtra("type", EditDeviceActivity.EDIT_DEVICE_TYPE).putExtra("deviceType", light.getDeviceType())
                .putExtra("deviceId", light.getDeviceId()).putExtra("deviceSn", light.getDeviceSn())
                .putExtra("agreementId", light.getAgreementId()).putExtra("manufacturerId", light.getManufacturerId());
        EditDeviceActivity screen = Robolectric.buildActivity(EditDeviceActivity.class, edit).setup().get();
        TextView name = screen.findViewById(R.id.et_device);
        KitSession.await(() -> "客厅灯".contentEquals(name.getText())
                && ((TextView) screen.findViewById(R.id.tv_room)).length() > 0);

        name.setText("餐厅灯");
        screen.findViewById(R.id.tv_right).performClick();
        KitSession.await(screen::isFinishing);
        Device renamed = KitSession.device("SN60001");
        assertEquals("餐厅灯", renamed.getDeviceName());
        assertEquals(50001, renamed.getRoomId());
        assertTrue(renamed.getDeviceId() == light.getDeviceId());
    }
}
