/*
 * Shows the periods of one parking lot, each with a select mark, an amount and an expandable bill
 * list. Period selection follows a prefix rule: selecting a period also selects every earlier one,
 * and deselecting one also clears every later one. After each change the lot's flag and total are
 * recomputed from the selected prefix. The lot's row in PrePayAdapter is then redrawn at the
 * stored position, and notifySelect tells the page listener.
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

public class PrePayInnerAdapter extends ComAdapter<PayfeesUnpaidDetailResult.ResultBean.TypeListBean.ParkListBean.AccListBeanX> {
    private Context context;
    /**
     * The handler reads and writes this bean's period list directly, so it must be the same list
     * that was passed as data.
     */
    private PayfeesUnpaidDetailResult.ResultBean.TypeListBean.ParkListBean parentBean;
    /**
     * Fixed when the parent row is bound; PrePayAdapter builds a new inner adapter at each bind of
     * an expanded row.
     */
    private int parentPos;
    private PrePayAdapter parentAdapter;
    private boolean canChose = true;

    public PrePayInnerAdapter(Context context, int itemView, List<PayfeesUnpaidDetailResult.ResultBean.TypeListBean.ParkListBean.AccListBeanX> data, PayfeesUnpaidDetailResult.ResultBean.TypeListBean.ParkListBean parentBean, int parentPos, PrePayAdapter parentAdapter) {
        super(context, itemView, data);
        this.context = context;
        this.parentBean = parentBean;
        this.parentPos = parentPos;
        this.parentAdapter = parentAdapter;
    }

    public void setCanChose(boolean canChose) {
        this.canChose = canChose;
    }

    @Override
    public void convert(ComHolder holder, PayfeesUnpaidDetailResult.ResultBean.TypeListBean.ParkListBean.AccListBeanX bean) {
        holder.setImageView(R.id.iv_inner_select, bean.isSelect() ? R.drawable.ic_pick_push_green : R.drawable.ic_pick_push_grey);
                holder.setText(R.id.tv_day, bean.getAccountPeriod());
                holder.setText(R.id.tv_money, MoneyFormatUtil.formatWithSymbol(bean.getTotAmt()));
                // When choice is disabled the mark is GONE, so the selection handler cannot be
                // reached.
                holder.setVisiable(R.id.iv_inner_select, canChose ? View.VISIBLE : View.GONE);
                holder.setOnClickListener(R.id.iv_inner_select, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        bean.setSelect(!bean.isSelect());
                        int holderAdapterPosition = holder.getAdapterPosition();
                        if (bean.isSelect()) {
                            double childSum = 0;
                            // Selecting period 2 marks periods 0 to 2 and sums their totals, so
                            // periods of 10, 20 and 30 give a lot total of 60; the size check
                            // skips positions past the list.
                            for (int i = 0; i <= holderAdapterPosition; i++) {
                                if (i < parentBean.getAccList().size()) {
                                    parentBean.getAccList().get(i).setSelect(true);
                                    childSum = ArithUtil.add(childSum, parentBean.getAccList().get(i).getTotAmt());
                                }
                            }
                            parentBean.setSelect(true);
                            parentBean.setTotAmt(childSum);
                            // Redraws the first holderAdapterPosition + 1 rows, the ones just
                            // marked.
                            notifyItemRangeChanged(0, holderAdapterPosition + 1);
                            parentAdapter.notifyItemChanged(parentPos);
                        } else {
                            //从当前点的view往下都未选中
                            for (int i = holderAdapterPosition; i < parentBean.getAccList().size(); i++) {
                                parentBean.getAccList().get(i).setSelect(false);
                                notifyItemRangeChanged(holderAdapterPosition, parentBean.getAccList().size());
                            }
                            double childSum = 0;
                            // Deselecting the first period leaves nothing selected, so the lot is
                            // deselected and its total becomes 0. Otherwise the total is the sum
                            // of the periods before the tapped one; deselecting period 2 after 10,
                            // 20 and 30 leaves 30.
                            if (holderAdapterPosition == 0) { //全部未选中则父项也取消选中
                                parentBean.setSelect(false);
                            }else{ //未全灭 总金额更新金额
                                for (int i = 0; i < holderAdapterPosition; i++) {
                                    childSum = ArithUtil.add(childSum, parentBean.getAccList().get(i).getTotAmt());
                                }
                            }
                            //更新金额
                            parentBean.setTotAmt(childSum);
                            parentAdapter.notifyItemChanged(parentPos);
                        }
                        // Both branches end here so the page can recompute the overall amount.
                        parentAdapter.notifySelect();
                    }
                });
        // Expansion uses the bean's open field, separately from selection.
        holder.itemView.setOnClickListener(v -> {
            bean.open = !bean.open;
            notifyItemChanged(holder.getAdapterPosition());
        });
        setOpen(holder, bean.open, bean);
    }

    /**
     * When open, builds a new adapter over the period's bill list at every bind; the arrow is at
     * 270 degrees when open and 90 when closed.
     */
    private void setOpen(ComHolder holder, boolean open, PayfeesUnpaidDetailResult.ResultBean.TypeListBean.ParkListBean.AccListBeanX bean) {
        ImageView iv_more = holder.getView(R.id.iv_more);
        RecyclerView rv_innerBill = holder.getView(R.id.rv_innerBill);
        if (open) {
            iv_more.setRotation(270);
            rv_innerBill.setVisibility(View.VISIBLE);
            RecyclerView rv = holder.getView(R.id.rv_innerBill);
            rv.setLayoutManager(new LinearLayoutManager(context));
            rv.setAdapter(new ComAdapter<PayfeesUnpaidDetailResult.ResultBean.TypeListBean.ParkListBean.AccListBeanX.BillListBeanX>(context, R.layout.item_month_detail, bean.getBillList()) {
                @Override
                public void convert(ComHolder holder, PayfeesUnpaidDetailResult.ResultBean.TypeListBean.ParkListBean.AccListBeanX.BillListBeanX bean) {
                    holder.setText(R.id.tv_name1, bean.getProductName());
                            holder.setText(R.id.tv_money1, MoneyFormatUtil.formatWithSymbol(bean.getTotUnpaidAmt()));
                            // The label is hidden for status "01"; "02" shows the bank-collection
                            // text, and any other code shows the suspended text.
                            holder.setText(R.id.tv_item_status, bean.getStatus().equals("02") ? "银行托收中" : "已挂起");
                            holder.setVisiable(R.id.tv_item_status, bean.getStatus().equals("01") ? View.GONE : View.VISIBLE);
                }
            });
        } else {
            iv_more.setRotation(90);
            rv_innerBill.setVisibility(View.GONE);
        }
    }
}
