/*
 * Draws a remaining-time text of days, hours and minutes with unit characters, one character per
 * cell, with rounded backgrounds behind the digits only. setTimeElapsedTime splits a count,
 * treated as minutes, into the text. It picks the 11- or 12-cell layout by whether the day has
 * three digits and moves the view's left margin to match. onDraw lays out the cells from mTime and
 * isThreeNum. Nothing ticks here; the view changes only when setTimeElapsedTime runs again.
 */
package com.pelreren.lib3.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.selletor.client.R;

public class CountDownView2 extends View {

	private Paint mPaint;

	private int mBackgroundColor;
	private RectF mRectf;
	private int mBackgroundCommentWidth;
	private int mBackgroundCommentHeight;
	private int mGapWidth;
	private int mTextColor;
	private int mTextSize;
	/**
	 * Thirteen characters, but onDraw reads only the first 11 or 12.
	 */
	private String mTime = "00天00小时00分钟00";
	private int mMarginTop;
	private float mBackgroundOriginalLeft;
	private float mBackgroundOriginalRight;
	private boolean isDrawBackground;

	private int mRadian;
	private int mBackgroundSmallerWidth;
	/**
	 * Spacing between the two characters of a two-character unit; onDraw sets it from the screen
	 * width each time.
	 */
	private int mTextGapWidth;

	private Context context;

	/**
	 * True for a three-digit day, which shifts every index in onDraw by one.
	 */
	private boolean isThreeNum;

	public CountDownView2(Context context) {
		super(context);
		init(context, null);
	}

	public CountDownView2(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet set) {
		this.context = context;
		if (set != null) {
			// Same styleable and indexes as CountDownView; with no AttributeSet every size and
			// color stays 0.
			TypedArray typedArray = context.obtainStyledAttributes(set, R.styleable.CountDownView);
			try {
				mBackgroundCommentWidth = (int) typedArray.getDimension(8, 40);
				mBackgroundCommentHeight = (int) typedArray.getDimension(2, 60);
				mGapWidth = (int) typedArray.getDimension(1, 15);
				mBackgroundSmallerWidth = (int) typedArray.getDimension(5, 10);
				mBackgroundColor = typedArray.getInt(0, 10);
				mTextColor = typedArray.getInt(6, 10);
				mTextSize = (int) typedArray.getDimension(7, 10);
				mMarginTop = (int) typedArray.getDimension(3, 10);
				mRadian = (int) typedArray.getDimension(4, 10);
			} finally {
				typedArray.recycle();
			}
		}
		mPaint = new Paint();
		mPaint.setStyle(Paint.Style.FILL);
		mPaint.setAntiAlias(true);
		mRectf = new RectF(0, 0, mBackgroundCommentWidth, mBackgroundCommentHeight);
		mBackgroundOriginalLeft = mRectf.left;
		mBackgroundOriginalRight = mRectf.right;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		
		// Pixel width of the whole screen, not the view: up to 480 gives 18, 481–719 gives 15,
		// 720–1079 gives 25, 1080 and up gives 38.
		int screenWidth = getScreenWidth();
		if (screenWidth <= 480) {
			mTextGapWidth = 18;
		}else if (screenWidth < 720&& screenWidth > 480) {
			mTextGapWidth = 15;
		}else if (screenWidth >= 720&& screenWidth < 1080) {
			mTextGapWidth = 25;
		}else {
			mTextGapWidth = 38;
		}
		// 1.绘制背景
		mPaint.setColor(mBackgroundColor);
		mRectf.left = mBackgroundOriginalLeft;
		mRectf.right = mBackgroundOriginalRight;
		// In the 11-cell layout cells 2, 5, 6, 9 and 10 hold unit characters and get no
		// background; the 12-cell layout uses the same cells plus one.
		for (int i = 0; i < (isThreeNum == true ? 12 : 11); i++) {
			if (isThreeNum) {
				if (!(i == 3 || i == 6 || i == 7 || i == 10 || i == 11)) {
					canvas.drawRoundRect(mRectf, mRadian, mRadian, mPaint);
				}
				// After the first character of a two-character unit the step is width minus
				// mTextGapWidth rather than plus the gap, pulling the pair together; with width 40
				// and gap 15 on a 1080-px screen that is 2 px against 55.
				if (i == 6 || i == 10) {// 单位文字之间间距收窄
					mRectf.left += (mBackgroundCommentWidth - mTextGapWidth);
					mRectf.right += (mBackgroundCommentWidth - mTextGapWidth);
				} else {
					mRectf.left += (mBackgroundCommentWidth + mGapWidth);
					mRectf.right += (mBackgroundCommentWidth + mGapWidth);
				}
			} else {
				if (!(i == 2 || i == 5 || i == 6 || i == 9 || i == 10)) {
					canvas.drawRoundRect(mRectf, mRadian, mRadian, mPaint);
				}
				if (i == 5 || i == 9) {// 单位文字之间间距收窄
					mRectf.left += (mBackgroundCommentWidth - mTextGapWidth);
					mRectf.right += (mBackgroundCommentWidth - mTextGapWidth);
				} else {
					mRectf.left += (mBackgroundCommentWidth + mGapWidth);
					mRectf.right += (mBackgroundCommentWidth + mGapWidth);
				}
			}
		}
		// 2.绘制 文本
		mPaint.setColor(mTextColor);
		mPaint.setTextSize(mTextSize);
		mPaint.setTextAlign(Paint.Align.CENTER);// 文本居中
		int textStart = mBackgroundCommentWidth / 2;// 文本水平起点
		for (int index = 0; index < (isThreeNum == true ? 12 : 11); index++) {
			if (isThreeNum) {
				// Unit characters use 12 sp and digits 24 sp, overriding mTextSize; x steps match
				// the background loop, so each character sits centered over its cell.
				if (index == 3 || index == 6 || index == 7 || index == 10 || index == 11) {
					mPaint.setTextSize(sp2px(12));
				} else {
					mPaint.setTextSize(sp2px(24));
				}
				canvas.drawText(mTime, index, index + 1, textStart, mMarginTop, mPaint);
				if (index == 6 || index == 10) {
					// 单位文字之间间距收窄
					textStart += (mBackgroundCommentWidth - mTextGapWidth);
				} else {
					textStart += (mBackgroundCommentWidth + mGapWidth);
				}
			}else {
				if (index == 2 || index == 5 || index == 6 || index == 9 || index == 10) {
					mPaint.setTextSize(sp2px(12));
				} else {
					mPaint.setTextSize(sp2px(24));
				}
				canvas.drawText(mTime, index, index + 1, textStart, mMarginTop, mPaint);
				if (index == 5 || index == 9) {
					// 单位文字之间间距收窄
					textStart += (mBackgroundCommentWidth - mTextGapWidth);
				} else {
					textStart += (mBackgroundCommentWidth + mGapWidth);
				}
			}
		}

	}

