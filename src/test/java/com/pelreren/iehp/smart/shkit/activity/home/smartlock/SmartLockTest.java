/*
 * Tests the smart lock reached by tapping "入户门锁" on the home page. setUp waits, laying out on each
 * pass, until that text is shown. It then climbs to the row that is the RecyclerView's child, taps
 * it, and keeps the card's root view. The card tests read that view. Other tests go from the card
 * into settings, the password manager, one-time passwords and the record list. Some dismiss the
 * card and reopen the lock on their own terms. The start and await helpers build each next page
 * from the recorded Intent. close dismisses every dialog and settles before destroying the main
 * activity.
 */
package com.pelreren.iehp.smart.shkit.activity.home.smartlock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelreren.client3.StandInData;
import com.pelreren.iehp.smart.shkit.KitSession;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.activity.MainKitActivity;
import com.pelreren.iehp.smart.shkit.activity.home.device.control.ControlEnterHelper;
import com.pelreren.iehp.smart.shkit.activity.home.device.control.smartlock.SmartLockControlDialogFragment;
import com.pelreren.iehp.smart.shkit.activity.home.device.setting.SmartLockLinkageActivity;
import com.pelreren.iehp.smart.shkit.activity.linkage.AddConditionActivity;
import com.pelreren.iehp.smart.shkit.activity.linkage.AddLinkageActivity;
import com.pelreren.iehp.smart.shkit.activity.linkage.AddLinkageTipsActivity;
import com.pelreren.iehp.smart.shkit.activity.linkage.ChooseControledDeviceActivity;
import com.pelreren.iehp.smart.shkit.activity.linkage.LinkageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Smart locks, from the lock tapped on the home page; the stand-in cloud keeps lock 60007's data. */
@RunWith(RobolectricTestRunner.class)
public class SmartLockTest {

    /**
     * The controller is kept so that close can drive the main activity through pause, stop and
     * destroy, and so the linkage test can reach it.
     */
    private ActivityController<MainKitActivity> main;
    private FragmentActivity home;
    /**
     * This is the root view of the card opened in setUp. Tests that begin elsewhere dismiss the
     * card first.
     */
    private View lockDialog;

    @Before
    public void openTheLock() throws Exception {
        KitSession.start();
        main = KitSession.main();
        home = main.get();
        // A one-slot array lets the lambda store the found view, because a local variable captured
        // by a lambda must be effectively final.
        View[] name = new View[1];
        // The home list fills after start, so each pass lays it out again before searching for the
        // text.
        KitSession.await(() -> {
            KitSession.layout(home);
            name[0] = KitSession.shownText("入户门锁");
            return name[0] != null;
        });
        View row = name[0];
        // Each pass moves up one parent until the view is the RecyclerView's direct child, which
        // is the tappable row. If the text is not inside a RecyclerView, the loop ends with an
        // exception from the cast or a null parent.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        KitSession.tap(row);
        // getRootView returns the card's window root, so all of the card's views can be found from
        // it.
        lockDialog = KitSession.shown(R.id.enter_device).getRootView();
    }

    /** Closes the lock's card as a back press does, then the main screen, so its pages stop listening to the kit's events. */
    @After
    public void close() {
        // Dialogs are dismissed and events settled before the main screen is destroyed. This order
        // lets the card close while its host still exists.
        dismissDialogs(home.getSupportFragmentManager());
        KitSession.settle();
        main.pause().stop().destroy();
    }

