package com.pelreren.iehp.smart.shkit.virtual;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pelreren.iehp.smart.shkit.KitSession;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.view.SwitchButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Virtual devices (SD13): the demo's three-way switch turns a light on and off, no device needed. */
@RunWith(RobolectricTestRunner.class)
public class DeviceVirtualExperienceActivityTest {

    @Test
    public void theDemoSwitchTurnsItsLightOnAndOff() throws Exception {
        KitSession.start();
        DeviceVirtualExperienceActivity demo = Robolectric.buildActivity(DeviceVirtualExperienceActivity.class).setup().get();
        demo.findViewById(R.id.rvThirdSwitchControl).performClick();
        ThirdSwitchControlActivity switches = KitSession.next(demo, ThirdSwitchControlActivity.class);
        SwitchButton first = switches.findViewById(R.id.switch_one);

        first.performClick();
        assertTrue(first.isOpened());
        assertTrue(switches.findViewById(R.id.image_one_switch).isSelected());
        // ButterKnife takes the next tap once the main looper has run
        shadowOf(Looper.getMainLooper()).idle();
        first.performClick();
        assertFalse(switches.findViewById(R.id.image_one_switch).isSelected());
        // and once more, so that a later test's first tap is taken too
        shadowOf(Looper.getMainLooper()).idle();
    }
}
