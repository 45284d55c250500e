/*
 * Wires ScanCodeLoginActivity's close view, login button and cancel text to its onViewClicked
 * using Butter Knife debouncing listeners, which suppress rapid repeat clicks. It binds no
 * activity fields. The three views are kept here only so that unbind can detach their listeners
 * and drop them.
 */
package com.pelreren.iehp.smart.shkit.activity.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;

public class ScanCodeLoginActivity_ViewBinding implements Unbinder {
  private ScanCodeLoginActivity target;

  private View closeView;

  private View loginBtnView;

  private View cancelView;

  public ScanCodeLoginActivity_ViewBinding(ScanCodeLoginActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ScanCodeLoginActivity_ViewBinding(final ScanCodeLoginActivity target, View source) {
    this.target = target;

    View view;
    // Each view is required. A missing id makes the lookup throw, naming onViewClicked in the
    // message.
    view = Utils.findRequiredView(source, R.id.close_view, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn, "method 'onViewClicked'");
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_txt, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind throw. There are no activity fields to null,
    // because this binding assigns none.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    closeView.setOnClickListener(null);
    closeView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