    /**
     * A DialogFragment is dismissed with state loss allowed and is not searched further. Any other
     * fragment is searched through its child manager. Idling the main looper afterwards runs the
     * dismiss transactions.
     */
    private static void dismissDialogs(androidx.fragment.app.FragmentManager fragments) {
        for (Fragment f : fragments.getFragments()) {
            if (f instanceof androidx.fragment.app.DialogFragment) {
                ((androidx.fragment.app.DialogFragment) f).dismissAllowingStateLoss();
            } else {
                dismissDialogs(f.getChildFragmentManager());
            }
        }
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void theTappedLockShowsItsBatteryAndItsLatestThreeOpenings() {
        View root = lockDialog;
        TextView power = root.findViewById(R.id.tv_power);
        RecyclerView records = root.findViewById(R.id.rv_record);
        // The battery must end in "80%", and the card must hold exactly three openings. It then
        // offers tv_record_more for the full list.
        KitSession.await(() -> power.getText().toString().endsWith("80%") && records.getAdapter().getItemCount() == 3);
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_record_more).getVisibility());
    }

    /** The lock's last report, kept by the kit, holds a node with no whole number (its battery alarm, empty) ahead of its lock state. */
    @Test
    public void aLockWhoseLastReportHasAnEmptyNodeShowsItsLockState() {
        // The card from setUp is closed, so that the one opened inside withKeptReport reads the
        // report given as the trailing pairs.
        dismissDialogs(home.getSupportFragmentManager());
        KitSession.withKeptReport("SN60007", () -> {
            View[] name = new View[1];
            KitSession.await(() -> {
                KitSession.layout(home);
                name[0] = KitSession.shownText("入户门锁");
                return name[0] != null;
            });
            View row = name[0];
            while (!(row.getParent() instanceof RecyclerView)) {
                row = (View) row.getParent();
            }
            KitSession.tap(row);
            TextView state = KitSession.shown(R.id.enter_device).getRootView().findViewById(R.id.tv_lock_state);
            assertEquals("已上锁", state.getText().toString());
        }, "01000A00990001", "", "01000A00960001", "2", "026FFF00DE0001", "1");
    }

    /** The lock's card closed at once, and then the cloud fails to list the lock's openings: the screen stays. */
    @Test
    public void aLockCardClosedBeforeItsOpeningsFailLeavesTheScreen() {
        dismissDialogs(home.getSupportFragmentManager());
        // The value is added before enterControl, so the card's first load of openings already
        // sees it.
        StandInData.add("lockMoments", "0");
        ControlEnterHelper.enterControl(KitSession.device("SN60007"), -1, null, home, home.getSupportFragmentManager());
        Fragment card = home.getSupportFragmentManager().findFragmentByTag(SmartLockControlDialogFragment.class.getName());
        // The card is closed before its loading finishes. Running the pending transactions and
        // settling then lets the late failure arrive after the close.
        card.requireView().findViewById(R.id.dialog_close).performClick();
        home.getSupportFragmentManager().executePendingTransactions();
        KitSession.settle();
        // The check passes only if the failure arriving after the close leaves the card detached
        // without ending the test.
        assertFalse(card.isAdded());
    }

    /** The screen holding the lock's card is recreated (the phone turned): the card comes back on the new screen. */
    @Test
    public void aLockCardStaysWhenItsScreenIsRecreated() {
        dismissDialogs(home.getSupportFragmentManager());
        // A separate host screen is used, so it can be recreated without touching the main
        // activity that close destroys.
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        ControlEnterHelper.enterControl(KitSession.device("SN60007"), -1, null, screen.get(), screen.get().getSupportFragmentManager());
        // recreate destroys and rebuilds the activity. The card must come back from the restored
        // fragment manager under its class-name tag.
        screen.recreate();
        KitSession.settle();
        assertNotNull(screen.get().getSupportFragmentManager().findFragmentByTag(SmartLockControlDialogFragment.class.getName()));
        // The recreated screen is cleaned up here because close only handles the main activity.
        dismissDialogs(screen.get().getSupportFragmentManager());
        KitSession.settle();
        screen.pause().stop().destroy();
    }

    @Test
    public void openRecordsLoadPageByPageUntilAShortPage() {
        View more = lockDialog.findViewById(R.id.tv_record_more);
        KitSession.await(() -> more.getVisibility() == View.VISIBLE);
        more.performClick();
        SmartLockRecordActivity records = start(SmartLockRecordActivity.class).get();
        RecyclerView list = records.findViewById(R.id.rv_record);
        // The first page brings 20 records. The pull-up loads the next page, which adds only 5 for
        // a total of 25. That short page is where paging stops.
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
        // list assumes that the manager's fragments are in the same order as the pager's pages: 0
        // for fingerprints, 1 for passwords.
        RecyclerView fingerprints = list(manager, 0);
        KitSession.await(() -> fingerprints.getAdapter().getItemCount() == 2);
        // The second page is selected before its list is read, so its fragment has a view for
        // requireView.
        pages.setCurrentItem(1);
        RecyclerView passwords = list(manager, 1);
        KitSession.await(() -> passwords.getAdapter().getItemCount() == 1);

        manager.findViewById(R.id.tv_right).performClick();
        SmartLockAddPswActivity add = start(manager, SmartLockAddPswActivity.class).get();
        ((TextView) add.findViewById(R.id.et_input)).setText("访客密码");
        ((TextView) add.findViewById(R.id.et_psw_input)).setText("246810");
        add.findViewById(R.id.tv_right).performClick();
        KitSession.await(() -> passwords.getAdapter().getItemCount() == 2);
        // Fingerprints still count 2 after the add, which shows the new password landed only under
        // passwords.
        assertEquals(2, fingerprints.getAdapter().getItemCount());
    }

    @Test
    public void aPasswordTakesARecommendedNameAndIsDeleted() throws Exception {
        SmartLockSettingActivity settings = openSettings();
        settings.findViewById(R.id.tv_manager).performClick();
        SmartLockFingerPrintAndPswManagerActivity manager = start(SmartLockFingerPrintAndPswManagerActivity.class).get();
        ((ViewPager) manager.findViewById(R.id.vp_content)).setCurrentItem(1);
        RecyclerView passwords = list(manager, 1);
        KitSession.await(() -> passwords.getAdapter().getItemCount() == 1);
        // MeasureSpec 0 is UNSPECIFIED. The fixed layout that follows gives the rows views, so
        // KitSession.row can find "家人密码".
        passwords.measure(0, 0);
        passwords.layout(0, 0, 1000, 2000);
        KitSession.tap(KitSession.row(passwords, R.id.tv_password, "家人密码"));
        SmartLockManagerEditActivity edit = start(manager, SmartLockManagerEditActivity.class).get();
        KitSession.layout(edit);
        // Tapping the recommended name "妈妈" must fill the name field.
        KitSession.tap(KitSession.shownText("妈妈"));
        assertEquals("妈妈", ((TextView) edit.findViewById(R.id.et_input)).getText().toString());

        KitSession.tap(KitSession.shownText("删除"));
        // the alert's action sits in its cancel slot
        KitSession.await(() -> KitSession.shown(R.id.cancel_button) != null);
        KitSession.tap(KitSession.shown(R.id.cancel_button));
        KitSession.await(edit::isFinishing);
        // The deleted password must be gone from the list and from the "lockSecrets" data.
        assertEquals(0, passwords.getAdapter().getItemCount());
        assertFalse(KitSession.stubData("lockSecrets").contains("家人密码"));
    }

    @Test
    public void aOneTimePasswordIsIssuedAndListedFirst() {
        SmartLockSettingActivity settings = openSettings();
        settings.findViewById(R.id.tv_disposable_psw).performClick();
        SmartLockDisposablePswActivity issue = start(SmartLockDisposablePswActivity.class).get();
        ((TextView) issue.findViewById(R.id.et_input)).setText("135790");
        issue.findViewById(R.id.tv_duration).performClick();
        KitSession.await(() -> !issue.getSupportFragmentManager().getFragments().isEmpty());
        // The duration picker is the issue page's first fragment. Its second item is expected to
        // read "10分钟".
        android.view.ViewGroup durations = issue.getSupportFragmentManager().getFragments().get(0)
                .requireView().findViewById(R.id.ll_items);
        durations.getChildAt(1).performClick();
        assertEquals("10分钟", ((TextView) issue.findViewById(R.id.tv_duration)).getText().toString());
        issue.findViewById(R.id.tv_confirm).performClick();
        // The state page starts after the confirmation has been handled, so await waits for the
        // Intent to be recorded before building the page.
        SmartLockDisposablePswStateActivity state = await(issue, SmartLockDisposablePswStateActivity.class).get();
        assertEquals("135790", ((TextView) state.findViewById(R.id.tv_psw)).getText().toString());

        // ivRight on the issue page opens the record list, and the test expects three records
        // there.
        issue.findViewById(R.id.ivRight).performClick();
        SmartLockDisposablePswRecordActivity records = start(issue, SmartLockDisposablePswRecordActivity.class).get();
        RecyclerView list = records.findViewById(R.id.rv_record);
        KitSession.await(() -> list.getAdapter().getItemCount() == 3);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        TextView newest = list.getChildAt(0).findViewById(R.id.tv_state);
        // The newest record is expected first and should show the unused state.
        assertEquals(records.getString(R.string.unused), newest.getText().toString());
        // Each row's day is its secret's own (the one issued now: 今天)
        java.util.List<String> days = new java.util.ArrayList<>();
        // Only visible date labels are collected. They must include "今天" for the password just
        // issued, and none may begin with 1970.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView day = list.getChildAt(i).findViewById(R.id.tv_record_date);
            if (day.getVisibility() == View.VISIBLE) {
                days.add(day.getText().toString());
            }
        }
        assertTrue(days.toString(), days.contains("今天") && days.stream().noneMatch(d -> d.startsWith("1970")));
    }

    @Test
    public void aOneTimePasswordAsksForItsDurationFirst() {
        SmartLockSettingActivity settings = openSettings();
        settings.findViewById(R.id.tv_disposable_psw).performClick();
        SmartLockDisposablePswActivity issue = start(SmartLockDisposablePswActivity.class).get();
        ((TextView) issue.findViewById(R.id.et_input)).setText("135790");
        // Confirming without a duration must show the "请选择有效时长" toast and start no page.
        issue.findViewById(R.id.tv_confirm).performClick();
        KitSession.await(() -> "请选择有效时长".equals(KitSession.lastToast()));
        assertEquals(null, shadowOf(issue).peekNextStartedActivity());
    }

    /** The lock chosen as an automation's condition (My tab → 联动 → 添加) offers its events, each chosen as the lock's defaults are. */
    @Test
    public void theLockAsAConditionOffersItsEvents() {
        // The card is dismissed, and the My tab is then walked through 联动 and 添加 to a new
        // automation's condition, where the lock is chosen.
        dismissDialogs(home.getSupportFragmentManager());
        KitSession.myTab(main.get());
        KitSession.tap(home.findViewById(R.id.tv_linkage));
        LinkageActivity automations = KitSession.next(home, LinkageActivity.class);
        KitSession.tap(automations.findViewById(R.id.tv_right));
        AddLinkageTipsActivity tips = KitSession.next(automations, AddLinkageTipsActivity.class);
        KitSession.tap(tips, "添加自动化");
        AddLinkageActivity linkage = KitSession.next(tips, AddLinkageActivity.class);
        KitSession.tap(linkage, "添加条件");
        AddConditionActivity condition = KitSession.next(linkage, AddConditionActivity.class);
        KitSession.tap(condition.findViewById(R.id.rl_device));
        ChooseControledDeviceActivity devices = KitSession.next(condition, ChooseControledDeviceActivity.class);
        KitSession.tap(devices, "入户门锁");
        KitSession.tap(devices.findViewById(R.id.tv_right));
        KitSession.tap(linkage, "入户门锁");
        SmartLockLinkageActivity events = KitSession.next(linkage, SmartLockLinkageActivity.class);
        // each row's check shows it chosen: all five, as the lock's defaults are
        View anyOpening = KitSession.shows(events, "任意开锁");
        View broken = KitSession.shows(events, "门锁被撬");
        // The label's parent holds the check mark at child index 1, so a shown check means the
        // event is chosen.
        assertTrue(((ViewGroup) anyOpening.getParent()).getChildAt(1).isShown());
        assertTrue(((ViewGroup) broken.getParent()).getChildAt(1).isShown());
        KitSession.tap(broken);
        KitSession.layout(events);
        // Tapping "门锁被撬" must hide its check after a new layout.
        assertFalse(((ViewGroup) broken.getParent()).getChildAt(1).isShown());
    }

    /**
     * The lock's settings are opened from the card's enter_device view.
     */
    private SmartLockSettingActivity openSettings() {
        lockDialog.findViewById(R.id.enter_device).performClick();
        return start(SmartLockSettingActivity.class).get();
    }

    private static RecyclerView list(FragmentActivity manager, int page) {
        Fragment f = manager.getSupportFragmentManager().getFragments().get(page);
        return f.requireView().findViewById(R.id.rv_content);
    }

    /**
     * This overload starts from home, where the card's pages are recorded.
     */
    private <T extends android.app.Activity> ActivityController<T> start(Class<T> type) {
        return start(home, type);
    }

    /**
     * If the given activity recorded no start, the application is checked next, since a start made
     * through the application context is recorded there. If both have none, next is null and
     * getComponent throws.
     */
    private static <T extends android.app.Activity> ActivityController<T> start(android.app.Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup();
    }

    /**
     * peekNextStartedActivity leaves the Intent in place while waiting, so start can still take it
     * afterwards.
     */
    private static <T extends android.app.Activity> ActivityController<T> await(android.app.Activity from, Class<T> type) {
        KitSession.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return start(from, type);
    }
}
