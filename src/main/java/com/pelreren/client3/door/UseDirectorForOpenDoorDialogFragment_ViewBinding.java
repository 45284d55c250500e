/*
 * Hooks the guide dialog's close button to onCloseDialogClick through a DebouncingOnClickListener
 * and removes that listener in unbind. No view fields are assigned. The close view is kept only so
 * its listener can be cleared. A second unbind throws IllegalStateException, because target is
 * already null.
 */
package com.pelreren.client3.door;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.client3.R;

public class UseDirectorForOpenDoorDialogFragment_ViewBinding implements Unbinder {
  private UseDirectorForOpenDoorDialogFragment target;

  private View viewCloseDialog;

  public UseDirectorForOpenDoorDialogFragment_ViewBinding(final UseDirectorForOpenDoorDialogFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close_dialog, "method 'onCloseDialogClick'");
    viewCloseDialog = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseDialogClick();
      }
    });
  }

  @Override
  public void unbind() {
    UseDirectorForOpenDoorDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewCloseDialog.setOnClickListener(null);
    viewCloseDialog = null;
  }
}
