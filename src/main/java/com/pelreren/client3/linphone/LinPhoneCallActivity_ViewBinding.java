/*
 * Connects LinPhoneCallActivity's four annotated view fields to views found by id, and clears them
 * again on unbind. Each lookup is required, so a layout that lacks one of these ids fails at bind
 * time instead of leaving a null field.
 */
package com.pelreren.client3.linphone;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelreren.client3.R;

public class LinPhoneCallActivity_ViewBinding implements Unbinder {
  private LinPhoneCallActivity target;

  public LinPhoneCallActivity_ViewBinding(LinPhoneCallActivity target) {
    // Searches the activity's whole decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public LinPhoneCallActivity_ViewBinding(LinPhoneCallActivity target, View source) {
    this.target = target;

    target.layoutVideo = Utils.findRequiredViewAsType(source, R.id.layout_video, "field 'layoutVideo'", LinearLayout.class);
    target.layoutPrvw = Utils.findRequiredViewAsType(source, R.id.layout_prvw, "field 'layoutPrvw'", LinearLayout.class);
    target.hangUp = Utils.findRequiredViewAsType(source, R.id.hangUp, "field 'hangUp'", ImageView.class);
    target.opendoor = Utils.findRequiredViewAsType(source, R.id.opendoor, "field 'opendoor'", ImageView.class);
  }

  @Override
  public void unbind() {
    LinPhoneCallActivity target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutVideo = null;
    target.layoutPrvw = null;
    target.hangUp = null;
    target.opendoor = null;
  }
}
