package com.pelreren.iehp.smart.shkit.activity.home.jzz;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import com.pelreren.iehp.smart.shkit.KitSession;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.activity.home.AddWifiDeviceActivity;
import com.pelreren.iehp.smart.shkit.bean.CameraInfoBean;
import com.pelreren.iehp.smart.shlib.bean.Device;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Adding a Jzz Wi-Fi device: home Wi-Fi entered, the device's own Wi-Fi joined, paired over TCP and saved in a room. */
@RunWith(RobolectricTestRunner.class)
public class JzzWifiConfigActivityTest {

    @Before
    public void signIn() throws Exception {
        KitSession.start();
    }

    @Test
    public void theDryingRackIsPairedAndSaved() throws Exception {
        Device model = new Device();
        model.setDeviceType(513);
        model.setDeviceModel(601);
        model.setAgreementId(3);
        model.setManufacturerId(17);
        model.setDeviceName("智能晾衣架");
        // the device guide's camera set-up hands manufacturer 17's models to the Jzz Wi-Fi set-up (its start())
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JzzWifiConfigActivity.class)
                .putExtra("bean", CameraInfoBean.fromDevice(model));
        JzzWifiConfigActivity config = Robolectric.buildActivity(JzzWifiConfigActivity.class, intent).setup().get();
        // it asks for the location permission to read the Wi-Fi's name; the test types the name instead
        assertEquals(null, shadowOf(config).getNextStartedActivity().getComponent());
        ((TextView) config.findViewById(R.id.et_wifi_name)).setText("home-wifi");
        ((TextView) config.findViewById(R.id.et_wifi_psw)).setText("12345678");
        config.findViewById(R.id.bt_jzz_wifi_config_nex).performClick();

        JzzConnectToWifiActivity join = KitSession.next(config, JzzConnectToWifiActivity.class);
        join.findViewById(R.id.next_btn).performClick();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(join).getNextStartedActivity().getAction());
        join.findViewById(R.id.next_btn).performClick();

        JzzConnectingActivity connecting = KitSession.next(join, JzzConnectingActivity.class);
        // the screen polls the cloud every few seconds until the paired device is there: let its clock run
        for (int i = 0; i < 40 && shadowOf(connecting).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(200);
        }
        AddWifiDeviceActivity save = KitSession.next(connecting, AddWifiDeviceActivity.class);
        // the room comes first, then the model's name fills the name field
        KitSession.await(() -> ((TextView) save.findViewById(R.id.tv_room)).length() > 0
                && "智能晾衣架".contentEquals(((TextView) save.findViewById(R.id.et_device)).getText()));
        ((TextView) save.findViewById(R.id.et_device)).setText("阳台晾衣架");
        save.findViewById(R.id.tv_right).performClick();
        KitSession.await(() -> {
            try {
                return "阳台晾衣架".equals(KitSession.device("A0B1C2D3E4F5").getDeviceName());
            } catch (AssertionError notYet) {
                return false;
            }
        });
    }
}
