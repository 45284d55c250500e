/*
 * Drives a drag-to-reorder on the kit's home end to end. It selects the 卧室 tab and draws frames
 * while the main looper advances. It then feeds the window a press on one tile, a one-second hold,
 * ten move steps and a release. The test passes once the stub's devices data lists SN60013, then
 * SN60016, then SN60003.
 */
package com.pelreren.iehp.smart.shkit.adapter.callback;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.pelreren.iehp.smart.shkit.KitSession;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.activity.MainKitActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Reordering devices in a room: on the kit's home, in 卧室, a tile held and dragged onto the next row's; the room's new order reaches the cloud. */
@RunWith(RobolectricTestRunner.class)
public class HomeDragItemTouchHelperCallBackTest {

    @After
    public void close() {
        KitSession.close();
    }

    @Test
    public void aTileHeldAndDraggedReordersTheRoom() throws Exception {
        KitSession.start();
        MainKitActivity main = KitSession.home();
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if ("卧室".contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).view.performClick();
            }
        }
        // the frames that scroll the pages to the room's
        Bitmap frame = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        for (int f = 0; f < 20; f++) {
            main.getWindow().getDecorView().draw(new Canvas(frame));
            // Twenty draws with 50 ms of looper time each give the scroll one second, 20 × 50 ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        View tile = tile(KitSession.shows(main, "卧室温湿度"));
        View target = tile(KitSession.shows(main, "卧室窗帘"));
        int[] from = new int[2];
        int[] to = new int[2];
        tile.getLocationInWindow(from);
        target.getLocationInWindow(to);
        View screen = main.getWindow().getDecorView();
        float x = from[0] + tile.getWidth() / 2f;
        float y = from[1] + tile.getHeight() / 2f;
        // held, then down until its bottom passes the lower tile's (where the list takes the drop)
        float dx = to[0] - from[0];
        // For a tile 300 px high and a target 400 px lower, dy = 400 + 225 = 625, so the dragged
        // tile's bottom ends 225 px below the target's.
        float dy = to[1] - from[1] + tile.getHeight() * 0.75f;
        long t = SystemClock.uptimeMillis();
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // One second with the finger down is longer than Android's default long-press timeout, so
        // the hold starts the drag before any move arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Step i moves i/10 of the way, so step 5 sits at half of dx and dy; a layout follows each
        // step.
        for (int i = 1; i <= 10; i++) {
            screen.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    x + dx * i / 10, y + dy * i / 10, 0));
            KitSession.layout(main);
        }
        screen.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        KitSession.await(() -> {
            String devices = KitSession.stubData("devices");
            return devices.indexOf("SN60013") < devices.indexOf("SN60016") && devices.indexOf("SN60016") < devices.indexOf("SN60003");
        });
    }

    /** The room list's tile holding this view. */
    private static View tile(View in) {
        // Climbs from the given view until its parent is a RecyclerView, so the view returned is
        // that list's direct child; the view must sit inside one.
        while (!(in.getParent() instanceof RecyclerView)) {
            in = (View) in.getParent();
        }
        return in;
    }
}
