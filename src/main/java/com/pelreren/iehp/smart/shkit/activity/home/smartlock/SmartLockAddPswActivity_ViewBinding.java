/*
 * Butter Knife binding for SmartLockAddPswActivity. The constructor looks up each annotated view
 * by id under the given root and stores it in the activity's fields, and unbind clears those
 * fields again. Every lookup is required, so a layout missing any of these ids fails at bind time
 * rather than leaving a null field.
 */
package com.pelreren.iehp.smart.shkit.activity.home.smartlock;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.view.ClearEditText;
import com.pelreren.iehp.smart.shkit.view.TitleBar;

public class SmartLockAddPswActivity_ViewBinding implements Unbinder {
  private SmartLockAddPswActivity target;

  @UiThread
  public SmartLockAddPswActivity_ViewBinding(SmartLockAddPswActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmartLockAddPswActivity_ViewBinding(SmartLockAddPswActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.tv_type_tip = Utils.findRequiredViewAsType(source, R.id.tv_type_tip, "field 'tv_type_tip'", TextView.class);
    target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", ClearEditText.class);
    target.et_psw_input = Utils.findRequiredViewAsType(source, R.id.et_psw_input, "field 'et_psw_input'", ClearEditText.class);
    target.gp_err_tip = Utils.findRequiredViewAsType(source, R.id.gp_err_tip, "field 'gp_err_tip'", Group.class);
    // divider0 and divider are bound as plain View, matching their declared type, so no cast is
    // checked for them.
    target.divider0 = Utils.findRequiredView(source, R.id.divider_type, "field 'divider0'");
    target.gp_err_psw_tip = Utils.findRequiredViewAsType(source, R.id.gp_err_psw_tip, "field 'gp_err_psw_tip'", Group.class);
    target.divider = Utils.findRequiredView(source, R.id.view_divider, "field 'divider'");
    target.tv_err_input = Utils.findRequiredViewAsType(source, R.id.tv_err_input, "field 'tv_err_input'", TextView.class);
    target.tv_err_psw_input = Utils.findRequiredViewAsType(source, R.id.tv_err_psw_input, "field 'tv_err_psw_input'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmartLockAddPswActivity target = this.target;
    // Because target is nulled right after this check, a second unbind throws
    // IllegalStateException instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.tv_type_tip = null;
    target.et_input = null;
    target.et_psw_input = null;
    target.gp_err_tip = null;
    target.divider0 = null;
    target.gp_err_psw_tip = null;
    target.divider = null;
    target.tv_err_input = null;
    target.tv_err_psw_input = null;
  }
}
