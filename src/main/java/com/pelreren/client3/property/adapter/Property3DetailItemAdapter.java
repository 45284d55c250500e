/*
 * Binds a list of property history detail items into plain rows from item_property3_style1. Each
 * row shows the fee item name as the title and the fee with a 元 suffix as the price. Rows are
 * recycled through a holder kept in the view tag.
 */
package com.pelreren.client3.property.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelreren.client3.R;
import com.pelreren.client3.property.model.Property3HistoryDetailResult.Property3HistoryDetailItemModel;

import java.util.List;

/**
 * 
 * 物业历史详情
 * 
 */
public class Property3DetailItemAdapter extends BaseAdapter {

	private List<Property3HistoryDetailItemModel> dataList;

	private Context mContext;


	public Property3DetailItemAdapter(Context context, List<Property3HistoryDetailItemModel> list) {
		this.dataList = list;
		this.mContext = context;
	}

	@Override
	public int getCount() {

		return dataList.size();
	}

	@Override
	public Object getItem(int position) {
		return dataList.get(position);
	}

	@Override
	public long getItemId(int position) {

		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GroupViewHolder holder;
		if (convertView == null) {
			convertView = View.inflate(mContext, R.layout.item_property3_style1, null);
			holder = new GroupViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (GroupViewHolder) convertView.getTag();
		}
		// Every bind reads the model again, because convertView may belong to another position.
		final Property3HistoryDetailItemModel item = dataList.get(position);
		// The fee appears exactly as string concatenation renders it, with no rounding or
		// formatting.
		holder.tv_price.setText(item.getItemFee() + "元");
		holder.tv_title.setText( item.getFeeItemName());
		// The price colour is set on every bind, so a recycled row always has it.
		holder.tv_price.setTextColor(Color.parseColor("#222222"));

		return convertView;
	}

	class GroupViewHolder {
		TextView tv_title;
		TextView tv_price;

		public GroupViewHolder(View inflate) {
			tv_title = (TextView) inflate.findViewById(R.id.tv_title);
			tv_price = (TextView) inflate.findViewById(R.id.tv_price);
		}

	}

}
