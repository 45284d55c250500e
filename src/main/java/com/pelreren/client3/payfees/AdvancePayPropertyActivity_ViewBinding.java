/*
 * Wires the views in AdvancePayPropertyActivity's layout into the activity's fields and routes
 * taps on two of them to its onViewClicked handler. The constructor does every lookup at once and
 * keeps the two clickable views. unbind then clears every field and both listeners, and it may run
 * only once per binding. Bind after the content view is set, since the lookups search the view
 * tree as it stands at that moment.
 */
package com.pelreren.client3.payfees;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.client3.view.coupon.CouponChoseView;

public class AdvancePayPropertyActivity_ViewBinding implements Unbinder {
  private AdvancePayPropertyActivity target;

  /**
   * Kept only so unbind can detach the click listener it installed.
   */
  private View rlDiscountView;

  private View tvSubmitView;

  public AdvancePayPropertyActivity_ViewBinding(AdvancePayPropertyActivity target) {
    // Uses the window's decor view as the search root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  public AdvancePayPropertyActivity_ViewBinding(final AdvancePayPropertyActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source or the view has another type;
    // the quoted text names the field in that error.
    target.tvTitleSub = Utils.findRequiredViewAsType(source, R.id.tv_title_sub, "field 'tvTitleSub'", TextView.class);
    target.tvHouse = Utils.findRequiredViewAsType(source, R.id.tv_house, "field 'tvHouse'", TextView.class);
    target.tvResignName = Utils.findRequiredViewAsType(source, R.id.tv_resign_name, "field 'tvResignName'", TextView.class);
    target.tvhandupName = Utils.findRequiredViewAsType(source, R.id.tv_handup_name, "field 'tvhandupName'", TextView.class);
    target.rvStatus = Utils.findRequiredViewAsType(source, R.id.rv_status, "field 'rvStatus'", RecyclerView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.tvYuan = Utils.findRequiredViewAsType(source, R.id.tv_yuan, "field 'tvYuan'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    // Looked up untyped first so the same View can be cast into the field and also given the
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_discount, "field 'rlDiscount' and method 'onViewClicked'");
    target.rlDiscount = Utils.castView(view, R.id.rl_discount, "field 'rlDiscount'", RelativeLayout.class);
    rlDiscountView = view;
    // The debouncing listener drops further taps that arrive before the previous one has been
    // dispatched, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvCard = Utils.findRequiredViewAsType(source, R.id.rv_card, "field 'rvCard'", RecyclerView.class);
    target.tvAlreadySel = Utils.findRequiredViewAsType(source, R.id.tv_already_sel, "field 'tvAlreadySel'", TextView.class);
    // Field names differ from ids here and below: tvShouldPay binds tv_need_pay_count and tvToPay
    // binds tv_payment_count.
    target.tvShouldPay = Utils.findRequiredViewAsType(source, R.id.tv_need_pay_count, "field 'tvShouldPay'", TextView.class);
    target.tvToPay = Utils.findRequiredViewAsType(source, R.id.tv_payment_count, "field 'tvToPay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_advance_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_advance_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // Shares onViewClicked with the discount row, so the handler must tell the two apart by the
    // view it receives, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a ConstraintLayout Group with id gp_shadow.
    target.rlShadow = Utils.findRequiredViewAsType(source, R.id.gp_shadow, "field 'rlShadow'", Group.class);
    target.llSelect = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
    target.rlHandup = Utils.findRequiredViewAsType(source, R.id.rl_handup, "field 'rlHandup'", RelativeLayout.class);
    // tvHandup binds tv_already_pay_count, and tvResign below binds tv_collection_pay_count.
    target.tvHandup = Utils.findRequiredViewAsType(source, R.id.tv_already_pay_count, "field 'tvHandup'", TextView.class);
    target.rlResign = Utils.findRequiredViewAsType(source, R.id.rl_resign, "field 'rlResign'", RelativeLayout.class);
    target.tvResign = Utils.findRequiredViewAsType(source, R.id.tv_collection_pay_count, "field 'tvResign'", TextView.class);
    target.tvRelationTip = Utils.findRequiredViewAsType(source, R.id.tv_relation_tip, "field 'tvRelationTip'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.tv_pay_final_amount = Utils.findRequiredViewAsType(source, R.id.tv_pay_final_amount, "field 'tv_pay_final_amount'", TextView.class);
    target.view_coupon_chose = Utils.findRequiredViewAsType(source, R.id.view_coupon_chose, "field 'view_coupon_chose'", CouponChoseView.class);
  }

  @Override
  public void unbind() {
    AdvancePayPropertyActivity target = this.target;
    // A second call finds target already null and throws, so unbind must run exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views; any use of these fields after unbind gets
    // null.
    target.tvTitleSub = null;
    target.tvHouse = null;
    target.tvResignName = null;
    target.tvhandupName = null;
    target.rvStatus = null;
    target.tvAll = null;
    target.tvDiscount = null;
    target.tvYuan = null;
    target.ivArrow = null;
    target.rlDiscount = null;
    target.rvCard = null;
    target.tvAlreadySel = null;
    target.tvShouldPay = null;
    target.tvToPay = null;
    target.tvSubmit = null;
    target.rlShadow = null;
    target.llSelect = null;
    target.rlHandup = null;
    target.tvHandup = null;
    target.rlResign = null;
    target.tvResign = null;
    target.tvRelationTip = null;
    target.scrollView = null;
    target.tv_pay_final_amount = null;
    target.view_coupon_chose = null;

    // Detaches both listeners, which hold the activity, so after unbind the views no longer
    // reference it.
    rlDiscountView.setOnClickListener(null);
    rlDiscountView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
