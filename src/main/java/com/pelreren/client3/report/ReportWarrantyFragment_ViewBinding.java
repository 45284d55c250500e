/*
 * Links the fields and click methods of ReportWarrantyFragment to the inflated layout, and undoes
 * that link in unbind. The constructor looks up each view by id and casts it to the field's type.
 * It wires the three clickable views to the fragment's handlers through debouncing listeners and
 * keeps those views so unbind can remove the listeners.
 */
package com.pelreren.client3.report;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.client3.R;
import com.pelreren.lib3.view.NoScrollGridView;
import com.pelreren.lib3.view.flowlayout.TagFlowLayout;

/**
 * Holds the fragment until unbind, which uses a null target to detect a second call.
 */
public class ReportWarrantyFragment_ViewBinding implements Unbinder {
  private ReportWarrantyFragment target;

  private View view2131299911;

  private View view2131299910;

  private View view2131300747;

  /**
   * Every lookup is required, so a missing view fails here at bind time with a message naming the
   * field or method. tv_handle_now and tv_handle_appointment are both fields and click targets, so
   * one lookup serves both roles.
   */
  public ReportWarrantyFragment_ViewBinding(final ReportWarrantyFragment target, View source) {
    this.target = target;

    View view;
    target.ll_public_report_type = Utils.findRequiredViewAsType(source, R.id.ll_public_report_type, "field 'll_public_report_type'", LinearLayout.class);
    target.tag_flowlayout = Utils.findRequiredViewAsType(source, R.id.tag_flowlayout, "field 'tag_flowlayout'", TagFlowLayout.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.gv_select_pic_list = Utils.findRequiredViewAsType(source, R.id.gv_select_pic_list, "field 'gv_select_pic_list'", NoScrollGridView.class);
    view = Utils.findRequiredView(source, R.id.tv_handle_now, "field 'tv_handle_now' and method 'onHandleNowClick'");
    target.tv_handle_now = Utils.castView(view, R.id.tv_handle_now, "field 'tv_handle_now'", TextView.class);
    view2131299911 = view;
    // DebouncingOnClickListener ignores taps that follow one another closely, so each handler runs
    // once per quick burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHandleNowClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_handle_appointment, "field 'tv_handle_appointment' and method 'onHandleAppointmentNowClick'");
    target.tv_handle_appointment = Utils.castView(view, R.id.tv_handle_appointment, "field 'tv_handle_appointment'", TextView.class);
    view2131299910 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHandleAppointmentNowClick();
      }
    });
    target.tv_handle_time_tip = Utils.findRequiredViewAsType(source, R.id.tv_handle_time_tip, "field 'tv_handle_time_tip'", TextView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    // This view has only a click method and no fragment field, so the binding's own field is its
    // only holder for unbind.
    view = Utils.findRequiredView(source, R.id.tv_view_service_price, "method 'onViewServicePriceClick'");
    view2131300747 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewServicePriceClick();
      }
    });
  }

  @Override
  public void unbind() {
    ReportWarrantyFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_public_report_type = null;
    target.tag_flowlayout = null;
    target.et_content = null;
    target.gv_select_pic_list = null;
    target.tv_handle_now = null;
    target.tv_handle_appointment = null;
    target.tv_handle_time_tip = null;
    target.rv_list = null;

    // The listeners are removed so the views no longer reach the fragment after unbinding.
    view2131299911.setOnClickListener(null);
    view2131299911 = null;
    view2131299910.setOnClickListener(null);
    view2131299910 = null;
    view2131300747.setOnClickListener(null);
    view2131300747 = null;
  }
}
