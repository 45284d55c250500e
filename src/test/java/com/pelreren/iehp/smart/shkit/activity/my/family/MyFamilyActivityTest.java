/*
 * Drives the family screens under Robolectric. The shared helper opens the main screen's My tab
 * and goes to the family list. It waits for both families to be listed, with 我的家 first, then opens
 * 父母家's detail page. One test renames the family, sets its address and saves; the other deletes it
 * through the confirmation alert. Both then read the stub's "families" data. The main screen's
 * controller is kept in a field so the @After method can let pending requests be answered and then
 * tear it down.
 */
package com.pelreren.iehp.smart.shkit.activity.my.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.iehp.smart.shkit.KitSession;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.activity.MainKitActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Families: My tab → 我的家庭 lists the user's families; a family's page saves its details, or deletes it. */
@RunWith(RobolectricTestRunner.class)
public class MyFamilyActivityTest {

    /**
     * Set by openParentsHome and still null if a test fails before that, which is why close checks
     * it.
     */
    private ActivityController<MainKitActivity> main;

    @Test
    public void theFamiliesAreListedAndOnesDetailsAreSaved() throws Exception {
        FamilyDataActivity data = openParentsHome();
        ((TextView) data.findViewById(R.id.tv_family_name)).setText("爸妈家");
        ((TextView) data.findViewById(R.id.cet_addr_data)).setText("湖畔名居2栋302");
        // tv_right acts as the save button; the page finishing is taken as the sign that the save
        // went through, and only then is the stub data read.
        data.findViewById(R.id.tv_right).performClick();
        KitSession.await(data::isFinishing);
        // "爸妈家" can only appear in the stored families if the edited details reached the stub.
        assertTrue(KitSession.stubData("families").contains("爸妈家"));
    }

    @Test
    public void aFamilyIsDeletedFromItsPage() throws Exception {
        FamilyDataActivity data = openParentsHome();
        TextView delete = data.findViewById(R.id.tv_delete);
        // The delete entry must be visible and carry its label before it is tapped, so a hidden
        // button fails here rather than at the tap.
        assertTrue(delete.isShown());
        assertEquals("删除家庭", delete.getText().toString());
        KitSession.tap(delete);
        // the alert's action sits in its cancel slot
        KitSession.await(() -> KitSession.shown(R.id.cancel_button) != null);
        KitSession.tap(KitSession.shown(R.id.cancel_button));
        KitSession.await(data::isFinishing);
        // After deletion, "父母家" must be gone from the stored families.
        assertFalse(KitSession.stubData("families").contains("父母家"));
    }

    /** My tab → 我的家庭 (both families listed) → 父母家. */
    private FamilyDataActivity openParentsHome() throws Exception {
        KitSession.start();
        main = KitSession.main();
        KitSession.myTab(main.get());
        KitSession.tap(main.get().findViewById(R.id.rl_family));
        MyFamilyActivity families = KitSession.next(main.get(), MyFamilyActivity.class);
        RecyclerView list = families.findViewById(R.id.recycler_family);
        // The list fills asynchronously, and a RecyclerView only creates child rows when it is
        // laid out, so each check lays the page out again; 2 matches both families.
        KitSession.await(() -> {
            KitSession.layout(families);
            return list.getChildCount() == 2;
        });
        // Only the first row's position is checked; 父母家 is then looked up by its text, not by its
        // index.
        assertEquals("我的家", ((TextView) list.getChildAt(0).findViewById(R.id.tv_family_name)).getText().toString());
        View parents = KitSession.row(list, R.id.tv_family_name, "父母家");
        KitSession.tap(parents);
        FamilyDataActivity data = KitSession.next(families, FamilyDataActivity.class);
        KitSession.layout(data);
        return data;
    }

    /** Closes the main screen once its pages' requests have been answered, so its pages stop listening to the kit's events. */
    @After
    public void close() {
        // Runs before the controller is destroyed, so answers to outstanding requests don't arrive
        // at a destroyed page.
        KitSession.settle();
        if (main != null) {
            main.pause().stop().destroy();
        }
    }
}
