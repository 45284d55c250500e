/*
 * Binds a list of price-config entries to a RecyclerView and picks one of four row layouts for
 * each entry from substrings in its price name. getItemViewType tests the name for "line", then
 * "desc", then "bold", and the first match wins. onCreateViewHolder inflates the layout for that
 * type, and onBindViewHolder works out the type again and passes it to the holder's setData.
 * Normal rows show the name and the value, description and bold rows show only the value, and
 * divider rows show nothing.
 */
package com.pelreren.client3.payfees.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.client3.payfees.R;
import com.pelreren.client3.payfees.model.HistoryItemDetailResult;

import java.util.List;

/**
 * 费用明细列表适配器
 */
public class DetailItemAdapter extends RecyclerView.Adapter<DetailItemAdapter.DetailViewHolder> {

    private Context context;
    /**
     * May be null, in which case getItemCount returns 0 and no row is bound. The caller's list is
     * kept by reference, so later changes to it need a notify call.
     */
    private List<HistoryItemDetailResult.ResultBean.PriceConfigBean> dataList;

    private static final int TYPE_NORMAL = 0; // 普通项目
    private static final int TYPE_LINE = 1; // 分割线
    private static final int TYPE_DESCRIPTION = 2; // 说明项目
    private static final int TYPE_BOLD = 3; // 加粗项目

    public DetailItemAdapter(Context context, List<HistoryItemDetailResult.ResultBean.PriceConfigBean> list) {
        this.context = context;
        this.dataList = list;
    }

    @Override
    public int getItemViewType(int position) {
        // Every entry needs a non-null price name, because contains is called on it without a
        // check.
        HistoryItemDetailResult.ResultBean.PriceConfigBean item = dataList.get(position);
        String priceName = item.getPriceName();
        // The order of the checks decides ties: a name such as "desc_bold" becomes
        // TYPE_DESCRIPTION, and a name containing "line" is always a divider.
        if (priceName.contains("line")) {
            return TYPE_LINE;
        } else if (priceName.contains("desc")) {
            return TYPE_DESCRIPTION;
        } else if (priceName.contains("bold")) {
            return TYPE_BOLD;
        } else {
            return TYPE_NORMAL;
        }
    }

    @Override
    public DetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case TYPE_LINE:
                view = LayoutInflater.from(context).inflate(R.layout.item_detail_second_line, parent, false);
                break;
            case TYPE_DESCRIPTION:
                view = LayoutInflater.from(context).inflate(R.layout.item_history_detail_desc, parent, false);

                break;
            case TYPE_BOLD:
                view = LayoutInflater.from(context).inflate(R.layout.item_history_detail_bold, parent, false);

                break;
            default:
                view = LayoutInflater.from(context).inflate(R.layout.item_history_detail, parent, false);
                break;
        }
        return new DetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DetailViewHolder holder, int position) {
        HistoryItemDetailResult.ResultBean.PriceConfigBean item = dataList.get(position);
        // The type is computed again from the entry, not read from the holder; both give the same
        // result because the entry has not changed since creation.
        int itemViewType = getItemViewType(position);
        switch (itemViewType) {
            case TYPE_LINE:
                holder.setData(item, TYPE_LINE);
                break;
            case TYPE_DESCRIPTION:
                holder.setData(item, TYPE_DESCRIPTION);
                break;
            case TYPE_BOLD:
                holder.setData(item, TYPE_BOLD);
                break;
            default:
                holder.setData(item, TYPE_NORMAL);
                break;

        }
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }


    static class DetailViewHolder extends RecyclerView.ViewHolder {
        /**
         * Both fields come from ids that only some of the four layouts contain, so either may be
         * null; setData checks for this before using them.
         */
        TextView tvItem;
        TextView tvArea;

        public DetailViewHolder(View itemView) {
            super(itemView);
            tvItem = (TextView) itemView.findViewById(R.id.tv_detail_item);
            tvArea = (TextView) itemView.findViewById(R.id.tv_amount);
        }

        public void setData(HistoryItemDetailResult.ResultBean.PriceConfigBean item, int viewType) {
            switch (viewType) {
                case TYPE_LINE:
                    // 分割线无需绑定数据
                    break;
                case TYPE_DESCRIPTION:
                    // The view is looked up on every bind, not cached in the holder, and a null
                    // value leaves the old text in place.
                    TextView tv_unitprice = (TextView) itemView.findViewById(R.id.tv_unitprice);
                    if (tv_unitprice != null && item.getPriceValue() != null) {
                        tv_unitprice.setText(item.getPriceValue());
                    }
                    break;
                case TYPE_BOLD:
                    // The bold row puts the value into tv_detail_item, the same view as tvItem, so
                    // the price name itself is never shown on these rows.
                    TextView tv_total = (TextView) itemView.findViewById(R.id.tv_detail_item);
                    if (tv_total != null && item.getPriceValue() != null) {
                        tv_total.setText(item.getPriceValue());
                    }
                    break;
                default:
                    if (tvItem != null) {
                        tvItem.setText(item.getPriceName());
                    }
                    if (tvArea != null) {
                        // Unlike the description and bold branches, this branch does not check the
                        // value for null before setting it.
                        tvArea.setText(item.getPriceValue());
                    }
                    break;
            }
        }
    }

}
