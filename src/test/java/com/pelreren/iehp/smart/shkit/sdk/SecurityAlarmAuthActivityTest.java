/*
 * Walks the alarm authorisation flow from the main screen's My tab. It waits for the bound house
 * 1栋101 and unbinds it through a confirmed prompt. It then opens BindHouseActivity, picks the row
 * reading 101 of two houses and confirms. The bind screen's result is handed back to the auth
 * screen, which must show 101. Last, sb_alarm_push is turned on and the house name must be
 * unchanged.
 */
package com.pelreren.iehp.smart.shkit.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.iehp.smart.shkit.KitSession;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.activity.MainKitActivity;
import com.pelreren.iehp.smart.shkit.view.SwitchButton;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Property security alarms, from My tab → 安防告警授权: the family's house is unbound, one of the user's houses
 * is bound in its place, and the manager turns the alarm push on.
 */
@RunWith(RobolectricTestRunner.class)
public class SecurityAlarmAuthActivityTest {

    /**
     * Held as a controller so close can pause, stop and destroy the main screen.
     */
    private ActivityController<MainKitActivity> main;

    @Test
    public void aHouseIsBoundAndTheAlarmPushTurnedOn() throws Exception {
        KitSession.start();
        main = KitSession.main();
        KitSession.myTab(main.get());
        KitSession.tap(main.get().findViewById(R.id.rl_security_alarm_auth));
        SecurityAlarmAuthActivity auth = KitSession.next(main.get(), SecurityAlarmAuthActivity.class);
        TextView house = auth.findViewById(R.id.tv_house_name);
        KitSession.await(() -> "1栋101".contentEquals(house.getText()));

        KitSession.tap(auth.findViewById(R.id.iv_bind_house));
        KitSession.confirm();
        KitSession.await(() -> !"1栋101".contentEquals(house.getText()));
        KitSession.settle();
        KitSession.tap(auth.findViewById(R.id.rl_house));
        // The intent is peeked before the bind screen is taken, so the same request can be
        // answered by receiveResult later.
        Intent asked = shadowOf(auth).peekNextStartedActivity();
        BindHouseActivity bind = KitSession.next(auth, BindHouseActivity.class);
        RecyclerView houses = bind.findViewById(R.id.rv_list);
        KitSession.await(() -> {
            KitSession.layout(bind);
            return houses.getChildCount() == 2;
        });
        KitSession.tap(KitSession.row(houses, R.id.tv_info, "101"));
        KitSession.tap(bind.findViewById(R.id.tv_right));
        KitSession.confirm();
        KitSession.await(bind::isFinishing);
        // Robolectric does not pass a finished activity's result back to its caller by itself;
        // this hands bind's result code and intent to auth as the answer to that intent.
        shadowOf(auth).receiveResult(asked, shadowOf(bind).getResultCode(), shadowOf(bind).getResultIntent());
        KitSession.await(() -> "101".contentEquals(house.getText()));

        SwitchButton push = auth.findViewById(R.id.sb_alarm_push);
        assertFalse(push.isOpened());
        push.performClick();
        KitSession.await(push::isOpened);
        assertEquals("101", house.getText().toString());
    }

    /** Closes the main screen once its pages' requests have been answered, so its pages stop listening to the kit's events. */
    @After
    public void close() {
        KitSession.settle();
        // main stays null if the test stopped before KitSession.main returned.
        if (main != null) {
            main.pause().stop().destroy();
        }
    }
}
