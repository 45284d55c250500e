/*
 * Binds one fee group per row: its total, a fixed header label and icon, an address line, and a
 * nested PayItemListAdapter over the group's account periods. Selection callbacks from each nested
 * adapter are forwarded to this adapter's own listener when one is set.
 */
package com.pelreren.client3.payfees.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.base.adapter.ComAdapter;
import com.pelreren.base.adapter.ComHolder;
import com.pelreren.client3.R;
import com.pelreren.client3.payfees.model.PayfeesUnpaidDetailResult;
import com.pelreren.client3.utils.MoneyFormatUtil;
import com.pelreren.lib3.util.ArithUtil;

import java.util.List;

public class PayPropertyAdapter extends ComAdapter<PayfeesUnpaidDetailResult.ResultBean.TypeListBean>{

    private Context context;
    private String type;
    public PayPropertyAdapter(Context context, int mLayoutId, List<PayfeesUnpaidDetailResult.ResultBean.TypeListBean> mData,String type) {
        super(context, mLayoutId, mData);
        this.context = context;
        this.type = type;
    }

    @Override
    public void convert(ComHolder holder, PayfeesUnpaidDetailResult.ResultBean.TypeListBean bean) {
        holder.setText(R.id.total,MoneyFormatUtil.formatWithSymbol(bean.getTotAmt()));
        RecyclerView rvList = holder.getView(R.id.rvAccList);
        rvList.setLayoutManager(new LinearLayoutManager(context));
        // A new PayItemListAdapter is created on every bind. Expand and open state still survive
        // because they are held on the account period and bill beans, not in the adapter.
        PayItemListAdapter adapter = new PayItemListAdapter(context,R.layout.item_pay_item_list,bean.getAccList(),type);
        rvList.setAdapter(adapter);
        // The forwarding listener reads this adapter's onItemInterface field when a callback
        // arrives. A listener set after binding therefore still receives calls, and while the
        // field is null each call is dropped.
        adapter.setOnItemInterface(new PayItemListAdapter.onItemInterface() {
            @Override
            public void select(int position, boolean isSelect) {
                if (onItemInterface!=null){
                    onItemInterface.select(position,isSelect);
                }
            }
        });
        rvList.setVisibility(View.VISIBLE);
        holder.setText(R.id.itemHeader,"房产账单-");

        // The address is the resource name of the last bill in the last account period. It is
        // blank when there are no periods or that last period has no bills. For example, with two
        // periods whose second holds three bills, the name of bill index 2 in period index 1 is
        // shown.
        if (bean.getAccList()==null||bean.getAccList().isEmpty()){
            holder.setText(R.id.addr,"");
        }else {
            if (bean.getAccList().get(bean.getAccList().size()-1).getBillList()==null||bean.getAccList().get(bean.getAccList().size()-1).getBillList().isEmpty()){
                holder.setText(R.id.addr,"");
            }else {
                holder.setText(R.id.addr,bean.getAccList().get(bean.getAccList().size()-1).getBillList().get(bean.getAccList().get(bean.getAccList().size()-1).getBillList().size()-1).getResName());
            }
        }
        // The header background is the same drawable for every group.
        holder.setBackground(R.id.header, R.drawable.ic_department);
    }

    private void setHandupAndCollect(int position,ComHolder holder){
        double s1 = 0;
        double s2 = 0;
        for (PayfeesUnpaidDetailResult.ResultBean.TypeListBean.AccListBean bean:getData().get(position).getAccList()){
            if (bean.isSelect()) {
                s1 = ArithUtil.add(s1,bean.getHoldUpAmt());
                s2 = ArithUtil.add(s2,bean.getCollectAmt());
            }
        }
        if (s1 != 0) {
            holder.setVisiable(R.id.holdUpLayout, View.VISIBLE);
            holder.setText(R.id.holdUpAmt, MoneyFormatUtil.formatWithSymbol(s1));
            holder.setText(R.id.holdUpAmtName, getData().get(position).getHoldUpAmtName());
        }else {
            holder.setVisiable(R.id.holdUpLayout, View.GONE);
        }
        if (s2 != 0) {
            holder.setVisiable(R.id.collectLayout, View.VISIBLE);
            holder.setText(R.id.collectAmt, MoneyFormatUtil.formatWithSymbol(s2));
            holder.setText(R.id.collectAmtName, getData().get(position).getCollectAmtName());
        }else {
            holder.setVisiable(R.id.collectLayout, View.GONE);
        }
    }


    public interface onItemInterface {
        void select(int position, boolean isSelect);
    }

    private PayPropertyAdapter.onItemInterface onItemInterface;

    public PayPropertyAdapter.onItemInterface getOnItemInterface() {
        return onItemInterface;
    }

    public void setOnItemInterface(PayPropertyAdapter.onItemInterface onItemInterface) {
        this.onItemInterface = onItemInterface;
    }
}
