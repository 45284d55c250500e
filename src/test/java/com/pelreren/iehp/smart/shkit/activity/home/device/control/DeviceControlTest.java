/*
 * Exercises device control dialogs and screens opened through ControlEnterHelper.enterControl,
 * either on a bare FragmentActivity host built before each test or by tapping a device on
 * MainKitActivity. Sent commands are checked with lastValue, which reads the attribute values
 * KitSession keeps for a device. Results from started screens are handed back by hand with
 * receiveResult. open waits until a dialog fragment tagged with its class name has a view; started
 * takes the next started activity of an expected class and builds it; layout sizes a RecyclerView
 * once its item count is right, so that its rows can be reached by index.
 */
package com.pelreren.iehp.smart.shkit.activity.home.device.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.client3.StandInData;
import com.pelreren.iehp.smart.shkit.KitSession;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.activity.MainKitActivity;
import com.pelreren.iehp.smart.shkit.activity.home.DeviceHintActivity;
import com.pelreren.iehp.smart.shkit.activity.home.EditDeviceActivity;
import com.pelreren.iehp.smart.shkit.activity.home.SceneBindingListActivity;
import com.pelreren.iehp.smart.shkit.activity.home.timing.DeviceTimingSettingActivity;
import com.pelreren.iehp.smart.shkit.activity.home.device.control.smartmirror.SmartMirrorControlDialogFragment;
import com.pelreren.iehp.smart.shkit.base.BaseOfflineHelpActivity;
import com.pelreren.iehp.smart.shlib.bean.AttributeBean;
import com.pelreren.iehp.smart.shlib.bean.Device;
import com.bigkoo.pickerview.lib.WheelView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Device control dialogs, opened by a tap on the home page's device (or as that tap opens them). */
@RunWith(RobolectricTestRunner.class)
public class DeviceControlTest {

    /**
     * Built fresh in signIn for each test, and used as the host by open and by the tests that call
     * enterControl directly.
     */
    private FragmentActivity home;

