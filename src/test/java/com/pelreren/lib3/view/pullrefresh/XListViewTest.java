/*
 * Exercises XListView's pull-to-refresh header and load-more footer through the callbacks of its
 * IXListViewListener. drag synthesises a gesture of one down, ten evenly spaced moves and one up,
 * then drains the main looper so that work posted on release runs before the assertions. The
 * footer test checks that a second load request is ignored until stopLoadMore, and that turning
 * pull-load off stops footer clicks from loading.
 */
package com.pelreren.lib3.view.pullrefresh;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.pelreren.lib3.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class XListViewTest {

    @Test
    public void pullingDownPastTheHeaderRefreshes() {
        // visible() attaches the window, so the list is laid out before any touch arrives.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().visible().get();
        XListView list = new XListView(activity);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, Arrays.asList("a", "b")));
        activity.setContentView(list);
        // Runs queued main-looper work, including layout, before the first drag.
        ShadowLooper.idleMainLooper();
        // A one-element array lets the anonymous listener change the count; a captured local must
        // be effectively final.
        final int[] refreshes = {0};
        list.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                refreshes[0]++;
            }

            @Override
            public void onLoadMore() {
            }
        });
        drag(list, 30); // a short pull springs back
        assertEquals(0, refreshes[0]);
        // A 600 px drag is expected to pull the header past its trigger. Releasing it then calls
        // onRefresh exactly once and switches the hint to the loading text.
        drag(list, 600);
        assertEquals(1, refreshes[0]);
        TextView hint = list.findViewById(R.id.xlistview_header_hint_textview);
        assertEquals(activity.getString(R.string.xlistview_header_hint_loading), hint.getText().toString());
        // stopRefresh returns the header hint to its normal text.
        list.stopRefresh();
        assertEquals(activity.getString(R.string.xlistview_header_hint_normal), hint.getText().toString());
    }

    /**
     * Sends one gesture at x = 100: down at y = 100, ten moves each a tenth further, and up at y =
     * 100 + distance. For distance 600 the moves land at 160, 220, … 700, 10 ms apart.
     */
    private static void drag(XListView list, int distance) {
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int i = 1; i <= 10; i++) {
            // The 10f divisor keeps fractional steps for distances that ten does not divide.
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, 100 + distance * i / 10f, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 100, 100 + distance, 0));
        // Drains the main looper so that whatever the list posted on release runs before the
        // caller asserts.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void footerLoadsMoreOnceUntilStopped() {
        // The window is not made visible here, because the footer is driven by performClick rather
        // than by touches.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        XListView list = new XListView(activity);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, Arrays.asList("a", "b")));
        final int[] loads = {0};
        list.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                loads[0]++;
            }
        });
        // the refresh header is the list's one header: callers subtract it from click positions
        assertEquals(1, list.getHeaderViewsCount());
        // Adapter item 0 sits at list position 1, after the header, so getItemAtPosition(1)
        // returns "a".
        assertEquals("a", list.getItemAtPosition(list.getHeaderViewsCount()));

        // Pull-load is enabled before the footer is clicked. The footer is reached as the parent
        // of its hint TextView.
        list.setPullLoadEnable(true);
        android.view.View footer = list.findViewById(R.id.xlistview_footer_hint_textview);
        ((android.view.View) footer.getParent()).performClick();
        ((android.view.View) footer.getParent()).performClick();
        // The second click arrives while the first load is still running and is expected to be
        // ignored, so onLoadMore ran only once.
        assertEquals(1, loads[0]);
        // stopLoadMore ends the load and returns the hint to its normal text, after which a click
        // loads again (count 2).
        list.stopLoadMore();
        assertEquals(activity.getString(R.string.xlistview_footer_hint_normal), ((TextView) footer).getText().toString());
        ((android.view.View) footer.getParent()).performClick();
        assertEquals(2, loads[0]);

        // With pull-load off, a footer click is expected to call nothing, so the count stays at 2.
        list.setPullLoadEnable(false);
        ((android.view.View) footer.getParent()).performClick();
        assertEquals(2, loads[0]);
    }
}
