/*
 * Places the door widget on a Robolectric launcher, clicks its root layout and checks that the
 * next activity the application is asked to start is the Bluetooth quick open.
 */
package com.pelreren.client3.door;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.pelreren.client3.R;
import com.pelreren.client3.door.bluetooth.open.BlueToothDoorQuickOpenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The home-screen door widget: a tap on the placed widget opens the Bluetooth quick open.
 */
@RunWith(RobolectricTestRunner.class)
public class GhomeDoorWidgetTest {

    @Test
    public void aTapOnTheWidgetOpensTheQuickOpen() {
        Application app = ApplicationProvider.getApplicationContext();
        AppWidgetManager launcher = AppWidgetManager.getInstance(app);
        // createWidget instantiates the provider, runs its update for a new widget id and inflates
        // the given layout, so the click below reaches whatever the provider attached.
        int widget = shadowOf(launcher).createWidget(GhomeDoorWidget.class, R.layout.widget_ghome_door);

        shadowOf(launcher).getViewFor(widget).findViewById(R.id.ll_widget_ghome_door).performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(BlueToothDoorQuickOpenActivity.class.getName(), open.getComponent().getClassName());
    }
}
