/*
 * Connects MipcaCaptureActivity's title bar, tip text and flash image fields to views found under
 * a source view. Flash image clicks go to onViewClicked through a debouncing listener. unbind
 * clears those fields and the listener, and may be called only once.
 */
package com.pelreren.iehp.smart.shkit.activity.scan;

import com.pelreren.iehp.smart.shkit.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.view.TitleBar;

public class MipcaCaptureActivity_ViewBinding implements Unbinder {
  private MipcaCaptureActivity target;

  private View view7f0b0332;

  public MipcaCaptureActivity_ViewBinding(MipcaCaptureActivity target) {
    // Uses the activity window's decor view as the root for view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public MipcaCaptureActivity_ViewBinding(final MipcaCaptureActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTip'", TextView.class);
    // The description text is used in the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.flash_img, "field 'flashImg' and method 'onViewClicked'");
    target.flashImg = Utils.castView(view, R.id.flash_img, "field 'flashImg'", ImageView.class);
    view7f0b0332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MipcaCaptureActivity target = this.target;
    // A second unbind fails here instead of touching already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.tvTip = null;
    target.flashImg = null;

    view7f0b0332.setOnClickListener(null);
    view7f0b0332 = null;
  }
}
