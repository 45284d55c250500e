/*
 * Looks up each view that the report-order detail activity uses inside a root view and stores it
 * in the activity's fields. It also connects debounced click handlers on two of those views to the
 * activity's onShowAllClick and onOperateClick. All lookups happen in the constructor, so a
 * missing or wrongly typed id fails at bind time. unbind can run only once after construction, and
 * it clears every field and both listeners.
 */
package com.pelreren.client3.report;

import com.pelreren.client3.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReportOrderDetailActivity_ViewBinding implements Unbinder {
  private ReportOrderDetailActivity target;

  /**
   * Held apart from the activity's typed field so that unbind can still detach the click listener
   * after that field is nulled.
   */
  private View rlShowAllView;

  private View tvOperateView;

  public ReportOrderDetailActivity_ViewBinding(ReportOrderDetailActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ReportOrderDetailActivity_ViewBinding(final ReportOrderDetailActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Fetched as a plain View first because one instance both fills the typed field and carries
    // the click listener; the description names both for the failure message.
    View view = Utils.findRequiredView(source, R.id.rl_show_all, "field 'rl_show_all' and method 'onShowAllClick'");
    target.rl_show_all = Utils.castView(view, R.id.rl_show_all, "field 'rl_show_all'", RelativeLayout.class);
    rlShowAllView = view;
    // The debouncing listener drops clicks that arrive too close together, so a burst of taps
    // calls onShowAllClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowAllClick();
      }
    });
    target.tv_report_title = Utils.findRequiredViewAsType(source, R.id.tv_report_title, "field 'tv_report_title'", TextView.class);
    target.rv_img_list = Utils.findRequiredViewAsType(source, R.id.rv_img_list, "field 'rv_img_list'", RecyclerView.class);
    target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
    target.ll_address = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'll_address'", LinearLayout.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_appointment_time = Utils.findRequiredViewAsType(source, R.id.tv_appointment_time, "field 'tv_appointment_time'", TextView.class);
    target.tv_repoter = Utils.findRequiredViewAsType(source, R.id.tv_repoter, "field 'tv_repoter'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_operation, "field 'tv_operation' and method 'onOperateClick'");
    target.tv_operation = Utils.castView(view, R.id.tv_operation, "field 'tv_operation'", TextView.class);
    tvOperateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOperateClick();
      }
    });
    target.rl_shadow = Utils.findRequiredViewAsType(source, R.id.rl_shadow, "field 'rl_shadow'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ReportOrderDetailActivity target = this.target;
    // A second call throws instead of passing silently, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.rl_show_all = null;
    target.tv_report_title = null;
    target.rv_img_list = null;
    target.tv_create_time = null;
    target.ll_address = null;
    target.tv_address = null;
    target.tv_appointment_time = null;
    target.tv_repoter = null;
    target.tv_phone = null;
    target.tv_operation = null;
    target.rl_shadow = null;

    // Clearing the listeners drops the anonymous classes' hold on the activity, so it can be
    // collected after unbind.
    rlShowAllView.setOnClickListener(null);
    rlShowAllView = null;
    tvOperateView.setOnClickListener(null);
    tvOperateView = null;
  }
}
