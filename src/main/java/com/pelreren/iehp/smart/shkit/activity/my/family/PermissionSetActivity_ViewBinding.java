/*
 * Connects PermissionSetActivity to its layout. Each field is found by id in the given root view
 * and cast to its type. The check-all row and the complete button get debouncing click listeners
 * that call onCheckAll and onCompleteClick. unbind reverses this by nulling the fields and
 * removing both listeners, and it may run only once.
 */
package com.pelreren.iehp.smart.shkit.activity.my.family;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.view.TitleBar;

public class PermissionSetActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as already cleared.
   */
  private PermissionSetActivity target;

  /**
   * Kept so unbind can remove the click listeners from these views.
   */
  private View rlCheckAllView;
  private View completeView;

  public PermissionSetActivity_ViewBinding(PermissionSetActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PermissionSetActivity_ViewBinding(final PermissionSetActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    View view;
    // findRequiredView throws when the id is absent, and the description string goes into that
    // error.
    view = Utils.findRequiredView(source, R.id.rl_check_all, "field 'rl_check_all' and method 'onCheckAll'");
    target.rl_check_all = Utils.castView(view, R.id.rl_check_all, "field 'rl_check_all'", RelativeLayout.class);
    rlCheckAllView = view;
    // The debouncing listener drops rapid repeated clicks, so a double tap does not toggle twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckAll();
      }
    });
    target.iv_check_all = Utils.findRequiredViewAsType(source, R.id.iv_check_all, "field 'iv_check_all'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_complete, "field 'btn_complete' and method 'onCompleteClick'");
    target.btn_complete = Utils.castView(view, R.id.btn_complete, "field 'btn_complete'", Button.class);
    completeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCompleteClick();
      }
    });
  }

  @Override
  public void unbind() {
    PermissionSetActivity target = this.target;
    // A second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.rv = null;
    target.rl_check_all = null;
    target.iv_check_all = null;
    target.btn_complete = null;

    rlCheckAllView.setOnClickListener(null);
    rlCheckAllView = null;
    completeView.setOnClickListener(null);
    completeView = null;
  }
}
