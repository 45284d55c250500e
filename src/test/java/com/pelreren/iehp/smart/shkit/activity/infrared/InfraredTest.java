/*
 * Robolectric tests drive the infrared hub screen: pairing an air-conditioner remote by brand,
 * learning the power key from a real remote, switching the air conditioner on and warmer, renaming
 * it, and opening the hub's own settings. Before each test, openTheHub goes from the home page
 * into the hub and requires its remote list to hold exactly one entry, which the later tests build
 * on. The helper next chains screens: it takes the intent the current screen started, checks its
 * target, and builds the new screen from that same intent. The helper row lays out a list so its
 * rows can be tapped.
 */
package com.pelreren.iehp.smart.shkit.activity.infrared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.iehp.smart.shkit.KitSession;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.activity.MainKitActivity;
import com.pelreren.iehp.smart.shkit.activity.home.EditDeviceActivity;
import com.pelreren.iehp.smart.shkit.view.AddDeviceSucDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Infrared remotes on the IR hub 60005 of the stand-in cloud, opened from the home page. */
@RunWith(RobolectricTestRunner.class)
public class InfraredTest {

    /**
     * The hub screen shared by every test; screens it starts are read from its shadow, and dialogs
     * it shows are found in its fragment manager.
     */
    private InfraredDeviceActivity hub;
    /**
     * The hub's remote list; tests read its item count, which is 1 after setup and 2 after a
     * successful add.
     */
    private RecyclerView remotes;

    @Before
    public void openTheHub() throws Exception {
        KitSession.start();
        MainKitActivity home = KitSession.home();
        KitSession.tap(home, "客厅红外宝");
        // The cast holds because next has already asserted that the started intent names
        // InfraredDeviceActivity.
        hub = (InfraredDeviceActivity) next(home, InfraredDeviceActivity.class);
        remotes = hub.findViewById(R.id.rv_device);
        // Exactly one remote is expected; openTheAirConditioner taps row 0 on the assumption that
        // it is the air conditioner.
        KitSession.await(() -> remotes.getAdapter().getItemCount() == 1);
    }

    @After
    public void close() {
        KitSession.close();
    }

