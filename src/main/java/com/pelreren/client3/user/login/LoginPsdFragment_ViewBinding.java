/*
 * ButterKnife binding for LoginPsdFragment. The constructor looks up each annotated view in the
 * inflated layout, writes it into the fragment's fields and wires the forget-password and login
 * views to their click methods. unbind reverses that, clearing the fields and detaching the
 * listeners, and it may run only once per binding.
 */
package com.pelreren.client3.user.login;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.client3.R;
import com.pelreren.lib3.view.ComonClearEditText;

public class LoginPsdFragment_ViewBinding implements Unbinder {
  private LoginPsdFragment target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View forgetPasswordView;

  private View loginView;

  public LoginPsdFragment_ViewBinding(final LoginPsdFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is missing from the layout or the
    // view has another type.
    target.root_view = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'root_view'", RelativeLayout.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", ComonClearEditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", ComonClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_forget_password, "field 'btn_forget_password' and method 'onForgetPasswordClicked'");
    target.btn_forget_password = Utils.castView(view, R.id.btn_forget_password, "field 'btn_forget_password'", TextView.class);
    forgetPasswordView = view;
    // The debouncing listener ignores further clicks until the current one has been dispatched, so
    // a double tap cannot start two logins or two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgetPasswordClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'onLoginClicked'");
    target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", RelativeLayout.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LoginPsdFragment target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root_view = null;
    target.ll_content = null;
    target.et_mobile = null;
    target.et_password = null;
    target.btn_forget_password = null;
    target.tv_login = null;

    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;
    loginView.setOnClickListener(null);
    loginView = null;
  }
}
