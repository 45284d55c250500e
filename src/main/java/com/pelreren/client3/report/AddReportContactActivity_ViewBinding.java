/*
 * Fills AddReportContactActivity's three view fields with views found by id under a root view, and
 * clears them again on unbind. The one-argument constructor uses the activity window's decor view
 * as that root. Utils.findRequiredViewAsType throws if an id is missing or the view has another
 * type, so the layout must contain all three.
 */
package com.pelreren.client3.report;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.pelreren.client3.R;

public class AddReportContactActivity_ViewBinding implements Unbinder {
  private AddReportContactActivity target;

  public AddReportContactActivity_ViewBinding(AddReportContactActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddReportContactActivity_ViewBinding(AddReportContactActivity target, View source) {
    this.target = target;

    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_phone_number = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'et_phone_number'", EditText.class);
    target.btn_right_1 = Utils.findRequiredViewAsType(source, R.id.btn_right_1, "field 'btn_right_1'", TextView.class);
  }

  @Override
  public void unbind() {
    AddReportContactActivity target = this.target;
    // unbind works only once; the first call sets target to null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_name = null;
    target.et_phone_number = null;
    target.btn_right_1 = null;
  }
}
