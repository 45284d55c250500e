/*
 * Connects LoginActivity's fields and click handling to the views of its layout using Butter
 * Knife. The constructor looks up each view by id under a root view and assigns twelve of them
 * into the activity's fields. It also attaches a debouncing click listener to eleven of them, and
 * each listener forwards to the single target.onViewClicked, which must tell the views apart by
 * id. The views that carry listeners are kept in this object's own fields so that unbind can later
 * detach them. After one call to unbind, the activity fields and the kept views are all null.
 */
package com.pelreren.iehp.smart.shkit.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs. A null value marks the bindings as already cleared.
   */
  private LoginActivity target;

  /**
   * These listener-bearing views are kept separately from the activity fields because four of them
   * (ll_check, img_wx, img_zfb, lay_regist) have no activity field, yet unbind still has to detach
   * them.
   */
  private View tvChangeModeView;

  private View delPhoneImgView;

  private View tvGetCodeView;

  private View loginBtnView;

  private View tvForgetPasswordView;

  private View tvUserProtocolView;

  private View tvPrivacyProtocolView;

  private View llCheckView;

  private View imgWxView;

  private View imgZfbView;

  private View layRegistView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window. The
    // activity's content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. A missing id or a view of the wrong class makes the lookup throw,
   * and the quoted description names the field or method in the error message.
   */
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The single local variable is reused for each clickable view: it is looked up, cast into the
    // activity field, kept for unbind, then given its listener.
    view = Utils.findRequiredView(source, R.id.tv_change_mode, "field 'tvChangeMode' and method 'onViewClicked'");
    target.tvChangeMode = Utils.castView(view, R.id.tv_change_mode, "field 'tvChangeMode'", TextView.class);
    tvChangeModeView = view;
    // Butter Knife's debouncing listener suppresses rapid repeat clicks, so a double tap does not
    // call onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The edit fields and the password checkbox are bound as fields only. They get no click
    // listener here.
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'phoneEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.del_phone_img, "field 'delPhoneImg' and method 'onViewClicked'");
    target.delPhoneImg = Utils.castView(view, R.id.del_phone_img, "field 'delPhoneImg'", ImageView.class);
    delPhoneImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.pwdEdit = Utils.findRequiredViewAsType(source, R.id.pwd_edit, "field 'pwdEdit'", EditText.class);
    target.codeEdit = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'codeEdit'", EditText.class);
    target.showPwdImg = Utils.findRequiredViewAsType(source, R.id.show_pwd_img, "field 'showPwdImg'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", Button.class);
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onViewClicked'");
    target.tvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    tvForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_protocol, "field 'tvUserProtocol' and method 'onViewClicked'");
    target.tvUserProtocol = Utils.castView(view, R.id.tv_user_protocol, "field 'tvUserProtocol'", TextView.class);
    tvUserProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_protocol, "field 'tvPrivacyProtocol' and method 'onViewClicked'");
    target.tvPrivacyProtocol = Utils.castView(view, R.id.tv_privacy_protocol, "field 'tvPrivacyProtocol'", TextView.class);
    tvPrivacyProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // img_check is bound only as a field. Clicks for it are taken on the ll_check container bound
    // just below.
    target.img_check = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'img_check'", ImageView.class);
    // ll_check, img_wx, img_zfb and lay_regist are bound only for their click listener. The
    // activity has no field for them.
    view = Utils.findRequiredView(source, R.id.ll_check, "method 'onViewClicked'");
    llCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_wx, "method 'onViewClicked'");
    imgWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_zfb, "method 'onViewClicked'");
    imgZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_regist, "method 'onViewClicked'");
    layRegistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and cleared before any other work, so a second unbind call
    // hits the null check and throws instead of running again.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields releases its references to the views bound here.
    target.tvChangeMode = null;
    target.phoneEdit = null;
    target.delPhoneImg = null;
    target.pwdEdit = null;
    target.codeEdit = null;
    target.showPwdImg = null;
    target.tvGetCode = null;
    target.loginBtn = null;
    target.tvForgetPassword = null;
    target.tvUserProtocol = null;
    target.tvPrivacyProtocol = null;
    target.img_check = null;

    // Removing each listener breaks the link from the view back to its anonymous listener, which
    // holds the activity. Each kept view is then dropped.
    tvChangeModeView.setOnClickListener(null);
    tvChangeModeView = null;
    delPhoneImgView.setOnClickListener(null);
    delPhoneImgView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    tvForgetPasswordView.setOnClickListener(null);
    tvForgetPasswordView = null;
    tvUserProtocolView.setOnClickListener(null);
    tvUserProtocolView = null;
    tvPrivacyProtocolView.setOnClickListener(null);
    tvPrivacyProtocolView = null;
    llCheckView.setOnClickListener(null);
    llCheckView = null;
    imgWxView.setOnClickListener(null);
    imgWxView = null;
    imgZfbView.setOnClickListener(null);
    imgZfbView = null;
    layRegistView.setOnClickListener(null);
    layRegistView = null;
  }
}
