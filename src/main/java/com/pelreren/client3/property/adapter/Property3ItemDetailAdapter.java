/*
 * Binds monthly fee items into rows that show the item name and amount. Under each row sits a
 * nested NoScrollListView of label/value pairs built on the fly: meter readings, late fee and paid
 * amount. The nested list uses Property3SecondItemDetailAdapter and appears only when at least one
 * pair applies.
 */
package com.pelreren.client3.property.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelreren.client3.R;
import com.pelreren.client3.property.model.Property3Result.MonthDetailItemModel;
import com.pelreren.client3.property.model.Property3SecondItemModel;
import com.pelreren.lib3.util.StringUtil;
import com.pelreren.lib3.view.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 物业详情
 * 
 */
public class Property3ItemDetailAdapter extends BaseAdapter {

	private List<MonthDetailItemModel> dataList;

	private Context mContext;

	public Property3ItemDetailAdapter(Context context, List<MonthDetailItemModel> list) {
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
		final MonthDetailItemModel item = dataList.get(position);
		holder.tv_price.setText(item.getPriRev() + "元");
		holder.tv_title.setText(item.getItemName());
		// Hidden first, because a recycled row may still show the previous item's sub-list.
		holder.lv_second_list.setVisibility(View.GONE);
		List<Property3SecondItemModel> detailList = new ArrayList<Property3SecondItemModel>();
		// The three reading pairs appear only when a last reading exists, and all three are added
		// together.
		if (!StringUtil.isEmpty(item.getLastCheckNum())) {
			detailList.add(new Property3SecondItemModel("上次读数", item.getLastCheckNum()));
			detailList.add(new Property3SecondItemModel("本次读数", item.getThisCheckNum()));
			detailList.add(new Property3SecondItemModel("实际用量", item.getThisUseCount()));
		}
		//滞纳金
		if(item.getLfRev()>0){
			// A late fee is listed only when it is positive; zero or a negative value adds
			// nothing.
			detailList.add(new Property3SecondItemModel("滞纳金", item.getLfRev()+""));
		}
		
		//欠费与滞纳金均为0时显示已缴
		if ((item.getPriFailures()+item.getLfFailures())==0) {
			// The paid amount appears only when both failure values sum to exactly zero. For
			// example, 0 and 0 show it, while 10 and 0 skip it.
			detailList.add(new Property3SecondItemModel("已缴", item.getPriPaid() + ""));
		}

		// A metered item with no late fee and nothing outstanding gets four pairs: the three
		// readings plus the paid amount. A flat fee with arrears and no late fee gets none, so the
		// sub-list stays hidden.
		if (detailList.size() > 0) {
			holder.lv_second_list.setVisibility(View.VISIBLE);
			holder.lv_second_list.setAdapter(new Property3SecondItemDetailAdapter(mContext, detailList));
		}

		return convertView;
	}

	class GroupViewHolder {
		TextView tv_title;
		TextView tv_price;
		NoScrollListView lv_second_list;

		public GroupViewHolder(View inflate) {
			tv_title = (TextView) inflate.findViewById(R.id.tv_title);
			tv_price = (TextView) inflate.findViewById(R.id.tv_price);
			lv_second_list = (NoScrollListView) inflate.findViewById(R.id.lv_second_list);
		}

	}

}
