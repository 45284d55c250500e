/*
 * Opens the plan list from the right title icon of DefenceListActivity and waits until it lists
 * two plans. A plan named in SaveOrUpdateDefencePlanActivity and saved from its title's right
 * button must finish that screen and grow the list to three. The new plan must then appear as the
 * third row's title.
 */
package com.pelreren.iehp.smart.shkit.activity.my.defence;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.iehp.smart.shkit.KitSession;
import com.pelreren.iehp.smart.shkit.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Defence time plans: a new plan made from the defence list's "+" joins the family's plans. */
@RunWith(RobolectricTestRunner.class)
public class DefencePlanListActivityTest {

    @Test
    public void aNewPlanIsListed() throws Exception {
        KitSession.start();
        DefenceListActivity defence = Robolectric.buildActivity(DefenceListActivity.class).setup().get();
        defence.findViewById(R.id.imgRight1).performClick();
        DefencePlanListActivity plans = KitSession.next(defence, DefencePlanListActivity.class);
        RecyclerView list = plans.findViewById(R.id.rv_list);
        KitSession.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);

        plans.findViewById(R.id.tv_add_template).performClick();
        SaveOrUpdateDefencePlanActivity plan = KitSession.next(plans, SaveOrUpdateDefencePlanActivity.class);
        ((EditText) plan.findViewById(R.id.et_plan_name)).setText("上班防御");
        plan.findViewById(R.id.tv_right).performClick();
        // Both conditions are awaited together: the editor finishing alone does not prove that the
        // list has reloaded.
        KitSession.await(() -> plan.isFinishing() && list.getAdapter().getItemCount() == 3);
        // Rows exist as child views only after a layout pass, so the list is measured and laid out
        // by hand at 1000 by 3000 pixels, enough height for three rows. Index 2, the last row, is
        // where the new plan is expected.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        KitSession.await(() -> "上班防御".contentEquals(((TextView) list.getChildAt(2).findViewById(R.id.tv_title)).getText()));
    }
}
