/*
 * Two tests each start a kit session, open DeviceVirtualExperienceActivity and reach a control
 * screen through a click and KitSession.next. The first toggles the three-way switch's first way
 * on and off. The second turns the dimmer on, lowers its brightness with a touch on the bar and
 * turns it off again.
 */
package com.pelreren.iehp.smart.shkit.virtual;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.pelreren.iehp.smart.shkit.KitSession;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.view.SwitchButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Virtual devices: the demo's three-way switch turns a light on and off, no device needed. */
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
        // The switch and its image both change within the click itself, with no looper run in
        // between.
        assertTrue(first.isOpened());
        assertTrue(switches.findViewById(R.id.image_one_switch).isSelected());
        // ButterKnife takes the next tap once the main looper has run
        shadowOf(Looper.getMainLooper()).idle();
        first.performClick();
        assertFalse(switches.findViewById(R.id.image_one_switch).isSelected());
        // and once more, so that a later test's first tap is taken too
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theDemoDimmerSwitchedOffShowsItsBulbAtFullStrength() throws Exception {
        KitSession.start();
        DeviceVirtualExperienceActivity demo = Robolectric.buildActivity(DeviceVirtualExperienceActivity.class).setup().get();
        KitSession.tap(demo.findViewById(R.id.rvRoomContral));
        DimmerControlActivity dimmer = KitSession.next(demo, DimmerControlActivity.class);
        // Laying out gives the seek bar its height, from which the touch position below is
        // derived.
        KitSession.layout(dimmer);
        KitSession.tap(dimmer.findViewById(R.id.device_switch_open));

        // the user drags the brightness bar down to its middle
        View bar = dimmer.findViewById(R.id.seekBar);
        long now = SystemClock.uptimeMillis();
        // The touch is at x = 5 and half the bar's height, so a bar 400 px high is pressed at y =
        // 200; down and up come 50 ms apart at the same point.
        float middle = bar.getHeight() / 2f;
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, middle, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, middle, 0));
        View bulb = dimmer.findViewById(R.id.iv_light);
        assertTrue(bulb.getAlpha() < 1f);

        KitSession.tap(dimmer.findViewById(R.id.device_switch));
        assertEquals(View.VISIBLE, dimmer.findViewById(R.id.device_switch_open).getVisibility());
        // Switched off, the open button shows again and the bulb's alpha is back to exactly 1,
        // with a delta of 0.
        assertEquals(1f, bulb.getAlpha(), 0f);
    }
}
