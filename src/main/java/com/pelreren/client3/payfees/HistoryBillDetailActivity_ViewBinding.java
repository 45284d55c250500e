package com.pelreren.client3.payfees;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the seven annotated views by id. findRequiredViewAsType throws if a view is missing or has
 * the wrong type.
 */
public class HistoryBillDetailActivity_ViewBinding implements Unbinder {
  private HistoryBillDetailActivity target;

  public HistoryBillDetailActivity_ViewBinding(HistoryBillDetailActivity target) {
    // Uses the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public HistoryBillDetailActivity_ViewBinding(HistoryBillDetailActivity target, View source) {
    this.target = target;

    target.tvPayOrder = Utils.findRequiredViewAsType(source, 2131300270, "field 'tvPayOrder'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, 2131300275, "field 'tvPayTime'", TextView.class);
    target.tvPayWay = Utils.findRequiredViewAsType(source, 2131300280, "field 'tvPayWay'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, 2131300267, "field 'tvPayMoney'", TextView.class);
    target.rvBill = Utils.findRequiredViewAsType(source, 2131298897, "field 'rvBill'", RecyclerView.class);
    target.ll_coupon_money = Utils.findRequiredViewAsType(source, 2131297950, "field 'll_coupon_money'", LinearLayout.class);
    target.tv_coupon_money = Utils.findRequiredViewAsType(source, 2131299696, "field 'tv_coupon_money'", TextView.class);
  }

  @Override
  public void unbind() {
    HistoryBillDetailActivity target = this.target;
    // Unbinding twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