    @Before
    public void signIn() throws Exception {
        KitSession.start();
        home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void close() {
        KitSession.close();
    }

    @Test
    public void closingTheCurtainSendsCloseToTheCloud() {
        View root = open(KitSession.device("SN60002"), CurtainControlDialogFragment.class);
        root.findViewById(R.id.iv_close).performClick();
        // Integer.valueOf(1).equals keeps the condition false, rather than throwing, while
        // lastValue still returns null.
        KitSession.await(() -> Integer.valueOf(1).equals(lastValue("SN60002", "04020301020001")));
    }

    /** The light's dialog shows it on, as the family's gateway reports it; switched off there, its tile shows 关 at once. */
    @Test
    public void theLightShowsTheStateTheGatewayReports() {
        KitSession.addGateway(90001L, "客厅网关");
        MainKitActivity main = KitSession.home();
        KitSession.tap(main, "客厅灯");
        // sw_one's selected state is what shows the light as on.
        View light = KitSession.shown(main, SwitchControlDialogFragment.class).findViewById(R.id.sw_one);
        KitSession.await(light::isSelected);
        KitSession.tap(light);
        KitSession.await(() -> {
            View tile = KitSession.shows(main, "客厅灯");
            // Climbs from the name view up to the RecyclerView's direct child, the whole tile,
            // where the status text sits.
            while (!(tile.getParent() instanceof RecyclerView)) {
                tile = (View) tile.getParent();
            }
            return "关".contentEquals(((TextView) tile.findViewById(R.id.tv_online_status)).getText());
        });
    }

    /** An outlet turned on offers its timing entry; hours chosen there show as its auto-off time. */
    @Test
    public void anOutletTurnedOnGetsAnAutoOffTimerInHours() {
        KitSession.addGateway(90001L, "客厅网关");
        KitSession.join("SN61001", "阳台插座", 50001);
        MainKitActivity main = KitSession.home();
        KitSession.tap(main, "阳台插座");
        View root = KitSession.shown(main, OutletControlDialogFragment.class);
        KitSession.tap(root.findViewById(R.id.switch_outlet));
        // The outlet counts as on once this attribute's last value is 1.
        KitSession.await(() -> Integer.valueOf(1).equals(lastValue("SN61001", "04005200060001")));
        TextView timing = root.findViewById(R.id.tv_timing);
        // The timing entry is waited for until it is both visible and clickable.
        KitSession.await(() -> timing.getVisibility() == View.VISIBLE && timing.hasOnClickListeners());
        assertEquals("定时", timing.getText().toString());
        timing.performClick();
        // The intent is peeked, not taken, so started below can still consume it, and the same
        // intent is needed to hand the result back to main.
        Intent asked = shadowOf(main).peekNextStartedActivity();
        DeviceTimingSettingActivity setting = started(main, DeviceTimingSettingActivity.class);
        setting.findViewById(R.id.tv_tip).performClick();
        KitSession.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.wv_time) != null);
        Dialog options = ShadowDialog.getLatestDialog();
        ((WheelView) options.findViewById(R.id.wv_enable)).setCurrentItem(0);
        ((WheelView) options.findViewById(R.id.wv_time)).setCurrentItem(3);
        options.findViewById(R.id.tvComplete).performClick();
        setting.findViewById(R.id.tv_right).performClick();
        // Saving must end the setting screen with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(setting).getResultCode());
        // The result is delivered to main by hand, together with the data intent the setting
        // screen produced.
        shadowOf(main).receiveResult(asked, Activity.RESULT_OK, shadowOf(setting).getResultIntent());
        // The wheel choices, the first enable option and time index 3, are expected to produce
        // this text.
        KitSession.await(() -> "2.0小时后关闭".contentEquals(timing.getText()));
    }

    /** The smart mirror added to the bedroom opens on its scene panel, air, fresh air and heating pages. */
    @Test
    public void aSmartMirrorShowsItsScenePanelAirFreshAirAndHeatingPages() {
        KitSession.addGateway(90001L, "客厅网关");
        KitSession.join("SN61002", "浴室镜", 50002);
        MainKitActivity main = KitSession.home();
        KitSession.tap(main, "浴室镜");
        View root = KitSession.shown(main, SmartMirrorControlDialogFragment.class);
        // The main screen is laid out so that the mirror pages' texts are there to collect.
        KitSession.layout(main);
        assertTrue(KitSession.texts(root).containsAll(java.util.List.of("场景面板", "空调", "新风", "地暖")));
    }

    /**
     * The screen holding the curtain's dialog is recreated (the phone turned) while the curtain's data is on
     * its way, and the cloud then fails: the recreated dialog closes, the one left behind does nothing.
     */
    @Test
    public void aDialogWhoseScreenIsRecreatedBeforeItsDeviceFailsCloses() {
        Device curtain = KitSession.device("SN60002");
        // Added before enterControl and the recreate, so it is in place while the curtain's data
        // is being fetched.
        StandInData.add("devices", "0");
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        ControlEnterHelper.enterControl(curtain, -1, null, screen.get(), screen.get().getSupportFragmentManager());
        // Recreating leaves the old activity behind while its dialog's request is still
        // outstanding.
        screen.recreate();
        KitSession.settle();
        // Once pending work has settled, no curtain dialog may remain on the recreated screen.
        assertNull(screen.get().getSupportFragmentManager().findFragmentByTag(CurtainControlDialogFragment.class.getName()));
    }

    /**
     * The powered-off curtain shows offline; its dialog offers the help, which says it is offline; the help
     * page's link adds it again (reset, found by the scan) and it is back online.
     */
    @Test
    public void anOfflineDeviceIsAddedAgainFromItsHelp() {
        KitSession.addGateway(90001L, "客厅网关");
        MainKitActivity main = KitSession.home();
        KitSession.tap(main, "卧室窗帘");
        View offline = KitSession.shown(main, CurtainControlDialogFragment.class).findViewById(R.id.ll_offline);
        // The offline row is waited for because it shows only after the device's state has loaded.
        KitSession.await(() -> offline.getVisibility() == View.VISIBLE);
        KitSession.tap(offline);
        View help = KitSession.shown(main, BaseOfflineHelpDialogFragment.class);
        assertTrue(((TextView) help.findViewById(R.id.tv_tip1)).getText().toString().startsWith("设备已离线"));
        KitSession.tap(help.findViewById(R.id.enter_device));
        BaseOfflineHelpActivity page = KitSession.next(main, BaseOfflineHelpActivity.class);
        TextView tip = page.findViewById(R.id.tv_tip1);
        Spanned text = (Spanned) tip.getText();
        // The first clickable span in the tip is taken as the re-add link, and its text is checked
        // next.
        ClickableSpan link = text.getSpans(0, text.length(), ClickableSpan.class)[0];
        assertEquals("按设备说明重新添加设备", text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString());
        // onClick is called directly because no touch reaches the span in this test.
        link.onClick(tip);
        DeviceHintActivity hint = KitSession.next(page, DeviceHintActivity.class);
        hint.findViewById(R.id.next_btn).performClick();
        EditDeviceActivity edit = KitSession.next(KitSession.found(hint, "卧室窗帘"), EditDeviceActivity.class);
        // Saving waits until the room has loaded as 客厅.
        KitSession.await(() -> "客厅".contentEquals(((TextView) edit.findViewById(R.id.tv_room)).getText()));
        ((TextView) edit.findViewById(R.id.et_device)).setText("卧室窗帘");
        edit.findViewById(R.id.tv_right).performClick();
        KitSession.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.close) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.close).performClick();
        // The tile's status must read 在线 once the device has been added back.
        KitSession.await(() -> "在线".contentEquals(((TextView) ((View) KitSession.shows(main, "卧室窗帘").getParent())
                .findViewById(R.id.tv_online_status)).getText()));
    }

    /** The curtain's last report, kept by the kit, holds a state not reported yet (empty) ahead of its online node. */
    @Test
    public void aCurtainWhoseLastReportHasAnEmptyStateOpensOnItsPosition() {
        // The trailing arguments are id and value pairs. The first id's value is empty, and the
        // last pair's value of 40 is expected to show in the dialog as 40%.
        KitSession.withKeptReport("SN60002", () -> {
            View root = open(KitSession.device("SN60002"), CurtainControlDialogFragment.class);
            assertEquals("40%", ((TextView) root.findViewById(R.id.tv_progress_value)).getText().toString());
        }, "04000000060001", "", "026FFF00DE0001", "1", "03020300080001", "40");
    }

    @Test
    public void aScenePanelKeyIsBoundToTheSceneChosenForIt() {
        View root = open(KitSession.device("SN60012"), SixScenePanelControlDialogFragment.class);
        RecyclerView keys = root.findViewById(R.id.rv_scene_panel);
        // Waits for six keys and lays them out before the first key's bind button is clicked.
        layout(keys, 6);
        keys.getChildAt(0).findViewById(R.id.btn_bind).performClick();
        // The intent is peeked so that the same intent can carry the result back to home.
        Intent bindIntent = shadowOf(home).peekNextStartedActivity();
        SceneBindingListActivity scenes = started(home, SceneBindingListActivity.class);
        RecyclerView list = scenes.findViewById(R.id.scene_rv);
        layout(list, 2);
        // The first scene's name is what the key should show once it is bound.
        String chosen = ((TextView) list.getChildAt(0).findViewById(R.id.tv_scene_name)).getText().toString();
        scenes.findViewById(R.id.tv_right).performClick();
        // The binding screen reports its choice with result code 88, which is passed back here
        // without data.
        KitSession.await(() -> shadowOf(scenes).getResultCode() == 88);
        shadowOf(home).receiveResult(bindIntent, 88, null);
        KitSession.await(() -> {
            // The keys are laid out again on every check, so the first key's row shows the scene
            // once it is rebound.
            layout(keys, 6);
            return chosen.equals(((TextView) keys.getChildAt(0).findViewById(R.id.tv_bind_scene)).getText().toString());
        });
    }

    @Test
    public void aCombinedSensorListsItsSensorsAndUnbindsOne() {
        // For this device, enterControl starts CombineSensorActivity rather than showing a dialog.
        ControlEnterHelper.enterControl(KitSession.device("SN60008"), -1, null, home, home.getSupportFragmentManager());
        CombineSensorActivity sensor = started(home, CombineSensorActivity.class);
        RecyclerView members = sensor.findViewById(R.id.rv_bind);
        layout(members, 2);
        members.getChildAt(0).findViewById(R.id.tv_unbind).performClick();
        // Here the confirm dialog's cancel_button carries out the unbind, which leaves one member.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_button).performClick();
        KitSession.await(() -> members.getAdapter().getItemCount() == 1);
    }

    private static void layout(RecyclerView list, int count) {
        // Waiting for the exact count first means layout never runs on an empty or partial list.
        KitSession.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        // EXACTLY specs fix the list at 1000 by 3000 pixels, so its rows are created as children
        // that getChildAt can reach.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
    }

    private static <T extends Activity> T started(Activity from, Class<T> type) {
        // Works as CameraPlayActivityTest.next does: it waits for a started intent, consumes it,
        // checks its class and builds that activity from it.
        KitSession.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private View open(Device device, Class<? extends Fragment> dialog) {
        ControlEnterHelper.enterControl(device, -1, null, home, home.getSupportFragmentManager());
        KitSession.await(() -> {
            // The dialog counts as open only once it has a view, so requireView below does not
            // throw.
            Fragment f = home.getSupportFragmentManager().findFragmentByTag(dialog.getName());
            return f != null && f.getView() != null;
        });
        return home.getSupportFragmentManager().findFragmentByTag(dialog.getName()).requireView();
    }

    private static Integer lastValue(String deviceSn, String basMeteId) {
        // Returns the last value of the first attribute with the given id, or null when the device
        // has no such attribute.
        for (AttributeBean attribute : KitSession.device(deviceSn).getAttribute()) {
            if (basMeteId.equals(attribute.getBasMeteId())) {
                return attribute.getLastValue();
            }
        }
        return null;
    }
}
