/*
 * Connects the views of ReportNewActivity's layout to its fields and sends their clicks back to
 * the activity. The constructor looks up each required view under the source root and stores it in
 * a target field. For four clickable views it also keeps the view in a local field and attaches a
 * debounced listener that calls onViewClicked or submitContent. unbind reverses this and may run
 * only once per binding, because a second call throws IllegalStateException.
 */
package com.pelreren.client3.report;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.client3.R;
import com.pelreren.lib3.view.NoScrollGridView;
import com.pelreren.lib3.view.flowlayout.TagFlowLayout;

public class ReportNewActivity_ViewBinding implements Unbinder {
  private ReportNewActivity target;

  /**
   * Kept only so unbind can detach the listener from this view; the same applies to the three
   * fields below.
   */
  private View view2131299470;

  private View view2131297035;

  private View view2131299415;

  private View view2131300533;

  /**
   * Uses the window's decor view as the root, so lookups search the whole activity window.
   */
  public ReportNewActivity_ViewBinding(ReportNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReportNewActivity_ViewBinding(final ReportNewActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error Butter Knife raises when the id is absent or
    // the view has another type.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // One lookup serves both the field and the click listener, so tvAlterTime and its listener
    // always refer to the same view.
    view = Utils.findRequiredView(source, R.id.tv_alter_time, "field 'tvAlterTime' and method 'onViewClicked'");
    target.tvAlterTime = Utils.castView(view, R.id.tv_alter_time, "field 'tvAlterTime'", TextView.class);
    view2131299470 = view;
    // The debouncing listener drops a rapid second tap, so a double tap does not run onViewClicked
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.rvContact = Utils.findRequiredViewAsType(source, R.id.rv_contact, "field 'rvContact'", RecyclerView.class);
    target.tagFlowlayout = Utils.findRequiredViewAsType(source, R.id.tag_flowlayout, "field 'tagFlowlayout'", TagFlowLayout.class);
    // etContent is a click target too and shares onViewClicked with the other views, so the
    // activity must tell them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.et_content, "field 'etContent' and method 'onViewClicked'");
    target.etContent = Utils.castView(view, R.id.et_content, "field 'etContent'", EditText.class);
    view2131297035 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.gvSelectPicList = Utils.findRequiredViewAsType(source, R.id.gv_select_pic_list, "field 'gvSelectPicList'", NoScrollGridView.class);
    target.tv_standard = Utils.findRequiredViewAsType(source, R.id.tv_standard, "field 'tv_standard'", TextView.class);
    // This view gets a listener only and no field in the activity.
    view = Utils.findRequiredView(source, R.id.rl_selected_type, "method 'onViewClicked'");
    view2131299415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Submit calls submitContent without passing the view, unlike the other three listeners.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'submitContent'");
    view2131300533 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submitContent();
      }
    });
  }

  @Override
  public void unbind() {
    ReportNewActivity target = this.target;
    // Guards against a second unbind, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvAlterTime = null;
    target.tvType = null;
    target.rvContact = null;
    target.tagFlowlayout = null;
    target.etContent = null;
    target.gvSelectPicList = null;
    target.tv_standard = null;

    // The anonymous listeners capture target, so removing them stops these views from keeping the
    // activity reachable after unbind.
    view2131299470.setOnClickListener(null);
    view2131299470 = null;
    view2131297035.setOnClickListener(null);
    view2131297035 = null;
    view2131299415.setOnClickListener(null);
    view2131299415 = null;
    view2131300533.setOnClickListener(null);
    view2131300533 = null;
  }
}
