/*
 * Connects the dialog's layout to its fields by finding views by resource id, casting them into
 * the target's fields and attaching debounced click listeners that forward to four handler
 * methods. deviceImg is bound without a listener, and the close button gets a listener but no
 * field. unbind nulls the fields, removes the listeners and throws if called a second time.
 */
package com.pelreren.iehp.smart.shkit.activity.infrared;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;

public class BaseInfraredControlDialogFragment_ViewBinding implements Unbinder {
  private BaseInfraredControlDialogFragment target;

  private View viewEnterDevice;

  private View viewDeviceSure;

  private View viewImgCommonSet;

  private View viewDialogClose;

  @UiThread
  public BaseInfraredControlDialogFragment_ViewBinding(BaseInfraredControlDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // The required lookups throw if an id is missing, so every subclass layout must contain these
    // views.
    target.deviceName = Utils.findRequiredViewAsType(source, R.id.device_name, "field 'deviceName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.enter_device, "field 'enterDevice' and method 'onEnterDeviceClicked'");
    target.enterDevice = Utils.castView(view, R.id.enter_device, "field 'enterDevice'", ImageView.class);
    viewEnterDevice = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not run the handler
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEnterDeviceClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.device_sure, "field 'deviceSure' and method 'onViewClicked'");
    target.deviceSure = Utils.castView(view, R.id.device_sure, "field 'deviceSure'", TextView.class);
    viewDeviceSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.deviceImg = Utils.findRequiredViewAsType(source, R.id.device_img, "field 'deviceImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_common_set, "field 'img_common_set' and method 'onCommonClickClicked'");
    target.img_common_set = Utils.castView(view, R.id.img_common_set, "field 'img_common_set'", ImageView.class);
    viewImgCommonSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCommonClickClicked();
      }
    });
    // The login_cancel view serves as the close button and only forwards to onDialogCloseClicked.
    view = Utils.findRequiredView(source, R.id.login_cancel, "method 'onDialogCloseClicked'");
    viewDialogClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDialogCloseClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseInfraredControlDialogFragment target = this.target;
    // A second unbind throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deviceName = null;
    target.enterDevice = null;
    target.deviceSure = null;
    target.deviceImg = null;
    target.img_common_set = null;

    // Removing the listeners stops clicks from reaching a fragment whose fields are now null.
    viewEnterDevice.setOnClickListener(null);
    viewEnterDevice = null;
    viewDeviceSure.setOnClickListener(null);
    viewDeviceSure = null;
    viewImgCommonSet.setOnClickListener(null);
    viewImgCommonSet = null;
    viewDialogClose.setOnClickListener(null);
    viewDialogClose = null;
  }
}
