/*
 * Row of five star images that shows a mark. Tapping the nth star sets the mark to n and notifies
 * a listener, while calling setMark only redraws. Turning off the row's clickable flag makes it
 * display-only.
 */
package com.pelreren.lib3.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pelreren.lib3.R;

/**
 * 五星评分：点击第 n 颗星评分为 n
 */
public class RatingBarView extends LinearLayout {

    public interface OnStarChangeListener {
        void onStarChange(Float mark);
    }

    private static final int STAR_COUNT = 5;
    private Float mark = 0f;
    private OnStarChangeListener onStarChangeListener;

    public RatingBarView(Context context) {
        this(context, null);
    }

    public RatingBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Each star is 24dp square, with a right margin of a quarter of that size, 6dp.
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < STAR_COUNT; i++) {
            final int index = i;
            ImageView star = new ImageView(context);
            LayoutParams params = new LayoutParams(size, size);
            params.rightMargin = size / 4;
            star.setLayoutParams(params);
            star.setOnClickListener(v -> {
                // Checks the row's clickable flag, not the star's, so setClickable(false) on this
                // view locks the rating.
                if (isClickable()) {
                    setMark((float) (index + 1));
                    if (onStarChangeListener != null) {
                        onStarChangeListener.onStarChange(mark);
                    }
                }
            });
            addView(star);
        }
        // Clickable by default, so star taps count until a caller turns this off.
        setClickable(true);
        setMark(0f);
    }

    public void setMark(Float mark) {
        this.mark = mark == null ? 0f : mark;
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < Math.round(this.mark) ? R.drawable.lib_star_on : R.drawable.lib_star_off);
        }
    }

    public Float getMark() {
        return mark;
    }

    public void setStarChangeLister(OnStarChangeListener listener) {
        this.onStarChangeListener = listener;
    }
}
