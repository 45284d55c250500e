/*
 * Opens the push settings page from SettingActivity and turns house notifications off. It then
 * rebuilds the page from the same intent until the switch loads off, showing that the choice is
 * stored and not merely toggled on screen.
 */
package com.pelreren.client3.user.setting;

import static com.pelreren.client3.LoginSession.click;
import static com.pelreren.client3.LoginSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.pelreren.client3.LoginSession;
import com.pelreren.client3.R;
import com.pelreren.client3.view.SwitchButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Push notification types from the settings page: a switch turned off stays off.
 */
@RunWith(RobolectricTestRunner.class)
public class PushManagerActivityTest {

    /**
     * Each call builds a fresh PushManagerActivity. It waits until the "房屋通知" label appears, which
     * shows the type list has loaded, and only then returns the sbRoom switch, so its state
     * reflects the loaded data.
     */
    private static SwitchButton houseSwitch(Intent intent) {
        PushManagerActivity activity = Robolectric.buildActivity(PushManagerActivity.class, intent).setup().get();
        TextView name = activity.findViewById(R.id.tvPushRoom);
        waitFor(() -> "房屋通知".equals(name.getText().toString()));
        return activity.findViewById(R.id.sbRoom);
    }

    @Test
    public void turningATypeOffIsKept() {
        LoginSession.seededUser();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(settings.findViewById(R.id.llPushManager));
        Intent intent = shadowOf(settings).getNextStartedActivity();

        // Before the tap, the house type loads switched on.
        SwitchButton room = houseSwitch(intent);
        assertTrue(room.isOpened());
        click(room);
        assertFalse(room.isOpened());

        // Every poll builds a new page, so the wait ends only once freshly loaded settings read
        // off; the save may finish after the click.
        waitFor(() -> !houseSwitch(intent).isOpened());
    }
}
