/*
 * A RecyclerView whose measured height is capped by a maximum taken from a layout attribute or set
 * in code. A cap of 0 or less leaves the parent's height spec untouched.
 */
package com.pelreren.iehp.smart.shkit.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selletor.client.R;

public class MaxHeightRecyclerView extends RecyclerView {

    /**
     * The cap is in pixels, and 0 turns it off. The one-argument constructor reads no attributes,
     * so the cap stays 0 there until setMaxHeight is called.
     */
    private int mMaxHeight;

    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs);
    }

    /**
     * 从自定义布局属性中获得mMaxHeight
     */
    private void initialize(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
        // Reads the dimension at index 0 and falls back to the current value, 0, when the
        // attribute is absent.
        mMaxHeight = a.getLayoutDimension(0, mMaxHeight);
        a.recycle();
    }

    /**
     * 设置是RecyclerView的最大高度
     */
    public void setMaxHeight(int maxHeight) {
        // The new cap is applied only at the next measure pass.
        mMaxHeight = maxHeight;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // The parent's height spec is replaced by AT_MOST the cap. With a cap of 600, content 400
        // high measures 400 and content 900 high measures 600.
        super.onMeasure(widthSpec, mMaxHeight > 0 ? View.MeasureSpec.makeMeasureSpec(mMaxHeight, View.MeasureSpec.AT_MOST) : heightSpec);
    }


}
