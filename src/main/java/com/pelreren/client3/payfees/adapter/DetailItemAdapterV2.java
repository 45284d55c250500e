/*
 * Does the same job as the plain detail adapter, but for the month-detail result's price-config
 * entries. It classifies each entry by substrings of its price name ("line", then "desc", then
 * "bold", first match wins) and inflates the _v2 row layouts. onBindViewHolder works out the type
 * again and hands it to setData. In setData, normal rows fill tvItem and tvArea with the name and
 * the value, description and bold rows write only the value into one view looked up by id, and
 * divider rows bind nothing.
 */
package com.pelreren.client3.payfees.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.client3.payfees.R;
import com.pelreren.client3.payfees.model.HistoryItemMonthDetailResult;

import java.util.List;

/**
 * 按月费用明细列表适配器
 */
public class DetailItemAdapterV2 extends RecyclerView.Adapter<DetailItemAdapterV2.DetailViewHolder> {

    private Context context;
    /**
     * A null list gives a count of 0. A non-null list is kept by reference, so the caller must
     * notify the adapter after changing it.
     */
    private List<HistoryItemMonthDetailResult.ResultBean.PriceConfigBean> dataList;

    private static final int TYPE_NORMAL = 0; // 普通项目
    private static final int TYPE_LINE = 1; // 分割线
    private static final int TYPE_DESCRIPTION = 2; // 说明项目
    private static final int TYPE_BOLD = 3; // 加粗项目

    public DetailItemAdapterV2(Context context, List<HistoryItemMonthDetailResult.ResultBean.PriceConfigBean> list) {
        this.context = context;
        this.dataList = list;
    }

    @Override
    public int getItemViewType(int position) {
        // Each entry must have a non-null price name, because contains is called on it directly.
        HistoryItemMonthDetailResult.ResultBean.PriceConfigBean item = dataList.get(position);
        String priceName = item.getPriceName();
        // Because "line" is checked first, a name such as "bold_line" is drawn as a divider, not
        // as a bold row.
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
                view = LayoutInflater.from(context).inflate(R.layout.item_history_detail_desc_v2, parent, false);
                break;
            case TYPE_BOLD:
                view = LayoutInflater.from(context).inflate(R.layout.item_history_detail_bold_v2, parent, false);
                break;
            default:
                view = LayoutInflater.from(context).inflate(R.layout.item_history_detail_v2, parent, false);
                break;
        }
        return new DetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DetailViewHolder holder, int position) {
        HistoryItemMonthDetailResult.ResultBean.PriceConfigBean item = dataList.get(position);
        // The type is recalculated from the entry, so it always matches the layout chosen in
        // onCreateViewHolder for this position.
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
        TextView tvItem;
        TextView tvArea;
        /**
         * Taken from the inflated row, so it is the context the adapter passed to LayoutInflater.
         */
        Context context;

        public DetailViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            // These ids are not the ones the first detail adapter uses, so the holder only finds
            // views in layouts that declare tvItem and tvArea; in other rows the fields stay null.
            tvItem = (TextView) itemView.findViewById(R.id.tvItem);
            tvArea = (TextView) itemView.findViewById(R.id.tvArea);
        }

        public void setData(HistoryItemMonthDetailResult.ResultBean.PriceConfigBean item, int viewType) {
            switch (viewType) {
                case TYPE_LINE:
                    // 分割线无需绑定数据
                    break;
                case TYPE_DESCRIPTION:
                    // Looked up on every bind. If the view is missing or the value is null, any
                    // text left from an earlier binding stays.
                    TextView tv_unitprice = (TextView) itemView.findViewById(R.id.tv_unitprice);
                    if (tv_unitprice != null && item.getPriceValue() != null) {
                        tv_unitprice.setText(item.getPriceValue());
                    }
                    break;
                case TYPE_BOLD:
                    // Here tv_detail_item is a separate id from tvItem, so the bold row's value
                    // goes into whichever view in the bold_v2 layout has that id.
                    TextView tv_total = (TextView) itemView.findViewById(R.id.tv_detail_item);
                    if (tv_total != null && item.getPriceValue() != null) {
                        tv_total.setText(item.getPriceValue());
                    }
                    break;
                default:
                    // Null checks are needed because dividers and other layouts reuse this holder
                    // class without these views.
                    if (tvItem != null) {
                        tvItem.setText(item.getPriceName());
                    }
                    if (tvArea != null) {
                        tvArea.setText(item.getPriceValue());
                    }
                    break;
            }
        }
    }
}
