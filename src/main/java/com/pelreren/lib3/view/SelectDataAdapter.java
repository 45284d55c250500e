/*
 * Wheel adapter over a caller-supplied string list that tracks the selected index and draws that
 * row differently. The wheel reports selection through setCurrentItem, which stores the index and
 * fires a data-changed event so getItem restyles the rows. The selected row is drawn at 22sp in
 * dark red and the others at 14sp in gray. getItemData returns the string at the stored index.
 */
package com.pelreren.lib3.view;

import com.pelreren.lib3.R;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelreren.lib3.view.report_date.adapter.AbstractWheelTextAdapter;

import java.util.List;

public class SelectDataAdapter extends AbstractWheelTextAdapter {
	/**
	 * Must be set through setmDateList before the wheel asks for a count or text, because
	 * getItemsCount and getItemText read it without a null check.
	 */
	private List<String>					mDateList;
	/**
	 * Starts at 0, so getItemData returns the first entry if the wheel never moves.
	 */
	private int			currentIndex;

	protected SelectDataAdapter(Context context) {
		super(context);
	}

	protected SelectDataAdapter(Context context, int itemResource) {
		super(context, itemResource);
	}

	public SelectDataAdapter(Context context, int itemResource, int itemTextResource) {
		super(context, itemResource, itemTextResource);
	}

	@Override
	public int getItemsCount() {
		return mDateList.size();
	}

	public List<String> getmDateList() {
		return mDateList;
	}

	public void setmDateList(List<String> mDateList) {
		this.mDateList = mDateList;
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
	 * 获取当前item数据
	 * 
	 * @return
	 */
	public String getItemData() {
		if (mDateList == null || mDateList.size() == 0) {
			// Returns the literal text "null", not a null reference.
			return "null";
		} else {
			return mDateList.get(currentIndex);
		}
	};
	
}
