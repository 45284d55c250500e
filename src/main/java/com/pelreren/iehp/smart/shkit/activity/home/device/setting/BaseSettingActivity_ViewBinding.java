/*
 * Binds the views of BaseSettingActivity and attaches their click handlers, and unbind later
 * reverses all of it. device_name and dialog_close are required, so a layout without them throws
 * on binding. device_sure and device_img are optional and may remain null.
 */
package com.pelreren.iehp.smart.shkit.activity.home.device.setting;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;

public class BaseSettingActivity_ViewBinding implements Unbinder {
  private BaseSettingActivity target;

  private View deviceSureView;

  private View dialogCloseView;

  /**
   * Binds against the activity window's decor view, so the views must already be inflated when
   * this runs.
   */
  public BaseSettingActivity_ViewBinding(BaseSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseSettingActivity_ViewBinding(final BaseSettingActivity target, View source) {
    this.target = target;

    View view;
    target.deviceName = Utils.findRequiredViewAsType(source, R.id.device_name, "field 'deviceName'", TextView.class);
    // A plain findViewById lets device_sure be absent; castView accepts null, and the listener is
    // attached only when the view exists.
    view = source.findViewById(R.id.device_sure);
    target.deviceSure = Utils.castView(view, R.id.device_sure, "field 'deviceSure'", Button.class);
    if (view != null) {
      deviceSureView = view;
      // ButterKnife's debouncing listener drops a repeated click that arrives before the first one
      // has been handled.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onDeviceSureClicked();
        }
      });
    }
    target.deviceImg = Utils.findOptionalViewAsType(source, R.id.device_img, "field 'deviceImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.dialog_close, "method 'onDialogCloseClicked'");
    dialogCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDialogCloseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BaseSettingActivity target = this.target;
    // A second call to unbind throws, because target has already been cleared.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.deviceName = null;
    target.deviceSure = null;
    target.deviceImg = null;

    if (deviceSureView != null) {
      deviceSureView.setOnClickListener(null);
      deviceSureView = null;
    }
    // dialogCloseView needs no null check, because its binding is required and would have thrown
    // if the view were missing.
    dialogCloseView.setOnClickListener(null);
    dialogCloseView = null;
  }
}
