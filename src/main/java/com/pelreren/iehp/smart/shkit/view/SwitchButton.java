/*
 * On/off switch drawn as a rounded track with a white round thumb, at the left when closed and at
 * the right when open. A click never flips the state: performClick passes the opposite of the
 * current state to the listener, and the view changes only when the caller calls setOpened.
 * Colors, shadow and starting state come from XML attributes, with the field values as defaults.
 * Each setter redraws at once.
 */
package com.pelreren.iehp.smart.shkit.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.pelreren.iehp.smart.shkit.R;

/**
 * 开关按钮。点击时不自己切换，只把期望的新状态交给监听者，由调用方决定是否setOpened
 */
public class SwitchButton extends View {

    /**
     * Shared by every shape in onDraw, so each draw sets its color before use.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private boolean mOpened;
    private boolean mShadow;
    private int mColorPrimaryOpen = 0xFF2FB2F7;
    private int mColorPrimaryClose = 0xFFDDDDDD;
    /**
     * Shadow color, drawn under the thumb when the shadow is on.
     */
    private int mColorPrimaryDark = 0x33000000;
    private OnCheckedChangeListener mOnCheckedChangeListener;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SwitchButton);
        mShadow = a.getBoolean(R.styleable.SwitchButton_hasShadow, false);
        mOpened = a.getBoolean(R.styleable.SwitchButton_isOpened, false);
        mColorPrimaryClose = a.getColor(R.styleable.SwitchButton_primaryColorClose, mColorPrimaryClose);
        mColorPrimaryDark = a.getColor(R.styleable.SwitchButton_primaryColorDark, mColorPrimaryDark);
        mColorPrimaryOpen = a.getColor(R.styleable.SwitchButton_primaryColorOpen, mColorPrimaryOpen);
        a.recycle();
        // Marks the view clickable, so key presses and accessibility clicks reach performClick.
        setClickable(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Defaults to 44 by 26 dp when the parent leaves the size free; exact specs win and
        // at-most specs cap it.
        int width = resolveSize((int) (44 * density), widthMeasureSpec);
        int height = resolveSize((int) (26 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float radius = h / 2;
        mRect.set(left, top, left + w, top + h);
        mPaint.setColor(mOpened ? mColorPrimaryOpen : mColorPrimaryClose);
        if (!isEnabled()) {
            // setColor resets alpha, so the half alpha applies to the track only; the thumb's
            // setColor below draws it opaque again.
            mPaint.setAlpha(128);
        }
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        // The thumb radius is the track radius minus 8 percent of the height: at h = 78 pixels the
        // track radius is 39, the margin 6.24 and the thumb radius 32.76.
        float margin = h * 0.08f;
        float cx = mOpened ? left + w - radius : left + radius;
        float cy = top + radius;
        if (mShadow) {
            mPaint.setColor(mColorPrimaryDark);
            // The shadow is the thumb shape lowered by half the margin.
            canvas.drawCircle(cx, cy + margin / 2, radius - margin, mPaint);
        }
        mPaint.setColor(0xFFFFFFFF);
        canvas.drawCircle(cx, cy, radius - margin, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        // Returning true for every event keeps the up event coming; a disabled switch gives up the
        // gesture at the start.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        // super.performClick runs any OnClickListener and accessibility handling before the
        // listener gets the requested state.
        boolean handled = super.performClick();
        if (mOnCheckedChangeListener != null) {
            // Reports !mOpened as the wanted state without changing mOpened; calling
            // setOpened(isChecked) accepts it.
            mOnCheckedChangeListener.onCheckedChanged(this, !mOpened);
        }
        return handled;
    }

    public boolean isOpened() {
        return mOpened;
    }

    public void setOpened(boolean opened) {
        mOpened = opened;
        invalidate();
    }

    public void setShadow(boolean shadow) {
        mShadow = shadow;
        invalidate();
    }

    public void setColorPrimaryOpen(int color) {
        mColorPrimaryOpen = color;
        invalidate();
    }

    public void setColorPrimaryClose(int color) {
        mColorPrimaryClose = color;
        invalidate();
    }

    public void setColorPrimaryDark(int color) {
        mColorPrimaryDark = color;
        invalidate();
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mOnCheckedChangeListener = listener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }
}
