/*
 * A RelativeLayout measured with its width spec for both dimensions, so its height follows the
 * width it is given and it comes out square when that width is exact.
 */
package com.pelreren.lib3.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareLayout extends RelativeLayout {

	public SquareLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public SquareLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SquareLayout(Context context) {
		super(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// 简单粗暴
		super.onMeasure(widthMeasureSpec, widthMeasureSpec);
	}

}
