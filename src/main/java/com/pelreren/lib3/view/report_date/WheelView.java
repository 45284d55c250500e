/*
 * A vertical wheel picker built as a ViewGroup. It keeps a window of adapter item views around
 * currentItem and places them using scrollingOffset, the current item's pixel shift from the
 * centre band. Drags reach doScroll through a GestureDetector. Flings and the final snap run on a
 * Scroller, which computeScroll turns into more doScroll steps, and justify aligns the nearest
 * item once motion stops. The current index can change by scrolling, setCurrentItem or a data
 * change; each time the adapter's setCurrentItem runs first, then every OnWheelChangedListener
 * with the old and new index. Item height is measured once and cached until a new adapter is set.
 */
package com.pelreren.lib3.view.report_date;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Scroller;

import com.pelreren.lib3.view.report_date.adapter.AbstractWheelTextAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择控件：竖直滚动，停下时当前项对齐到中间。
 * 当前项变化时通知 OnWheelChangedListener，并调用适配器的 setCurrentItem。
 */
public class WheelView extends ViewGroup {

    private static final int DEF_VISIBLE_ITEMS = 5;
    private static final int DEF_ITEM_HEIGHT_DP = 40;

    private AbstractWheelTextAdapter viewAdapter;
    private int currentItem = 0;
    private int visibleItems = DEF_VISIBLE_ITEMS;
    private boolean isCyclic = false;
    /**
     * 0 means not yet measured; getItemHeight fills it and setViewAdapter resets it.
     */
    private int itemHeight = 0;
    /** 当前项相对中间位置的偏移（像素），向下拖为正 */
    private int scrollingOffset;
    /**
     * Last Scroller Y already applied; computeScroll turns the difference into a doScroll delta,
     * and it is zeroed before each fling or snap because both start at 0.
     */
    private int lastScrollY;

