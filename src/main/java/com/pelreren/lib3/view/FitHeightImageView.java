/*
 * An ImageView that derives its own height from its width whenever the width is fixed and the
 * height is not, keeping a width-to-height ratio. The ratio is read once from the layout
 * attributes, or set later with setRatio, and onMeasure replaces the height spec before delegating
 * to the superclass.
 */
package com.pelreren.lib3.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.selletor.client.R;

public class FitHeightImageView extends AppCompatImageView {
    /**
     * Width divided by height of the content area, padding excluded; zero or below turns the ratio
     * sizing off.
     */
    private float mRatio;

    public FitHeightImageView(Context context) {
        this(context, null);
    }

    public FitHeightImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FitHeightImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (attrs != null) {
            TypedArray array = null;
            try {
                array = context.obtainStyledAttributes(attrs, R.styleable.FitHeightImageView);
                float defRatio = 1.0F;
                // Index 0 of the styleable is the ratio; if it is absent, 1.0 gives a square
                // content area.
                mRatio = array.getFloat(0, defRatio);
            } finally {
                array.recycle();
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int width_mode = MeasureSpec.getMode(widthMeasureSpec);
        int height_mode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpec = heightMeasureSpec;
        // Only an exact width with a free height is resized, so an exact height from the layout
        // always wins.
        if (width_mode == MeasureSpec.EXACTLY && height_mode != MeasureSpec.EXACTLY && mRatio > 0) {
            // The +0.5 rounds to nearest: width 300, paddings 10 and 10, ratio 2 gives 280 / 2 +
            // 0.5 = 140.5, truncated to 140, then top and bottom padding are added.
            int height = (int)(((width - getPaddingLeft() - getPaddingRight()) / mRatio) + 0.5F)
                    + getPaddingTop() + getPaddingBottom();
            heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }

        super.onMeasure(widthMeasureSpec, heightSpec);
    }

    /**
     * Stores the value only; it takes effect at the next measure pass, since no layout is
     * requested here.
     */
    public void setRatio(float ratio) {
        mRatio = ratio;
    }
}
