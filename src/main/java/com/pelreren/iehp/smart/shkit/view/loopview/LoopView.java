/*
 * Draws a list of strings as a wheel of 5 rows with the selected item in the middle band, wrapping
 * indices so the list repeats endlessly. Dragging changes mOffset; whenever it passes half a row,
 * the selection steps by one and the offset is pulled back by a row, so drawing stays within one
 * row of the center. Releasing or canceling resets the offset, snapping to the current item, and
 * reports it to the listener. setInitPosition and setCurrentPosition move the selection without
 * reporting.
 */
package com.pelreren.iehp.smart.shkit.view.loopview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：上下拖动，松手后停在最近的一项并回调该项位置；首尾相连循环
 */
public class LoopView extends View {

    /**
     * Rows that fit the view height; each row is one fifth of it.
     */
    private static final int VISIBLE_ITEMS = 5;
    private final Paint mCenterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mOuterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> mItems = new ArrayList<>();
    private int mSelectedItem;
    /**
     * Vertical drag shift in pixels, kept between minus and plus half a row during a move.
     */
    private float mOffset;
    private float mLastY;
    private OnItemSelectedListener mListener;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float scaled = context.getResources().getDisplayMetrics().scaledDensity;
        mCenterPaint.setTextSize(18 * scaled);
        mCenterPaint.setColor(0xFF313131);
        mCenterPaint.setTextAlign(Paint.Align.CENTER);
        mOuterPaint.setTextSize(16 * scaled);
        mOuterPaint.setColor(0xFFAFAFAF);
        mOuterPaint.setTextAlign(Paint.Align.CENTER);
        mLinePaint.setColor(0xFFDDDDDD);
    }

    public void setItems(List<String> items) {
        mItems = items == null ? new ArrayList<>() : items;
        // Keeps the selection in range when the new list is shorter; the list passed in is kept as
        // given.
        if (mSelectedItem >= mItems.size()) {
            mSelectedItem = 0;
        }
        invalidate();
    }

    public void setInitPosition(int position) {
        // An out-of-range position leaves the selection as it was but still clears the drag
        // offset.
        if (position >= 0 && position < mItems.size()) {
            mSelectedItem = position;
        }
        mOffset = 0;
        invalidate();
    }

    /**
     * 停到指定项（不回调）
     */
    public void setCurrentPosition(int position) {
        setInitPosition(position);
    }

    public int getSelectedItem() {
        return mSelectedItem;
    }

    public void setListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    private float itemHeight() {
        // At least 1 px, so the offset loops in onTouchEvent always end, even before the view has
        // a height.
        return Math.max(1, getHeight() / (float) VISIBLE_ITEMS);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Preferred height is ten times the center text size, two text heights per row: at
        // scaledDensity 3, 18 × 3 × 2 × 5 = 540 px.
        int height = resolveSize((int) (mCenterPaint.getTextSize() * 2 * VISIBLE_ITEMS), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = mItems.size();
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        canvas.drawLine(0, centerY - h / 2, getWidth(), centerY - h / 2, mLinePaint);
        canvas.drawLine(0, centerY + h / 2, getWidth(), centerY + h / 2, mLinePaint);
        if (size == 0) {
            return;
        }
        // Draws 3 rows above and below the center, one more than fits, so partly scrolled rows at
        // the edges are filled in.
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            // Wraps in both directions: with 5 items and selection 0, i = -2 gives ((-2 % 5) + 5)
            // % 5 = 3.
            int index = ((mSelectedItem + i) % size + size) % size;
            float y = centerY + i * h + mOffset;
            // The larger dark paint goes to whichever row lies within half a row of the center.
            Paint paint = Math.abs(y - centerY) < h / 2 ? mCenterPaint : mOuterPaint;
            // ascent is negative, so subtracting half of descent + ascent centers the text
            // vertically on y.
            float baseline = y - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(mItems.get(index), getWidth() / 2f, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mItems.isEmpty()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                // Keeps a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                mOffset += event.getY() - mLastY;
                mLastY = event.getY();
                float h = itemHeight();
                int size = mItems.size();
                // Example: a height of 500 gives 100 px rows; dragging down 130 px leaves offset
                // 30 and moves the selection to the previous item, wrapping from 0 to the last.
                while (mOffset > h / 2) {
                    mOffset -= h;
                    mSelectedItem = (mSelectedItem - 1 + size) % size;
                }
                while (mOffset < -h / 2) {
                    mOffset += h;
                    mSelectedItem = (mSelectedItem + 1) % size;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Cancel is handled like release: the wheel snaps to the current item and the
                // listener is called.
                mOffset = 0;
                invalidate();
                if (mListener != null) {
                    mListener.onItemSelected(mSelectedItem);
                }
                break;
            default:
                break;
        }
        // Returning true keeps the move and up events of the gesture coming to this view.
        return true;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }
}
