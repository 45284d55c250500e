package com.pelreren.iehp.smart.shkit.activity.my.family;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.iehp.smart.shkit.KitSession;
import com.pelreren.iehp.smart.shkit.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Families (SF01, SF03): the user's families are listed, and a family's details are renamed and saved. */
@RunWith(RobolectricTestRunner.class)
public class MyFamilyActivityTest {

    @Test
    public void theFamiliesAreListedAndOnesDetailsAreSaved() throws Exception {
        KitSession.start();
        MyFamilyActivity families = Robolectric.buildActivity(MyFamilyActivity.class).setup().get();
        RecyclerView list = families.findViewById(R.id.recycler_family);
        KitSession.await(() -> list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        assertEquals("我的家", ((TextView) list.getChildAt(0).findViewById(R.id.tv_family_name)).getText().toString());

        list.getChildAt(1).performClick();
        FamilyDataActivity data = KitSession.next(families, FamilyDataActivity.class);
        assertEquals(30002L, ((com.pelreren.iehp.smart.shlib.bean.HomePageFamilyListBean.DataBean.ListBean)
                data.getIntent().getSerializableExtra("FamilyData")).getFamilyId());
        ((TextView) data.findViewById(R.id.tv_family_name)).setText("爸妈家");
        ((TextView) data.findViewById(R.id.cet_addr_data)).setText("湖畔名居2栋302");
        data.findViewById(R.id.tv_right).performClick();
        KitSession.await(data::isFinishing);
    }
}
