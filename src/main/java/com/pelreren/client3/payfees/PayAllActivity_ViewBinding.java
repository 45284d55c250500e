/*
 * Wires the pay-all screen's views into the activity's fields and routes clicks on the discount
 * row and on the submit button to the activity's onViewClicked. Most views are looked up as
 * required views of a fixed type, so a layout lacking any of them fails at bind time rather than
 * later. The two clickable views are also kept in fields of the binding, because unbind must
 * detach their listeners after the activity's fields have been nulled. Construction and unbind
 * form a one-shot pair: once unbind has run, target is null and a further unbind throws.
 */
package com.pelreren.client3.payfees;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.client3.view.DkEntranceView;
import com.pelreren.client3.view.coupon.CouponChoseView;

public class PayAllActivity_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind; its null value is what marks the binding as released.
   */
  private PayAllActivity target;

  /**
   * Held only so unbind can remove the click listeners; the activity keeps no field for the submit
   * button.
   */
  private View rlDiscountView;
  private View submitView;

  public PayAllActivity_ViewBinding(PayAllActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners can call back into it.
   */
  public PayAllActivity_ViewBinding(final PayAllActivity target, View source) {
    this.target = target;

    View view;
    target.tvHouse = Utils.findRequiredViewAsType(source, R.id.tv_house, "field 'tvHouse'", TextView.class);
    target.rvStatus = Utils.findRequiredViewAsType(source, R.id.rv_status, "field 'rvStatus'", RecyclerView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    // The discount row is looked up once as a plain view, then cast for the field, so the same
    // view can also receive the listener.
    view = Utils.findRequiredView(source, R.id.rl_discount, "field 'rlDiscount' and method 'onViewClicked'");
    target.rlDiscount = Utils.castView(view, R.id.rl_discount, "field 'rlDiscount'", RelativeLayout.class);
    rlDiscountView = view;
    // The debouncing listener ignores clicks that arrive before the main thread has re-enabled it
    // after a previous click, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views call the same method, so onViewClicked has to tell them apart by
        // the clicked view.
        target.onViewClicked(p0);
      }
    });
    target.rvCard = Utils.findRequiredViewAsType(source, R.id.rv_card, "field 'rvCard'", RecyclerView.class);
    // The field named tvSubmit is bound to the final-amount view, not to the submit button below.
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_pay_final_amount, "field 'tvSubmit'", TextView.class);
    target.rvCar = Utils.findRequiredViewAsType(source, R.id.rv_car, "field 'rvCar'", RecyclerView.class);
    target.rvProperty = Utils.findRequiredViewAsType(source, R.id.rv_property, "field 'rvProperty'", RecyclerView.class);
    target.rvPrepare = Utils.findRequiredViewAsType(source, R.id.rv_prepare, "field 'rvPrepare'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.tvRelationTip = Utils.findRequiredViewAsType(source, R.id.tv_relation_tip, "field 'tvRelationTip'", TextView.class);
    target.tv_payment_count = Utils.findRequiredViewAsType(source, R.id.tv_payment_count, "field 'tv_payment_count'", TextView.class);
    target.tv_need_pay_count = Utils.findRequiredViewAsType(source, R.id.tv_need_pay_count, "field 'tv_need_pay_count'", TextView.class);
    target.rl_already_layout = Utils.findRequiredViewAsType(source, R.id.rl_already_layout, "field 'rl_already_layout'", RelativeLayout.class);
    target.tv_already_pay_count = Utils.findRequiredViewAsType(source, R.id.tv_already_pay_count, "field 'tv_already_pay_count'", TextView.class);
    target.rl_collection_layout = Utils.findRequiredViewAsType(source, R.id.rl_collection_layout, "field 'rl_collection_layout'", RelativeLayout.class);
    target.tv_collection_pay_count = Utils.findRequiredViewAsType(source, R.id.tv_collection_pay_count, "field 'tv_collection_pay_count'", TextView.class);
    target.tv_should_pay = Utils.findRequiredViewAsType(source, R.id.tv_should_pay, "field 'tv_should_pay'", TextView.class);
    target.ll_prepay_head_tip = Utils.findRequiredViewAsType(source, R.id.ll_prepay_head_tip, "field 'll_prepay_head_tip'", RelativeLayout.class);
    target.ll_prepay_head = Utils.findRequiredViewAsType(source, R.id.ll_prepay_head, "field 'll_prepay_head'", ConstraintLayout.class);
    target.cl_empty = Utils.findRequiredViewAsType(source, R.id.cl_empty, "field 'cl_empty'", ConstraintLayout.class);
    target.view_coupon_chose = Utils.findRequiredViewAsType(source, R.id.view_coupon_chose, "field 'view_coupon_chose'", CouponChoseView.class);
    target.cl_dk = Utils.findRequiredViewAsType(source, R.id.cl_dk, "field 'cl_dk'", DkEntranceView.class);
    target.tvTitleSub = Utils.findRequiredViewAsType(source, R.id.tv_title_sub, "field 'tvTitleSub'", TextView.class);
    // The submit button gets only a listener; it is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.tv_pay_all_submit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayAllActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHouse = null;
    target.rvStatus = null;
    target.tvDiscount = null;
    target.rlDiscount = null;
    target.rvCard = null;
    target.tvSubmit = null;
    target.rvCar = null;
    target.rvProperty = null;
    target.rvPrepare = null;
    target.scrollView = null;
    target.tvRelationTip = null;
    target.tv_payment_count = null;
    target.tv_need_pay_count = null;
    target.rl_already_layout = null;
    target.tv_already_pay_count = null;
    target.rl_collection_layout = null;
    target.tv_collection_pay_count = null;
    target.tv_should_pay = null;
    target.ll_prepay_head_tip = null;
    target.ll_prepay_head = null;
    target.cl_empty = null;
    target.view_coupon_chose = null;
    target.cl_dk = null;
    target.tvTitleSub = null;

    // Removing the listeners here stops the kept views from calling into an activity that is being
    // released.
    rlDiscountView.setOnClickListener(null);
    rlDiscountView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
