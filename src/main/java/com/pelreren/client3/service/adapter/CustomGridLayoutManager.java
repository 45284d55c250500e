/*
 * Grid layout manager that multiplies every vertical scroll step by a set ratio before
 * GridLayoutManager moves the rows, so drags and flings travel faster or slower than the finger.
 */
package com.pelreren.client3.service.adapter;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CustomGridLayoutManager extends GridLayoutManager {
    /**
     * Multiplier for each vertical dy; it stays 0.0 until setSpeedRatio is called.
     */
    private double speedRatio;
    public CustomGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public CustomGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // scroll by the scaled distance, but report the original distance when fully consumed
        int scrollY = super.scrollVerticallyBy((int)(dy*speedRatio), recycler, state);
        // Example: dy 10 with ratio 0.5 scrolls 5, and 10 is returned; at a list edge, a partial 3
        // is returned as it is.
        if(scrollY == (int)(dy*speedRatio)){
            return dy;
        }
        return scrollY;
    }

    public void setSpeedRatio(double radio){
        this.speedRatio = radio;
    }
}
