/*
 * Drives PicShowActivity with a three-picture list passed as intent extras and checks the tv_index
 * counter, the current page plus one over the list size, against the pager's position. One test
 * deletes pictures from the last page until the activity finishes. The other recreates the
 * activity and checks that the shown page survives.
 */
package com.pelreren.lib3.view.picselect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pelreren.lib3.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PicShowActivityTest {

    @Test
    public void counterFollowsPagesAndDeletingTheLastPictureCloses() {
        ArrayList<String> pictures = new ArrayList<>(Arrays.asList("/sdcard/a.jpg", "/sdcard/b.jpg", "/sdcard/c.jpg"));
        // The index extra is zero-based, so starting at 1 gives the counter 2/3. With isEdit set,
        // btn_save is expected to be GONE.
        Intent intent = new Intent().putExtra("picList", pictures).putExtra("index", 1).putExtra("isEdit", true);
        PicShowActivity activity = Robolectric.buildActivity(PicShowActivity.class, intent).setup().get();
        TextView index = activity.findViewById(R.id.tv_index);
        HackyViewPager pager = activity.findViewById(R.id.pager);
        assertEquals("2/3", index.getText().toString());
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.GONE, activity.findViewById(R.id.btn_save).getVisibility());

        pager.setCurrentItem(2);
        assertEquals("3/3", index.getText().toString());
        // Deleting on the last page (index 2 of 3) leaves two pictures, and the counter reads 1/2,
        // so the pager lands on the first picture. The test passes null for the clicked view.
        activity.onDeleteClick(null);
        assertEquals("1/2", index.getText().toString());
        // Two more deletions empty the list, and removing the last picture must finish the
        // activity.
        activity.onDeleteClick(null);
        activity.onDeleteClick(null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void turningThePhoneKeepsThePictureShown() {
        ArrayList<String> pictures = new ArrayList<>(Arrays.asList("/sdcard/a.jpg", "/sdcard/b.jpg", "/sdcard/c.jpg"));
        Intent intent = new Intent().putExtra("picList", pictures).putExtra("index", 0);
        ActivityController<PicShowActivity> controller = Robolectric.buildActivity(PicShowActivity.class, intent).setup();
        ((HackyViewPager) controller.get().findViewById(R.id.pager)).setCurrentItem(2);

        // recreate() destroys the activity and builds a new one from its saved state, as a
        // rotation does. Views must therefore be looked up again on controller.get().
        controller.recreate();
        assertEquals("3/3", ((TextView) controller.get().findViewById(R.id.tv_index)).getText().toString());
        assertEquals(2, ((HackyViewPager) controller.get().findViewById(R.id.pager)).getCurrentItem());
    }
}
