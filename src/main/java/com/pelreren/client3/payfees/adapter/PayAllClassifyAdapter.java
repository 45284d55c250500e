/*
 * Shows fee category tiles, each a third of the screen width less 30dp. Type "01" is unpaid for
 * the house, "02" is unpaid for parking, and any other type is labelled prepay. House and parking
 * tiles show the bean's arrears amount, while a "03" tile shows a prepay total that the host
 * pushes in through updatePrepaySelectedAmount. Only "03" tiles react to taps: each tap toggles
 * the tile's flag, refreshes that row and reports the position and new state. Selected tiles are
 * drawn in red with a badge, which is fully opaque for prepay and half transparent otherwise.
 */
package com.pelreren.client3.payfees.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.pelreren.base.adapter.ComAdapter;
import com.pelreren.base.adapter.ComHolder;
import com.pelreren.client3.payfees.R;
import com.pelreren.client3.payfees.model.PayfeesUnpaidDetailResult;
import com.pelreren.lib3.util.DensityUtil;
import com.pelreren.lib3.util.DeviceUtils;

import java.util.List;

/**
 * 待缴（房下、车位）与预缴分类的adapter，仅预缴项可点击选择
 */
public class PayAllClassifyAdapter extends ComAdapter<PayfeesUnpaidDetailResult.ResultBean.TypeListBean> {
    // 已选预缴金额
    private double prepaySelectedAmount = 0.0;

    public PayAllClassifyAdapter(Context context, int resId, List<PayfeesUnpaidDetailResult.ResultBean.TypeListBean> datas) {
        super(context, resId, datas);
    }

    @Override
    public void convert(final ComHolder holder, final PayfeesUnpaidDetailResult.ResultBean.TypeListBean bean) {
        LinearLayout llItemRoot = (LinearLayout) holder.getView(R.id.ll_item_root);
        int screenWidth = DeviceUtils.getScreenWidth(mContext);
        ViewGroup.LayoutParams rootLayoutParams = llItemRoot.getLayoutParams();
        rootLayoutParams.width = (screenWidth - DensityUtil.dip2px(mContext, 30)) / 3;
        // getType must not be null, because equals is called on it several times.
        if (bean.getType().equals("01")) {
            holder.setText(R.id.tv_classify_name, "待缴-房下");
        } else if (bean.getType().equals("02")) {
            holder.setText(R.id.tv_classify_name, "待缴-车位");
        } else {
            holder.setText(R.id.tv_classify_name, "预缴");
        }
        // A type other than "01", "02" or "03" is labelled prepay, yet it shows its arrears amount
        // and ignores taps.
        if (bean.getType().equals("03")) {
            // Plain double concatenation, so 100 is shown as "100.0" and 12.5 as "12.5".
            holder.setText(R.id.tv_price, prepaySelectedAmount + "");

        } else {
            holder.setText(R.id.tv_price, bean.getArrearsAmt() + "");

        }
        // This adapter only changes the flag for "03" tiles, so the highlight on the other tiles
        // reflects whatever the data already holds.
        if (bean.isSelect()) {
            holder.setTextColor(R.id.tv_price, 0xffff604c);
            holder.setTextColor(R.id.tv_symbol, 0xffff604c);
            holder.setTextColor(R.id.tv_yuan, 0xffff604c);
            holder.setTextColor(R.id.tv_classify_name, 0xffff604c);
            if (bean.getType().equals("03")) {
                holder.setBackground(R.id.ll_classify_bg, R.mipmap.icon_pay_bg);
                holder.setVisiable(R.id.iv_cheap, View.VISIBLE);
                holder.getView(R.id.iv_cheap).setAlpha(1.0f);
            } else {
                holder.setBackground(R.id.ll_classify_bg, R.mipmap.icon_pay_bg_vip);
                holder.setVisiable(R.id.iv_cheap, View.VISIBLE);
                holder.getView(R.id.iv_cheap).setAlpha(0.5f);
            }
        } else {
            holder.setBackground(R.id.ll_classify_bg, R.mipmap.icon_pay_bg_1);
            holder.setTextColor(R.id.tv_price, 0xff959ba6);
            holder.setTextColor(R.id.tv_symbol, 0xff959ba6);
            holder.setTextColor(R.id.tv_yuan, 0xff959ba6);
            holder.setTextColor(R.id.tv_classify_name, 0xff959ba6);
            holder.setVisiable(R.id.iv_cheap, View.INVISIBLE);
        }

        holder.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { // 只有预缴才可以点击
                if (bean.getType().equals("03")) { // 当前项为预缴项目时
                    bean.setSelect(!bean.isSelect());
                    // 刷新当前项
                    notifyItemChanged(holder.getAdapterPosition());
                    if (onItemInterface != null) {
                        onItemInterface.select(holder.getAdapterPosition(), bean.isSelect());
                    }
                }
            }
        });
    }

    private onItemInterface onItemInterface;

    public onItemInterface getOnItemInterface() {
        return onItemInterface;
    }

    public void setOnItemInterface(onItemInterface onItemInterface) {
        this.onItemInterface = onItemInterface;
    }

    public interface onItemInterface {
        void show(int pos);

        void select(int pos, boolean selcteEnd);
    }

    /**
     * Stores the new total and refreshes only the first "03" row. If there is no such row, only
     * the field changes, and the value appears the next time a "03" row is bound.
     */
    public void updatePrepaySelectedAmount(double amount) {
        this.prepaySelectedAmount = amount;
        for (int i = 0; i < getData().size(); i++) {
            PayfeesUnpaidDetailResult.ResultBean.TypeListBean result = getData().get(i);
            if (result.getType().equals("03")) {
                notifyItemChanged(i);
                return;
            }
        }
    }
}
