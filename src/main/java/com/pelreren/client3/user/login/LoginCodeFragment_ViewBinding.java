/*
 * Connects the fragment's annotated fields to views in an inflated layout and wires three click
 * handlers to its methods. Each lookup fails if the layout lacks the required id. The descriptive
 * strings name the field and method in that error. unbind releases every reference.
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

public class LoginCodeFragment_ViewBinding implements Unbinder {
  private LoginCodeFragment target;

  /**
   * Kept only so unbind can detach the listener from this view.
   */
  private View viewGetSmsCode;

  private View viewVoiceCode;

  private View viewLogin;

  /**
   * Every field is assigned before the constructor returns, so the layout must contain all eight
   * ids.
   */
  public LoginCodeFragment_ViewBinding(final LoginCodeFragment target, View source) {
    this.target = target;

    View view;
    target.root_view = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'root_view'", RelativeLayout.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", ComonClearEditText.class);
    target.et_sms_code = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'et_sms_code'", ComonClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_get_sms_code, "field 'btn_get_sms_code' and method 'onGetSmsCodeClicked'");
    target.btn_get_sms_code = Utils.castView(view, R.id.btn_get_sms_code, "field 'btn_get_sms_code'", TextView.class);
    viewGetSmsCode = view;
    // The debouncing listener drops clicks that arrive too close together, so rapid taps do not
    // start duplicate requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGetSmsCodeClicked();
      }
    });
    target.tv_voice_code = Utils.findRequiredViewAsType(source, R.id.tv_voice_code, "field 'tv_voice_code'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_voice_code, "field 'll_voice_code' and method 'onVoiceCodeClick'");
    target.ll_voice_code = Utils.castView(view, R.id.ll_voice_code, "field 'll_voice_code'", LinearLayout.class);
    viewVoiceCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVoiceCodeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'onLoginClicked'");
    target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", RelativeLayout.class);
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLoginClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LoginCodeFragment target = this.target;
    // A second unbind throws because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root_view = null;
    target.ll_content = null;
    target.et_mobile = null;
    target.et_sms_code = null;
    target.btn_get_sms_code = null;
    target.tv_voice_code = null;
    target.ll_voice_code = null;
    target.tv_login = null;

    // Removing the listeners stops them from holding the fragment after unbind.
    viewGetSmsCode.setOnClickListener(null);
    viewGetSmsCode = null;
    viewVoiceCode.setOnClickListener(null);
    viewVoiceCode = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
  }
}