    /** 显示中的项视图（子 View），按从上到下的位置存放 */
    private final List<View> slotViews = new ArrayList<>();
    private final GestureDetector gestureDetector;
    private final Scroller scroller;
    private final Paint linePaint = new Paint();
    /**
     * Called in the order added; a listener added twice is called twice.
     */
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();

    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            int count = getItemsCount();
            // Clamps the index when data shrinks below it: at index 8, shrinking to 5 items moves
            // to 4 and reports 8 to 4.
            if (count > 0 && currentItem >= count) {
                int old = currentItem;
                currentItem = count - 1;
                viewAdapter.setCurrentItem(currentItem);
                notifyChangingListeners(old, currentItem);
            }
            layoutItems();
            invalidate();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
        scroller = new Scroller(context);
        linePaint.setColor(0xFFDDDDDD);
        // One density-independent pixel thick.
        linePaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A touch down stops any running fling or snap so the finger takes over at once.
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is the previous Y minus the new Y, so it is negated to make a downward
                // drag positive, matching scrollingOffset.
                doScroll((int) -distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                lastScrollY = 0;
                // Vertical-only fling with no Y bounds; in a non-cyclic wheel doScroll stops it at
                // either end.
                scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -Integer.MAX_VALUE, Integer.MAX_VALUE);
                postInvalidateOnAnimation();
                return true;
            }
        });
        // Without long press, a held finger keeps producing scroll events.
        gestureDetector.setIsLongpressEnabled(false);
    }

    /**
     * Detaches the old adapter's observer and drops its views, then clamps currentItem to the new
     * count; an empty adapter leaves it at 0.
     */
    public void setViewAdapter(AbstractWheelTextAdapter adapter) {
        if (viewAdapter != null) {
            viewAdapter.unregisterDataSetObserver(dataObserver);
        }
        viewAdapter = adapter;
        removeAllViewsInLayout();
        slotViews.clear();
        if (viewAdapter != null) {
            viewAdapter.registerDataSetObserver(dataObserver);
            int count = viewAdapter.getItemsCount();
            if (currentItem >= count) {
                currentItem = Math.max(0, count - 1);
            }
            viewAdapter.setCurrentItem(currentItem);
        }
        scrollingOffset = 0;
        itemHeight = 0;
        requestLayout();
        invalidate();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        // Not clamped; it sets the measured height and how many slots layoutItems keeps.
        requestLayout();
    }

    public void setCyclic(boolean isCyclic) {
        this.isCyclic = isCyclic;
        layoutItems();
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        if (index < 0 || index >= count) {
            if (!isCyclic) {
                return;
            }
            // Out-of-range indexes are ignored unless cyclic, where they wrap: -1 with 12 items
            // becomes 11; the offset is cleared so the item jumps to centre without animation.
            index = ((index % count) + count) % count;
        }
        scrollingOffset = 0;
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            viewAdapter.setCurrentItem(currentItem);
            notifyChangingListeners(old, currentItem);
        }
        layoutItems();
        invalidate();
    }

    /**
     * 中间选中框上下两条线的颜色，0 为不画
     */
    public void setDividerColor(int color) {
        linePaint.setColor(color);
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    protected void notifyChangingListeners(int oldValue, int newValue) {
        // Iterates a copy so a listener may add others during the callback.
        for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
            listener.onChanged(this, oldValue, newValue);
        }
    }

    private int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    /**
     * 项高：项布局写明的高度，否则按内容量出
     */
    private int getItemHeight() {
        if (itemHeight > 0) {
            return itemHeight;
        }
        // Measures the current item and assumes every item has the same height.
        View first = getItemView(currentItem, null);
        if (first != null) {
            ViewGroup.LayoutParams lp = first.getLayoutParams();
            if (lp != null && lp.height > 0) {
                itemHeight = lp.height;
            } else {
                // Width is at least 1 so the spec stays valid before the first layout; height is
                // unconstrained to get the natural height.
                first.measure(MeasureSpec.makeMeasureSpec(Math.max(getWidth(), 1), MeasureSpec.AT_MOST),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                itemHeight = first.getMeasuredHeight();
            }
        }
        if (itemHeight <= 0) {
            // Falls back to 40 dp when nothing gives a positive height.
            itemHeight = (int) (DEF_ITEM_HEIGHT_DP * getResources().getDisplayMetrics().density);
        }
        return itemHeight;
    }

    private View getItemView(int index, View convertView) {
        int count = getItemsCount();
        if (count == 0) {
            return null;
        }
        if (index < 0 || index >= count) {
            if (!isCyclic) {
                return null;
            }
            index = ((index % count) + count) % count;
        }
        // Wraps the index when cyclic and returns null outside the range otherwise, leaving that
        // slot empty; convertView lets the adapter reuse a slot's view.
        return viewAdapter.getItem(index, convertView, this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Example: 40 dp items at density 2 are 80 px, so five visible items need 400 px plus
        // padding.
        int height = getItemHeight() * visibleItems + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutItems();
    }

    /**
     * 当前项和上下各半屏的项放到各自位置（加上滚动偏移）
     */
    private void layoutItems() {
        // One extra slot on each side keeps partly shown items present mid-scroll: 5 visible gives
        // half 3 and 7 slots.
        int half = visibleItems / 2 + 1;
        while (slotViews.size() < 2 * half + 1) {
            slotViews.add(null);
        }
        int h = getItemHeight();
        // Top of the centre band; slot i sits i item heights above or below it, shifted by
        // scrollingOffset.
        int centerTop = (getHeight() - h) / 2;
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        for (int i = -half; i <= half; i++) {
            View old = slotViews.get(i + half);
            View item = getItemView(currentItem + i, old);
            // When the adapter returns the slot's own view, it is kept as is and only re-measured
            // and placed.
            if (item != old) {
                if (old != null) {
                    removeViewInLayout(old);
                }
                if (item != null) {
                    // A view may belong to another parent and must be detached before it can be
                    // added here.
                    if (item.getParent() != null) {
                        ((ViewGroup) item.getParent()).removeViewInLayout(item);
                    }
                    ViewGroup.LayoutParams lp = item.getLayoutParams();
                    // The in-layout variants add and remove without requesting another layout,
                    // which matters because this runs inside onLayout.
                    addViewInLayout(item, -1, lp != null ? lp : new LayoutParams(LayoutParams.MATCH_PARENT, h), true);
                }
                slotViews.set(i + half, item);
            }
            if (item != null) {
                item.measure(MeasureSpec.makeMeasureSpec(Math.max(width, 0), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
                int top = centerTop + i * h + scrollingOffset;
                item.layout(getPaddingLeft(), top, getPaddingLeft() + width, top + h);
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Colour 0 turns the band lines off.
        if (getItemsCount() == 0 || linePaint.getColor() == 0) {
            return;
        }
        int h = getItemHeight();
        int centerTop = (getHeight() - h) / 2;
        canvas.drawLine(0, centerTop, getWidth(), centerTop, linePaint);
        canvas.drawLine(0, centerTop + h, getWidth(), centerTop + h, linePaint);
    }

    /**
     * 滚动 delta 像素；越过整项时当前项跟着变，非循环时停在两端
     */
    private void doScroll(int delta) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        int h = getItemHeight();
        scrollingOffset += delta;
        // Example: h 80, offset 30 and delta 60 give 90 and one item moved; the wheel steps to the
        // previous item and 10 px of offset remains.
        int itemsMoved = scrollingOffset / h;
        int pos = currentItem - itemsMoved;
        if (isCyclic) {
            // Cyclic wheels wrap the new index instead of stopping.
            pos = ((pos % count) + count) % count;
        } else if (pos < 0) {
            // At the top end the wheel stays on item 0, and the offset is capped at half an item,
            // so the first item can be pulled only that far below centre; any fling stops.
            itemsMoved = currentItem;
            pos = 0;
            scrollingOffset = Math.min(scrollingOffset - itemsMoved * h, h / 2);
            scroller.forceFinished(true);
            itemsMoved = 0;
        } else if (pos >= count) {
            // Same at the bottom end: stays on the last item with at most half an item of upward
            // offset.
            itemsMoved = currentItem - count + 1;
            pos = count - 1;
            scrollingOffset = Math.max(scrollingOffset - itemsMoved * h, -h / 2);
            scroller.forceFinished(true);
            itemsMoved = 0;
        }
        // Integer division truncates toward zero, so the remaining offset keeps its sign and stays
        // under one item height.
        scrollingOffset -= itemsMoved * h;
        if (pos != currentItem) {
            int old = currentItem;
            currentItem = pos;
            viewAdapter.setCurrentItem(currentItem);
            notifyChangingListeners(old, currentItem);
        }
        layoutItems();
        invalidate();
    }

    /**
     * 停下后把最近的一项对齐到中间
     */
    private void justify() {
        // Example: h 80 and offset 50 exceed half an item, so the target shift is -30; scrolling
        // by 30 brings the offset to 80, doScroll steps one item and the offset becomes 0.
        int h = getItemHeight();
        int offset = scrollingOffset;
        if (Math.abs(offset) > h / 2) {
            offset += offset > 0 ? -h : h;
        }
        lastScrollY = 0;
        if (offset != 0) {
            // 200 ms animation whose per-frame steps computeScroll feeds into doScroll.
            scroller.startScroll(0, 0, 0, -offset, 200);
            postInvalidateOnAnimation();
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            // Scroller positions are absolute from 0, so only the change since the last frame is
            // applied.
            int delta = y - lastScrollY;
            lastScrollY = y;
            if (delta != 0) {
                doScroll(delta);
            }
            if (scroller.isFinished()) {
                // After a fling or snap ends, justify aligns the wheel; once already aligned it
                // posts nothing, which ends the loop.
                justify();
            } else {
                postInvalidateOnAnimation();
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Every touch is taken from the item views, so the wheel handles all gestures itself.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getItemsCount() == 0) {
            // Touches are consumed even when disabled or empty, so they never pass to views
            // behind.
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE && getParent() != null) {
            // Once dragging, parent scroll containers are kept from taking the gesture.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // A release with no fling and no running animation snaps right away; after a fling,
        // computeScroll calls justify when it ends.
        if (!gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP
                && scroller.isFinished()) {
            justify();
        }
        return true;
    }
}
