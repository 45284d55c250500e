/*
 * Stand-in for Android-PickerView's WheelView: a column of items, five in sight, the middle one selected;
 * dragging it up or down and letting go selects the item that stops in the middle and tells the
 * OnItemSelectedListener. Not the real library.
 */
package com.bigkoo.pickerview.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;

public class WheelView extends View {

    private static final int VISIBLE_ITEMS = 5;

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint();
    private ArrayWheelAdapter<?> mAdapter;
    private OnItemSelectedListener mListener;
    private int mCurrentItem;
    private float mItemHeight;
    private float mOffset;
    private float mLastY;
    private boolean mDividerVisible = true;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mLinePaint.setColor(Color.parseColor("#DDDDDD"));
        mLinePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
        setTextSize(18);
    }

    public void setTextSize(float sp) {
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics()));
        mItemHeight = mTextPaint.getTextSize() * 2.2f;
        requestLayout();
        invalidate();
    }

    public void setDividerVisible(boolean visible) {
        mDividerVisible = visible;
        invalidate();
    }

    /** Keeps the selected position where the new items allow it. */
    public void setAdapter(ArrayWheelAdapter<?> adapter) {
        mAdapter = adapter;
        mCurrentItem = clamp(mCurrentItem);
        invalidate();
    }

    public ArrayWheelAdapter<?> getAdapter() {
        return mAdapter;
    }

    /** Selects the item without telling the listener. */
    public void setCurrentItem(int currentItem) {
        mCurrentItem = clamp(currentItem);
        mOffset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    private int count() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    /** Within the items; a position chosen before there are items is kept until they come. */
    private int clamp(int index) {
        return count() == 0 ? Math.max(0, index) : Math.max(0, Math.min(index, count() - 1));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) mTextPaint.measureText("00000") + getPaddingLeft() + getPaddingRight();
        int height = (int) (mItemHeight * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float center = getHeight() / 2f;
        if (mDividerVisible) {
            canvas.drawLine(0, center - mItemHeight / 2, getWidth(), center - mItemHeight / 2, mLinePaint);
            canvas.drawLine(0, center + mItemHeight / 2, getWidth(), center + mItemHeight / 2, mLinePaint);
        }
        int half = VISIBLE_ITEMS / 2 + 1;
        int shift = Math.round(mOffset / mItemHeight);
        for (int i = -half - Math.abs(shift); i <= half + Math.abs(shift); i++) {
            int index = mCurrentItem + i;
            float y = center + i * mItemHeight + mOffset;
            if (index < 0 || index >= count() || y < -mItemHeight || y > getHeight() + mItemHeight) {
                continue;
            }
            boolean selected = Math.abs(y - center) < mItemHeight / 2;
            mTextPaint.setColor(selected ? Color.parseColor("#333333") : Color.parseColor("#AAAAAA"));
            float baseline = y - (mTextPaint.ascent() + mTextPaint.descent()) / 2;
            canvas.drawText(String.valueOf(mAdapter.getItem(index)), getWidth() / 2f, baseline, mTextPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0) {
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                mOffset += event.getY() - mLastY;
                mLastY = event.getY();
                // no further than the first item above or the last one below the middle
                mOffset = Math.max(-(count() - 1 - mCurrentItem) * mItemHeight, Math.min(mOffset, mCurrentItem * mItemHeight));
                invalidate();
                return true;
            // When the finger lifts, this stub jumps straight to the item nearest the middle and
            // stops. The library's WheelView also keeps scrolling after a fling and animates the
            // settle before it reports the selection.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int index = clamp(mCurrentItem - Math.round(mOffset / mItemHeight));
                mOffset = 0;
                boolean changed = index != mCurrentItem;
                mCurrentItem = index;
                invalidate();
                if (changed && mListener != null) {
                    mListener.onItemSelected(index);
                }
                return true;
            default:
                return true;
        }
    }
}
