package com.pelreren.iehp.smart.shkit.activity.my.defence;

import android.widget.TextView;

import com.pelreren.iehp.smart.shkit.KitSession;
import com.pelreren.iehp.smart.shkit.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Defence (SX01): a disarmed home is armed with one tap by its manager. */
@RunWith(RobolectricTestRunner.class)
public class DefenceListActivityTest {

    @Test
    public void theManagerArmsTheHomeWithOneTap() throws Exception {
        KitSession.start();
        DefenceListActivity defence = Robolectric.buildActivity(DefenceListActivity.class).setup().get();
        TextView state = defence.findViewById(R.id.tv_global_name);
        KitSession.await(() -> "已经撤防".equals(state.getText().toString()));
        defence.findViewById(R.id.tv_global_btn).performClick();
        KitSession.await(() -> "正在防御中".equals(state.getText().toString()));
    }
}
