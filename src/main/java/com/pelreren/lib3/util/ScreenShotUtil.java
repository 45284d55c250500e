/*
 * Draws the full content of a ScrollView, including the part scrolled off screen, into a new
 * bitmap on a white background.
 */
package com.pelreren.lib3.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.widget.ScrollView;

/**
 * 截取 ScrollView 的完整内容
 */
public class ScreenShotUtil {

    public static Bitmap getBitmapFromScrollView(ScrollView scrollView) {
        int height = 0;
        // Adds up the child heights, because the content of a ScrollView can be taller than the
        // view itself.
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            height += scrollView.getChildAt(i).getHeight();
        }
        // Each side is at least 1 pixel, because createBitmap rejects zero sizes, as happens
        // before layout.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, scrollView.getWidth()), Math.max(1, height), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The white fill goes first, so transparent parts of the views come out white and not
        // transparent.
        canvas.drawColor(Color.WHITE);
        scrollView.draw(canvas);
        return bitmap;
    }
}
