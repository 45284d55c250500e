/*
 * Connects the activity's annotated fields to views in the layout and wires the submit click. The
 * constructor looks up each required view by id in the given root, the window decor view by
 * default, casts it to the field type and assigns it; tv_submit's view is also kept in
 * view2131300533 so its listener can be removed later. unbind clears every field and that
 * listener, and may be called only once.
 */
package com.pelreren.client3.user.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.client3.R;
import com.pelreren.lib3.view.ComonClearEditText;

public class UpdatePhoneNumActivity_ViewBinding implements Unbinder {
  private UpdatePhoneNumActivity target;

  private View view2131300533;

  public UpdatePhoneNumActivity_ViewBinding(UpdatePhoneNumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdatePhoneNumActivity_ViewBinding(final UpdatePhoneNumActivity target, View source) {
    this.target = target;

    View view;
    target.tv_phone_number = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tv_phone_number'", TextView.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", ComonClearEditText.class);
    target.et_new_phone_number = Utils.findRequiredViewAsType(source, R.id.et_new_phone_number, "field 'et_new_phone_number'", ComonClearEditText.class);
    target.et_passcode = Utils.findRequiredViewAsType(source, R.id.et_passcode, "field 'et_passcode'", ComonClearEditText.class);
    target.tv_passcode = Utils.findRequiredViewAsType(source, R.id.tv_passcode, "field 'tv_passcode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onSubmitClick'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    view2131300533 = view;
    // Debounced listener that forwards a tap to onSubmitClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSubmitClick();
      }
    });
    target.iv_question = Utils.findRequiredViewAsType(source, R.id.iv_question, "field 'iv_question'", ImageView.class);
    target.rl_shadow = Utils.findRequiredViewAsType(source, R.id.rl_shadow, "field 'rl_shadow'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    UpdatePhoneNumActivity target = this.target;
    // A second call throws, since target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_phone_number = null;
    target.et_phone = null;
    target.et_new_phone_number = null;
    target.et_passcode = null;
    target.tv_passcode = null;
    target.tv_submit = null;
    target.iv_question = null;
    target.rl_shadow = null;

    // Detaches the click listener so the view no longer holds a reference to the activity.
    view2131300533.setOnClickListener(null);
    view2131300533 = null;
  }
}