	/**
	 * <p>
	 * 功       能：设置以分钟为单位的时间
	 * <p>
	 */
	public void setTimeElapsedTime(int second) {
		// Zero or negative input writes an all-zero text in the 11-cell layout but leaves the
		// margin as it was.
		if (second<=0) {
			isThreeNum = false;
			mTime = "00天00小时00分钟";
			invalidate();
			return;
		}
		// The argument is split as minutes: 1500 gives day 1500/60/24 = 1, hour 25 % 24 = 1 and
		// minute 0, so "01天01小时00分钟".
		int minIntval = 60;
		int day = 0;
		int hour = 0;
		int min = 0;

		day = second / minIntval / 24 ;
		hour = (second / minIntval) % 24;
		min = second % minIntval;

		StringBuilder builder = new StringBuilder();
		builder.append(day < 10 ? "0" + day + "天" : day + "天");
		builder.append(hour < 10 ? "0" + hour + "小时" : hour + "小时");
		builder.append(min < 10 ? "0" + min + "分钟" : min + "分钟");
		// Needs MarginLayoutParams already on the view, as when it sits in a parent that uses
		// them; with none or another type, the cast or the margin write throws.
		ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) getLayoutParams();
		// Only exactly three day digits (100–999) switch layout; four or more use the 11-cell
		// layout, which draws the first 11 characters.
		if (String.valueOf(day).length() == 3) {//当日期超过两位数时就改变
			isThreeNum = true;
			// On screens wider than 480 px the margin is 6 dp for three digits and 20 dp
			// otherwise; narrower screens use 3 dp either way.
			if (getScreenWidth() > 480) {
				layoutParams.leftMargin = dip2px(6);
			}else {
				layoutParams.leftMargin = dip2px(3);
			}

		}else {
			isThreeNum = false;
			if (getScreenWidth() > 480) {
				layoutParams.leftMargin = dip2px(20);
			}else {
				layoutParams.leftMargin = dip2px(3);
			}
		}
		// Setting the params again applies the changed margin and requests a new layout.
		setLayoutParams(layoutParams);
		mTime = builder.toString();
		invalidate();
	}

	private int dip2px(float dpValue) { 
		final float scale = context.getResources().getDisplayMetrics().density; 
		// Adding 0.5 before the int cast rounds positive values to nearest: 6 dp at density 2.75
		// is 16.5, giving 17 px.
		return (int) (dpValue * scale + 0.5f); 
	}
	
	private int sp2px(int spValue) {
		// scaledDensity includes the user's font scale, so text sizes follow system font settings.
		final float fontScale = context.getResources().getDisplayMetrics().scaledDensity; 
		return (int) (spValue * fontScale + 0.5f);
	}
	
	public int getScreenWidth() {
		// 获得屏幕宽度的像素值
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		// Used both for the text gap and for the margin choice.
		return metrics.widthPixels;
	}
}
