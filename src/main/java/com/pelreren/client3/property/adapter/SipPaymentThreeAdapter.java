/*
 * Backs a RecyclerView of fee-item details, one row per item showing its name and its amount
 * formatted with DecimalFormat "0.00". The caller hands over a list with setData, which does not
 * redraw, and then calls setAdatpterData or setItemImage to run notifyDataSetChanged. A null or
 * empty list gives zero rows.
 */
package com.pelreren.client3.property.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.client3.R;
import com.pelreren.client3.property.model.sip.SipHistoryPayMentResult;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 缴费项目明细适配器
 */
public class SipPaymentThreeAdapter extends RecyclerView.Adapter<SipPaymentThreeAdapter.ViewHolder> {


    private int number = 0;
    private Context context;
    /**
     * Set only through setData and held by reference; until then it is null, which getItemCount
     * treats as empty.
     */
    private List<SipHistoryPayMentResult.FeeItemsIfon> feeItems;
    /**
     * Created lazily on the first bind and reused for every later row.
     */
    private DecimalFormat decimalFormat;
    private String type;

    public SipPaymentThreeAdapter(Context mContext) {
        this.context = mContext;
    }

    public void setData(List<SipHistoryPayMentResult.FeeItemsIfon> data) {
        this.feeItems = data;
    }


    public void setAdatpterData() {
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.sip_item_three_payment, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(final SipPaymentThreeAdapter.ViewHolder holder, int position) {

        holder.tv_three_item_name.setText(feeItems.get(position).getFeeItemName());
        if (decimalFormat == null) {
            decimalFormat = new DecimalFormat("0.00");
        }
        // For example, an amount of 3 shows as "3.00" and 2.456 as "2.46".
        holder.tv_three_item.setText(decimalFormat.format(feeItems.get(position).getFeeItemNum()));


    }


    @Override
    public int getItemCount() {
        // A null list and an empty list both give 0 rows, so onBindViewHolder is never asked to
        // read from either.
        return feeItems != null && feeItems.size() >= 1 ? feeItems.size() : 0;

    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_three_item_name;
        TextView tv_three_item;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_three_item_name = itemView.findViewById(R.id.tv_three_item_name);
            tv_three_item = itemView.findViewById(R.id.tv_three_item);
        }
    }


    public void setItemImage(int number) {
        // Stores the value and redraws every row.
        this.number = number;
        notifyDataSetChanged();
    }


}
