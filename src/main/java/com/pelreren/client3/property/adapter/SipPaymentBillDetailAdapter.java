/*
 * Renders a ListView of bill products, each row showing a product name and its total payable
 * amount with a 元 suffix. The isExpand flag, set from outside and read on every getView, switches
 * all rows between a compact layout and an expanded one that shows a divider and, when the product
 * has fee items, a nested non-scrolling list bound to a SipPaymentBillDetailChildItemAdapter.
 * Spacing depends on whether the row is the last one and on whether the item's status equals "02",
 * which also shows the tv_collection view. setExpand does not refresh the list by itself, so a
 * redraw has to follow before the new layout appears.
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
import com.pelreren.lib3.util.NumberUtils;
import com.pelreren.lib3.view.NoScrollListView;

import java.util.List;

public class SipPaymentBillDetailAdapter extends BaseAdapter {
    private Context mContext;
    private List<ColligateBillDetail.ResultBean.DataBean> mDatas;
    /**
     * Read on each getView call; false gives the collapsed layout.
     */
    private boolean isExpand = false;

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public SipPaymentBillDetailAdapter(Context context, List<ColligateBillDetail.ResultBean.DataBean> datas) {
        mContext = context;
        mDatas = datas;
    }

    @Override
    public int getCount() {
        // The list passed to the constructor must be non-null, since the count and every row
        // lookup read it directly.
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
            // Inflated with a null parent, so the list view attaches it later.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_item_bill_detail, null);
            holder = new ViewHolder(convertView);
            // The holder travels with the recycled view through its tag, so later calls skip the
            // findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_item_name.setText(mDatas.get(position).getProductName());
        holder.tv_tv_item_money.setText(NumberUtils.decimalFormat(mDatas.get(position).getAllPayAmt(), "0.00") + "元");

        // The divider margins and the content padding are reset to zero first, because a recycled
        // view still carries the previous row's values; the branches below only change what
        // differs.
        ViewGroup.MarginLayoutParams lineParams = (ViewGroup.MarginLayoutParams) holder.view_line.getLayoutParams();
        lineParams.topMargin = DensityUtil.dip2px(mContext, 0);
        lineParams.bottomMargin = DensityUtil.dip2px(mContext, 0);
        holder.rl_content.setPadding(0, 0, 0, 0);
        ViewGroup.MarginLayoutParams collectionParams = (ViewGroup.MarginLayoutParams) holder.tv_collection.getLayoutParams();
        if (isExpand) {
            holder.view_line.setVisibility(View.VISIBLE);
            // When the bill item detail exists, getFeeItems() must not be null, since its size is
            // read here without a check.
            if (mDatas.get(position).getBillItemDetail() != null && mDatas.get(position).getBillItemDetail().getFeeItems().size() > 0) {
                holder.rl_content.setPadding(0, 0, 0, DensityUtil.dip2px(mContext, 4));
                holder.lv_list.setVisibility(View.VISIBLE);
                // A new child adapter is built on every bind, and it receives the item's status so
                // the child rows can choose their bottom padding.
                SipPaymentBillDetailChildItemAdapter adapter = new SipPaymentBillDetailChildItemAdapter(mContext, mDatas.get(position).getBillItemDetail().getFeeItems(), mDatas.get(position).getStatus());

                holder.lv_list.setAdapter(adapter);

                // The last row hides the divider but keeps its 12dp top margin as space; other
                // rows get 12dp above the divider and 25dp below it.
                if (position == (mDatas.size() - 1)) {
                    holder.view_line.setVisibility(View.INVISIBLE);
                    lineParams.topMargin = DensityUtil.dip2px(mContext, 12);
                    lineParams.bottomMargin = 0;
                } else {
                    holder.view_line.setVisibility(View.VISIBLE);
                    lineParams.topMargin = DensityUtil.dip2px(mContext, 12);
                    lineParams.bottomMargin = DensityUtil.dip2px(mContext, 25);
                }


                // With status "02" the collection view is shown and the divider's top margin drops
                // to 0; the collection view's bottom margin is 25dp on the last row and 8dp on the
                // others.
                if ("02".equals(mDatas.get(position).getStatus())) {
                    holder.tv_collection.setVisibility(View.VISIBLE);
                    lineParams.topMargin = DensityUtil.dip2px(mContext, 0);
                    if (position == (mDatas.size() - 1)) {
                        collectionParams.bottomMargin = DensityUtil.dip2px(mContext, 25);
                    } else {
                        collectionParams.bottomMargin = DensityUtil.dip2px(mContext, 8);
                    }
                } else {
                    holder.tv_collection.setVisibility(View.GONE);
                }
            } else {
                // Without fee items the nested list is hidden; the last row then drops the divider
                // entirely and pads its content 25dp at the bottom instead.
                holder.lv_list.setVisibility(View.GONE);
                if (position == (mDatas.size() - 1)) {
                    holder.view_line.setVisibility(View.GONE);
                    lineParams.topMargin = 0;
                    lineParams.bottomMargin = 0;
                    holder.rl_content.setPadding(0, 0, 0, DensityUtil.dip2px(mContext, 25));
                } else {
                    lineParams.topMargin = DensityUtil.dip2px(mContext, 25);
                    lineParams.bottomMargin = DensityUtil.dip2px(mContext, 25);
                }

                if ("02".equals(mDatas.get(position).getStatus())) {
                    holder.tv_collection.setVisibility(View.VISIBLE);
                    lineParams.topMargin = DensityUtil.dip2px(mContext, 0);
                    // This replaces the 25dp padding set above for the last row, e.g. a last row
                    // with status "02" ends with 13dp padding and a 25dp collection margin.
                    holder.rl_content.setPadding(0, 0, 0, DensityUtil.dip2px(mContext, 13));
                    if (position == (mDatas.size() - 1)) {
                        collectionParams.bottomMargin = DensityUtil.dip2px(mContext, 25);
                    } else {
                        collectionParams.bottomMargin = DensityUtil.dip2px(mContext, 8);
                    }
                } else {
                    holder.tv_collection.setVisibility(View.GONE);
                }
            }
        } else {
            // Collapsed rows hide the nested list, divider and collection view; the last row gets
            // 13dp bottom padding and every other row 8dp.
            if (position == (mDatas.size() - 1)) {
                holder.rl_content.setPadding(0, 0, 0, DensityUtil.dip2px(mContext, 13));
                collectionParams.bottomMargin = DensityUtil.dip2px(mContext, 13);
            } else {
                holder.rl_content.setPadding(0, 0, 0, DensityUtil.dip2px(mContext, 8));
            }
            holder.lv_list.setVisibility(View.GONE);
            holder.view_line.setVisibility(View.GONE);
            holder.tv_collection.setVisibility(View.GONE);
        }
        return convertView;
    }

    class ViewHolder {
        TextView tv_item_name;
        TextView tv_tv_item_money;
        NoScrollListView lv_list;
        View view_line;
        TextView tv_collection;
        RelativeLayout rl_content;

        public ViewHolder(View convertView) {
            rl_content = convertView.findViewById(R.id.rl_content);
            tv_item_name = convertView.findViewById(R.id.tv_item_name);
            tv_tv_item_money = convertView.findViewById(R.id.tv_tv_item_money);
            lv_list = convertView.findViewById(R.id.lv_list);
            tv_collection = convertView.findViewById(R.id.tv_collection);
            view_line = convertView.findViewById(R.id.view_line);
        }
    }
}
