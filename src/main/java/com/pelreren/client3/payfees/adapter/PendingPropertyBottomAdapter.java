/*
 * Binds account period rows that show the period and its total amount. When a row's open flag is
 * set, the row shows a nested PendingPropertyItemAdapter over that period's bills and turns the
 * arrow to 270 degrees; otherwise it hides the list and turns the arrow to 90. The open flag is
 * only read here and never changed.
 */
package com.pelreren.client3.payfees.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.client3.R;
import com.pelreren.client3.payfees.model.PayfeesUnpaidDetailResult;
import com.pelreren.client3.utils.MoneyFormatUtil;
import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter;
import com.pelreren.lib3.view.baserecyclerview.BaseViewHolder;

/**
 * 物业管理台账Adapter底部
 */
public class PendingPropertyBottomAdapter extends BaseQuickAdapter<PayfeesUnpaidDetailResult.ResultBean.TypeListBean.AccListBean,BaseViewHolder> {


    public PendingPropertyBottomAdapter( int layoutResId) {
        super( layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, PayfeesUnpaidDetailResult.ResultBean.TypeListBean.AccListBean  item) {
        holder.setText(R.id.tvAccountPeriod,item.getAccountPeriod());
        holder.setText(R.id.tvTotAmt, MoneyFormatUtil.formatWithSymbol(item.getTotAmt()));
        // The divider is hidden only for the row at adapter position 1 and shown for every other
        // position, including 0.
        holder.setVisible(R.id.view,holder.getAdapterPosition() == 1 ?false : true);
        setOpen(holder,item.open,item);

    }
    private void setOpen(BaseViewHolder holder, boolean open,PayfeesUnpaidDetailResult.ResultBean.TypeListBean.AccListBean bean){
        ImageView imageView = holder.getView(R.id.openImg);
        RecyclerView recyclerView = holder.getView(R.id.rvList);
        if (open) {
            imageView.setRotation(270);
            recyclerView.setVisibility(View.VISIBLE);
            // Each bind of an open row sets a new bill adapter and a new vertical layout manager
            // on the nested list.
            PendingPropertyItemAdapter adapter = new PendingPropertyItemAdapter(R.layout.item_pending_property_item_layout,bean.getBillList());
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.VERTICAL,false));
            recyclerView.setAdapter(adapter);
        } else {
            imageView.setRotation(90);
            recyclerView.setVisibility(View.GONE);
        }

    }




}
