/*
 * Wheel adapter that lists a start date and the days after it as yyyy-MM-dd strings and tracks the
 * selected one. The constructor builds a default list from today. setEndTimeDaysNumber replaces
 * the day count and the start date, then rebuilds the list. The wheel reports selection through
 * setCurrentItem, which stores the index and fires a data-changed event so getItem draws the
 * selected row larger and in red. getCurrentSelectedDate returns the string at that index.
 */
package com.pelreren.lib3.view;

import com.pelreren.lib3.R;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelreren.lib3.view.report_date.adapter.AbstractWheelTextAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 时间选择滚轮adapter，可以设定具体天数和起始时间
 */
public class WheelSelectDateAdapter extends AbstractWheelTextAdapter {
	private List<String>	mDateList;
	private int				currentIndex;
	// 结束事件的天数
	private int				daysNumber	= 6;
	// 日期对象
	private Calendar		date		= null;

	protected WheelSelectDateAdapter(Context context) {
		super(context);
	}

	protected WheelSelectDateAdapter(Context context, int itemResource) {
		super(context, itemResource);
	}

	public WheelSelectDateAdapter(Context context, int itemResource, int itemTextResource) {
		super(context, itemResource, itemTextResource);
		initDateList();
	}

	@Override
	public int getItemsCount() {
		return mDateList.size();
	}

	@Override
	protected CharSequence getItemText(int index) {
		return ((String) mDateList.get(index));

	}

	/**
	 * 设置当前的position (ScrollListener 方法，切换时候需要执行)
	 * 
	 * @param i
	 */
	@Override
	public void setCurrentItem(int i) {
		currentIndex = i;
		notifyDataChangedEvent();

	}

	@Override
	public View getItem(int index, View convertView, ViewGroup parent) {
		View view = super.getItem(index, convertView, parent);
		TextView TimeTextView = (TextView) view.findViewById(R.id.time_text);
		if (currentIndex == index) {
			TimeTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
			TimeTextView.setTextColor(context.getResources().getColor(R.color.enjoy_dark_red));
		} else {
			TimeTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
			TimeTextView.setTextColor(context.getResources().getColor(R.color.text_darkgray));
		}
		return view;
	}

	/**
	 * 时间初始化
	 */
	public void initDateList() {
		mDateList = new ArrayList<>();
		// This is the caller's Calendar object itself, so the loop below moves it forward by
		// daysNumber days.
		Calendar date = this.date;
		// 获取当前系统时间的Calendar对象，同时精确到毫秒
		if (date == null) {
			date = Calendar.getInstance();
		}

		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		mDateList.add(format.format(date.getTime()));
		// Adds daysNumber dates after the first, so a daysNumber of 6 gives 7 entries; adding to
		// DAY_OF_MONTH carries over month and year ends.
		for (int i = 0; i < daysNumber; i++) {
			// 增加1天
			date.add(Calendar.DAY_OF_MONTH, 1);
			mDateList.add(format.format(date.getTime()));
		}
	}

	public String getCurrentSelectedDate() {
		if (mDateList == null || mDateList.size() == 0) {
			// Returns the literal text "null", not a null reference, when there are no dates.
			return "null";
		} else {
			return mDateList.get(currentIndex);
		}
	};

	/**
	 * 设置结束时间，天数
	 * 
	 * @param endTimeDaysNumber
	 *            结束时间距离开始时间的天数
	 */
	public void setEndTimeDaysNumber(int endTimeDaysNumber, Calendar startTime) {
		daysNumber = endTimeDaysNumber;
		date = startTime;
		initDateList();
	}

}
