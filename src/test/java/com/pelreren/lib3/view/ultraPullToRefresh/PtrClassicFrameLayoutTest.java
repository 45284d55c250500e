/*
 * Checks which PtrFrameLayout modes let a drag start a refresh or a load-more, counting the
 * PtrDefaultHandler2 callbacks in a two-slot array. drag sends one down, ten moves and one up
 * between two y values, then drains the main looper so the frame's release handling completes.
 */
package com.pelreren.lib3.view.ultraPullToRefresh;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PtrClassicFrameLayoutTest {

    /**
     * An upward drag passes fromY greater than toY; going from 600 to 100, each move steps by -50.
     */
    private static void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, fromY + (toY - fromY) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 100, toY, 0));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void pullUpLoadsMoreOnlyInItsModes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PtrClassicFrameLayout frame = new PtrClassicFrameLayout(activity);
        // A single empty View serves as the content being pulled.
        frame.addView(new View(activity));
        activity.setContentView(frame);
        ShadowLooper.idleMainLooper();
        // calls[0] counts refreshes and calls[1] counts load-more starts.
        final int[] calls = new int[2];
        frame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onRefreshBegin(PtrFrameLayout f) {
                calls[0]++;
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout f) {
                calls[1]++;
            }
        });
        frame.setMode(PtrFrameLayout.Mode.LOAD_MORE);
        // In LOAD_MORE mode the upward drag starts one load-more, and the downward drag that
        // follows is expected to start nothing.
        drag(frame, 600, 100);
        drag(frame, 100, 600); // no pull-to-refresh in LOAD_MORE mode
        assertEquals(0, calls[0]);
        assertEquals(1, calls[1]);
        // refreshComplete ends the running load-more, and idling the looper lets its posted work
        // run before the mode changes.
        frame.refreshComplete();
        ShadowLooper.idleMainLooper();

        // In NONE mode an upward drag starts nothing. Switching to BOTH then lets a downward drag
        // start the first refresh.
        frame.setMode(PtrFrameLayout.Mode.NONE);
        drag(frame, 600, 100);
        assertEquals(1, calls[1]);
        frame.setMode(PtrFrameLayout.Mode.BOTH);
        drag(frame, 100, 600);
        assertEquals(1, calls[0]);
    }
}
