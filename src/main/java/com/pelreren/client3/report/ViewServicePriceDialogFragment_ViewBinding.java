/*
 * Binds ViewServicePriceDialogFragment's fields to views found in a root view and wires the close
 * button's click to onCloseDialogClick. The constructor fills the three view fields and keeps the
 * close view so that unbind can later detach its listener and clear every reference. unbind may
 * run only once per binding.
 */
package com.pelreren.client3.report;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.client3.R;

public class ViewServicePriceDialogFragment_ViewBinding implements Unbinder {
  private ViewServicePriceDialogFragment target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View view2131297567;

  public ViewServicePriceDialogFragment_ViewBinding(final ViewServicePriceDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type,
    // naming the field in the message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onCloseDialogClick'");
    view2131297567 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseDialogClick();
      }
    });
  }

  @Override
  public void unbind() {
    ViewServicePriceDialogFragment target = this.target;
    // A second call to unbind throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_content = null;
    target.rv_list = null;

    view2131297567.setOnClickListener(null);
    view2131297567 = null;
  }
}
