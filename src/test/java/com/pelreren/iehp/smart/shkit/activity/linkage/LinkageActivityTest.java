/*
 * One Robolectric test opens the automation list from the My tab of the main screen, switches the
 * only automation off from its row, and then deletes it from its more menu. Each step is checked
 * both on screen and in the stored automations data read through KitSession.stubData. The main
 * screen's controller is kept in a field so the @After method can take it through pause, stop and
 * destroy.
 */
package com.pelreren.iehp.smart.shkit.activity.linkage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.iehp.smart.shkit.KitSession;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.activity.MainKitActivity;
import com.pelreren.iehp.smart.shkit.view.SwitchButton;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Automations: My tab → 联动 lists the family's automations; one is switched off from its row, then deleted from its menu (the toast says so). */
@RunWith(RobolectricTestRunner.class)
public class LinkageActivityTest {

    /**
     * Set inside the test, not in a setup method, so it stays null if the test fails before the
     * main screen is built, and close then skips it.
     */
    private ActivityController<MainKitActivity> main;

    @Test
    public void anAutomationIsSwitchedOffAndDeletedFromItsRow() throws Exception {
        KitSession.start();
        main = KitSession.main();
        KitSession.myTab(main.get());
        KitSession.tap(main.get().findViewById(R.id.tv_linkage));
        LinkageActivity linkage = KitSession.next(main.get(), LinkageActivity.class);
        RecyclerView list = linkage.findViewById(R.id.rv_linkage);
        KitSession.await(() -> {
            KitSession.layout(linkage);
            return list.getChildCount() == 1;
        });
        // The list must be taller than its single row, so the list is not collapsed to the row's
        // height.
        assertTrue(list.getHeight() > list.getChildAt(0).getHeight());
        assertEquals("离家关灯", ((TextView) list.getChildAt(0).findViewById(R.id.tv_linkage_name)).getText().toString());
        SwitchButton on = list.getChildAt(0).findViewById(R.id.switch_button);
        // The row's switch must be visible and on before it is turned off.
        assertTrue(on.isShown() && on.isOpened());

        on.performClick();
        KitSession.await(() -> {
            KitSession.layout(linkage);
            return !((SwitchButton) list.getChildAt(0).findViewById(R.id.switch_button)).isOpened();
        });
        // The regex accepts status 0 with or without quotes when a comma or closing brace follows,
        // e.g. "status":"0", or "status":0}, but not "status":01.
        assertTrue(KitSession.stubData("automations").matches(".*\"status\":\"?0\"?[,}].*"));

        KitSession.tap(list.getChildAt(0).findViewById(R.id.iv_more));
        // The more menu is expected to offer a single entry here, labelled 删除.
        TextView delete = (TextView) KitSession.shown(R.id.tv_sort_scene);
        assertEquals("删除", delete.getText().toString());
        KitSession.tap(delete);
        // the alert's action ("删除") sits in its cancel slot
        KitSession.await(() -> KitSession.shown(R.id.cancel_button) != null);
        // The lookup is by cancel_button id because the dialog puts its confirming action there.
        TextView sure = (TextView) KitSession.shown(R.id.cancel_button);
        assertEquals("删除", sure.getText().toString());
        KitSession.tap(sure);
        KitSession.await(() -> {
            try {
                // The stored list must end up as exactly the empty JSON array "[]".
                return KitSession.stubData("automations").equals("[]");
            } catch (Exception e) {
                // An exception while reading the data is rethrown as an AssertionError, so the
                // test fails instead of the await condition swallowing it.
                throw new AssertionError(e);
            }
        });
        KitSession.await(() -> {
            KitSession.layout(linkage);
            // Either result counts as the list being empty on screen: the list is hidden, or it is
            // shown with no rows.
            return !list.isShown() || list.getChildCount() == 0;
        });
        assertEquals("自动化删除成功", KitSession.lastToast());
    }

    /** Closes the main screen once its pages' requests have been answered, so its pages stop listening to the kit's events. */
    @After
    public void close() {
        // Settling first lets pending requests be answered before the screen is torn down; pause,
        // stop and destroy then run in lifecycle order.
        KitSession.settle();
        if (main != null) {
            main.pause().stop().destroy();
        }
    }
}
