package com.pelreren.iehp.smart.shkit.activity.home.device.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelreren.iehp.smart.shkit.KitSession;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.activity.home.SceneBindingListActivity;
import com.pelreren.iehp.smart.shkit.activity.home.timing.DeviceTimingSettingActivity;
import com.pelreren.iehp.smart.shkit.activity.home.device.control.smartmirror.SmartMirrorControlDialogFragment;
import com.pelreren.iehp.smart.shlib.bean.AttributeBean;
import com.pelreren.iehp.smart.shlib.bean.Device;
import com.bigkoo.pickerview.lib.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Device control dialogs (SD03, SD04, SD05, SD06, SD09, SD12), opened as the home page's tap opens them. */
@RunWith(RobolectricTestRunner.class)
public class DeviceControlTest {

    private FragmentActivity home;

    @Before
    public void signIn() throws Exception {
        KitSession.start();
        home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @Test
    public void closingTheCurtainSendsCloseToTheCloud() {
        View root = open(KitSession.device("SN60002"), CurtainControlDialogFragment.class);
        root.findViewById(R.id.iv_close).performClick();
        KitSession.await(() -> Integer.valueOf(1).equals(lastValue("SN60002", "04020301020001")));
    }

    /** SD06: an outlet turned on offers its timing entry; hours chosen there show as its auto-off time. */
    @Test
    public void anOutletTurnedOnGetsAnAutoOffTimerInHours() {
        Device outlet = KitSession.device("SN60001");
        outlet.setDeviceType(82);
        View root = open(outlet, OutletControlDialogFragment.class);
        root.findViewById(R.id.switch_outlet).performClick();
        KitSession.await(() -> Integer.valueOf(1).equals(lastValue("SN60001", "04005200060001")));
        TextView timing = root.findViewById(R.id.tv_timing);
        KitSession.await(() -> timing.getVisibility() == View.VISIBLE && timing.hasOnClickListeners());
        assertEquals("定时", timing.getText().toString());
        timing.performClick();
        Intent asked = shadowOf(home).peekNextStartedActivity();
        DeviceTimingSettingActivity setting = started(home, DeviceTimingSettingActivity.class);
        setting.findViewById(R.id.tv_tip).performClick();
        KitSession.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.wv_time) != null);
        Dialog options = ShadowDialog.getLatestDialog();
        ((WheelView) options.findViewById(R.id.wv_enable)).setCurrentItem(0);
        ((WheelView) options.findViewById(R.id.wv_time)).setCurrentItem(3);
        options.findViewById(R.id.tvComplete).performClick();
        setting.findViewById(R.id.tv_right).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(setting).getResultCode());
        shadowOf(home).receiveResult(asked, Activity.RESULT_OK, shadowOf(setting).getResultIntent());
        KitSession.await(() -> "2.0小时后关闭".contentEquals(timing.getText()));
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

    @Test
    public void aScenePanelKeyIsBoundToTheSceneChosenForIt() {
        View root = open(KitSession.device("SN60012"), SixScenePanelControlDialogFragment.class);
        RecyclerView keys = root.findViewById(R.id.rv_scene_panel);
        layout(keys, 6);
        keys.getChildAt(0).findViewById(R.id.btn_bind).performClick();
        Intent bindIntent = shadowOf(home).peekNextStartedActivity();
        SceneBindingListActivity scenes = started(home, SceneBindingListActivity.class);
        RecyclerView list = scenes.findViewById(R.id.scene_rv);
        layout(list, 2);
        String chosen = ((TextView) list.getChildAt(0).findViewById(R.id.tv_scene_name)).getText().toString();
        scenes.findViewById(R.id.tv_right).performClick();
        KitSession.await(() -> shadowOf(scenes).getResultCode() == 88);
        shadowOf(home).receiveResult(bindIntent, 88, null);
        KitSession.await(() -> {
            layout(keys, 6);
            return chosen.equals(((TextView) keys.getChildAt(0).findViewById(R.id.tv_bind_scene)).getText().toString());
        });
    }

    @Test
    public void aCombinedSensorListsItsSensorsAndUnbindsOne() {
        ControlEnterHelper.enterControl(KitSession.device("SN60008"), -1, null, home, home.getSupportFragmentManager());
        CombineSensorActivity sensor = started(home, CombineSensorActivity.class);
        RecyclerView members = sensor.findViewById(R.id.rv_bind);
        layout(members, 2);
        members.getChildAt(0).findViewById(R.id.tv_unbind).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_button).performClick();
        KitSession.await(() -> members.getAdapter().getItemCount() == 1);
    }

    private static void layout(RecyclerView list, int count) {
        KitSession.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
    }

    private static <T extends Activity> T started(Activity from, Class<T> type) {
        KitSession.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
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

    private static Integer lastValue(String deviceSn, String basMeteId) {
        for (AttributeBean attribute : KitSession.device(deviceSn).getAttribute()) {
            if (basMeteId.equals(attribute.getBasMeteId())) {
                return attribute.getLastValue();
            }
        }
        return null;
    }
}
