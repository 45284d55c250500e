/*
 * Shows a bottom-anchored popup with one wheel of dates and reports the chosen date through a
 * callback. show builds the popup on first use by calling init, then dims the background and
 * anchors it to the bottom of the given parent. Cancel only dismisses. Confirm dismisses and then
 * passes the adapter's current selection to the registered OnTimeSelectListener. The popup, wheel
 * and adapter are created once and reused by later show calls.
 */
package com.pelreren.client3.parking;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.pelreren.client3.R;
import com.pelreren.client3.parking.adapter.CarVisitorSelectDateAdapter;
import com.pelreren.client3.user.view.PopupWindowUtils;
import com.pelreren.lib3.view.report_date.WheelView;
import com.pelreren.lib3.view.util.DisplayUtil;

/**
 * 访客来访日期选择
 */

public class CarVisitorSelextDateUtil {
	/**
	 * Null until init runs; show uses it as the flag for lazy construction, and both click
	 * listeners check it before dismissing.
	 */
	private PopupWindowUtils popupWindowUtils;
	private View confirmView, cancelView;

	private WheelView dayWv;

	private CarVisitorSelectDateAdapter mAdapter;
	private OnTimeSelectListener onTimeSelectListener;

	public void init(Context mContext) {

		View view = LayoutInflater.from(mContext).inflate(R.layout.layout_car_visitor_datechoose, null);
		TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
		tvTitle.setText("选择来访日期");
		cancelView = view.findViewById(R.id.tvCancel);
		confirmView = view.findViewById(R.id.tvConfirm);
		cancelView.setOnClickListener(clickListener);
		confirmView.setOnClickListener(confirmClickListener);

		dayWv = (WheelView) view.findViewById(R.id.day);

		// 设置viewadapter
		mAdapter = new CarVisitorSelectDateAdapter(mContext, R.layout.layout_car_visitor_datechoose_item,R.id.tv_day);
		dayWv.setViewAdapter(mAdapter);

		popupWindowUtils = new PopupWindowUtils();
		popupWindowUtils.initPopupWindow(mContext, view);
		// The width is set to the full screen width so the bottom-anchored sheet spans the
		// display.
		popupWindowUtils.setPopupWindowWidth(DisplayUtil.getScreenWidth(mContext));
		popupWindowUtils.setAnimationStyle(R.style.popwindow_bottom_anim_style);
	}


	View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (popupWindowUtils != null)
				popupWindowUtils.dismissPopupWindow();
		}
	};

	View.OnClickListener confirmClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			if (popupWindowUtils != null)
				popupWindowUtils.dismissPopupWindow();

			// With no listener registered, the selection is dropped once the popup closes; the
			// date string comes straight from the adapter's current selection.
			if (onTimeSelectListener != null)
				onTimeSelectListener.onTimeSelected(mAdapter.getCurrentSelectedDate());
		}
	};

	public void show(Context mContext, View parent) {
		if (popupWindowUtils == null)
			init(mContext);
		popupWindowUtils.setBackgroundAlpha(true);
		popupWindowUtils.showPopupWindow(parent, Gravity.BOTTOM, 0, 0);
	}

	public void setOnTimeSelectListener(OnTimeSelectListener onTimeSelectListener) {
		this.onTimeSelectListener = onTimeSelectListener;
	}

	public interface OnTimeSelectListener {
		public void onTimeSelected(String date);
	}

}
