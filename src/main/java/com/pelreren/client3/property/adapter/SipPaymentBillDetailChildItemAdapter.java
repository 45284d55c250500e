/*
 * Fills the nested fee-item list inside a bill detail row, one row per fee item showing its name
 * and its amount. The bill's status, passed in by SipPaymentBillDetailAdapter, only chooses the
 * bottom padding of the final row: 8dp when it equals "02", otherwise 13dp, while every earlier
 * row gets no padding.
 */
package com.pelreren.client3.property.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelreren.client3.R;
import com.pelreren.client3.property.model.sip.ColligateBillDetail;
import com.pelreren.lib3.util.DensityUtil;

import java.util.List;

public class SipPaymentBillDetailChildItemAdapter extends BaseAdapter {

    private Context mContext;
    private List<ColligateBillDetail.ResultBean.BillItemDetailBean.FeeItemsBean> mDatas;
    /**
     * The constructor overwrites this, possibly with null; the "02".equals(status) check below
     * handles null without throwing.
     */
    private String status = "";

    public SipPaymentBillDetailChildItemAdapter(Context context, List<ColligateBillDetail.ResultBean.BillItemDetailBean.FeeItemsBean> datas, String status) {
        mContext = context;
        mDatas = datas;
        this.status = status;
    }

    @Override
    public int getCount() {
        // The list must be non-null; it is read without a check.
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_child_bill_detail, null);
            holder = new ViewHolder(convertView);
            // The holder is kept in the view's tag, so a recycled view skips the findViewById
            // lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_child_item_name.setText(mDatas.get(position).getFeeItemName());
        holder.tv_child_item_money.setText(mDatas.get(position).getFeeItemNum());

        // Padding is set on every branch, so a recycled view never keeps the padding of the row it
        // showed before.
        if (position == mDatas.size() - 1) {
            if ("02".equals(status)) {
                holder.rl_content.setPadding(0, 0, 0, DensityUtil.dip2px(mContext, 8));
            } else {
                holder.rl_content.setPadding(0, 0, 0, DensityUtil.dip2px(mContext, 13));
            }
        } else {
            holder.rl_content.setPadding(0, 0, 0, DensityUtil.dip2px(mContext, 0));
        }

        return convertView;
    }

    class ViewHolder {
        TextView tv_child_item_name;
        TextView tv_child_item_money;
        RelativeLayout rl_content;

        public ViewHolder(View convertView) {
            tv_child_item_name = convertView.findViewById(R.id.tv_child_item_name);
            tv_child_item_money = convertView.findViewById(R.id.tv_child_item_money);
            rl_content = convertView.findViewById(R.id.rl_content);
        }
    }
}
