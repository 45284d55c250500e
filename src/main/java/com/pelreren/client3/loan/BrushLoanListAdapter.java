/*
 * Binds loan orders to item_loan_list rows, reusing row views through a tag-held ViewHolder. Each
 * row shows the status text, title, monthly payment, term and apply date. Status codes decide
 * whether the bank-card prompt appears, how the bottom margins are set and whether the status
 * badge is blue or pink. The apply type chooses the icon. The adapter keeps the caller's list
 * itself, so rows appended by the activity appear after notifyDataSetChanged.
 */
package com.pelreren.client3.loan;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelreren.client3.R;
import com.pelreren.client3.loan.model.QueryGhomeOrderListResult.LoanInfo;
import com.pelreren.lib3.util.DensityUtil;

import java.util.ArrayList;

public class BrushLoanListAdapter extends BaseAdapter {

	private Context mContext;
	/**
	 * The list passed in is kept by reference; the activity appends to it.
	 */
	private ArrayList<LoanInfo> mDatas;

	public BrushLoanListAdapter(Context context, ArrayList<LoanInfo> datas) {
		mContext = context;
		mDatas = datas;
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
		// Row id is just the position, so ids are not stable across reloads.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A new row gets its views looked up once and stored in the tag; recycled rows reuse the
		// holder.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_loan_list, parent, false);
			holder.tv_audit_status = (TextView) convertView.findViewById(R.id.tv_audit_status);
			holder.iv_loan_type = (ImageView) convertView.findViewById(R.id.iv_loan_type);
			holder.tv_loan_name = (TextView) convertView.findViewById(R.id.tv_loan_name);
			holder.tv_month_pay = (TextView) convertView.findViewById(R.id.tv_month_pay);
			holder.tv_staging = (TextView) convertView.findViewById(R.id.tv_staging);
			holder.tv_apply_date = (TextView) convertView.findViewById(R.id.tv_apply_date);
			holder.tv_need_bank_card = (TextView) convertView.findViewById(R.id.tv_need_bank_card);
			holder.ll_apply_date = (LinearLayout) convertView.findViewById(R.id.ll_apply_date);
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.tv_audit_status.setText(mDatas.get(position).getStatusText());
		// Provisional icon; the applyType branch below always overwrites it.
		holder.iv_loan_type.setImageResource(R.drawable.loan_icon6);
		holder.tv_loan_name.setText(mDatas.get(position).getTitle());
		// Blank payment stays blank; "350" becomes "350元".
		holder.tv_month_pay.setText(TextUtils.isEmpty(mDatas.get(position).getMonthToPay()) ? "" : (mDatas.get(position).getMonthToPay() + "元"));
		// Empty or the literal text "null" shows nothing; "12" becomes "12个月".
		holder.tv_staging.setText((TextUtils.isEmpty(mDatas.get(position).getTimeLimit()) || "null".equals(mDatas.get(position).getTimeLimit())) ? "" : (mDatas.get(position).getTimeLimit() + "个月"));
		holder.tv_apply_date.setText(mDatas.get(position).getCreateDate());
		// These params objects are changed in place below rather than replaced.
		LinearLayout.LayoutParams applyDateLayoutParams = (LinearLayout.LayoutParams) holder.ll_apply_date.getLayoutParams();
		LinearLayout.LayoutParams reviewCardLayoutParams = (LinearLayout.LayoutParams) holder.tv_need_bank_card.getLayoutParams();

		// Statuses 02 and 08 show the bank-card prompt with a 25dp bottom margin and remove the
		// date margin; others hide the prompt and give the date row 32dp.
		if ("02".equals(mDatas.get(position).getStatus()) ||
			"08".equals(mDatas.get(position).getStatus())) {// 完善银行卡信息
			holder.tv_need_bank_card.setVisibility(View.VISIBLE);
			reviewCardLayoutParams.bottomMargin = DensityUtil.dip2px(mContext, 25.0f);
			applyDateLayoutParams.bottomMargin = 0;
		}else {
			holder.tv_need_bank_card.setVisibility(View.GONE);
			applyDateLayoutParams.bottomMargin = DensityUtil.dip2px(mContext, 32.0f);
		}

		// Statuses 01, 03, 07 and 08 get the blue badge; every other status, including unknown
		// ones, gets pink.
		if ("01".equals(mDatas.get(position).getStatus()) ||
			"03".equals(mDatas.get(position).getStatus()) ||
			"07".equals(mDatas.get(position).getStatus()) ||
			"08".equals(mDatas.get(position).getStatus())) {
			holder.tv_audit_status.setBackgroundResource(R.drawable.blue_round_line_shape);
		}else {
			holder.tv_audit_status.setBackgroundResource(R.drawable.pink_round_line_shape);
		}

		// 贷款类型
		String applyType = mDatas.get(position).getApplyType();
		// Only 07 and 08 get loan_icon6; 01 to 06 and any unknown type get loan_type_icon.
		if ("01".equals(applyType) ||
			"02".equals(applyType) ||
			"03".equals(applyType) ||
			"04".equals(applyType) ||
			"05".equals(applyType) ||
			"06".equals(applyType)) {
			holder.iv_loan_type.setImageResource(R.drawable.loan_type_icon);
		}else if ("07".equals(applyType) ||
		          "08".equals(applyType)) {
			holder.iv_loan_type.setImageResource(R.drawable.loan_icon6);
		}else { // 默认
			holder.iv_loan_type.setImageResource(R.drawable.loan_type_icon);
		}
		return convertView;
	}

	class ViewHolder {
		TextView tv_audit_status;
		ImageView iv_loan_type;
		TextView tv_loan_name;
		TextView tv_month_pay;
		TextView tv_staging;
		TextView tv_apply_date;
		TextView tv_need_bank_card;
		LinearLayout ll_apply_date;
	}
}
