package com.pelreren.iehp.smart.shkit.activity.home.device.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.pelreren.iehp.smart.shkit.KitSession;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.activity.home.device.control.smartmirror.SmartMirrorControlDialogFragment;
import com.pelreren.iehp.smart.shlib.bean.Device;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Device control dialogs (SD04, SD12), opened as the home page's tap opens them. */
@RunWith(RobolectricTestRunner.class)
public class DeviceControlTest {

    private FragmentActivity home;

    @Before
    public void signIn() throws Exception {
        KitSession.start();
        home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @Test
    public void aSmartMirrorShowsItsScenePanelAirFreshAirAndHeatingPages() {
        Device mirror = KitSession.device("SN60001");
        mirror.setDeviceType(868);
        View root = open(mirror, SmartMirrorControlDialogFragment.class);
        ViewPager pages = root.findViewById(R.id.viewPager);
        assertEquals(4, pages.getAdapter().getCount());
        assertEquals("场景面板", pages.getAdapter().getPageTitle(0).toString());
        assertEquals("地暖", pages.getAdapter().getPageTitle(3).toString());
    }

    @Test
    public void anOfflineDeviceOffersItsHelpWithTheReAddLink() {
        Device lamp = KitSession.device("SN60001");
        lamp.setOnlineStatus(0);
        View root = open(lamp, SwitchControlDialogFragment.class);
        View offline = root.findViewById(R.id.ll_offline);
        assertEquals(View.VISIBLE, offline.getVisibility());
        offline.performClick();
        KitSession.await(() -> help() != null && help().getView() != null);
        TextView tip = help().requireView().findViewById(R.id.tv_tip1);
        assertTrue(tip.getText().toString().startsWith("设备已离线"));
    }

    private View open(Device device, Class<? extends Fragment> dialog) {
        ControlEnterHelper.enterControl(device, -1, null, home, home.getSupportFragmentManager());
        KitSession.await(() -> {
            Fragment f = home.getSupportFragmentManager().findFragmentByTag(dialog.getName());
            return f != null && f.getView() != null;
        });
        return home.getSupportFragmentManager().findFragmentByTag(dialog.getName()).requireView();
    }

    private Fragment help() {
        return home.getSupportFragmentManager().findFragmentByTag(BaseOfflineHelpDialogFragment.class.getName());
    }
}
