/*
 * Wraps an item view with a row of buttons that sit behind it at the right edge. A horizontal drag
 * shifts the content's translationX left, between zero and minus the menu width, which uncovers
 * the buttons. On release the layout snaps fully open or closed. Interception takes the gesture
 * only after a horizontal move passes the touch slop, so simple taps still reach the content.
 * onTouchEvent then moves the content with each event's delta from mLastX.
 */
package com.pelreren.iehp.smart.shkit.view.swipeRecyclerView;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * 包住一项内容，向左滑出右侧菜单
 */
public class SwipeMenuLayout extends FrameLayout {

    private final View mContentView;
    private final LinearLayout mRightMenuView;
    private final int mTouchSlop;
    private boolean mSwipeEnable = true;
    private float mDownX;
    private float mLastX;
    private boolean mDragging;

    SwipeMenuLayout(Context context, View contentView) {
        super(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mContentView = contentView;
        mRightMenuView = new LinearLayout(context);
        mRightMenuView.setOrientation(LinearLayout.HORIZONTAL);
        // The menu is added first so the content, added next, draws on top of it and hides it
        // until moved.
        addView(mRightMenuView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));
        // The content keeps its own height when it has layout params. The menu's MATCH_PARENT
        // height then follows that height.
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, contentView.getLayoutParams() == null
                ? LayoutParams.WRAP_CONTENT : contentView.getLayoutParams().height));
    }

    /**
     * Rebuilds the button row from the items. Each button's click reports its index in the list.
     */
    void setRightMenu(List<SwipeMenuItem> items, OnMenuItemClick onMenuItemClick) {
        mRightMenuView.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            SwipeMenuItem item = items.get(i);
            TextView tv = new TextView(getContext());
            tv.setText(item.getText());
            tv.setTextColor(item.getTextColor());
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, item.getTextSize());
            tv.setGravity(Gravity.CENTER);
            tv.setBackgroundColor(item.getBackgroundColor());
            final int index = i;
            tv.setOnClickListener(v -> onMenuItemClick.onClick(index));
            mRightMenuView.addView(tv, new LinearLayout.LayoutParams(item.getWidth(), item.getHeight()));
        }
    }

    interface OnMenuItemClick {
        void onClick(int index);
    }

    public void setSwipeEnable(boolean swipeEnable) {
        mSwipeEnable = swipeEnable;
    }

    private int menuWidth() {
        return mRightMenuView.getWidth();
    }

    public boolean isMenuOpen() {
        // Any leftward shift counts as open, including a row that was only partly dragged.
        return mContentView.getTranslationX() < 0;
    }

    public void smoothCloseMenu() {
        smoothCloseRightMenu();
    }

    public void smoothCloseLeftMenu() {
        smoothCloseRightMenu();
    }

    public void smoothCloseRightMenu() {
        mContentView.animate().translationX(0).setDuration(200).start();
    }

    public void smoothOpenRightMenu() {
        mContentView.animate().translationX(-menuWidth()).setDuration(200).start();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!mSwipeEnable || mRightMenuView.getChildCount() == 0) {
            return false;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDragging = false;
                // A tap on the visible content while the menu is open closes the menu. The event
                // is taken so the content does not also get a click.
                if (isMenuOpen() && ev.getX() < getWidth() - menuWidth()) {
                    smoothCloseMenu();
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Only horizontal travel is checked. Once it passes the slop, the parent is told
                // not to intercept, so a vertical scroll cannot take the drag over.
                if (Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    mDragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mSwipeEnable) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // mLastX was last set at ACTION_DOWN, so the first move here also applies the
                // distance travelled during the slop.
                float translation = mContentView.getTranslationX() + ev.getX() - mLastX;
                // Clamped to the range from −menuWidth to 0. For example, with a 240 px menu, −150
                // − 200 becomes −240.
                mContentView.setTranslationX(Math.max(-menuWidth(), Math.min(0, translation)));
                mLastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The menu opens only if the content was dragged past half the menu width. With
                // 240 px, −150 opens it and −100 closes it. Otherwise it closes.
                if (mDragging && -mContentView.getTranslationX() > menuWidth() / 2f) {
                    smoothOpenRightMenu();
                } else {
                    smoothCloseRightMenu();
                }
                mDragging = false;
                return true;
            default:
                return true;
        }
    }
}
