/*
 * Adds swipe-to-reveal to RecyclerView rows whose ViewHolder implements SwipeLayoutTypeCallBack.
 * attach registers the helper as an item touch listener. On each down, onInterceptTouchEvent
 * records the row under the finger and closes any other open row. It claims the gesture once a
 * move is past touch slop and more horizontal than vertical; RecyclerView then routes the rest of
 * the gesture to onTouchEvent, which drags the row and snaps it on release. The fields touching,
 * opened, downX/downY, startTranslation and dragging carry state between the two callbacks.
 */
package com.pelreren.client3.message.rongim.view.helper;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表条目侧滑：左滑移动 onScreenView，露出 needSwipeLayout（如删除按钮），最多 getSwipeWidth。
 * 松手时滑过一半就停在展开位置，否则收回；同一时间只有一条展开。
 */
public class WeSwipeHelper implements RecyclerView.OnItemTouchListener {

    /**
     * Implemented by the ViewHolder itself. getSwipeWidth is used directly as a translation, so it
     * is in pixels, and only onScreenView is ever moved.
     */
    public interface SwipeLayoutTypeCallBack {
        float getSwipeWidth();

        View onScreenView();

        View needSwipeLayout();
    }

    /**
     * Device-scaled distance in pixels that a finger must travel before a move counts as a drag.
     */
    private final int touchSlop;
    private SwipeLayoutTypeCallBack touching;
    /**
     * Row currently left open, or null; only one row can be open because any down outside it
     * closes it.
     */
    private SwipeLayoutTypeCallBack opened;
    private float downX;
    private float downY;
    private float startTranslation;
    private boolean dragging;

    /**
     * Private, so attach is the only way to build one, and a helper is always registered with its
     * RecyclerView.
     */
    private WeSwipeHelper(RecyclerView recyclerView) {
        touchSlop = ViewConfiguration.get(recyclerView.getContext()).getScaledTouchSlop();
    }

    public static WeSwipeHelper attach(RecyclerView recyclerView) {
        WeSwipeHelper helper = new WeSwipeHelper(recyclerView);
        recyclerView.addOnItemTouchListener(helper);
        return helper;
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                View child = rv.findChildViewUnder(e.getX(), e.getY());
                RecyclerView.ViewHolder holder = child == null ? null : rv.getChildViewHolder(child);
                // Rows whose holder does not implement the callback leave touching null, and the
                // helper then ignores the gesture.
                touching = holder instanceof SwipeLayoutTypeCallBack ? (SwipeLayoutTypeCallBack) holder : null;
                // A down on another row, or on empty space (touching null), closes the open row. A
                // down on the open row itself keeps it open so it can be dragged.
                if (opened != null && opened != touching) {
                    move(opened, 0);
                    opened = null;
                }
                downX = e.getX();
                downY = e.getY();
                // Remembering the current offset lets a drag on an open row continue from -width
                // instead of jumping back to 0.
                startTranslation = touching == null ? 0 : touching.onScreenView().getTranslationX();
                dragging = false;
                // Down is never intercepted, so taps still reach the row's children.
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = e.getX() - downX;
                // Example with touchSlop 16: dx -30 and dy 5 start a drag; dx -30 and dy 40 do
                // not, leaving vertical scrolling to the list.
                if (touching != null && !dragging && Math.abs(dx) > touchSlop
                        && Math.abs(dx) > Math.abs(e.getY() - downY)) {
                    dragging = true;
                    // Stops the RecyclerView's parent from taking over the horizontal gesture.
                    rv.getParent().requestDisallowInterceptTouchEvent(true);
                }
                return dragging;
            default:
                return false;
        }
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        if (touching == null) {
            return;
        }
        float width = touching.getSwipeWidth();
        // Clamped to [-width, 0]. With width 200, startTranslation 0 and the finger 250 px left, x
        // = -200; any move to the right from closed gives 0.
        float x = Math.max(-width, Math.min(0, startTranslation + e.getX() - downX));
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                touching.onScreenView().setTranslationX(x);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snaps on the release position. With width 200, x -130 opens (it is below -100),
                // while x -80 closes. Cancel is treated the same as up.
                boolean open = x < -width / 2;
                move(touching, open ? -width : 0);
                // Cleared when the row snaps shut, so the next down has nothing to close.
                opened = open ? touching : null;
                dragging = false;
                break;
            default:
                break;
        }
    }

    private void move(SwipeLayoutTypeCallBack item, float x) {
        // Animates to the target over 150 ms rather than setting it at once.
        item.onScreenView().animate().translationX(x).setDuration(150).start();
    }

    /**
     * Does nothing, so a child's disallow request does not reset this helper's state.
     */
    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
