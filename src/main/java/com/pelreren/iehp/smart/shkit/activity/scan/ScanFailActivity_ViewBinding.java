/*
 * Assigns ScanFailActivity's title bar and failure text fields from the source view. Retry button
 * clicks, with the clicked view, go to onViewClicked through a debouncing listener. unbind nulls
 * the fields, detaches the listener and throws if called twice.
 */
package com.pelreren.iehp.smart.shkit.activity.scan;

import com.pelreren.iehp.smart.shkit.R;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.view.TitleBar;

public class ScanFailActivity_ViewBinding implements Unbinder {
  private ScanFailActivity target;

  private View view7f0b02ba;

  public ScanFailActivity_ViewBinding(ScanFailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScanFailActivity_ViewBinding(final ScanFailActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.failText = Utils.findRequiredViewAsType(source, R.id.failText, "field 'failText'", TextView.class);
    // The retry button is kept only in this object, not on the activity, so unbind can remove its
    // click listener.
    view = Utils.findRequiredView(source, R.id.retry_btn, "method 'onViewClicked'");
    view7f0b02ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view lets onViewClicked switch on its id.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScanFailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.failText = null;

    view7f0b02ba.setOnClickListener(null);
    view7f0b02ba = null;
  }
}
