/*
 * Lists bills with a checkbox on each row, plus a select-all checkbox and a total text view that
 * are passed in from outside. The constructor resets both of those and wires the select-all click.
 * A click on a row or on select-all flips the checked flags on the BillList items and syncs the
 * select-all box. It then rebuilds an InvoicesInfo with the converted total and the comma-joined
 * bill IDs, which getInvoicesInfo returns.
 */
package com.pelreren.client3.parking.adapter;

import com.pelreren.client3.R;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.pelreren.client3.parking.model.BillList;
import com.pelreren.client3.parking.model.InvoicesInfo;
import com.pelreren.lib3.util.StringUtil;

import java.util.List;

public class OpenInvoiceAdapter extends BaseAdapter {

	private Context context;
	private List<BillList> mDatas;
	private CheckBox cb_check_all;
	private TextView tv_money_number;
	/**
	 * Stays null until displayTotalMoney first runs after a click.
	 */
	private InvoicesInfo invoicesInfo;

	public OpenInvoiceAdapter(Context context, List<BillList> mDatas, final CheckBox cb, TextView tv) {
		this.context = context;
		this.mDatas = mDatas;
		this.cb_check_all = cb;
		tv_money_number = tv;
		cb_check_all.setChecked(false);
		cb_check_all.setText("全选");
		tv_money_number.setText("0.00");
		cb_check_all.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A CheckBox has already toggled by the time onClick runs, so this reads its new
				// state.
				boolean isChecked = cb.isChecked();
				checkedAllOrNone(isChecked);
				displayTotalMoney();
			}
		});
	}

	/**
	 * 全选或是取消全选
	 */
	private void checkedAllOrNone(boolean isChecked) {
		if (mDatas != null && mDatas.size() > 0) {
			for (int i = 0; i < mDatas.size(); i++) {
				mDatas.get(i).setChecked(isChecked);
				// With an empty list, the select-all box is simply forced off below.
				cb_check_all.setChecked(isChecked);
			}
			cb_check_all.setText(isChecked ? "反选" : "全选");
		} else {
			cb_check_all.setChecked(false);
		}

		this.notifyDataSetChanged();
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
	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolder holder;

		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.parking_open_invoice_adapter, null, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		BillList info = mDatas.get(position);
		// Charge type "1" rows show their validity period, and other rows show entry and exit
		// times. A null charge type throws here.
		if (info.getChargeType().equals("1")) {
			holder.tv_in_time.setText("有效期开始：" + info.getValidStartDate());
			holder.tv_out_time.setText("有效期截止：" + info.getValidEndDate());
		} else {
			holder.tv_in_time.setText("入场时间：" + info.getStartTime());
			holder.tv_out_time.setText("出场时间：" + info.getEndTime());
		}
		holder.cb_item.setChecked(info.isChecked());
		try {
			// If conversion fails, the exception is only printed and tv_money keeps whatever text
			// it had before.
			String money = StringUtil.MinuteChangeYuan(info.getPaid());
			holder.tv_money.setText(money + "元");
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Tapping the checkbox or anywhere on the row has the same effect: both flip the model
		// flag, and the redraw then resets cb_item from that flag.
		holder.cb_item.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				setOnCheckedListener(position);
			}
		});
		
		convertView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				setOnCheckedListener(position);
			}
		});
		
		return convertView;
	}

	/**
	 * 判断是否全选
	 */
	private void updateCheckAllBox() {
		if (mDatas == null || mDatas.size() <= 0) {
			return;
		}
		// The loop stops at the first unchecked bill, leaving select-all off and labelled "全选". It
		// ends checked and labelled "反选" only when every bill is checked.
		for (int i = 0; i < mDatas.size(); i++) {
			if (mDatas.get(i).isChecked()) {
				cb_check_all.setText("反选");
				cb_check_all.setChecked(true);
			} else {
				cb_check_all.setText("全选");
				cb_check_all.setChecked(false);
				return;
			}
		}
	}

	/**
	 * 计算所选中的list里面的钱
	 */
	public void displayTotalMoney() {
		invoicesInfo = new InvoicesInfo();
		int number = 0;
		String funpay = "";
		if (mDatas != null && mDatas.size() > 0) {
			for (int i = 0; i < mDatas.size(); i++) {
				if (mDatas.get(i).isChecked()) {
					// Each checked bill's paid value must parse as an int. The raw values are
					// summed first and converted once afterwards.
					number += Integer.parseInt(mDatas.get(i).getPaid());
					// Joins the IDs without a leading comma. For example, checked bills 7 and 9
					// give "7,9".
					funpay += TextUtils.isEmpty(funpay) ? mDatas.get(i).getBillID() : "," + mDatas.get(i).getBillID();
				}
			}
		}
		String minPay = "";
		try {
			// If conversion fails, minPay stays empty, so both the total text and the stored total
			// are blank.
			minPay = StringUtil.MinuteChangeYuan("" + number);
		} catch (Exception e) {
			e.printStackTrace();
		}
		invoicesInfo.setAllMoney(minPay);
		invoicesInfo.setBillIDs(funpay);
		tv_money_number.setText(minPay);
	}

	public InvoicesInfo getInvoicesInfo() {
		return invoicesInfo;
	}

	class ViewHolder {
		CheckBox cb_item;
		TextView tv_in_time;
		TextView tv_out_time;
		TextView tv_money;

		ViewHolder(View convertView) {
			cb_item = (CheckBox) convertView.findViewById(R.id.cb_item);
			tv_in_time = (TextView) convertView.findViewById(R.id.tv_in_time);
			tv_out_time = (TextView) convertView.findViewById(R.id.tv_out_time);
			tv_money = (TextView) convertView.findViewById(R.id.tv_money);
		}
	}

	/**
	 * Flips the flag first, so that the row redraw, the select-all sync and the total all read the
	 * new state.
	 */
	private void setOnCheckedListener(int position) {
		mDatas.get(position).setChecked(!mDatas.get(position).isChecked());
		notifyDataSetChanged();
		updateCheckAllBox();
		displayTotalMoney();
	}
}
