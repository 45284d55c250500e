/*
 * Shows each house's short name in a list row and marks one row as selected. The adapter holds the
 * selected position itself: setSelectIndex stores it and redraws, and getView shows the marker
 * only on that row. getSelectCode returns the house at a position, because getItem always returns
 * null.
 */
package com.pelreren.client3.user.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelreren.client3.R;

import java.util.List;

public class RoomNumAdapter extends BaseAdapter {

	/**
	 * -1 matches no position, so no row is marked until setSelectIndex is called.
	 */
	private int currentSeelectIndex = -1;
	private Context context;

	public RoomNumAdapter(Context context, List<GetHouseResult.HouseModel> dataList) {
		super();
		this.context = context;
		this.dataList = dataList;
	}

	private List<GetHouseResult.HouseModel> dataList;

	@Override
	public int getCount() {
		// A null list counts as zero rows.
		if ((dataList != null) && (dataList.size() >= 1)) {
			return dataList.size();
		} else {
			return 0;
		}
	}
	
    /**
     * No bounds check: an invalid position throws from List.get.
     */
    public GetHouseResult.HouseModel getSelectCode(int position){
    	return dataList .get(position);
    }
 
	/**
	 * A null list is ignored and the old one kept; this does not redraw, so callers must call
	 * notifyDataSetChanged.
	 */
	public void setNewData(List<GetHouseResult.HouseModel> dataList2) {
		if (dataList2 != null) {
			this.dataList = dataList2;
		}
	}

	public void setSelectIndex(int i) {
		currentSeelectIndex = i;
		notifyDataSetChanged();
	}

	public int getSelectIndex() {
		return currentSeelectIndex;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (null == convertView) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_roomnum, null);
			holder = new ViewHolder();
			holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
			holder.iv_select = (ImageView) convertView.findViewById(R.id.iv_select);
			holder.iv_rectangle_select = (ImageView) convertView.findViewById(R.id.iv_rectangle_select);
			convertView.setTag(holder);
		} else
			holder = (ViewHolder) convertView.getTag();

		GetHouseResult.HouseModel item = dataList.get(position);
		holder.tv_content.setText(item.getShortName());
		// Both branches set visibility because a recycled row may still show the marker from its
		// earlier position.
		if (currentSeelectIndex == position) {
			holder.iv_select.setVisibility(View.VISIBLE);
		} else {
			holder.iv_select.setVisibility(View.INVISIBLE);
		}

		return convertView;
	}

	/**
	 * Always null; use getSelectCode to get the house at a position.
	 */
	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	static class ViewHolder {
		public TextView tv_content;
		ImageView iv_select, iv_rectangle_select;
	}
}
