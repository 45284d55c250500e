/*
 * Lists bills in a ListView, one row per entry showing its account period, a paid or unpaid label,
 * and the total bill amount with a 元 suffix. Only a pay status equal to "02" counts as paid and
 * gets the normal text color; any other value, null included, shows 未缴费 in red.
 */
package com.pelreren.client3.property.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelreren.client3.R;
import com.pelreren.client3.property.model.sip.ColligateBillInfo;
import com.pelreren.lib3.util.NumberUtils;

import java.util.List;

/**
 * 账单列表适配器
 */

public class SipPaymentBillListAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Must be non-null, since getCount, getItem and getView read it without checks.
     */
    private List<ColligateBillInfo.ResultBean> mDatas;

    public SipPaymentBillListAdapter(Context context, List<ColligateBillInfo.ResultBean> datas) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_sip_bill_list_layout2, null);
            holder = new ViewHolder(convertView);
            // The holder is kept in the view's tag, so a recycled row reuses its looked-up text
            // views.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_bill_date.setText(mDatas.get(position).getAccountPeriod());
        // Comparing from the constant side sends a null status to the unpaid branch instead of
        // throwing.
        if ("02".equals(mDatas.get(position).getPayStatus())) { //02 表示已缴费
            holder.tv_payment_state.setText("已缴费");
            holder.tv_payment_state.setTextColor(mContext.getResources().getColor(R.color.text_normal));
            // The amount text is built the same way in both branches; only the label and its color
            // differ.
            holder.tv_payment_amount.setText("账单总金额 " + NumberUtils.decimalFormat(mDatas.get(position).getAllPayAmt(), "0.00") + "元");
        } else {
            holder.tv_payment_state.setText("未缴费");
            holder.tv_payment_state.setTextColor(mContext.getResources().getColor(R.color.text_red));
            holder.tv_payment_amount.setText("账单总金额 " + NumberUtils.decimalFormat(mDatas.get(position).getAllPayAmt(), "0.00") + "元");
        }
        return convertView;
    }


    class ViewHolder {
        TextView tv_bill_date;
        TextView tv_payment_state;
        TextView tv_payment_amount;

        public ViewHolder(View convertView) {
            tv_bill_date = convertView.findViewById(R.id.tv_bill_date);
            tv_payment_amount = convertView.findViewById(R.id.tv_payment_amount);
            tv_payment_state = convertView.findViewById(R.id.tv_payment_state);
        }
    }
}
