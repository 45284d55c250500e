/*
 * Calls ServiceContext.jump with code ET9919 from a plain Activity and checks that the first
 * activity started is BlueToothDoorQuickOpenActivity. A signed-in user and a one-item device list
 * must both exist before the jump, and the started Intent is only read after a wait.
 */
package com.pelreren.client3.service.strategy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.pelreren.client3.door.bluetooth.open.BlueToothDoorDeviceListActivity;
import com.pelreren.client3.door.bluetooth.open.BlueToothDoorQuickOpenActivity;
import com.pelreren.client3.door.model.BlueToothDeviceModel;
import com.pelreren.client3.service.SignedInUser;
import com.pelreren.client3.service.model.ServiceJumpBean;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Open the door after the health-code check (ET9919): a passing health code opens the
 * Bluetooth quick open when door keys are cached.
 */
@RunWith(RobolectricTestRunner.class)
public class HealthCodeOpenDoorStrategyTest {

    @Test
    public void aPassingHealthCodeOpensTheQuickOpen() {
        SignedInUser.signIn();
        // A single default BlueToothDeviceModel is saved before the jump, which is enough to make
        // the cached list non-empty when the strategy looks at it.
        BlueToothDoorDeviceListActivity.Companion.saveBlueToothDeviceList(Collections.singletonList(new BlueToothDeviceModel()));
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();

        new ServiceContext().jump(new ServiceJumpBean(home, "健康码开门", "ET9919", "", "01", ""));
        // peek does not consume the Intent, so the next line still reads the same start.
        SignedInUser.await(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(BlueToothDoorQuickOpenActivity.class.getName(), open.getComponent().getClassName());
    }
}
