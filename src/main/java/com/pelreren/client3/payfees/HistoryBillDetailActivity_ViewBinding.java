/*
 * Binds the seven header and list views of the bill detail screen into the activity's fields and
 * clears them again on unbind.
 */
package com.pelreren.client3.payfees;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HistoryBillDetailActivity_ViewBinding implements Unbinder {
  private HistoryBillDetailActivity target;

  public HistoryBillDetailActivity_ViewBinding(HistoryBillDetailActivity target) {
    // Without an explicit root, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public HistoryBillDetailActivity_ViewBinding(HistoryBillDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the given
    // type; the quoted text names the field in that message.
    target.tvPayOrder = Utils.findRequiredViewAsType(source, R.id.tv_pay_order, "field 'tvPayOrder'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'tvPayWay'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.rvBill = Utils.findRequiredViewAsType(source, R.id.rv_bill, "field 'rvBill'", RecyclerView.class);
    target.ll_coupon_money = Utils.findRequiredViewAsType(source, R.id.ll_coupon_money, "field 'll_coupon_money'", LinearLayout.class);
    target.tv_coupon_money = Utils.findRequiredViewAsType(source, R.id.tv_coupon_money, "field 'tv_coupon_money'", TextView.class);
  }

  @Override
  public void unbind() {
    HistoryBillDetailActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target first marks the binding as spent before the fields are nulled.
    this.target = null;

    target.tvPayOrder = null;
    target.tvPayTime = null;
    target.tvPayWay = null;
    target.tvPayMoney = null;
    target.rvBill = null;
    target.ll_coupon_money = null;
    target.tv_coupon_money = null;
  }
}
