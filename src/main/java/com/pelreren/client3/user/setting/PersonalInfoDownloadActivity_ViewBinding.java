/*
 * Connects PersonalInfoDownloadActivity's email field and apply button to views found under a root
 * view, and routes button clicks to onApplyDownloadClick. unbind reverses this: it nulls the
 * activity's fields, detaches the listener and releases the button, and it may be called only
 * once.
 */
package com.pelreren.client3.user.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.client3.R;

public class PersonalInfoDownloadActivity_ViewBinding implements Unbinder {
  private PersonalInfoDownloadActivity target;

  private View viewApplyDownload;

  /**
   * Uses the window's decor view as the root, so both ids must be in the activity's content.
   */
  public PersonalInfoDownloadActivity_ViewBinding(PersonalInfoDownloadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonalInfoDownloadActivity_ViewBinding(final PersonalInfoDownloadActivity target,
      View source) {
    this.target = target;

    View view;
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_apply_download, "field 'tvApplyDownload' and method 'onApplyDownloadClick'");
    target.tvApplyDownload = Utils.castView(view, R.id.tv_apply_download, "field 'tvApplyDownload'", TextView.class);
    viewApplyDownload = view;
    // The debouncing listener drops rapid repeat clicks, so quick double taps do not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApplyDownloadClick();
      }
    });
  }

  @Override
  public void unbind() {
    PersonalInfoDownloadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etEmail = null;
    target.tvApplyDownload = null;

    viewApplyDownload.setOnClickListener(null);
    viewApplyDownload = null;
  }
}
