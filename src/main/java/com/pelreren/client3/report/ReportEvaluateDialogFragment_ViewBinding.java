/*
 * Connects ReportEvaluateDialogFragment to its inflated layout. The constructor finds the text
 * field and the five star views by id, stores them in the fragment's fields, and attaches click
 * listeners to the stars, the close icon and the submit button, all of which forward to the
 * fragment's onViewClicked. Views are looked up as required, so a layout missing any of these ids
 * fails when binding rather than later. The binder keeps its own reference to each clickable view
 * so that unbind can detach the listeners and clear the fragment's fields, and unbind may run only
 * once.
 */
package com.pelreren.client3.report;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.client3.R;

public class ReportEvaluateDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings are already
   * gone.
   */
  private ReportEvaluateDialogFragment target;

  /**
   * Held only so that unbind can remove the click listeners; the close and submit views have no
   * field in the fragment.
   */
  private View ivView1;
  private View ivView2;
  private View ivView3;
  private View ivView4;
  private View ivView5;
  private View dismissView;
  private View submitView;

  public ReportEvaluateDialogFragment_ViewBinding(final ReportEvaluateDialogFragment target,
      View source) {
    this.target = target;
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    View view0;
    view0 = Utils.findRequiredView(source, R.id.iv_1, "field 'iv1' and method 'onViewClicked'");
    target.iv1 = Utils.castView(view0, R.id.iv_1, "field 'iv1'", ImageView.class);
    ivView1 = view0;
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so a fast
    // double tap reaches onViewClicked only once.
    view0.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view1;
    view1 = Utils.findRequiredView(source, R.id.iv_2, "field 'iv2' and method 'onViewClicked'");
    target.iv2 = Utils.castView(view1, R.id.iv_2, "field 'iv2'", ImageView.class);
    ivView2 = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view2;
    view2 = Utils.findRequiredView(source, R.id.iv_3, "field 'iv3' and method 'onViewClicked'");
    target.iv3 = Utils.castView(view2, R.id.iv_3, "field 'iv3'", ImageView.class);
    ivView3 = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view3;
    view3 = Utils.findRequiredView(source, R.id.iv_4, "field 'iv4' and method 'onViewClicked'");
    target.iv4 = Utils.castView(view3, R.id.iv_4, "field 'iv4'", ImageView.class);
    ivView4 = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view4;
    view4 = Utils.findRequiredView(source, R.id.iv_5, "field 'iv5' and method 'onViewClicked'");
    target.iv5 = Utils.castView(view4, R.id.iv_5, "field 'iv5'", ImageView.class);
    ivView5 = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view5;
    // Close and submit are bound for clicks only and have no fragment field, so the description
    // names just the method.
    view5 = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    dismissView = view5;
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view6;
    view6 = Utils.findRequiredView(source, R.id.bt_submit, "method 'onViewClicked'");
    submitView = view6;
    view6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReportEvaluateDialogFragment target = this.target;
    // A second call finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_content = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.iv4 = null;
    target.iv5 = null;

    // Each listener captures the fragment, so removing them stops the views from holding the
    // fragment after unbinding.
    ivView1.setOnClickListener(null);
    ivView1 = null;
    ivView2.setOnClickListener(null);
    ivView2 = null;
    ivView3.setOnClickListener(null);
    ivView3 = null;
    ivView4.setOnClickListener(null);
    ivView4 = null;
    ivView5.setOnClickListener(null);
    ivView5 = null;
    dismissView.setOnClickListener(null);
    dismissView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
