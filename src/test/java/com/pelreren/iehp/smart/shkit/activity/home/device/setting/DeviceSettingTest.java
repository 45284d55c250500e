/*
 * Robolectric tests for the device-action pages that JumpToDevice opens from a bare
 * FragmentActivity hosting the scene or linkage fragment. Each test calls KitSession.start(), lets
 * JumpToDevice start a settings activity, and then uses start to read the recorded Intent and
 * build that activity. The same pattern carries each later page. The layout helper waits for
 * adapter data and forces a layout pass, so getChildAt finds rows. The tests cover a switch delay
 * sent back by result, a saved action restored on reopening, and the smart mirror's air and
 * fresh-air pages.
 */
package com.pelreren.iehp.smart.shkit.activity.home.device.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.iehp.smart.shkit.KitSession;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.activity.home.JumpToDevice;
import com.pelreren.iehp.smart.shkit.activity.home.device.setting.smartmirror.SmartMirrorAirSettingActivity;
import com.pelreren.iehp.smart.shkit.activity.home.device.setting.smartmirror.SmartMirrorNewWindSettingActivity;
import com.pelreren.iehp.smart.shkit.activity.home.device.setting.smartmirror.SmartMirrorSettingActivity;
import com.pelreren.iehp.smart.shkit.bean.MotionBean;
import com.pelreren.iehp.smart.shlib.bean.Device;
import com.pelreren.iehp.smart.shlib.bean.ExtsBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Device actions of scenes and linkages (mirror set-up, delay), from the scene and linkage pages' device tap (JumpToDevice). */
@RunWith(RobolectricTestRunner.class)
public class DeviceSettingTest {

    /**
     * The row is checked first, and then its delay text opens SetDelayListActivity. There the test
     * picks the first of three times and confirms. The result that page set, code 999, is handed
     * back through receiveResult because the two activities are built separately and nothing
     * routes it between them. The row then reads "30秒", which is the first time in the list.
     */
    @Test
    public void aLinkageSwitchActionGetsADelayedCloseFromTheFamilysDelayList() throws Exception {
        KitSession.start();
        FragmentActivity linkage = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // a device action (type 2) on the switch 60001
        MotionBean lamp = new MotionBean("客厅灯", 60001L, 2, null, 0, "SN60001", 0L, 1, "");
        // JumpToDevice only records the start of the switch page. The next line's start fails its
        // assertion if any other activity was requested.
        new JumpToDevice().linkageToFragment(linkage, linkage.getSupportFragmentManager(), lamp);
        SwitchSettingActivity settings = start(linkage, SwitchSettingActivity.class);
        RecyclerView rows = settings.findViewById(R.id.rv_list);
        // Without this pass the RecyclerView has no child views, and getChildAt(0) would return
        // null.
        layout(rows);
        rows.getChildAt(0).findViewById(R.id.cb_item).performClick();
        // The row is laid out again after the check, so the delay text that is tapped next belongs
        // to the rebound row.
        layout(rows);
        rows.getChildAt(0).findViewById(R.id.tv_delay_time).performClick();

        SetDelayListActivity delays = start(settings, SetDelayListActivity.class);
        // Closing is chosen before the list is read, and the test then expects exactly three delay
        // times.
        delays.findViewById(R.id.img_close).performClick();
        RecyclerView times = delays.findViewById(R.id.recycler_time);
        // The delay list fills after the page starts, so reading it at once could see a null
        // adapter or no items.
        KitSession.await(() -> times.getAdapter() != null && times.getAdapter().getItemCount() == 3);
        layout(times);
        times.getChildAt(0).performClick();
        delays.findViewById(R.id.tv_right).performClick();
        assertEquals(999, shadowOf(delays).getResultCode());

        // The Intent passed here only names the request. The data comes from the result Intent
        // that the delay page set when it was confirmed.
        shadowOf(settings).receiveResult(new Intent(settings, SetDelayListActivity.class), 999, shadowOf(delays).getResultIntent());
        // A new layout rebinds the row so that its delay text reflects the returned result.
        layout(rows);
        TextView delay = rows.getChildAt(0).findViewById(R.id.tv_delay_time);
        assertEquals("30秒", delay.getText().toString());
    }

