/*
 * Feeds a date wheel with thirty "yyyy-MM-dd" strings, starting today, and enlarges the current
 * item. setCurrentItem stores the index and fires the wheel's data-changed event, so getItem can
 * restyle items around the new index. getCurrentSelectedDate returns the date at that index.
 */
package com.pelreren.client3.parking.adapter;

import com.pelreren.client3.R;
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
 * 时间轮 适配器
 */
public class CarVisitorSelectDateAdapter extends AbstractWheelTextAdapter {

	/**
	 * Only the three-argument constructor builds the date list. This one and the next leave
	 * mDateList null until initDateList is called.
	 */
	protected CarVisitorSelectDateAdapter(Context context) {
		super(context);
	}

	protected CarVisitorSelectDateAdapter(Context context, int textViewResource) {
		super(context, textViewResource);
	}

	private List<String> mDateList;
	/**
	 * Defaults to 0, which is today's date, until setCurrentItem changes it.
	 */
	private int currentIndex;

	public CarVisitorSelectDateAdapter(Context context, int itemResource, int itemTextResource) {
		super(context, itemResource, itemTextResource);
		initDateList();
	}

	@Override
	public int getItemsCount() {
		return mDateList.size();
	}

	@Override
	protected CharSequence getItemText(int index) {
		return mDateList.get(index);
	}

	@Override
	public void setCurrentItem(int index) {
		currentIndex = index;
		notifyDataChangedEvent();
	}
	
	@Override
	public View getItem(int index, View convertView, ViewGroup parent) {
		// The item layout must contain car_visitor_textView1, because the cast below assumes it is
		// there.
		View view = super.getItem(index, convertView, parent);
		TextView tv = (TextView) view.findViewById(R.id.car_visitor_textView1);
		if (currentIndex == index) {
			// The current item shows at 22sp in the context text colour, and every other item at
			// 14sp in gray.
			tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,22);
			tv.setTextColor(context.getResources().getColor(R.color.context_text_color));
		} else {
			tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
			tv.setTextColor(context.getResources().getColor(R.color.gray));
		}
		return view;
	}


	public void initDateList() {
		mDateList = new ArrayList<String>();

		Calendar calendar = Calendar.getInstance();
		// Uses the default locale and time zone.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		mDateList.add(format.format(calendar.getTime()));

		// Adds one day per step, and Calendar rolls over month and year ends. Index 0 is today and
		// index 29 is twenty-nine days later.
		for (int i = 1; i < 30; i++) {
			calendar.add(Calendar.DAY_OF_MONTH, 1);
			mDateList.add(format.format(calendar.getTime()));
		}
		
	}

	public String getCurrentSelectedDate() {
		if (mDateList == null || mDateList.size() == 0) {
			// Returns the literal text "null", not a null reference.
			return "null";
		}
		return mDateList.get(currentIndex);
	}

}
