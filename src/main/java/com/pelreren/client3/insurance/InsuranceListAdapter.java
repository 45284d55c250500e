/*
 * Binds insurance-order rows from a list that the caller owns and mutates; the adapter only reads
 * it, so the caller must call notifyDataSetChanged after changing it. Each row shows the order
 * number, the creation date and a status label. The status code is mapped to text by getStatusName
 * and to a text color by getStatusColor, and getBackgroundColor derives the row's badge background
 * from that color.
 */
package com.pelreren.client3.insurance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelreren.client3.R;
import com.pelreren.client3.insurance.model.FindCarOrderByInfosResult;

import java.util.ArrayList;

public class InsuranceListAdapter extends BaseAdapter {
	private ArrayList<FindCarOrderByInfosResult.InsuranceInfo> mDatas;
	private Context context;
	
	public InsuranceListAdapter(Context context, ArrayList<FindCarOrderByInfosResult.InsuranceInfo> mDatas) {
		this.context = context;
		this.mDatas = mDatas;
	}
	
	@Override
	public int getCount() {
		return mDatas.size();
	}

	@Override
	public Object getItem(int position) {
		return mDatas.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the row position, so it is not stable once rows are added or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Inflated views keep their TextViews in a ViewHolder tag, so a recycled row skips the
		// findViewById calls.
		if(convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_insurance_list, parent, false);
			holder.tv_topic = (TextView) convertView.findViewById(R.id.tv_topic);
			holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
			holder.tv_status = (TextView) convertView.findViewById(R.id.tv_status);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.tv_topic.setText("订单编号: " + mDatas.get(position).getOrderNo());
		holder.tv_time.setText(mDatas.get(position).getCreateDate());
		holder.tv_status.setText(getStatusName(mDatas.get(position).getStatus()));
		holder.tv_status.setTextColor(context.getResources().getColor(getStatusColor(mDatas.get(position).getStatus())));
		// The background is derived from the color resource rather than from the status itself, so
		// the two always change together.
		holder.tv_status.setBackgroundDrawable(context.getResources().getDrawable(
				getBackgroundColor(getStatusColor(mDatas.get(position).getStatus()))));

		return convertView;
	}

	class ViewHolder {
		TextView tv_topic;
		TextView tv_time;
		TextView tv_status;
	}

	private String getStatusName(String statusId){
		// Codes "00" to "07" have labels; any other code shows an empty label.
		switch (statusId){
			case "00":
				return "已过期";
			case "01":
				return "报价中";
			case "02":
				return "出单中";
			case "03":
				return "待确认";
			case "04":
				return "待支付";
			case "05":
				return "已支付";
			case "06":
				return "已出单";
			case "07":
				return "已取消";
			default:
				return "";
		}
	}

	/**
	 * Codes "01" to "04" count as in progress. Every other value, including expired, paid, issued,
	 * cancelled and unknown codes, gets the other color.
	 */
	private int getStatusColor(String statusId){
		switch (statusId){
			case "01":
			case "02":
			case "03":
			case "04":
				return R.color.status_processing;
			default:
				return R.color.status_other;

		}
	}

	/**
	 * Example: status "05" maps to status_other, which is not status_processing, so the row gets
	 * shape_e3f3fd_corner.
	 */
	private int getBackgroundColor(int color){
		if(color == R.color.status_processing){
			return R.drawable.shape_fffcf0_corner;
		}else{
			return R.drawable.shape_e3f3fd_corner;
		}
	}
}