    @Test
    public void aSavedSwitchActionShowsItsRowCheckedWithItsDelayWhenOpenedAgain() throws Exception {
        KitSession.start();
        FragmentActivity linkage = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // the switch 60001's action as saved: on, closing after 30 s
        List<ExtsBean> saved = new ArrayList<>();
        // The saved bean carries 30 as its delay, and the row is expected to show it as "30秒".
        saved.add(new ExtsBean("04000000060001", "==", null, "1", null, 30, 1));
        MotionBean lamp = new MotionBean("客厅灯", 60001L, 2, saved, 0, "SN60001", 0L, 1, "");
        new JumpToDevice().linkageToFragment(linkage, linkage.getSupportFragmentManager(), lamp);
        SwitchSettingActivity settings = start(linkage, SwitchSettingActivity.class);
        RecyclerView rows = settings.findViewById(R.id.rv_list);
        layout(rows);
        View row = rows.getChildAt(0);
        assertTrue(((CheckBox) row.findViewById(R.id.cb_item)).isChecked());
        // The tolerance of zero requires the name to be drawn at exactly full opacity for a
        // checked row.
        assertEquals(1f, row.findViewById(R.id.name_item).getAlpha(), 0f);
        TextView delay = row.findViewById(R.id.tv_delay_time);
        assertEquals(View.VISIBLE, delay.getVisibility());
        assertEquals("30秒", delay.getText().toString());
    }

    @Test
    public void aSmartMirrorSceneActionOpensTheAirSettingsOfItsCheckedAirRow() throws Exception {
        KitSession.start();
        FragmentActivity scene = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The session's device is changed to type 868 before the jump, so that JumpToDevice routes
        // it to the mirror settings page, as start asserts.
        Device mirror = KitSession.device("SN60001");
        mirror.setDeviceType(868);
        new JumpToDevice().sceneToFragment(scene, mirror, scene.getSupportFragmentManager());
        SmartMirrorSettingActivity settings = start(scene, SmartMirrorSettingActivity.class);
        RecyclerView rows = settings.findViewById(R.id.rc_device);
        layout(rows);
        // The mirror page is expected to list exactly three rows. The first row leads to air
        // settings and the third to fresh air.
        assertEquals(3, rows.getAdapter().getItemCount());
        ((CheckBox) rows.getChildAt(0).findViewById(R.id.cb_check)).setChecked(true);
        layout(rows);
        // The check is set directly rather than clicked, so the row click that follows is the only
        // tap that opens a page.
        rows.getChildAt(0).performClick();
        // This start call is the test's check: it asserts that the row click launched
        // SmartMirrorAirSettingActivity.
        start(settings, SmartMirrorAirSettingActivity.class);
    }

    /** A fresh-air speed picked, then the fresh air closed (which drops the speed) and opened again, shows no speed. */
    @Test
    public void aSmartMirrorsFreshAirShowsNoSpeedOnceClosedAndOpenedAgain() throws Exception {
        KitSession.start();
        FragmentActivity scene = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Device mirror = KitSession.device("SN60001");
        mirror.setDeviceType(868);
        new JumpToDevice().sceneToFragment(scene, mirror, scene.getSupportFragmentManager());
        SmartMirrorSettingActivity settings = start(scene, SmartMirrorSettingActivity.class);
        RecyclerView rows = settings.findViewById(R.id.rc_device);
        layout(rows);
        ((CheckBox) rows.getChildAt(2).findViewById(R.id.cb_check)).setChecked(true);
        layout(rows);
        rows.getChildAt(2).performClick();
        SmartMirrorNewWindSettingActivity wind = start(settings, SmartMirrorNewWindSettingActivity.class);
        KitSession.tap(wind.findViewById(R.id.device_switch_open));
        KitSession.tap(wind.findViewById(R.id.cb_middle_wind));
        // This assertion confirms that the speed was really picked, so the later unchecked state
        // comes from the close and not from a missed tap.
        assertTrue(((CheckBox) wind.findViewById(R.id.cb_middle_wind)).isChecked());
        // Closing and then opening again is the sequence under test. After it, the middle speed
        // must be unchecked.
        KitSession.tap(wind.findViewById(R.id.device_switch_close));
        KitSession.tap(wind.findViewById(R.id.device_switch_open));
        assertFalse(((CheckBox) wind.findViewById(R.id.cb_middle_wind)).isChecked());
    }

    /**
     * The helper waits until the adapter exists and holds at least one item, so a list that stays
     * empty never passes the wait. It then measures with EXACTLY at 1000 by 2000 and lays out at
     * that size. Each later getChildAt depends on this pass.
     */
    private static void layout(RecyclerView list) {
        KitSession.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
    }

    /**
     * getNextStartedActivity removes the recorded Intent, so each start is consumed once. If
     * nothing was started, next is null and getComponent throws. setup() creates, starts and
     * resumes the activity with that Intent, so its extras reach the page.
     */
    private static <T extends Activity> T start(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }
}
