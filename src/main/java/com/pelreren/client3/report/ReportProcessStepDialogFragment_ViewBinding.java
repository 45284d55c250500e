/*
 * Connects a ReportProcessStepDialogFragment to its layout. The constructor looks up the process
 * list and the OK view inside the given root view and sends OK clicks to the fragment's
 * onViewClicked. unbind later drops those references. A lookup throws if its id is missing.
 */
package com.pelreren.client3.report;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.client3.R;

public class ReportProcessStepDialogFragment_ViewBinding implements Unbinder {
  private ReportProcessStepDialogFragment target;

  private View view2131299626;

  public ReportProcessStepDialogFragment_ViewBinding(final ReportProcessStepDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.rvProcess = Utils.findRequiredViewAsType(source, R.id.rv_process, "field 'rvProcess'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_OK, "method 'onViewClicked'");
    view2131299626 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ReportProcessStepDialogFragment target = this.target;
    // A second unbind finds target already null and fails here, so unbind may run only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvProcess = null;

    view2131299626.setOnClickListener(null);
    view2131299626 = null;
  }
}
