/*
 * Page transformer that shrinks pages as they move away from the centre and nudges the side pages
 * slightly toward it.
 */
package com.pelreren.client3.user.login.adapter;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ZoomOutPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;
    private static final float MAX_SCALE = 1f;

    @Override
    public void transformPage(View view, float position) {
        if (position <= 1) {
            // Scale falls linearly from 1 at position 0 to 0.85 at distance 1. At position 0.5 it
            // is 0.925, with a translation of -1.85 pixels.
            float scale = MIN_SCALE + (MAX_SCALE - MIN_SCALE) * (1 - Math.abs(position));
            view.setScaleX(scale);
            if (position > 0) {
                //右侧
                view.setTranslationX(-scale * 2);
            } else if (position < 0) {
                //左侧
                view.setTranslationX(scale * 2);
            }
            view.setScaleY(scale);
        } else {
            // Pages more than one width to the right stay at the minimum scale.
            view.setScaleX(MIN_SCALE);
            view.setScaleY(MIN_SCALE);
        }

    }
}
