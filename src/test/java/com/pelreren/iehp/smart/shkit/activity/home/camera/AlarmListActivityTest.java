/*
 * Opens the camera's player through CameraPlayActivityTest, taps the view-more row of its latest
 * alarms, and runs each test on the AlarmListActivity that this starts. The list holds 20 alarms
 * after its first page and 25 after a pull-up. Editing mode, entered from the title's right text,
 * gives the rows a select control and governs the read and delete buttons.
 */
package com.pelreren.iehp.smart.shkit.activity.home.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.iehp.smart.shkit.KitSession;
import com.pelreren.iehp.smart.shkit.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Camera alarms: the camera's latest alarms lead to the full list, which pages by the last alarm's
 * time; an alarm is collected from its detail and a selected one deleted. The stand-in cloud keeps 25
 * motion alarms of C60004.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class AlarmListActivityTest {

    /**
     * Both fields are set in openTheAlarms before each test.
     */
    private AlarmListActivity alarms;
    private RecyclerView list;

    @Before
    public void openTheAlarms() throws Exception {
        KitSession.start();
        CameraPlayActivity play = CameraPlayActivityTest.openTheCamera();
        RecyclerView latest = play.findViewById(R.id.rv_alarm);
        KitSession.await(() -> latest.getAdapter().getItemCount() == 6);
        // The list is measured and laid out by hand so that its children exist for getChildAt;
        // measure(0, 0) passes unspecified specs.
        latest.measure(0, 0);
        latest.layout(0, 0, 1000, 4000);
        // five alarms and the "view more" row
        latest.getChildAt(5).performClick();
        alarms = CameraPlayActivityTest.next(play, AlarmListActivity.class);
        list = alarms.findViewById(R.id.recyclerview);
    }

    @Test
    public void theListPagesByTheLastAlarmsTime() {
        // The first page holds 20 of the 25 alarms, and pulling up loads the remaining 5.
        KitSession.await(() -> list.getAdapter().getItemCount() == 20);
        KitSession.pullUp(alarms.findViewById(R.id.refreshLayout), list);
        KitSession.await(() -> list.getAdapter().getItemCount() == 25);
    }

    @Test
    public void anAlarmIsCollectedFromItsDetailAndASelectedOneDeleted() {
        KitSession.await(() -> list.getAdapter().getItemCount() == 20);
        row(0).findViewById(R.id.rl_layout).performClick();
        AlarmDetailActivity detail = CameraPlayActivityTest.next(alarms, AlarmDetailActivity.class);
        TextView collect = detail.findViewById(R.id.collection_text);
        assertEquals(detail.getString(R.string.collection), collect.getText().toString());
        collect.performClick();
        // The label switching to collection_un shows that the collect was accepted.
        KitSession.await(() -> detail.getString(R.string.collection_un).equals(collect.getText().toString()));

        alarms.findViewById(R.id.title_right_text).performClick();
        // the second alarm is one the user collected before: the third, not collected, goes
        row(2).findViewById(R.id.select).performClick();
        alarms.findViewById(R.id.btn_delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Here the confirm dialog's cancel_button is the button that goes ahead with the deletion,
        // as the count of 19 afterwards shows.
        confirm.findViewById(R.id.cancel_button).performClick();
        KitSession.await(() -> list.getAdapter().getItemCount() == 19);
        // Deleting one of 20 alarms leaves 19, so the empty view must stay hidden.
        assertFalse(View.VISIBLE == alarms.findViewById(R.id.recycler_empty).getVisibility());
    }

    @Test
    public void editingAgainStartsWithNothingToReadOrDelete() {
        KitSession.await(() -> list.getAdapter().getItemCount() == 20);
        alarms.findViewById(R.id.title_right_text).performClick();
        row(2).findViewById(R.id.select).performClick();
        // Selecting a row enables delete; the checks below show that finishing the edit resets
        // this.
        assertTrue(alarms.findViewById(R.id.btn_delete).isEnabled());
        // the editing finished (完成) and started again: nothing is selected
        KitSession.tap(alarms, alarms.getString(R.string.txt_finish));
        alarms.findViewById(R.id.title_right_text).performClick();
        assertFalse(alarms.findViewById(R.id.btn_read).isEnabled());
        assertFalse(alarms.findViewById(R.id.btn_delete).isEnabled());
    }

    private View row(int i) {
        // Lets pending main-looper work, such as a layout pass, run for 100 ms before the row is
        // read. The index is a child position of the list, not an adapter position.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.getChildAt(i);
    }
}
