/*
 * Each test starts the kit with a gateway added and reaches the settings page from the main
 * screen's My tab. Afterwards the session is closed and the kit's online-mode flag is set back to
 * true, because the LAN test turns it off. The cache test writes a file, clears the cache through
 * the confirm dialog and compares the shown size with DataCleanManager's figure. The LAN test
 * fakes a validated Wi-Fi connection and walks through the mode list, the network check, the
 * family choice and the offline-control page. It waits for offline mode and a successful websocket
 * connection, then switches a light off from the home tab.
 */
package com.pelreren.iehp.smart.shkit.activity.my.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrozo.iehp.pelreren.iehp.websocket.WsManager;
import com.garrozo.iehp.pelreren.iehp.websocket.WsStatus;

import com.pelreren.iehp.smart.shkit.KitSession;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.SHUIKitImpl;
import com.pelreren.iehp.smart.shkit.activity.MainKitActivity;
import com.pelreren.iehp.smart.shkit.activity.home.device.control.SwitchControlDialogFragment;
import com.pelreren.iehp.smart.shkit.activity.my.wlancontrol.SelectFamilyActivity;
import com.pelreren.iehp.smart.shkit.activity.my.wlancontrol.SetNetworkActivity;
import com.pelreren.iehp.smart.shkit.activity.my.wlancontrol.SetOfflineControlActivity;
import com.pelreren.iehp.smart.shkit.activity.my.wlancontrol.WlanControlActivity;
import com.pelreren.iehp.smart.shkit.util.DataCleanManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Settings: clearing the cache empties it after confirming; local control checks the
 * network, lets the user pick the family and finds its gateway on the LAN, which then takes the
 * devices' commands.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private SettingActivity setting;

    /**
     * The home screen both tests start from; the LAN test returns to its home tab at the end.
     */
    private MainKitActivity main;

    @Before
    public void openTheSettings() throws Exception {
        KitSession.start();
        // Added before the home screen is opened, so the family already has its gateway by the
        // time the settings are reached.
        KitSession.addGateway(90001L, "客厅网关");
        main = KitSession.home();
        main.findViewById(R.id.tv_me).performClick();
        KitSession.layout(main);
        main.findViewById(R.id.rl_setting).performClick();
        setting = KitSession.next(main, SettingActivity.class);
    }

    @After
    public void close() {
        KitSession.close();
        // Without this reset, the offline mode set by the LAN test would carry over into later
        // tests through the kit's shared instance.
        SHUIKitImpl.getInstance().setOnlineModeFlag(true);
    }

    @Test
    public void clearingTheCacheEmptiesItAfterConfirming() throws Exception {
        File cached = new File(setting.getCacheDir(), "page.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // 4096 bytes give the cache a non-zero size before it is cleared.
            out.write(new byte[4096]);
        }
        setting.findViewById(R.id.rl_clear_cache).performClick();
        KitSession.confirm();
        assertFalse(cached.exists());
        // The label is compared with a fresh computation, not a fixed string, so the assertion
        // holds whatever else remains in the cache directory.
        assertEquals(DataCleanManager.getTotalCacheSize(setting), ((TextView) setting.findViewById(R.id.cache_size)).getText().toString());
    }

    /** The family with a gateway is switched to local control; the light is then turned off through the gateway on the LAN. */
    @Test
    public void theFamilyIsControlledThroughTheGatewayOnTheLan() throws Exception {
        setting.findViewById(R.id.rl_my_wlan_control).performClick();
        WlanControlActivity wlan = KitSession.next(setting, WlanControlActivity.class);
        RecyclerView modes = wlan.findViewById(R.id.rv_wlan_control);
        modes.measure(0, 0);
        // Layout creates the rows; the first row is the mode that leads to the network check.
        modes.layout(0, 0, 1000, 2000);
        modes.getChildAt(0).performClick();
        SetNetworkActivity network = KitSession.next(wlan, SetNetworkActivity.class);

        // the phone is on the home's Wi-Fi, with the internet
        ConnectivityManager cm = (ConnectivityManager) network.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The Wi-Fi network info and the validated capability are both set for the same active
        // network, so the page sees the phone as online whichever of the two it checks.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        network.findViewById(R.id.next_btn).performClick();
        // Advancing the main looper by 200 ms lets the work posted by the click run before the
        // next activity is read.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        SelectFamilyActivity families = KitSession.next(network, SelectFamilyActivity.class);
        RecyclerView list = families.findViewById(R.id.rv_select_family);
        // Both families must be listed before btn_login goes on with the selection as it stands.
        KitSession.await(() -> list.getAdapter().getItemCount() == 2);
        families.findViewById(R.id.btn_login).performClick();
        SetOfflineControlActivity offline = KitSession.next(families, SetOfflineControlActivity.class);
        offline.findViewById(R.id.next_btn).performClick();
        // the gateway answers the search on the LAN; the kit switches over a second per step
        KitSession.await(() -> {
            // Each check moves the main looper's clock on by 500 ms, so the one-second steps can
            // run; the loop ends once online mode is off.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return !SHUIKitImpl.getInstance().getOnlineModeFlag();
        });

        // back on the home page, now on the LAN: the light shows on as the gateway reports, and is turned off
        KitSession.await(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            // The websocket must report CONNECT_SUCCESS before the home page is used, so the
            // light's state and the command both go over the LAN connection.
            return WsManager.getInstance().getmStatus() == WsStatus.CONNECT_SUCCESS;
        });
        main.findViewById(R.id.tv_home).performClick();
        KitSession.tap(main, "客厅灯");
        View light = KitSession.shown(main, SwitchControlDialogFragment.class).findViewById(R.id.sw_one);
        KitSession.await(light::isSelected);
        KitSession.tap(light);
        // The stub's device data holding lastValue 0 for the switch meter shows the command was
        // carried out; only then must the tile's switch turn deselected.
        KitSession.await(() -> KitSession.stubData("devices").contains("\"basMeteId\":\"04000000060001\",\"meteName\":\"开关\",\"lastValue\":0"));
        KitSession.await(() -> !light.isSelected());
    }
}
