/*
 * Wires a WarrantyDetailActivity to its views. The constructor looks up each required view by id
 * under a source view and stores it in the activity's fields. It also attaches debounced click
 * listeners that forward taps on the show-all row and the operation text to the activity's handler
 * methods. unbind reverses this by nulling every field it set and detaching both listeners, and it
 * may be called only once per binding. The two kept View references exist so that unbind can
 * remove those listeners later.
 */
package com.pelreren.client3.homewarranty;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelreren.client3.R;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WarrantyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here means the binding has already
   * been cleared.
   */
  private WarrantyDetailActivity target;

  private View showAllView;

  private View operationView;

  /**
   * Uses the activity window's decor view as the lookup root, so every id is searched in the whole
   * window content.
   */
  public WarrantyDetailActivity_ViewBinding(WarrantyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws, with the quoted field description, if an id is missing or its
   * view has the wrong type. A layout change that drops any of these ids therefore fails here at
   * construction, not later as a null field in the activity.
   */
  public WarrantyDetailActivity_ViewBinding(final WarrantyDetailActivity target, View source) {
    this.target = target;

    View view;
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The show-all row both fills a field and gets a click handler, so it is found once as a plain
    // View, then cast, and also kept in showAllView for unbind.
    view = Utils.findRequiredView(source, R.id.rl_show_all, "field 'rl_show_all' and method 'onShowAllClick'");
    target.rl_show_all = Utils.castView(view, R.id.rl_show_all, "field 'rl_show_all'", RelativeLayout.class);
    showAllView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // reaches onShowAllClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShowAllClick();
      }
    });
    target.tv_warranty_type = Utils.findRequiredViewAsType(source, R.id.tv_warranty_type, "field 'tv_warranty_type'", TextView.class);
    target.tv_appointment_check_time = Utils.findRequiredViewAsType(source, R.id.tv_appointment_check_time, "field 'tv_appointment_check_time'", TextView.class);
    target.tv_finish_time_desc = Utils.findRequiredViewAsType(source, R.id.tv_finish_time_desc, "field 'tv_finish_time_desc'", TextView.class);
    target.tv_finish_time = Utils.findRequiredViewAsType(source, R.id.tv_finish_time, "field 'tv_finish_time'", TextView.class);
    target.tv_contact_name = Utils.findRequiredViewAsType(source, R.id.tv_contact_name, "field 'tv_contact_name'", TextView.class);
    target.tv_phone_num = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tv_phone_num'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.rv_images = Utils.findRequiredViewAsType(source, R.id.rv_images, "field 'rv_images'", RecyclerView.class);
    target.tv_submit_time = Utils.findRequiredViewAsType(source, R.id.tv_submit_time, "field 'tv_submit_time'", TextView.class);
    // Same pattern as the show-all row: a single lookup serves the tv_operation field, the click
    // handler and the operationView reference used by unbind.
    view = Utils.findRequiredView(source, R.id.tv_operation, "field 'tv_operation' and method 'onOperationClick'");
    target.tv_operation = Utils.castView(view, R.id.tv_operation, "field 'tv_operation'", TextView.class);
    operationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOperationClick();
      }
    });
    target.rl_shadow = Utils.findRequiredViewAsType(source, R.id.rl_shadow, "field 'rl_shadow'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WarrantyDetailActivity target = this.target;
    // Clearing target right after this check makes any second unbind call throw here instead of
    // running the clean-up again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.rl_show_all = null;
    target.tv_warranty_type = null;
    target.tv_appointment_check_time = null;
    target.tv_finish_time_desc = null;
    target.tv_finish_time = null;
    target.tv_contact_name = null;
    target.tv_phone_num = null;
    target.tv_address = null;
    target.tv_content = null;
    target.rv_images = null;
    target.tv_submit_time = null;
    target.tv_operation = null;
    target.rl_shadow = null;

    // The anonymous listeners captured target, so they are detached to stop the views from still
    // reaching the activity after unbinding.
    showAllView.setOnClickListener(null);
    showAllView = null;
    operationView.setOnClickListener(null);
    operationView = null;
  }
}
