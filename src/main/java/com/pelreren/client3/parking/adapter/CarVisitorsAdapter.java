/*
 * Binds each reservation to a list row through the shared holder. It fills in the formatted visit
 * date, plate number, creation date and park name, then colours the status dot gray or red from
 * the status code.
 */
package com.pelreren.client3.parking.adapter;

import com.pelreren.client3.R;
import android.content.Context;

import com.pelreren.base.adapter.BaseHolder;
import com.pelreren.base.adapter.BaseListViewAdapter;
import com.pelreren.client3.parking.model.FindReserveResult;
import com.pelreren.lib3.util.TimeUtil;

import java.util.List;

public class CarVisitorsAdapter extends BaseListViewAdapter<FindReserveResult.FindReserveInfo> {

	public CarVisitorsAdapter(Context context, List<FindReserveResult.FindReserveInfo> datas, int itemLayoutId) {
		super(context, datas, itemLayoutId);
	}

	@Override
	public void setDatas(BaseHolder viewHolder, FindReserveResult.FindReserveInfo datas, int position) {
		// setText returns the holder, which is what lets the four calls chain.
		viewHolder.setText(R.id.car_visitor, TimeUtil.toEnglishSmollTime(datas.getVisitDate()))
				.setText(R.id.audit_car_num, datas.getPlateNo())
				.setText(R.id.reservation_time, datas.getCreateDate())
				.setText(R.id.car_visitor_park, datas.getParkName());
		// Status "3" or "4" gets the gray dot, and any other value gets red. A null status throws
		// here.
		if (datas.getStatus().equals("3") || datas.getStatus().equals("4")) {
			viewHolder.setBackground(R.id.audit_status, R.drawable.oval_gray_state);
		}else {
			viewHolder.setBackground(R.id.audit_status, R.drawable.oval_red_state);
			viewHolder.setBackground(R.id.audit_status, R.drawable.oval_red_state);
		}
	}

}
