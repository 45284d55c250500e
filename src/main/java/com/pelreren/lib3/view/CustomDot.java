/*
 * Draws one filled, antialiased circle of a set radius centered in the view; color and radius come
 * from XML attributes and can be changed later through setters that each redraw.
 */
package com.pelreren.lib3.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.selletor.client.R;

public class CustomDot extends View {
	private Paint mPaint;
	private float mDotRadius;
	private int mDotColor;

	public CustomDot(Context context) {
		this(context, null);
	}

	public CustomDot(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * Both shorter constructors end here. Without attributes radius and color stay 0, so nothing
	 * shows until a setter runs; missing attributes default to 5 px and main_blue.
	 */
	public CustomDot(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		if (attrs != null) {
			TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomDot);
			mDotRadius = typedArray.getDimension(1, 5);
			mDotColor = typedArray.getColor(0, context.getResources().getColor(R.color.main_blue));
			typedArray.recycle();
		}
		mPaint = new Paint();
		mPaint.setAntiAlias(true);
		mPaint.setColor(mDotColor);
		mPaint.setStyle(Paint.Style.FILL);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// getWidth() / 2 is integer division, so odd sizes center half a pixel left or up.
		canvas.drawCircle(getWidth() / 2, getHeight() / 2, mDotRadius, mPaint);
	}

	/**
	 * Sets the same paint color as setDotColor; the view's own background is untouched, and
	 * neither setter updates mDotColor.
	 */
	public void setBackGroundColor(int backgroundColor) {
		mPaint.setColor(backgroundColor);
		invalidate();
	}

	public void setDotColor(int dotColor) {
		mPaint.setColor(dotColor);
		invalidate();
	}

	public void setDotRadius(float radius) {
		this.mDotRadius = radius;
		invalidate();
	}
}
