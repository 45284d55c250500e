/*
 * Lists parking lots, each parent row expanding into a PrePayInnerAdapter of unpaid periods and
 * carrying its own select mark. Selection and totals live on the beans: setItemChose copies a
 * lot's selection to all its periods and recomputes its total from them. Every selection change
 * ends with the OrderSelectListener so the owner can recompute. When child choice is disabled,
 * lots are chosen in order: selecting one also selects every lot above it, and deselecting one
 * also clears every lot below it.
 */
package com.pelreren.client3.payfees.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.base.adapter.ComAdapter;
import com.pelreren.base.adapter.ComHolder;
import com.pelreren.client3.R;
import com.pelreren.client3.payfees.model.PayfeesUnpaidDetailResult;
import com.pelreren.client3.utils.MoneyFormatUtil;
import com.pelreren.lib3.util.ArithUtil;

import java.util.List;

public class PrePayAdapter extends ComAdapter<PayfeesUnpaidDetailResult.ResultBean.TypeListBean.ParkListBean> {
    private Context context;
    private OrderSelectListener orderSelectListener;
    /**
     * Passed to each inner adapter to show or hide the period marks; when false it also turns on
     * the in-order rule in the select handler.
     */
    private boolean canChoseChildItem = true;

    public PrePayAdapter(Context context, int itemView, List<PayfeesUnpaidDetailResult.ResultBean.TypeListBean.ParkListBean> data, OrderSelectListener orderSelectListener) {
        super(context, itemView, data);
        this.context = context;
        this.orderSelectListener = orderSelectListener;
    }

    public void setCanChoseChildItem(boolean canChoseChildItem) {
        this.canChoseChildItem = canChoseChildItem;
    }

    @Override
    public void convert(ComHolder holder, PayfeesUnpaidDetailResult.ResultBean.TypeListBean.ParkListBean bean) {
        holder.setText(R.id.tv_name, bean.getParkName());
                holder.setText(R.id.tv_price, MoneyFormatUtil.formatWithSymbol(bean.getTotAmt()));
        RecyclerView rv_inner = holder.getView(R.id.rv_detail);
        ImageView iv_more = holder.getView(R.id.iv_arrow);
        if (bean.isExpand()) {
            iv_more.setRotation(270);
            rv_inner.setVisibility(View.VISIBLE);
            rv_inner.setLayoutManager(new LinearLayoutManager(context));
            // The inner adapter gets the parent bean, this row's position and this adapter, so
            // period taps can update the lot's total and redraw this row.
            PrePayInnerAdapter adapter = new PrePayInnerAdapter(context, R.layout.item_pre_pay_inner, bean.getAccList(), bean, holder.getAdapterPosition(), this);
            adapter.setCanChose(canChoseChildItem);
            rv_inner.setAdapter(adapter);
        } else {
            iv_more.setRotation(90);
            rv_inner.setVisibility(View.GONE);
        }
        View topDiv = holder.getView(R.id.div_top);
        // The top divider is hidden only for the first row.
        if (holder.getAdapterPosition() == 0) {
            topDiv.setVisibility(View.INVISIBLE);
        } else {
            topDiv.setVisibility(View.VISIBLE);
        }
        holder.setImageView(R.id.iv_select, bean.isSelect() ? R.drawable.ic_pick_push_green : R.drawable.ic_pick_push_grey);
        // Tapping anywhere on the row toggles expansion; the rebind then builds a new inner
        // adapter if the row is expanded.
        holder.itemView.setOnClickListener(v -> {
            bean.setExpand(!bean.isExpand());
            notifyItemChanged(holder.getAdapterPosition());
        });
        holder.setOnClickListener(R.id.iv_select, view -> {
            bean.setSelect(!bean.isSelect());
            if (!canChoseChildItem) {
                int holderAdapterPosition = holder.getAdapterPosition();
                List<PayfeesUnpaidDetailResult.ResultBean.TypeListBean.ParkListBean> data = getData();
                //选中时前面的停车场也一并选中
                if (bean.isSelect()) {
                    // Selecting the lot at position 2 also selects positions 0 and 1, each with
                    // all its periods and a recomputed total; the tapped row itself is handled
                    // after the loop.
                    for (int i = 0; i < holderAdapterPosition; i++) {
                        PayfeesUnpaidDetailResult.ResultBean.TypeListBean.ParkListBean parkListBean = data.get(i);
                        parkListBean.setSelect(bean.isSelect());
                        setItemChose(parkListBean);
                        notifyItemChanged(i);
                    }
                } else { //取消选中时后面的停车场也一并取消
                    // Deselecting starts at the tapped position, so with five lots and a tap on
                    // position 2, positions 2 to 4 are cleared and their totals set to 0.
                    for (int i = holderAdapterPosition; i < data.size(); i++) {
                        PayfeesUnpaidDetailResult.ResultBean.TypeListBean.ParkListBean parkListBean = data.get(i);
                        parkListBean.setSelect(bean.isSelect());
                        setItemChose(parkListBean);
                        notifyItemChanged(i);
                    }
                }
            }
            // Runs in both modes, so in in-order mode the tapped row is handled again, which only
            // repeats the same assignments.
            setItemChose(bean);
            notifyItemChanged(holder.getAdapterPosition());
            orderSelectListener.onOrderSelect();
        });
    }

    /**
     * Copies the lot's select flag onto every period, then sets the lot's total to the sum of the
     * period totals via ArithUtil.add when selected, or 0 when not; for example, periods of 10.5
     * and 20 give 30.5. This overwrites totAmt, the value shown in the price field.
     */
    private void setItemChose(PayfeesUnpaidDetailResult.ResultBean.TypeListBean.ParkListBean bean) {
        //子列表也要选中状态
        if (bean.getAccList() != null) {
            for (int i = 0; i < bean.getAccList().size(); i++) {
                bean.getAccList().get(i).setSelect(bean.isSelect());
            }
        }
        //更新金额
        if (bean.isSelect()) {
            double sum = 0;
            if (bean.getAccList() != null) {
                for (PayfeesUnpaidDetailResult.ResultBean.TypeListBean.ParkListBean.AccListBeanX bean1 : bean.getAccList()) {
                    sum = ArithUtil.add(sum, bean1.getTotAmt());
                }
            }
            bean.setTotAmt(sum);
        } else {
            bean.setTotAmt(0);
        }
    }

    /**
     * Lets the inner adapter report period selection changes to the same listener.
     */
    public void notifySelect() {
        orderSelectListener.onOrderSelect();
    }

    public interface OrderSelectListener {
        void onOrderSelect();
    }
}
