package com.pelreren.lib3.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** A countdown of days, hours, minutes and seconds, drawn one character a cell and ticking each second. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CountDownViewTest {

    /** A view first set to 121 days, then (reused, as a list row is) to 10 days, draws and ticks the 10 days. */
    @Test
    public void aViewReusedForFewerThan100DaysDrawsAndTicks() {
        CountDownView view = new CountDownView(RuntimeEnvironment.getApplication());
        view.setDateDiff("2024-01-01 00:00:00", "2024-05-01 00:00:00", "yyyy-MM-dd HH:mm:ss");
        assertEquals("121天00:00:00", view.getCurrentTime());
        view.setDateDiff("2024-01-01 00:00:00", "2024-01-11 00:00:00", "yyyy-MM-dd HH:mm:ss");
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));

        view.startCountDown();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.stopCountDown();
        assertEquals("09天23:59:59", view.getCurrentTime());
    }

    /** A view drawn before any time is set (its end time still empty) draws its cells without the time. */
    @Test
    public void aViewWithNoTimeYetDraws() {
        CountDownView view = new CountDownView(RuntimeEnvironment.getApplication());
        view.setDateDiff("2024-01-01 00:00:00", "", "yyyy-MM-dd HH:mm:ss");
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
        assertEquals("", view.getCurrentTime());
    }
}
