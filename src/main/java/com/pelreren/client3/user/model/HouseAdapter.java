/*
 * Feeds a list of GetHouseResult.HouseModel items to an AdapterView, drawing one text row per
 * house from its short name. Callers read the chosen house back by position through
 * `getSelectCode`.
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

public class HouseAdapter extends BaseAdapter {
	private Context context;
	private List<GetHouseResult.HouseModel> dataList;

	public HouseAdapter(Context context, List<GetHouseResult.HouseModel> list) {
		this.context = context;
		this.dataList = list;
	}

	public int getCount() {
		// A null or empty list yields zero rows, so `getView`, which indexes `dataList` directly,
		// is not asked for any row in that case.
		if(dataList == null || dataList.size() < 1){
			return 0;
		}
		return dataList.size();
	}

	/**
	 * Returns the model at `position` straight from the list. A position outside the list throws
	 * IndexOutOfBoundsException from `List.get`.
	 */
	public GetHouseResult.HouseModel getSelectCode(int position) {
		return dataList.get(position);
	}
	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	static class ViewHolder {
		TextView tv_content;
		ImageView iv_select;
	}

	public View getView(int position, View convertView,
			ViewGroup parent) {
		ViewHolder holder = null;
		// A new row is inflated, and its two views cached in a ViewHolder stored as the tag, only
		// when no recycled view is supplied. Later calls reuse the cached views instead of
		// searching the layout again.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_dianmao, null);
			holder = new ViewHolder();
			holder.tv_content = (TextView) convertView.
					findViewById(R.id.context);
			holder.iv_select = (ImageView) convertView.findViewById(R.id.check);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		GetHouseResult.HouseModel item = dataList.get(position);
		holder.tv_content.setText(item.getShortName());
		// The selection icon is hidden on every row, including recycled ones, so no row shows a
		// checked mark.
		holder.iv_select.setVisibility(View.GONE);
		return convertView;
	}
}
