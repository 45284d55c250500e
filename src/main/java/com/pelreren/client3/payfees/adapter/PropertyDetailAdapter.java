/*
 * Binds one coupon row: the coupon name and its amount prefixed with a minus sign, so it reads as
 * a deduction.
 */
package com.pelreren.client3.payfees.adapter;

import androidx.annotation.Nullable;

import com.pelreren.client3.R;
import com.pelreren.client3.payfees.model.PayfeesUnpaidDetailResult;
import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter;
import com.pelreren.lib3.view.baserecyclerview.BaseViewHolder;

import java.util.List;

public class PropertyDetailAdapter extends BaseQuickAdapter<PayfeesUnpaidDetailResult.ResultBean.CouponBean.CouponListBean, BaseViewHolder> {
    public PropertyDetailAdapter(int layoutResId, @Nullable List<PayfeesUnpaidDetailResult.ResultBean.CouponBean.CouponListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, PayfeesUnpaidDetailResult.ResultBean.CouponBean.CouponListBean bean) {
        holder.setText(R.id.tv_ticket, bean.getCouponName());//代金券
        // Unlike the other amounts in these adapters, this value is concatenated as is, without
        // going through MoneyFormatUtil.
        holder.setText(R.id.tv_ticket_amount, "-" + bean.getCouponAmt());
    }
}
