/*
 * Robolectric tests for building automations: one composed by hand from a name, a daily time
 * condition and a scene action; one taken from a recommended template; and one given an effective
 * time range. Each test starts a KitSession, opens the first screen directly, and follows each
 * started screen through KitSession.next. Results are checked in the stored automations data read
 * through KitSession.stubData, or in text on the automation screen. The helper pick works the time
 * picker dialog by the position of its views.
 */
package com.pelreren.iehp.smart.shkit.activity.linkage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.lib.WheelView;
import com.pelreren.iehp.smart.shkit.KitSession;
import com.pelreren.iehp.smart.shkit.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Creating an automation: a daily time starts a scene; the automation is saved to the family's list. */
@RunWith(RobolectricTestRunner.class)
public class AddLinkageActivityTest {

    @Test
    public void aTimedSceneAutomationIsSaved() throws Exception {
        KitSession.start();
        AddLinkageTipsActivity tips = Robolectric.buildActivity(AddLinkageTipsActivity.class).setup().get();
        tips.findViewById(R.id.add_view).performClick();
        // The tips page's add view starts the automation editor, which the next steps fill in.
        AddLinkageActivity linkage = KitSession.next(tips, AddLinkageActivity.class);

        linkage.findViewById(R.id.et_auto_name).performClick();
        // Tapping the name field adds a dialog fragment, and the wait lasts until one is attached.
        KitSession.await(() -> !linkage.getSupportFragmentManager().getFragments().isEmpty());
        // Taking fragment 0 relies on the name dialog being the only fragment on the editor at
        // this point.
        DialogFragment name = (DialogFragment) linkage.getSupportFragmentManager().getFragments().get(0);
        ((EditText) name.requireView().findViewById(R.id.et_content)).setText("早上回家模式");
        name.requireView().findViewById(R.id.tv_sure).performClick();

        // This click must open the condition chooser, as KitSession.next asserts.
        linkage.findViewById(R.id.llayout_delete).performClick();
        AddConditionActivity condition = KitSession.next(linkage, AddConditionActivity.class);
        condition.findViewById(R.id.rl_time).performClick();
        TimingSetActivity timing = KitSession.next(condition, TimingSetActivity.class);
        // The timing page is confirmed with whatever time it shows by default; no time is set.
        timing.findViewById(R.id.tv_right).performClick();

        linkage.findViewById(R.id.iv_addTask).performClick();
        AddMotionActivity motion = KitSession.next(linkage, AddMotionActivity.class);
        motion.findViewById(R.id.rl_scene).performClick();
        ExcuteActivity scenes = KitSession.next(motion, ExcuteActivity.class);
        RecyclerView list = scenes.findViewById(R.id.rv_excute);
        // Two scenes are expected, and the first one becomes the automation's action.
        KitSession.await(() -> list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(0).performClick();
        // the tapped scene joins the chosen ones when its row is drawn again
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // Confirming the scene page hands the chosen scene back to the editor.
        scenes.findViewById(R.id.tv_right).performClick();

        // The editor's title-right button saves the automation, and the editor finishes once the
        // save is done.
        linkage.findViewById(R.id.tv_title_right).performClick();
        KitSession.await(linkage::isFinishing);
        // The saved data must contain the name typed into the name dialog.
        assertTrue(KitSession.stubData("automations").contains("早上回家模式"));
    }

    /** A recommended template, picked from the automations' add page, is saved with its devices as the family's automation. */
    @Test
    public void aRecommendedTemplateIsSaved() throws Exception {
        KitSession.start();
        LinkageActivity automations = Robolectric.buildActivity(LinkageActivity.class).setup().get();
        automations.findViewById(R.id.tv_right).performClick();
        AddLinkageTipsActivity tips = KitSession.next(automations, AddLinkageTipsActivity.class);
        RecyclerView templates = tips.findViewById(R.id.recommend_rc);
        // The adapter can be null until the template page loads, so it is checked before the count
        // of exactly one template.
        KitSession.await(() -> templates.getAdapter() != null && templates.getAdapter().getItemCount() == 1);
        templates.measure(0, 0);
        templates.layout(0, 0, 1000, 2000);
        templates.getChildAt(0).performClick();

        AddLinkageActivity linkage = KitSession.next(tips, AddLinkageActivity.class);
        // the template's action (a switch) is filled with the family's switches
        RecyclerView tasks = linkage.findViewById(R.id.rv_task);
        // Saving only after the task list has rows ensures the template's action has been filled
        // in first.
        KitSession.await(() -> tasks.getAdapter() != null && tasks.getAdapter().getItemCount() > 0);
        linkage.findViewById(R.id.tv_title_right).performClick();
        KitSession.await(linkage::isFinishing);
        String saved = KitSession.stubData("automations");
        // The saved text is passed as the failure message; it must contain both the template's
        // name and 90001.
        assertTrue(saved, saved.contains("早晨开灯") && saved.contains("90001"));
    }

    /** An automation's effective time: a start and an end picked on the time wheels show on the automation. */
    @Test
    public void aPickedValidTimeIsShown() throws Exception {
        KitSession.start();
        AddLinkageTipsActivity tips = Robolectric.buildActivity(AddLinkageTipsActivity.class).setup().get();
        tips.findViewById(R.id.add_view).performClick();
        AddLinkageActivity linkage = KitSession.next(tips, AddLinkageActivity.class);
        linkage.findViewById(R.id.llayout_add).performClick();
        ValidTimeActivity valid = KitSession.next(linkage, ValidTimeActivity.class);
        // all day is on: turning it off offers the start and end
        valid.findViewById(R.id.iv_switch).performClick();
        // Running the main looper's queued tasks lets the switch change take effect before the
        // start row is tapped.
        shadowOf(Looper.getMainLooper()).idle();

        valid.findViewById(R.id.rl_start).performClick();
        // pick(8, 0) must show as "08:00", so hours and minutes are both shown with two digits.
        pick(8, 0);
        assertEquals("08:00", ((TextView) valid.findViewById(R.id.tv_start)).getText().toString());
        // Lets the start picker's dismissal finish before the end picker is opened.
        shadowOf(Looper.getMainLooper()).idle();
        valid.findViewById(R.id.rl_end).performClick();
        pick(18, 30);
        assertEquals("18:30", ((TextView) valid.findViewById(R.id.tv_end)).getText().toString());
        valid.findViewById(R.id.id_title_right).performClick();
        // The editor shows the range as start-end, here "08:00-18:30"; contentEquals compares
        // directly against the TextView's CharSequence.
        KitSession.await(() -> "08:00-18:30".contentEquals(((TextView) linkage.findViewById(R.id.tv_valid)).getText()));
    }

    /** Turns the shown time picker's hour and minute wheels, then confirms (the stand-in's bar above its row of wheels). */
    private static void pick(int hour, int minute) {
        // The dialog's content holds one picker view: its child 0 is the bar with the confirm
        // button at index 2, and its child 1 is the row of wheels, each wheel wrapped in its own
        // group.
        ViewGroup picker = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup wheels = (ViewGroup) picker.getChildAt(1);
        ((WheelView) ((ViewGroup) wheels.getChildAt(0)).getChildAt(0)).setCurrentItem(hour);
        ((WheelView) ((ViewGroup) wheels.getChildAt(1)).getChildAt(0)).setCurrentItem(minute);
        ((ViewGroup) picker.getChildAt(0)).getChildAt(2).performClick();
    }
}
