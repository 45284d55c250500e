/*
 * Binds ResetPasswordActivity's six view fields using Butter Knife. Clicks on login_btn, the only
 * clickable binding, go to target.onViewClicked through a debouncing listener that suppresses
 * rapid repeat clicks. The button view is also kept in loginBtnView so that unbind can remove its
 * listener. unbind throws if called a second time; otherwise it nulls the activity fields and the
 * kept view.
 */
package com.pelreren.iehp.smart.shkit.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.view.TitleBar;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  private ResetPasswordActivity target;

  private View loginBtnView;

  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view class makes this lookup throw, with the quoted field name in
    // the message.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.pwdEdit = Utils.findRequiredViewAsType(source, R.id.pwd_edit, "field 'pwdEdit'", EditText.class);
    target.newPwdEdit = Utils.findRequiredViewAsType(source, R.id.new_pwd_edit, "field 'newPwdEdit'", EditText.class);
    target.showPwdImg = Utils.findRequiredViewAsType(source, R.id.show_pwd_img, "field 'showPwdImg'", CheckBox.class);
    target.showNewPwdImg = Utils.findRequiredViewAsType(source, R.id.show_new_pwd_img, "field 'showNewPwdImg'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", Button.class);
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is cleared first, so a repeated unbind fails on the null check instead of running
    // twice.
    ResetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.pwdEdit = null;
    target.newPwdEdit = null;
    target.showPwdImg = null;
    target.showNewPwdImg = null;
    target.loginBtn = null;

    // Detaching the listener drops the view's reference to the anonymous listener, which holds the
    // activity.
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
  }
}
