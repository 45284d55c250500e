package com.pelreren.iehp.smart.shkit.activity.home.smartlock;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelreren.iehp.smart.shkit.KitSession;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.activity.home.device.control.ControlEnterHelper;
import com.pelreren.iehp.smart.shkit.activity.home.device.control.smartlock.SmartLockControlDialogFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Smart locks (SL01-SL04), from the lock tapped on the home page; the stand-in cloud keeps lock 60007's data. */
@RunWith(RobolectricTestRunner.class)
public class SmartLockTest {

    private FragmentActivity home;
    private SmartLockControlDialogFragment lockDialog;

    @Before
    public void openTheLock() throws Exception {
        KitSession.start();
        home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ControlEnterHelper.enterControl(KitSession.device("SN60007"), -1, null, home, home.getSupportFragmentManager());
        lockDialog = (SmartLockControlDialogFragment) home.getSupportFragmentManager()
                .findFragmentByTag(SmartLockControlDialogFragment.class.getName());
    }

    @Test
    public void theTappedLockShowsItsBatteryAndItsLatestThreeOpenings() {
        View root = lockDialog.requireView();
        TextView power = root.findViewById(R.id.tv_power);
        RecyclerView records = root.findViewById(R.id.rv_record);
        KitSession.await(() -> power.getText().toString().endsWith("80%") && records.getAdapter().getItemCount() == 3);
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_record_more).getVisibility());
    }

    @Test
    public void openRecordsLoadPageByPageUntilAShortPage() {
        View more = lockDialog.requireView().findViewById(R.id.tv_record_more);
        KitSession.await(() -> more.getVisibility() == View.VISIBLE);
        more.performClick();
        SmartLockRecordActivity records = start(SmartLockRecordActivity.class).get();
        RecyclerView list = records.findViewById(R.id.rv_record);
        KitSession.await(() -> list.getAdapter().getItemCount() == 20);
        KitSession.pullUp(records.findViewById(R.id.rl_content), list);
        KitSession.await(() -> list.getAdapter().getItemCount() == 25);
    }

    @Test
    public void aNewPasswordShowsUnderPasswordsOnly() {
        SmartLockSettingActivity settings = openSettings();
        settings.findViewById(R.id.tv_manager).performClick();
        SmartLockFingerPrintAndPswManagerActivity manager = start(SmartLockFingerPrintAndPswManagerActivity.class).get();
        ViewPager pages = manager.findViewById(R.id.vp_content);
        RecyclerView fingerprints = list(manager, 0);
        KitSession.await(() -> fingerprints.getAdapter().getItemCount() == 2);
        pages.setCurrentItem(1);
        RecyclerView passwords = list(manager, 1);
        KitSession.await(() -> passwords.getAdapter().getItemCount() == 1);

        manager.findViewById(R.id.tv_right).performClick();
        SmartLockAddPswActivity add = start(manager, SmartLockAddPswActivity.class).get();
        ((TextView) add.findViewById(R.id.et_input)).setText("访客密码");
        ((TextView) add.findViewById(R.id.et_psw_input)).setText("246810");
        add.findViewById(R.id.tv_right).performClick();
        KitSession.await(() -> passwords.getAdapter().getItemCount() == 2);
        assertEquals(2, fingerprints.getAdapter().getItemCount());
    }

    @Test
    public void aOneTimePasswordIsIssuedAndListedFirst() {
        SmartLockSettingActivity settings = openSettings();
        settings.findViewById(R.id.tv_disposable_psw).performClick();
        SmartLockDisposablePswActivity issue = start(SmartLockDisposablePswActivity.class).get();
        ((TextView) issue.findViewById(R.id.et_input)).setText("135790");
        issue.findViewById(R.id.tv_duration).performClick();
        KitSession.await(() -> !issue.getSupportFragmentManager().getFragments().isEmpty());
        android.view.ViewGroup durations = issue.getSupportFragmentManager().getFragments().get(0)
                .requireView().findViewById(R.id.ll_items);
        durations.getChildAt(1).performClick();
        assertEquals("10分钟", ((TextView) issue.findViewById(R.id.tv_duration)).getText().toString());
        issue.findViewById(R.id.tv_confirm).performClick();
        SmartLockDisposablePswStateActivity state = await(issue, SmartLockDisposablePswStateActivity.class).get();
        assertEquals("135790", ((TextView) state.findViewById(R.id.tv_psw)).getText().toString());

        issue.findViewById(R.id.ivRight).performClick();
        SmartLockDisposablePswRecordActivity records = start(issue, SmartLockDisposablePswRecordActivity.class).get();
        RecyclerView list = records.findViewById(R.id.rv_record);
        KitSession.await(() -> list.getAdapter().getItemCount() == 3);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        TextView newest = list.getChildAt(0).findViewById(R.id.tv_state);
        assertEquals(records.getString(R.string.unused), newest.getText().toString());
    }

    private SmartLockSettingActivity openSettings() {
        lockDialog.requireView().findViewById(R.id.enter_device).performClick();
        return start(SmartLockSettingActivity.class).get();
    }

    private static RecyclerView list(FragmentActivity manager, int page) {
        Fragment f = manager.getSupportFragmentManager().getFragments().get(page);
        return f.requireView().findViewById(R.id.rv_content);
    }

    private <T extends android.app.Activity> ActivityController<T> start(Class<T> type) {
        return start(home, type);
    }

    private static <T extends android.app.Activity> ActivityController<T> start(android.app.Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup();
    }

    private static <T extends android.app.Activity> ActivityController<T> await(android.app.Activity from, Class<T> type) {
        KitSession.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return start(from, type);
    }
}
