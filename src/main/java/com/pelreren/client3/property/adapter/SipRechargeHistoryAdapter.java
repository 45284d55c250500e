/*
 * Fills a list of account-book records whose meaning depends on `type`. "CHARGE" shows deposits
 * with a "+" sign, "PAY" shows payments with a "-" sign, and "FROZEN" shows frozen amounts with a
 * remark. Every row also shows the book name and its balance, formatted with "0.00". `setResult`
 * swaps both the records and the mode together, then redraws.
 */
package com.pelreren.client3.property.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelreren.client3.R;
import com.pelreren.client3.property.model.sip.RechargeHistoryRecordInfo;
import com.pelreren.lib3.util.NumberUtils;

import java.util.List;

public class SipRechargeHistoryAdapter extends BaseAdapter {
	private Context mContext;
	private List<RechargeHistoryRecordInfo.ResultBean> result;
	/**
	 * This default is overwritten by the constructor with whatever type it is given, including
	 * null.
	 */
	private String type = "CHARGE";

	public SipRechargeHistoryAdapter(Context context, List<RechargeHistoryRecordInfo.ResultBean> result,String type){
		this.mContext = context;
		this.result = result;
		this.type = type;
	}

	public void setResult(List<RechargeHistoryRecordInfo.ResultBean> result, String type){
		this.result = result;
		this.type = type;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list shows as an empty list instead of failing.
		return result == null ? 0 : result.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the raw `ResultBean` at that position.
		return result.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {

		ViewHolder holder;
		// Views are inflated only when there is none to recycle. The holder is kept in the view's
		// tag, so the `findViewById` lookups run once per view.
		if (view == null) {
			view = LayoutInflater.from(mContext).inflate(R.layout.sip_recharge_history_item, null);
			holder = new ViewHolder(view);
			view.setTag(holder);
		}else{
			holder = (ViewHolder)view.getTag();
		}

		holder.tv_name.setText(result.get(position).getAccBookName());
		holder.tv_balance.setText("余额：" + NumberUtils.decimalFormat(result.get(position).getAccBalance(),"0.00") + "元");

		// With an unrecognised type, none of these branches run, so count, time and description
		// keep whatever an earlier row left in this recycled view.
		if("CHARGE".equals(this.type)){
			holder.tv_count.setText("+ " + NumberUtils.decimalFormat(result.get(position).getDepositAmt(),"0.00") + "元");
			holder.tv_time.setText(result.get(position).getDepositDate());
			holder.tv_desc.setText(getPayway(result.get(position).getPaymentWay()));
		}else if("PAY".equals(this.type)){
			holder.tv_count.setText("- " + NumberUtils.decimalFormat(result.get(position).getPaidAmt(),"0.00") + "元");
			holder.tv_time.setText(result.get(position).getPaidDate());
			holder.tv_desc.setText(getPayway(result.get(position).getPaymentWay()));
		}else if("FROZEN".equals(this.type)){
			holder.tv_count.setText(NumberUtils.decimalFormat(result.get(position).getFreezeAmt(),"0.00") + "元");
			holder.tv_time.setText(result.get(position).getFreezeDate());
			holder.tv_desc.setText("备注：" + result.get(position).getFreezeDesc());
		}

		return view;
	}

	/**
	 * Maps the payment-way codes "1" to "11", compared as strings, to fixed labels. Any other
	 * value, including null, gets the final fallback label.
	 */
	private String getPayway(String way){
		if("1".equals(way)){
			return "现金";
		}else if("2".equals(way)){
			return "POS机刷卡";
		}else if("3".equals(way)){
			return "银行转账";
		}else if("4".equals(way)){
			return "支付宝支付";
		}else if("5".equals(way)){
			return "微信支付";
		}else if("6".equals(way)){
			return "余额冲账";
		}else if("7".equals(way)){
			return "支票";
		}else if("8".equals(way)){
			return "非现金结算";
		}else if("9".equals(way)){
			return "银行托收";
		}else if("10".equals(way)){
			return "余额转账";
		}else if("11".equals(way)){
			return "退款转存";
		}else{
			return "未知";
		}
	}
	/**
	 * Caches the five text views of one row.
	 */
	class ViewHolder{
		TextView tv_name,tv_count,tv_time,tv_balance,tv_desc;

		public ViewHolder(View view){
			tv_name = view.findViewById(R.id.tv_recharge_history_name);
			tv_count = view.findViewById(R.id.tv_recharge_history_count);
			tv_time = view.findViewById(R.id.tv_recharge_history_time);
			tv_balance = view.findViewById(R.id.tv_recharge_history_balance);
			tv_desc = view.findViewById(R.id.tv_recharge_history_desc);
		}
	}
}
