/*
 * Binds the activity's views by id, assigns each one to its matching field, and attaches debounced
 * click listeners for the voice-code link and the request button. unbind reverses this by clearing
 * the fields and detaching both listeners, and it may run only once.
 */
package com.pelreren.client3.user.login;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.client3.R;
import com.pelreren.lib3.view.ComonClearEditText;

public class BindPhoneNumberActivity_ViewBinding implements Unbinder {
  private BindPhoneNumberActivity target;

  private View voiceCodeView;

  private View getSmsCodeView;

  /**
   * Uses the window's decor view as the root for the id lookups.
   */
  public BindPhoneNumberActivity_ViewBinding(BindPhoneNumberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneNumberActivity_ViewBinding(final BindPhoneNumberActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error thrown when the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.ll_voice_code, "field 'll_voice_code' and method 'onVoiceCodeClick'");
    target.ll_voice_code = Utils.castView(view, R.id.ll_voice_code, "field 'll_voice_code'", LinearLayout.class);
    // Kept so unbind can detach the listener.
    voiceCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVoiceCodeClick();
      }
    });
    target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", ComonClearEditText.class);
    target.et_sms_code = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'et_sms_code'", ComonClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_get_sms_code, "field 'btn_get_sms_code' and method 'onGetSmsCodeClicked'");
    target.btn_get_sms_code = Utils.castView(view, R.id.btn_get_sms_code, "field 'btn_get_sms_code'", Button.class);
    getSmsCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetSmsCodeClicked();
      }
    });
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    target.rl_shadows = Utils.findRequiredViewAsType(source, R.id.rl_shadows, "field 'rl_shadows'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BindPhoneNumberActivity target = this.target;
    // A second unbind throws; the activity nulls its Unbinder after the single call in onDestroy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_voice_code = null;
    target.et_mobile = null;
    target.et_sms_code = null;
    target.btn_get_sms_code = null;
    target.tv_submit = null;
    target.rl_shadows = null;

    voiceCodeView.setOnClickListener(null);
    voiceCodeView = null;
    getSmsCodeView.setOnClickListener(null);
    getSmsCodeView = null;
  }
}
