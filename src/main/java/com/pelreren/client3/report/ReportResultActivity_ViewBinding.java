/*
 * Connects a ReportResultActivity to its views. It looks up the animation view, the result and tip
 * texts, the button row and the three clickable texts, and stores each in the activity's fields.
 * Clicks on finish, detail and resubmit all go to the one onViewClicked handler with the clicked
 * view, which switches on its id. unbind reverses this by clearing the fields and the listeners,
 * and it may run only once.
 */
package com.pelreren.client3.report;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.pelreren.client3.R;

public class ReportResultActivity_ViewBinding implements Unbinder {
  private ReportResultActivity target;

  private View view2131299858;

  private View view2131299761;

  private View view2131300405;

  /**
   * With no root given, the window's decor view is searched, so this must run after the activity
   * has set its content view or the lookups fail.
   */
  public ReportResultActivity_ViewBinding(ReportResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReportResultActivity_ViewBinding(final ReportResultActivity target, View source) {
    this.target = target;

    View view;
    target.lvResult = Utils.findRequiredViewAsType(source, R.id.lv_result, "field 'lvResult'", LottieAnimationView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    // Each clickable view is found once as a plain view, so the same object can be cast into its
    // field, kept for unbind and given a listener; a missing or wrong-typed view throws with the
    // quoted description.
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
    target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    view2131299858 = view;
    // DebouncingOnClickListener ignores a further click that arrives before the main thread has
    // finished handling the current one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail, "field 'tvDetail' and method 'onViewClicked'");
    target.tvDetail = Utils.castView(view, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    view2131299761 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_resubmit, "field 'tvResubmit' and method 'onViewClicked'");
    target.tvResubmit = Utils.castView(view, R.id.tv_resubmit, "field 'tvResubmit'", TextView.class);
    view2131300405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReportResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvResult = null;
    target.tvResult = null;
    target.tvTip = null;
    target.tvFinish = null;
    target.tvDetail = null;
    target.llBtn = null;
    target.tvResubmit = null;

    view2131299858.setOnClickListener(null);
    view2131299858 = null;
    view2131299761.setOnClickListener(null);
    view2131299761 = null;
    view2131300405.setOnClickListener(null);
    view2131300405 = null;
  }
}
