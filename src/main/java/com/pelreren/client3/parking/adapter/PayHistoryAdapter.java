/*
 * Shows one row per payment record using holder-based view recycling. Each row gets the order
 * number after the prefix "订单 ", the plate number, the amount formatted to two decimals with "元"
 * appended, and the payment time.
 */
package com.pelreren.client3.parking.adapter;

import com.pelreren.client3.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelreren.client3.parking.model.PayHistory;

import java.text.DecimalFormat;
import java.util.List;

public class PayHistoryAdapter extends BaseAdapter {

	private Context context;
	private List<PayHistory> mDatas;

	public PayHistoryAdapter(Context context, List<PayHistory> mDatas) {
		super();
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;

		// Only the first inflation builds a holder and stores it in the tag. Recycled views reuse
		// it, which skips the findViewById lookups.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.parking_pay_history_adaoter, null, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		PayHistory history = mDatas.get(position);
		// A null entry leaves the row's texts as they were.
		if (history != null) {
			holder.tvOrderNum.setText("订单 " + history.getOrderNo());
			holder.tvCarNum.setText(history.getPlateNo());
			String fee = history.getAmount();
			// The amount must be numeric text. Float.parseFloat throws on null or non-numeric
			// text, and nothing here catches it.
			float ff = Float.parseFloat(fee);
			// "#0.00" keeps at least one integer digit and exactly two decimals. For example,
			// "3.5" becomes "3.50" and ".5" becomes "0.50".
			DecimalFormat df = new DecimalFormat("#0.00");
			String returnFee = df.format(ff);
			holder.tvOrderFee.setText(returnFee + "元");
			holder.tvOrderTime.setText(history.getPayTime());
		}
		return convertView;
	}

	class ViewHolder {
		private TextView tvOrderNum;
		private TextView tvCarNum;
		private TextView tvOrderFee;
		private TextView tvOrderTime;

		public ViewHolder(View convertView) {
			tvOrderNum = (TextView) convertView.findViewById(R.id.tv_order_num);
			tvCarNum = (TextView) convertView.findViewById(R.id.tv_car_num);
			tvOrderFee = (TextView) convertView.findViewById(R.id.tv_order_fee);
			tvOrderTime = (TextView) convertView.findViewById(R.id.tv_order_time);
		}
	}
}
