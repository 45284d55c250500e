package com.pelreren.lib3.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class WrapContentHeightViewPager extends ViewPager {

	public WrapContentHeightViewPager(Context context) {
		super(context);
	}

	/**
	 * 如果不需要滑动时候调节，那么在onTouch里面直接判断滑动页面并且设置requestLayout会更好
	 * 
	 * @param context
	 * @param attrs
	 */
	public WrapContentHeightViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Selecting a page requests a new layout so the height is re-measured for that page.
		addOnPageChangeListener(new OnPageChangeListener() {
			@Override  
			public void onPageSelected(int position) { 
				requestLayout();
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Measures the page child laid out at the current item's position with the pager's own
		// specs, so its height is fresh.
		View child = null;
		int pageLeft = getPaddingLeft() + getCurrentItem()
				* (getMeasuredWidth() - getPaddingLeft() - getPaddingRight() + getPageMargin());
		for (int i = 0; i < getChildCount(); i++) {
			View candidate = getChildAt(i);
			if (!((ViewPager.LayoutParams) candidate.getLayoutParams()).isDecor && (child == null
					|| Math.abs(candidate.getLeft() - pageLeft) < Math.abs(child.getLeft() - pageLeft))) {
				child = candidate;
			}
		}

		if (child != null) {
			child.measure(widthMeasureSpec, heightMeasureSpec);
		}
		setMeasuredDimension(getMeasuredWidth(), measureHeight(heightMeasureSpec, child));
	}

	/**
	 * Determines the height of this view
	 * 
	 * @param measureSpec
	 *            A measureSpec packed into an int
	 * @param view
	 *            the base view with already measured height
	 * 
	 * @return The height of the view, honoring constraints from measureSpec
	 */
	private int measureHeight(int measureSpec, View view) {
		// 获取测量模式和测量值
		int specModes = MeasureSpec.getMode(measureSpec);
		int specSize = MeasureSpec.getSize(measureSpec);

		int result = specSize;

		// EXACTLY keeps the given height; otherwise the child's height is used, capped under
		// AT_MOST (child 620, limit 500 gives 500); no child gives 0.
		if (specModes == MeasureSpec.EXACTLY) {
			result = specSize;
		} else {
			result = view == null ? 0 : view.getMeasuredHeight();
			if (specModes == MeasureSpec.AT_MOST) {
				result = Math.min(result, specSize);
			}
		}

		return result;
	}
}
