/*
 * Draws a day-hour-minute-second countdown, one character per cell, and counts it down once a
 * second. Digit cells get rounded backgrounds and colon cells are narrower. setDateDiff turns two
 * date strings into the text and picks the 11- or 12-character layout, while setCurrentTime sets
 * the text directly. startCountDown makes the inner Handler tick every second; each tick parses
 * mTime by fixed positions, takes off one second, writes it back and redraws. mTime, mTimeLength
 * and the index tables are shared by the tick and onDraw, so the text must match the current
 * layout, and reaching zero calls the listener.
 */
package com.pelreren.lib3.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.pelreren.lib3.view.util.DisplayUtil;
import com.selletor.client.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class CountDownView extends View {

	private Paint mPaint;

	private int mBackgroundColor;
	/**
	 * Reused for every cell; onDraw puts its left and right back to the first cell's edges, kept
	 * in the two fields below, before walking across.
	 */
	private RectF mRectf;
	private int mBackgroundCommentWidth;
	private int mBackgroundCommentHeight;
	private int mGapWidth;
	private int mTextColor;
	private int mTextSize;
	private String mTime = "";
	private Context mContext;
	private int mMarginTop;
	private float mBackgroundOriginalLeft;
	private float mBackgroundOriginalRight;
	private boolean isDrawBackground;
	private CountDownTask mCountDownTask = new CountDownTask();
	private int mRadian;
	private int mBackgroundSmallerWidth;
	private boolean isNeedStop = false;
	/**
	 * The number of cells; onDraw draws one character of mTime in each (none while mTime is empty).
	 */
	private int mTimeLength = 11;
	/**
	 * These index tables fit the 11-character layout. setDateDiff replaces them with the same
	 * positions shifted by one for 12 characters, and puts these back for 11.
	 */
	private int whiteBackgroundIndex[]={2, 5, 8};
	private int preColonIndex[]={4, 7};
	private int colonIndex[]={5, 8};
	private int textIndex[]={4, 5, 7, 8};
	/**
	 * Width in dp forced by onMeasure: 282 for the 11-character layout, 312 for the 12-character
	 * one.
	 */
	private int countDownViewWidth=282;
	/**
	 * Reused by ComputeTime to build each new text.
	 */
	private StringBuilder sb;

	public CountDownView(Context context) {
		super(context);
		sb = new StringBuilder();
		init(context, null);
	}

	public CountDownView(Context context, AttributeSet attrs) {
		super(context, attrs);
		sb = new StringBuilder();
		init(context, attrs);
	}

	private void init(Context context, AttributeSet set) {
		mContext = context;
		if (set != null) {
			TypedArray typedArray = context.obtainStyledAttributes(set, R.styleable.CountDownView);
			try {
				// Indexes are positions in R.styleable.CountDownView, and the pixel defaults apply
				// only to attributes missing from the given set; with no AttributeSet every size
				// and color stays 0.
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
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Ignores the parent's specs and forces countDownViewWidth dp by 45 dp; a width changed by
		// setDateDiff is used at the next measure pass.
		super.onMeasure(MeasureSpec.makeMeasureSpec(DisplayUtil.dip2px(mContext, countDownViewWidth), MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(DisplayUtil.dip2px(mContext, 45), MeasureSpec.EXACTLY));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// 1.绘制背景
		mPaint.setColor(mBackgroundColor);
		// Each cell moves both edges by width plus gap. Before a colon the right edge moves by the
		// narrow width, making the colon cell narrow, and after it by the full width to restore
		// it. With width 40, gap 15 and narrow 10, cell 4 spans 220–260, the colon 275–285 and
		// cell 6 300–340.
		mRectf.left = mBackgroundOriginalLeft;
		mRectf.right = mBackgroundOriginalRight;
		for (int i = 0; i < mTimeLength; i++) {
			// The day separator and both colons get no background but still take their step.
			if (!(i == whiteBackgroundIndex[0] || i == whiteBackgroundIndex[1] || i == whiteBackgroundIndex[2])) {
				canvas.drawRoundRect(mRectf, mRadian, mRadian, mPaint);
			}
			if (i == preColonIndex[0] || i== preColonIndex[1]) {// 下一格是冒号（窄格）
				mRectf.left += (mBackgroundCommentWidth + mGapWidth);
				mRectf.right += (mBackgroundSmallerWidth + mGapWidth);
			} else if (i==colonIndex[0] || i== colonIndex[1]) {// 当前格是冒号（窄格）
				mRectf.left += (mBackgroundSmallerWidth + mGapWidth);
				mRectf.right += (mBackgroundCommentWidth + mGapWidth);
			} else {
				mRectf.left += (mBackgroundCommentWidth + mGapWidth);
				mRectf.right += (mBackgroundCommentWidth + mGapWidth);
			}
		}
		// 2.绘制 文本
		mPaint.setColor(mTextColor);
		mPaint.setTextSize(mTextSize);
		mPaint.setTextAlign(Paint.Align.CENTER);// 文本居中
		// x is each cell's center because text is centered; next to a colon it steps half a wide
		// cell plus half a narrow one plus the gap, so in the example above cell 4 is at 240, the
		// colon at 280 and cell 6 at 320.
		int textStart = mBackgroundCommentWidth / 2;// 文本水平起点
		// Stops at the shorter of the layout and mTime, so an empty or short text draws fewer
		// characters; the baseline y is mMarginTop.
		for (int index = 0; index < mTimeLength && index < mTime.length(); index++) {
			canvas.drawText(mTime, index, index+1, textStart, mMarginTop, mPaint);
			if (index == textIndex[0] || index == textIndex[1] || index == textIndex[2]|| index == textIndex[3]) {
				// 与冒号相邻，按窄格宽度偏移
				textStart += (mBackgroundCommentWidth / 2 + mBackgroundSmallerWidth / 2 + mGapWidth);
			} else {
				textStart += (mBackgroundCommentWidth + mGapWidth);
			}
		}

	}

	/**
	 * mTime must already be in the current layout's format, since each tick parses it by position.
	 */
	public void startCountDown() {
		mCountDownTask.startCountDown();
	}

	/**
	 * 销毁时记得手动调用stopCountDown()或者removeCallbacksAndMessages
	 */
	public void stopCountDown() {
		mCountDownTask.stopCountDown();
	}

	public CountDownView setCurrentTime(String currentTime) {
		// Neither changes mTimeLength or the index tables nor redraws; the string must have the
		// shape the layout expects, e.g. "05天03:20:09" for 11 characters.
		mTime = currentTime;
		return this;
	}

	public String getCurrentTime() {
		return mTime;
	}


	/**
	 * Handler on the Looper of the thread that built the view, which also runs the ticks; it posts
	 * itself as the Runnable.
	 */
	class CountDownTask extends Handler implements Runnable {
		@Override
		public void run() { // 每隔1 s回调一次
			ComputeTime();
			// The next tick is scheduled after ComputeTime returns, so the interval is one second
			// plus the tick's own work.
			postDelayed(this, 1000);
		}

		public void startCountDown() {
			// Clearing first keeps repeated starts from stacking several tick chains.
			stopCountDown();
			postDelayed(this, 1000);
		}

		public void stopCountDown() {
			// A null token removes every pending callback and message of this handler.
			removeCallbacksAndMessages(null);
		}
	}

	// 计算时间
	private void ComputeTime() {
		// Set by setDateDiff when the end time is empty or earlier than the start; the text is
		// left as it was.
		if (isNeedStop) {
			stopCountDown();
			return;
		}
		String request = mTime;
		int day;
		int hour;
		int mins;
		int s;
		// Fixed positions: day digits, the separator, two hour digits, a colon, two minute digits,
		// a colon, then seconds to the end; the 12-character layout shifts each by one for the
		// third day digit.
		if (mTimeLength == 12) {// 日大于等于100
			day = Integer.parseInt(request.substring(0, 3));
			hour = Integer.parseInt(request.substring(4, 6));
			mins = Integer.parseInt(request.substring(7, 9));
			String ss = request.substring(10);
			s = Integer.parseInt(ss);
		} else {
			day = Integer.parseInt(request.substring(0, 2));
			hour = Integer.parseInt(request.substring(3, 5));
			mins = Integer.parseInt(request.substring(6, 8));
			String ss = request.substring(9);
			s = Integer.parseInt(ss);
		}
		// Borrowing cascades: "01天00:00:00" gives s = -1, so minutes and hours wrap to 59 and 23
		// and the day drops to 0, giving "00天23:59:59".
		s--;
		if (s < 0) {
			mins--;
			if (mins < 0) {
				hour--;
				if (hour < 0) {
					day--;
					hour = 23;
				}
				mins = 59;
			}
			s = 59;
		}

		// Checked after the decrement, so the listener fires on the tick that turns one second
		// left into zero, and mTime keeps the one-second text.
		if (day == 0 && hour == 0 && mins == 0 && s == 0) {
			
			stopCountDown();
			if (mOnCountDownListener != null) {
				mOnCountDownListener.stopCountDown();
			}
			
		} else {
			// Clears the previous tick's text from the shared builder.
			sb.delete(0, sb.length());
			// The 12-character layout stays once set, so a day below 100 keeps three digits ("099天").
			sb.append(mTimeLength == 12 && day < 100 ? "0" : "");
			// Each field is zero-padded to two digits.
			sb.append(day < 10 ? "0" + day + "天" : day + "天");
			sb.append(hour < 10 ? "0" + hour + ":" : hour + ":");
			sb.append(mins < 10 ? "0" + mins + ":" : mins + ":");
			sb.append(s < 10 ? "0" + s : s + "");
			mTime = sb.toString();
			// invalidate runs on the handler's thread, the one that constructed the view.
			invalidate();
		}
	}

	private OnCountDownListener mOnCountDownListener;

	/**
	 * Only one listener is held; a new one replaces the old.
	 */
	public void setOnCountDownListener(OnCountDownListener listener) {
		this.mOnCountDownListener = listener;
	}

	public interface OnCountDownListener {
		/**
		 * Called from the tick that reaches zero.
		 */
		public void stopCountDown();
	}


	/**
	 * 获得endTime-startTime的时间间隔的值
	 */
	public boolean setDateDiff(String startTime, String endTime, String strForm) {
		// An empty or null end time only marks a stop for the next tick and returns true without
		// changing the text.
		if (TextUtils.isEmpty(endTime)) {
			isNeedStop = true;
			return true;
		}
		// One pattern, in the default locale, parses both times; a ParseException is printed,
		// leaves the state as it was and returns false.
		SimpleDateFormat format = new SimpleDateFormat(strForm);
		try {
			long diff = format.parse(endTime).getTime() - format.parse(startTime).getTime();
			// A negative span marks the stop and returns true; a zero span passes on and gives
			// "00天00:00:00".
			if (diff < 0) {
				isNeedStop = true;
				return true;
			} else {
				// Example: 90,061,000 ms is 1 day, 1 hour, 1 minute and 1 second, giving
				// "01天01:01:01".
				long day = diff / (24 * 60 * 60 * 1000);
				long hour = (diff % (24 * 60 * 60 * 1000) / (60 * 60 * 1000));
				long minute = (diff % (24 * 60 * 60 * 1000) % (60 * 60 * 1000) / (60 * 1000));
				long second = diff % (24 * 60 * 60 * 1000) % (60 * 60 * 1000) % (60 * 1000) / (1000);
				String dayStr = (day < 10 && day >= 0) ? ("0" + day) : (day + "");
				String hourStr = (hour < 10 && hour >= 0) ? ("0" + hour) : (hour + "");
				String minStr = (minute < 10 && minute >= 0) ? ("0" + minute) : (minute + "");
				String sStr = (second < 10 && second >= 0) ? ("0" + second) : (second + "");
				// Four or more day digits return true and leave text and layout unchanged; exactly
				// three switch to the 12-character tables and the wider view.
				if (dayStr.length() > 3) {
					return true;
				} else if(dayStr.length() == 3){
					mTimeLength = 12;
					whiteBackgroundIndex=new int[]{3, 6, 9};
					preColonIndex=new int[]{5, 8};
					colonIndex=new int[]{6, 9};
					textIndex=new int[]{5, 6, 8, 9};
					countDownViewWidth=312;
				} else {
					// Back to the 11-character layout, for a view set before to 100 days or more.
					mTimeLength = 11;
					whiteBackgroundIndex=new int[]{2, 5, 8};
					preColonIndex=new int[]{4, 7};
					colonIndex=new int[]{5, 8};
					textIndex=new int[]{4, 5, 7, 8};
					countDownViewWidth=282;
				}
				// Not drawn until the next invalidate; call startCountDown after this to make it
				// tick.
				mTime = dayStr + "天" + hourStr + ":" + minStr + ":" + sStr;
				isNeedStop = false;
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// false means the text was set or parsing failed; true covers the empty, negative and
		// over-three-digit cases.
		return false;
	}
	public void removeCountDownListener(){
		// Only drops the reference; pending ticks keep running.
		if (mOnCountDownListener != null) {
			mOnCountDownListener = null;
		}
	}
}
