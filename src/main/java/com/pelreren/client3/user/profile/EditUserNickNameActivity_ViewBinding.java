/*
 * ButterKnife view binding for EditUserNickNameActivity. The constructors look up et_name and
 * btn_right_1 in the given view, or in the activity's decor view by default, and assign them into
 * the activity; findRequiredViewAsType fails if a view is missing or has the wrong type. unbind
 * nulls both fields.
 */
package com.pelreren.client3.user.profile;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelreren.client3.R;

public class EditUserNickNameActivity_ViewBinding implements Unbinder {
  private EditUserNickNameActivity target;

  public EditUserNickNameActivity_ViewBinding(EditUserNickNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditUserNickNameActivity_ViewBinding(EditUserNickNameActivity target, View source) {
    this.target = target;

    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.btn_right_1 = Utils.findRequiredViewAsType(source, R.id.btn_right_1, "field 'btn_right_1'", TextView.class);
  }

  @Override
  public void unbind() {
    EditUserNickNameActivity target = this.target;
    // target is cleared on the first call, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_name = null;
    target.btn_right_1 = null;
  }
}
