/*
 * Follows the home page's 全部服务 through CustomServiceActivity to EditServiceActivity, removes one
 * of the three home shortcuts, checks that saving with two is refused, adds another and saves.
 * Each page is built from the Intent its predecessor recorded, and the main activity stays alive,
 * so its home list can be read again after the edit page finishes. The home shortcuts are then
 * expected to change without a pull to refresh.
 */
package com.pelreren.client3.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.client3.LoginSession;
import com.pelreren.client3.R;
import com.pelreren.client3.Rows;
import com.pelreren.client3.SelletorApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * From the home page's "全部服务", the home shortcuts are customised (one taken out, one put in);
 * once saved, the home page shows them without being pulled to refresh.
 */
@RunWith(RobolectricTestRunner.class)
public class EditServiceActivityTest {

    /** The names of the home page's top shortcuts. */
    private static List<String> shortcuts(RecyclerView home) {
        // The first three tv_function_name texts in the home list are the shortcuts; subList
        // throws if fewer than three are found.
        return Rows.texts(home, R.id.tv_function_name).subList(0, 3);
    }

    @Test
    public void customisedShortcutsShowOnTheHomePage() {
        LoginSession.seededUser();
        SelletorApplication.disableNeedGuide();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView home = main.findViewById(R.id.rv_home_container);
        Rows.tap(home, "全部服务");
        assertEquals("[一键开门, 访客邀请, 物业缴费]", shortcuts(home).toString());
        CustomServiceActivity all = Robolectric.buildActivity(CustomServiceActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        LoginSession.click(all.findViewById(R.id.btn_right));
        EditServiceActivity edit = Robolectric.buildActivity(EditServiceActivity.class, shadowOf(all).getNextStartedActivity()).setup().get();
        RecyclerView top = edit.findViewById(R.id.recyclerView);
        RecyclerView services = edit.findViewById(R.id.rv_custom_service);
        // Both lists fill asynchronously; the three top rows match the three current home
        // shortcuts.
        LoginSession.waitFor(() -> top.getChildCount() == 3 && services.getChildCount() > 0);

        LoginSession.click(top.getChildAt(0).findViewById(R.id.iv_delete));
        LoginSession.click(edit.findViewById(R.id.tv_menu));            // two left: saving refused
        assertFalse(edit.isFinishing());
        // After the removal the services list is rebuilt, so the test waits for a second row
        // before tapping it.
        LoginSession.waitFor(() -> services.getChildCount() > 1);
        LoginSession.click(services.getChildAt(1).findViewById(R.id.iv_edit));   // 0 is the one just taken out
        LoginSession.click(edit.findViewById(R.id.tv_menu));
        // Saving with three shortcuts is accepted, and the page finishing marks it.
        LoginSession.waitFor(edit::isFinishing);

        // [一键开门, 访客邀请, 物业缴费] minus the first, plus the added 报事报修 at the end, gives [访客邀请, 物业缴费,
        // 报事报修]; waitFor allows the home list time to update on its own.
        LoginSession.waitFor(() -> "[访客邀请, 物业缴费, 报事报修]".equals(shortcuts(home).toString()));
        // Restores the backend's shortcut data for later tests.
        LoginSession.resetBackend();
    }
}
