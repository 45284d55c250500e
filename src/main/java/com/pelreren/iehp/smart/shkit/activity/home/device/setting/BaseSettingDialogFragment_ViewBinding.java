/*
 * Looks up the dialog fragment's views inside a given root view, stores them in the fragment's
 * fields and attaches click handlers that call the fragment's confirm and close methods. unbind
 * nulls those fields, detaches both listeners and throws if it is called a second time.
 */
package com.pelreren.iehp.smart.shkit.activity.home.device.setting;

import com.pelreren.iehp.smart.shkit.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BaseSettingDialogFragment_ViewBinding implements Unbinder {
  private BaseSettingDialogFragment target;

  private View deviceSureView;

  /**
   * The close image has no fragment field, so this reference is the only way unbind can reach it
   * to remove its listener.
   */
  private View dialogCloseView;

  public BaseSettingDialogFragment_ViewBinding(final BaseSettingDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.deviceName = Utils.findRequiredViewAsType(source, R.id.device_name, "field 'deviceName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.device_sure, "field 'deviceSure' and method 'onDeviceSureClicked'");
    target.deviceSure = Utils.castView(view, R.id.device_sure, "field 'deviceSure'", TextView.class);
    deviceSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeviceSureClicked();
      }
    });
    // Optional lookup: if the layout has no device_img view, deviceImg is left null instead of
    // throwing, so fragment code must check it before use.
    target.deviceImg = Utils.findOptionalViewAsType(source, R.id.device_img, "field 'deviceImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.dialog_close_img, "method 'onDialogCloseClicked'");
    dialogCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDialogCloseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BaseSettingDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deviceName = null;
    target.deviceSure = null;
    target.deviceImg = null;

    deviceSureView.setOnClickListener(null);
    deviceSureView = null;
    dialogCloseView.setOnClickListener(null);
    dialogCloseView = null;
  }
}
