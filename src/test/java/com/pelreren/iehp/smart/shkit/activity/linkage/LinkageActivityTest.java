package com.pelreren.iehp.smart.shkit.activity.linkage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.iehp.smart.shkit.KitSession;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.view.SwitchButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Automations (SA01): the family's automations are listed, and one is switched off from its row. */
@RunWith(RobolectricTestRunner.class)
public class LinkageActivityTest {

    @Test
    public void anAutomationIsListedAndSwitchedOff() throws Exception {
        KitSession.start();
        LinkageActivity linkage = Robolectric.buildActivity(LinkageActivity.class).setup().get();
        RecyclerView list = linkage.findViewById(R.id.rv_linkage);
        KitSession.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals("离家关灯", ((TextView) list.getChildAt(0).findViewById(R.id.tv_linkage_name)).getText().toString());
        SwitchButton on = list.getChildAt(0).findViewById(R.id.switch_button);
        assertTrue(on.isOpened());

        on.performClick();
        KitSession.await(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1000, 2000);
            return !((SwitchButton) list.getChildAt(0).findViewById(R.id.switch_button)).isOpened();
        });
    }
}
