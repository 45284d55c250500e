/*
 * ViewFlipper that cycles its child views upward every two seconds, sliding the next one in from
 * the bottom and the current one out at the top. setViews replaces the children and starts
 * flipping. The startFlipping override refuses to run with a single child unless
 * canFlippingWhenSingleView is true. Clicking a child reports its index to one listener.
 */
package com.pelreren.lib3.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import com.pelreren.lib3.R;

import java.util.List;

/**
 * 垂直向上滚动的公告栏：setViews 设置各条，只有一条时是否滚动由 canFlippingWhenSingleView 决定
 */
public class UPMarqueeView extends ViewFlipper {

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    private OnItemClickListener onItemClickListener;
    private Boolean canFlippingWhenSingleView = false;

    public UPMarqueeView(Context context) {
        this(context, null);
    }

    public UPMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(2000);
        setInAnimation(AnimationUtils.loadAnimation(context, R.anim.lib_anim_bottom_in));
        setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.lib_anim_top_out));
    }

    public void setViews(final List<View> views) {
        // A null or empty list leaves the current children and any running flipping untouched.
        if (views == null || views.size() == 0) {
            return;
        }
        removeAllViews();
        for (int i = 0; i < views.size(); i++) {
            final int position = i;
            final View view = views.get(i);
            // Captures the index, so the listener gets the item's position in the list that was
            // passed in.
            view.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, view);
                }
            });
            // A view can have only one parent, so it is detached from any previous one before
            // addView.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            addView(view);
        }
        startFlipping();
    }

    @Override
    public void startFlipping() {
        // Boolean.TRUE.equals treats a null flag as false; with no children nothing flips either.
        if (getChildCount() > 1 || Boolean.TRUE.equals(canFlippingWhenSingleView)) {
            super.startFlipping();
        }
    }

    public Boolean getCanFlippingWhenSingleView() {
        return canFlippingWhenSingleView;
    }

    /**
     * Affects only later startFlipping calls; flipping that is already running or was skipped is
     * left as it is.
     */
    public void setCanFlippingWhenSingleView(Boolean canFlippingWhenSingleView) {
        this.canFlippingWhenSingleView = canFlippingWhenSingleView;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
