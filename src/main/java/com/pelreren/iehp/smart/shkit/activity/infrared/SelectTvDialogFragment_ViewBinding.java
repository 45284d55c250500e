/*
 * Binds SelectTvDialogFragment's list to its view and routes the cancel and confirm button clicks
 * to the fragment's handlers through debouncing listeners. The two button views are kept in fields
 * so unbind can detach their listeners. unbind also clears the list field and drops the target, so
 * a second call throws IllegalStateException.
 */
package com.pelreren.iehp.smart.shkit.activity.infrared;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;

public class SelectTvDialogFragment_ViewBinding implements Unbinder {
  private SelectTvDialogFragment target;

  /**
   * Holds the cancel button so that unbind can remove its click listener.
   */
  private View view1020;

  /**
   * Holds the confirm button for the same reason.
   */
  private View view1127;

  public SelectTvDialogFragment_ViewBinding(final SelectTvDialogFragment target, View source) {
    this.target = target;

    View view;
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onCancelButtonClicked'");
    view1020 = view;
    // DebouncingOnClickListener drops clicks that arrive before the current one has been handled,
    // so a quick double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onConfirmButtonClicked'");
    view1127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SelectTvDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list = null;

    view1020.setOnClickListener(null);
    view1020 = null;
    view1127.setOnClickListener(null);
    view1127 = null;
  }
}
