/*
 * Binds paid-bill entries to a list view. getCount and getItem read straight from the list given
 * to the constructor. getView inflates a row or reuses one and fills its three text views.
 */
package com.pelreren.client3.property.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelreren.client3.R;
import com.pelreren.client3.property.model.Property3HistoryResult;

import java.util.List;

/**
 * 已缴账单列表：账期、房屋、金额
 */
public class PaymentRecordAdapter extends BaseAdapter {

    /**
     * Kept by reference, not copied, so after a caller changes this list it must call
     * notifyDataSetChanged for the rows to follow. It must not be null, because getCount calls
     * size on it.
     */
    private List<Property3HistoryResult.Property3HistoryDetail> dataList;

    private Context mContext;

    public PaymentRecordAdapter(Context context, List<Property3HistoryResult.Property3HistoryDetail> list) {
        this.dataList = list;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is used as it is; all three texts are set again below, so none of its
        // previous item's text stays.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_payment_record, null);
        }
        Property3HistoryResult.Property3HistoryDetail item = dataList.get(position);
        ((TextView) convertView.findViewById(R.id.tv_bill_date)).setText(item.getAppBillDate());
        ((TextView) convertView.findViewById(R.id.tv_house_name)).setText(item.getHouseName());
        ((TextView) convertView.findViewById(R.id.tv_amount)).setText(item.getAmount() + "元");
        return convertView;
    }
}
