/*
 * Fills EditReportDialog's text editor, picture grid and bottom bar from a root view. Clicks on
 * the bottom bar and on the submit button both go to onViewClicked, which tells them apart by id.
 * unbind clears the three fields and detaches both listeners, so afterwards the dialog's view
 * fields are null.
 */
package com.pelreren.client3.report;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.lib3.view.NoScrollGridView;
import com.pelreren.client3.R;

public class EditReportDialog_ViewBinding implements Unbinder {
  private EditReportDialog target;

  private View view7f0a0472;

  private View view7f0a07f8;

  public EditReportDialog_ViewBinding(final EditReportDialog target, View source) {
    this.target = target;

    View view;
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.gvSelectPicList = Utils.findRequiredViewAsType(source, R.id.gv_select_pic_list, "field 'gvSelectPicList'", NoScrollGridView.class);
    // ll_bottom is found once and serves two purposes: it is cast to LinearLayout for llBottom and
    // also given a click listener.
    view = Utils.findRequiredView(source, R.id.ll_bottom, "field 'llBottom' and method 'onViewClicked'");
    target.llBottom = Utils.castView(view, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    view7f0a0472 = view;
    // The clicked view is passed on so the shared handler can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
    view7f0a07f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditReportDialog target = this.target;
    // Calling unbind twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.gvSelectPicList = null;
    target.llBottom = null;

    // Removing the listeners means the views no longer hold the dialog through them.
    view7f0a0472.setOnClickListener(null);
    view7f0a0472 = null;
    view7f0a07f8.setOnClickListener(null);
    view7f0a07f8 = null;
  }
}
