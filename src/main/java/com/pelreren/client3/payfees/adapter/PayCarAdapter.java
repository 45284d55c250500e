/*
 * Lists parking spaces that have unpaid fees. Each card shows the space name, its total due
 * formatted with a currency symbol, and a nested vertical list of its fee items. Every bind gives
 * the card's inner RecyclerView a new layout manager and a new PayCarItemListAdapter over the
 * bean's account list, using the item_pay_fees_detail row layout.
 */
package com.pelreren.client3.payfees.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.base.adapter.ComAdapter;
import com.pelreren.base.adapter.ComHolder;
import com.pelreren.client3.payfees.R;
import com.pelreren.client3.payfees.model.PayfeesUnpaidDetailResult;
import com.pelreren.client3.utils.MoneyFormatUtil;

import java.util.List;

/**
 * 车位待缴费用适配器
 */

public class PayCarAdapter extends ComAdapter<PayfeesUnpaidDetailResult.ResultBean.TypeListBean.ParkListBean> {
    /**
     * Kept to build the nested layout manager and adapter on each bind.
     */
    private Context context;

    public PayCarAdapter(Context context, int resId, List<PayfeesUnpaidDetailResult.ResultBean.TypeListBean.ParkListBean> datas) {
        super(context, resId, datas);
        this.context = context;
    }

    @Override
    public void convert(ComHolder holder, PayfeesUnpaidDetailResult.ResultBean.TypeListBean.ParkListBean bean) {
        holder.setText(R.id.tv_name, bean.getParkName());
        holder.setText(R.id.tv_should_pay, MoneyFormatUtil.formatWithSymbol(bean.getTotAmt()));
        RecyclerView rv_item = (RecyclerView) holder.getView(R.id.rv_item);
        rv_item.setLayoutManager(new LinearLayoutManager(context));
        PayCarItemListAdapter adapter = new PayCarItemListAdapter(context, R.layout.item_pay_fees_detail, bean.getAccList());
        rv_item.setAdapter(adapter);
        // The card background is set to opaque white on every bind, so recycled rows never keep
        // another colour.
        holder.setBackgroundColor(R.id.ll_pay_car_card, 0xffffffff);

    }
}
