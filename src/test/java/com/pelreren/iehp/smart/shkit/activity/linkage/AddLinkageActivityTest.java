package com.pelreren.iehp.smart.shkit.activity.linkage;

import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.iehp.smart.shkit.KitSession;
import com.pelreren.iehp.smart.shkit.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Creating an automation (SA02): a daily time starts a scene; the automation is saved to the family's list. */
@RunWith(RobolectricTestRunner.class)
public class AddLinkageActivityTest {

    @Test
    public void aTimedSceneAutomationIsSaved() throws Exception {
        KitSession.start();
        AddLinkageTipsActivity tips = Robolectric.buildActivity(AddLinkageTipsActivity.class).setup().get();
        tips.findViewById(R.id.add_view).performClick();
        AddLinkageActivity linkage = KitSession.next(tips, AddLinkageActivity.class);

        linkage.findViewById(R.id.et_auto_name).performClick();
        KitSession.await(() -> !linkage.getSupportFragmentManager().getFragments().isEmpty());
        DialogFragment name = (DialogFragment) linkage.getSupportFragmentManager().getFragments().get(0);
        ((EditText) name.requireView().findViewById(R.id.et_content)).setText("早上回家模式");
        name.requireView().findViewById(R.id.tv_sure).performClick();

        linkage.findViewById(R.id.llayout_delete).performClick();
        AddConditionActivity condition = KitSession.next(linkage, AddConditionActivity.class);
        condition.findViewById(R.id.rl_time).performClick();
        TimingSetActivity timing = KitSession.next(condition, TimingSetActivity.class);
        timing.findViewById(R.id.tv_right).performClick();

        linkage.findViewById(R.id.iv_addTask).performClick();
        AddMotionActivity motion = KitSession.next(linkage, AddMotionActivity.class);
        motion.findViewById(R.id.rl_scene).performClick();
        ExcuteActivity scenes = KitSession.next(motion, ExcuteActivity.class);
        RecyclerView list = scenes.findViewById(R.id.rv_excute);
        KitSession.await(() -> list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(0).performClick();
        // the tapped scene joins the chosen ones when its row is drawn again
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        scenes.findViewById(R.id.tv_right).performClick();

        linkage.findViewById(R.id.tv_title_right).performClick();
        KitSession.await(linkage::isFinishing);
        assertTrue(KitSession.stubData("automations").contains("早上回家模式"));
    }
}
