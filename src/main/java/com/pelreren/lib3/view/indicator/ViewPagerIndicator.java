/*
 * A horizontal row of equal-width title tabs linked to a ViewPager. setViewPager registers a page
 * listener. On scroll, the listener stores the position and fraction and triggers a redraw, in
 * which dispatchDraw paints an underline beneath the tabs. On page selection, it recolours the
 * titles. Tapping a title switches the pager to that page. Titles and pager can be set in either
 * order, because setTabItemTitles re-highlights the stored position.
 */
package com.pelreren.lib3.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager 上方的标题栏：每页一个标题，当前页标题高亮，下划线随翻页移动，点标题翻到该页
 */
public class ViewPagerIndicator extends LinearLayout {
    private static final int COLOR_NORMAL = 0xFF666666;
    private static final int COLOR_HIGHLIGHT = 0xFFFE5858;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager mViewPager;
    private int mPosition;
    private float mOffset;

    public ViewPagerIndicator(Context context) {
        this(context, null);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        mPaint.setColor(COLOR_HIGHLIGHT);
    }

    /**
     * Each title gets zero width and weight 1, so all tabs share the row equally.
     */
    public void setTabItemTitles(String[] titles) {
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            TextView tv = new TextView(getContext());
            tv.setText(titles[i]);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(15);
            tv.setTextColor(COLOR_NORMAL);
            final int index = i;
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mViewPager != null) {
                        mViewPager.setCurrentItem(index);
                    }
                }
            });
            addView(tv, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        highLight(mPosition);
    }

    public void setViewPager(ViewPager viewPager, int pos) {
        mViewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mPosition = position;
                mOffset = positionOffset;
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                highLight(position);
            }
        });
        // mPosition is set here so the underline starts under pos before any scroll event arrives.
        viewPager.setCurrentItem(pos);
        mPosition = pos;
        highLight(pos);
    }

    private void highLight(int pos) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(i == pos ? COLOR_HIGHLIGHT : COLOR_NORMAL);
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Skipping the draw avoids dividing by zero tabs.
        if (getChildCount() == 0) {
            return;
        }
        // The underline is half a tab wide, centred in the tab and shifted by the scroll fraction.
        // For example, width 900 with 3 tabs gives tabWidth 300; at position 1 with offset 0.5 the
        // line runs from 525 to 675, 2 dp tall at the bottom.
        float tabWidth = (float) getWidth() / getChildCount();
        float lineHeight = 2 * getResources().getDisplayMetrics().density;
        float left = tabWidth * (mPosition + mOffset) + tabWidth / 4;
        canvas.drawRect(left, getHeight() - lineHeight, left + tabWidth / 2, getHeight(), mPaint);
    }
}
