/*
 * A TextView whose height is always forced to exactly two lines of text plus vertical padding,
 * whatever height its parent offers.
 */
package com.pelreren.lib3.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class FixHeightTextView extends TextView {
    /**
     * Fixed at 2 with no setter, so every instance reserves room for two lines.
     */
    private int mLineCount = 2;

    public FixHeightTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FixHeightTextView(Context context) {
        this(context, null);
    }

    public FixHeightTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height spec is ignored: line height 20 with paddings 4 and 4 gives an exact
        // height of 20 * 2 + 8 = 48.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(
                getLineHeight() * mLineCount + getPaddingTop() + getPaddingBottom(),
                MeasureSpec.EXACTLY));
    }
}
