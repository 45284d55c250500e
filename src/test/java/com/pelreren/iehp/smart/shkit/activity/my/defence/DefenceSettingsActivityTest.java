/*
 * Both tests open the first sensor type's settings through openDoorSensors, which waits for the
 * type list, lays it out and taps its first row. The first test changes the second alarm through
 * SelectOpenStateActivity, hands the picker's result back by hand, and confirms the save on back.
 * It then checks the armed status in the defenceConfigs data. The second opens the message list
 * from the settings screen and reads its first row's time.
 */
package com.pelreren.iehp.smart.shkit.activity.my.defence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.iehp.smart.shkit.KitSession;
import com.pelreren.iehp.smart.shkit.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A device type's defence settings, opened from its row of the defence list. */
@RunWith(RobolectricTestRunner.class)
public class DefenceSettingsActivityTest {

    /** An alarm of the door sensors is armed and the changed settings are saved. */
    @Test
    public void anArmedAlarmIsSaved() throws Exception {
        DefenceSettingsActivity settings = openDoorSensors();
        RecyclerView alarms = settings.findViewById(R.id.rc_allAlarm);
        KitSession.await(() -> alarms.getAdapter() != null && alarms.getAdapter().getItemCount() == 2);
        assertEquals("全天防御", ((TextView) settings.findViewById(R.id.tv_planName)).getText().toString());
        layout(alarms);
        alarms.getChildAt(1).performClick();
        // The intent is peeked before KitSession.next takes it, because receiveResult needs the
        // same intent to match the pending request.
        Intent pick = shadowOf(settings).peekNextStartedActivity();
        SelectOpenStateActivity state = KitSession.next(settings, SelectOpenStateActivity.class);
        RecyclerView states = state.findViewById(R.id.rv_list);
        layout(states);
        // Row 1 of the state list is the choice the label below must read as 布防.
        states.getChildAt(1).performClick();
        state.findViewById(R.id.title_right).performClick();
        // Robolectric does not pass a finished activity's result back on its own, so the picker's
        // result code and intent are delivered to the settings screen here.
        shadowOf(settings).receiveResult(pick, shadowOf(state).getResultCode(), shadowOf(state).getResultIntent());
        layout(alarms);
        assertEquals("布防", ((TextView) alarms.getChildAt(1).findViewById(R.id.tv_alarmState)).getText().toString());

        // Leaving with a changed alarm is expected to ask first, and confirming lets the screen
        // finish.
        settings.onBackPressed();
        KitSession.confirm();
        KitSession.await(settings::isFinishing);
        // Spaces are stripped so that the match does not depend on how the saved JSON is spaced.
        // Status 1 must sit beside the basMeteId of the changed alarm.
        assertTrue(KitSession.stubData("defenceConfigs").replace(" ", "").contains("\"status\":1,\"basMeteId\":\"13000000060006\""));
    }

    /** The settings' message icon lists the door sensors' alarm messages. */
    @Test
    public void theAlarmMessagesAreListed() throws Exception {
        DefenceSettingsActivity settings = openDoorSensors();
        // On this screen titlebar_back opens DefenceMessageListActivity rather than closing the
        // screen.
        settings.findViewById(R.id.titlebar_back).performClick();
        DefenceMessageListActivity messages = KitSession.next(settings, DefenceMessageListActivity.class);
        RecyclerView list = messages.findViewById(R.id.rv_list);
        KitSession.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        layout(list);
        assertEquals("08:30", ((TextView) list.getChildAt(0).findViewById(R.id.tv_time)).getText().toString());
    }

    private static DefenceSettingsActivity openDoorSensors() throws Exception {
        KitSession.start();
        DefenceListActivity defence = Robolectric.buildActivity(DefenceListActivity.class).setup().get();
        RecyclerView types = defence.findViewById(R.id.rv_sensor);
        KitSession.await(() -> types.getAdapter() != null && types.getAdapter().getItemCount() > 0);
        layout(types);
        types.getChildAt(0).performClick();
        return KitSession.next(defence, DefenceSettingsActivity.class);
    }

    /**
     * A fixed 1000 by 3000 layout, so that the rows used by getChildAt exist.
     */
    private static void layout(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
    }
}
