package com.scwang.smartrefresh.layout;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SmartRefreshLayoutTest {

    private final StringBuilder calls = new StringBuilder();

    @Test
    public void pullsRefreshAndLoadMoreUntilFinished() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SmartRefreshLayout layout = new SmartRefreshLayout(activity);
        TextView content = new TextView(activity);
        layout.addView(content);
        activity.setContentView(layout);
        layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                calls.append("refresh ");
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                calls.append("more ");
            }
        });
        idle();

        drag(layout, 100, 700);
        assertEquals("refresh ", calls.toString());
        layout.finishRefresh();
        idle();
        assertEquals(0f, content.getTranslationY(), 0f);

        drag(layout, 700, 100);
        assertEquals("refresh more ", calls.toString());
        layout.finishLoadMore();
        idle();
        assertEquals(0f, content.getTranslationY(), 0f);

        // a short pull springs back without refreshing; with refresh off a long one does nothing
        drag(layout, 100, 130);
        layout.setEnableRefresh(false);
        drag(layout, 100, 700);
        assertEquals("refresh more ", calls.toString());
        layout.setEnableRefresh(true);
        layout.autoRefresh();
        idle();
        assertEquals("refresh more refresh ", calls.toString());
    }

    private static void drag(SmartRefreshLayout layout, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            float y = fromY + (toY - fromY) * i / 10;
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 50, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 50, toY, 0));
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}
