/*
 * Shows visitor entries in a ListView, with each row giving the name, a valid-until date formatted
 * by TimeUtil, a status badge and a divider. The badge background, text colour and text all come
 * from the status code. Status "01" gets the highlighted style, and every other code gets the
 * plain style with a used or expired label. Rows reuse their inflated views through a ViewHolder
 * kept in the view tag.
 */
package com.pelreren.client3.door.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelreren.client3.R;
import com.pelreren.client3.door.model.VisitorListResult;
import com.pelreren.lib3.util.TimeUtil;

import java.util.List;

public class VisitorListAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Only getCount and getItem allow a null list, and getView indexes it directly.
	 */
	private List<VisitorListResult.VisitorModel> dataList;

	public VisitorListAdapter(Context context, List<VisitorListResult.VisitorModel> dataList) {
		super();
		this.context = context;
		this.dataList = dataList;
	}

	@Override
	public int getCount() {
		if (dataList == null) {
			return 0;
		}
		return dataList.size();
	}

	@Override
	public Object getItem(int position) {
		if (dataList == null) {
			return null;
		}
		return dataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids do not stay with an entry when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// The layout is inflated and its children looked up only once per view, and recycled views
		// get them from the tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_visitor, null);
			holder.tv_visitor_name = (TextView) convertView
					.findViewById(R.id.tv_visitor_name);
			holder.tv_useful_time = (TextView) convertView
					.findViewById(R.id.tv_useful_time);
			holder.tv_lose = (TextView) convertView.findViewById(R.id.tv_lose);
			holder.line_view = convertView.findViewById(R.id.line_view);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.tv_visitor_name.setText(dataList.get(position).getName());
		holder.tv_useful_time.setText("有效期至 : "
				+ TimeUtil.getTimeAnOtherData(dataList.get(position)
						.getEndEffectDate()));
		// Status "01" uses bg_visitor_lose and light_ble, and any other status uses
		// bg_visitor_lose_2 and light_4. The status must be non-null because equals is called on
		// it.
		holder.tv_lose
				.setBackgroundDrawable(dataList
						.get(position)
						.getStatus()
						.equals("01") ? context.getResources().getDrawable(
						R.drawable.bg_visitor_lose)
						: context.getResources().getDrawable(
						R.drawable.bg_visitor_lose_2));
		holder.tv_lose
				.setTextColor(dataList
						.get(position)
						.getStatus()
						.equals("01") ? context.getResources().getColor(
						R.color.light_ble)
						: context.getResources().getColor(R.color.light_4));
		// The status maps to three labels: "01" gives 生效中, "02" gives 已使用, and any other value
		// gives 已失效.
		holder.tv_lose.setText(dataList
				.get(position)
				.getStatus()
				.equals("01") ? "生效中"
				: (dataList.get(position).getStatus().equals("02") ? "已使用" : "已失效"));
		// no divider under the last row
		holder.line_view
				.setVisibility(position == dataList.size() - 1 ? View.GONE : View.VISIBLE);

		return convertView;
	}

	/**
	 * Caches the four child views of one row so that rebinding skips findViewById.
	 */
	class ViewHolder {
		TextView tv_lose;
		View line_view;
		TextView tv_visitor_name;
		TextView tv_useful_time;
	}
}
