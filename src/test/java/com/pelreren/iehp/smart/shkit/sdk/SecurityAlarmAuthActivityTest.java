package com.pelreren.iehp.smart.shkit.sdk;

import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import com.pelreren.iehp.smart.shkit.KitSession;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.view.SwitchButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Property security alarms (SX05): the family's bound house is shown and its manager turns the alarm push on. */
@RunWith(RobolectricTestRunner.class)
public class SecurityAlarmAuthActivityTest {

    @Test
    public void theManagerTurnsTheAlarmPushOn() throws Exception {
        KitSession.start();
        SecurityAlarmAuthActivity auth = Robolectric.buildActivity(SecurityAlarmAuthActivity.class).setup().get();
        TextView house = auth.findViewById(R.id.tv_house_name);
        KitSession.await(() -> "1栋101".contentEquals(house.getText()));
        SwitchButton push = auth.findViewById(R.id.sb_alarm_push);
        assertFalse(push.isOpened());

        push.performClick();
        KitSession.await(push::isOpened);
    }
}
