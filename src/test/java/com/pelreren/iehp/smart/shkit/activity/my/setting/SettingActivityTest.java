package com.pelreren.iehp.smart.shkit.activity.my.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.iehp.smart.shkit.KitSession;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.activity.my.wlancontrol.SelectFamilyActivity;
import com.pelreren.iehp.smart.shkit.activity.my.wlancontrol.SetNetworkActivity;
import com.pelreren.iehp.smart.shkit.activity.my.wlancontrol.WlanControlActivity;
import com.pelreren.iehp.smart.shkit.util.DataCleanManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Settings (SM03, SM06): clearing the cache empties it after confirming; local control checks the
 * network, then lists the families to switch to, and a family without a gateway is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private SettingActivity setting;

    @Before
    public void openTheSettings() throws Exception {
        KitSession.start();
        setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    @Test
    public void clearingTheCacheEmptiesItAfterConfirming() throws Exception {
        File cached = new File(setting.getCacheDir(), "page.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        setting.findViewById(R.id.rl_clear_cache).performClick();
        KitSession.confirm();
        assertFalse(cached.exists());
        assertEquals(DataCleanManager.getTotalCacheSize(setting), ((TextView) setting.findViewById(R.id.cache_size)).getText().toString());
    }

    @Test
    public void localControlListsTheFamiliesAndRefusesOneWithoutGateway() throws Exception {
        setting.findViewById(R.id.rl_my_wlan_control).performClick();
        WlanControlActivity wlan = KitSession.next(setting, WlanControlActivity.class);
        RecyclerView modes = wlan.findViewById(R.id.rv_wlan_control);
        modes.measure(0, 0);
        modes.layout(0, 0, 1000, 2000);
        modes.getChildAt(0).performClick();
        SetNetworkActivity network = KitSession.next(wlan, SetNetworkActivity.class);

        ConnectivityManager cm = (ConnectivityManager) network.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        network.findViewById(R.id.next_btn).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        SelectFamilyActivity families = KitSession.next(network, SelectFamilyActivity.class);
        RecyclerView list = families.findViewById(R.id.rv_select_family);
        KitSession.await(() -> list.getAdapter().getItemCount() == 2);

        families.findViewById(R.id.btn_login).performClick();
        KitSession.await(() -> KitSession.lastToast() != null);
        assertEquals(families.getString(R.string.string_not_bind_gateway), KitSession.lastToast());
    }
}