    @Test
    public void anAirConditionerRemoteIsPairedAndSaved() {
        hub.findViewById(R.id.btn_add_device).performClick();
        InfraredTypeActivity types = (InfraredTypeActivity) next(hub, InfraredTypeActivity.class);
        RecyclerView typeList = types.findViewById(R.id.rv_type);
        // Four device types are expected, and row 0 is the one the test goes on to pair as an air
        // conditioner.
        KitSession.await(() -> typeList.getAdapter().getItemCount() == 4);
        row(typeList, 0).performClick();
        BrandActivity brands = (BrandActivity) next(types, BrandActivity.class);
        ListView brandList = brands.findViewById(R.id.listview_all_brand);
        KitSession.await(() -> brandList.getAdapter() != null && brandList.getAdapter().getCount() > 0);
        // A ListView creates no row views until it is measured and laid out; 0 is the UNSPECIFIED
        // measure spec, and the 1000x2000 bounds give it room, so getChildAt(0) below is not null.
        brandList.measure(0, 0);
        brandList.layout(0, 0, 1000, 2000);
        // The click goes to the name view inside the first brand row, not to the row itself.
        brandList.getChildAt(0).findViewById(R.id.name).performClick();
        AddControlActivity pairing = (AddControlActivity) next(brands, AddControlActivity.class);
        TextView keyName = pairing.findViewById(R.id.key_name);
        TextView programme = pairing.findViewById(R.id.programme_count);
        // The pairing screen is treated as ready once the first key shown is 电源 and the programme
        // count has text.
        KitSession.await(() -> "电源".equals(keyName.getText().toString()) && programme.length() > 0);

        // each key tried (power, then mode) is pressed, sending the remote's code, and the user says it reacted
        for (String name : new String[] {"电源", "模式"}) {
            // Because the loop's order is checked, the first confirmation must move the shown key
            // from 电源 to 模式.
            assertEquals(name, keyName.getText().toString());
            View key = pairing.findViewById(R.id.img_btn);
            long now = SystemClock.uptimeMillis();
            // The key gets raw touch events rather than performClick: a DOWN and then an UP 50 ms
            // later, both at (10, 10), so any touch handling on the key sees a complete press.
            key.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
            key.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
            // Pressing a key must reveal the row that asks whether the device reacted, and its
            // next button is then clicked.
            assertEquals(View.VISIBLE, pairing.findViewById(R.id.button_linearLayout).getVisibility());
            pairing.findViewById(R.id.next).performClick();
            // Running the main looper's pending tasks lets the screen move to the next key before
            // the next loop pass reads keyName.
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        // After the second key is confirmed, the pairing screen must open the edit screen for the
        // new remote.
        EditInfraredDeviceActivity edit = (EditInfraredDeviceActivity) next(pairing, EditInfraredDeviceActivity.class);
        // Waits until a room has been filled in, so the save below does not run before the edit
        // screen has loaded its data.
        KitSession.await(() -> ((TextView) edit.findViewById(R.id.tv_room)).length() > 0);
        ((TextView) edit.findViewById(R.id.etDevice)).setText("卧室空调");
        // The title bar's right button saves the remote under the name typed above.
        edit.findViewById(R.id.tv_right).performClick();
        // "added: add another?" - yes: the hub's list shows the new remote
        KitSession.await(() -> ShadowDialog.getLatestDialog() instanceof AddDeviceSucDialog);
        // Confirming in the success dialog returns to the hub, whose list must then grow from 1 to
        // 2.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        KitSession.await(() -> remotes.getAdapter().getItemCount() == 2);
    }

    @Test
    public void thePowerKeyIsLearnedFromTheOriginalRemote() {
        // Opens the type list again, as in the pairing test, but then leaves the brand page for
        // learning instead.
        hub.findViewById(R.id.btn_add_device).performClick();
        InfraredTypeActivity types = (InfraredTypeActivity) next(hub, InfraredTypeActivity.class);
        RecyclerView typeList = types.findViewById(R.id.rv_type);
        KitSession.await(() -> typeList.getAdapter().getItemCount() == 4);
        row(typeList, 0).performClick();
        BrandActivity brands = (BrandActivity) next(types, BrandActivity.class);
        // The brand page's title-right button opens learning mode in place of a brand choice.
        brands.findViewById(R.id.tv_right).performClick();
        InfraredStudyActivity study = (InfraredStudyActivity) next(brands, InfraredStudyActivity.class);
        View result = study.findViewById(R.id.resultBtn);
        // The result button starts disabled and must become enabled only once a learned code has
        // come back.
        assertFalse(result.isEnabled());

        // the hub learns while the user points the original remote at it and presses power
        study.findViewById(R.id.switchBtn).performClick();
        // the screen asks the cloud for the result every 1.5 s while time passes
        KitSession.await(() -> {
            // Each check advances the main looper clock by 500 ms, so about three checks cover one
            // 1.5 s poll before the button is tested again.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            return result.isEnabled();
        });
        // The switch must still be selected after the result arrives.
        assertTrue(study.findViewById(R.id.switchBtn).isSelected());
    }

    @Test
    public void theAirConditionerIsTurnedOnAndWarmer() {
        InfraredAirDialogFragment ac = openTheAirConditioner();
        View root = ac.requireView();
        TextView temperature = root.findViewById(R.id.tv_temperature);
        // Turning the power on is what makes the mode label show text, which is the wait condition
        // on the next line.
        root.findViewById(R.id.deviceSwitch).performClick();
        KitSession.await(() -> ((TextView) root.findViewById(R.id.tv_air_mode)).length() > 0);
        String before = temperature.getText().toString();
        root.findViewById(R.id.img_add).performClick();
        // The plus key must raise the shown temperature by exactly one, e.g. "26" before gives
        // "27" after; parseInt throws if the text is not a plain integer.
        assertEquals(String.valueOf(Integer.parseInt(before) + 1), temperature.getText().toString());
        // each key's code went to the hub through the cloud (answered): a refused or failed send shows a toast
        KitSession.settle();
        assertNull(KitSession.lastToast());
    }

    @Test
    public void theAirConditionerIsRenamedFromItsSettings() {
        InfraredAirDialogFragment ac = openTheAirConditioner();
        ac.requireView().findViewById(R.id.enter_device).performClick();
        // The settings screen is started from the hub, because the air-conditioner dialog is a
        // fragment on the hub.
        EditInfraredDeviceActivity edit = (EditInfraredDeviceActivity) next(hub, EditInfraredDeviceActivity.class);
        KitSession.await(() -> ((TextView) edit.findViewById(R.id.tv_room)).length() > 0);
        ((TextView) edit.findViewById(R.id.etDevice)).setText("主卧空调");
        edit.findViewById(R.id.tv_right).performClick();
        // Saving finishes the edit screen; waiting for that ensures the rename request has been
        // sent before the hub is checked.
        KitSession.await(edit::isFinishing);
        // the hub's list shows the remote under its new name
        KitSession.await(() -> {
            // Laying out the hub on every check lets its list rebind its rows, so the new name can
            // show up.
            KitSession.layout(hub);
            return KitSession.shown(hub.getWindow().getDecorView(), "主卧空调") != null;
        });
    }

    /** Adding a remote is begun and given up (back to the hub); the hub's more-options sheet then opens the hub's own settings. */
    @Test
    public void theHubsSettingsOpenForTheHubAfterAnAddIsGivenUp() {
        hub.findViewById(R.id.btn_add_device).performClick();
        // The type screen is finished as soon as it is built, which gives up the add and leaves
        // the hub in front again.
        next(hub, InfraredTypeActivity.class).finish();
        hub.findViewById(R.id.tv_title_right).performClick();
        // The more-options sheet is found by its class name used as the fragment tag, the same way
        // openTheAirConditioner finds the air-conditioner dialog.
        KitSession.await(() -> hub.getSupportFragmentManager().findFragmentByTag(InfraredMoreDialogFragment.class.getName()) != null);
        hub.getSupportFragmentManager().findFragmentByTag(InfraredMoreDialogFragment.class.getName())
                .requireView().findViewById(R.id.enter_device).performClick();
        // The settings screen is not built here; only the intent the hub started is checked.
        KitSession.await(() -> shadowOf(hub).peekNextStartedActivity() != null);
        Intent settings = shadowOf(hub).getNextStartedActivity();
        assertEquals(EditDeviceActivity.class.getName(), settings.getComponent().getClassName());
        // The extra must carry the hub's serial, SN60005, so the abandoned add must not have left
        // a remote's identity in its place.
        assertEquals("SN60005", settings.getStringExtra("deviceSn"));
    }

    /**
     * Lays out the hub's list, taps its first row and waits until the air-conditioner dialog is
     * both attached and showing an enabled power switch, so callers can click its controls at
     * once.
     */
    private InfraredAirDialogFragment openTheAirConditioner() {
        remotes.measure(0, 0);
        remotes.layout(0, 0, 1000, 2000);
        remotes.getChildAt(0).performClick();
        KitSession.await(() -> hub.getSupportFragmentManager().findFragmentByTag(InfraredAirDialogFragment.class.getName()) != null);
        InfraredAirDialogFragment ac = (InfraredAirDialogFragment) hub.getSupportFragmentManager()
                .findFragmentByTag(InfraredAirDialogFragment.class.getName());
        KitSession.await(() -> ac.getView() != null && ac.requireView().findViewById(R.id.deviceSwitch).isEnabled());
        return ac;
    }

    /**
     * Measures the list with unspecified specs and lays it out in 1000x2000 so its rows exist as
     * child views; the child index matches the adapter position only while every row up to i fits
     * in that height.
     */
    private static View row(RecyclerView list, int i) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.getChildAt(i);
    }

    /**
     * Waits until from has started a screen, consumes that intent (so a later call sees the one
     * after it), checks that it targets type, and builds type from the same intent so its extras
     * reach the new screen; setup() takes it through create, start, resume and visible.
     */
    private static Activity next(Activity from, Class<? extends Activity> type) {
        KitSession.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
