/*
 * Shows a list of views one at a time, flipping every 2 seconds with the anim_bottom_in and
 * anim_top_out animations, and reports a tap with the tapped view's index. setViews replaces the
 * children and by default starts flipping; setOnItemClickListener registers the receiver.
 */
package com.pelreren.iehp.smart.shkit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import com.pelreren.iehp.smart.R;

import java.util.List;

/**
 * 垂直向上滚动View
 */

public class UPMarqueeView extends ViewFlipper {

    private Context mContext;

    private boolean isSetAnimDuration = false;
    private int interval = 2000;
    private int animDuration = 500;

    public UPMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }


    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        mContext = context;
        setFlipInterval(interval);
        Animation animIn = AnimationUtils.loadAnimation(mContext, R.anim.anim_bottom_in);
        // init runs in the constructor while isSetAnimDuration is false, so the animations keep
        // the durations from their resources.
        if (isSetAnimDuration)
            animIn.setDuration(animDuration);
        setInAnimation(animIn);
        Animation animOut = AnimationUtils.loadAnimation(mContext, R.anim.anim_top_out);
        if (isSetAnimDuration)
            animOut.setDuration(animDuration);
        setOutAnimation(animOut);
    }

    public void setViews(final List<View> views) {
        setViews(views, true);
    }

    public void setViews(final List<View> views, boolean flag) {
        // A null or empty list returns early and leaves the current children and flipping as they
        // were.
        if (views == null || views.size() == 0) return;

        removeAllViews();
        for (int i = 0; i < views.size(); i++) {
            final int position = i;
            views.get(i).setOnClickListener(v -> {
                // The listener is read at click time, so it can be set after setViews.
                if (onItemClickListener != null) onItemClickListener.onItemClick(position, views.get(position));
            });
            // addView throws for a view that already has a parent, so the old parent is emptied
            // first. This removes all of that parent's children, not only this view.
            ViewGroup parent = (ViewGroup) views.get(i).getParent();
            if (parent != null) {
                parent.removeAllViews();
            }
            addView(views.get(i));
        }


        if (flag)
            startFlipping();
    }


    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {

        void onItemClick(int position, View view);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }




}
