/*
 * Connects the more-menu dialog's layout to its fragment. The constructor finds each required
 * view, sets the fragment's enterDevice, enterDeviceLine and updateDevice fields, and attaches
 * debounced listeners that forward clicks on the enter, update and cancel views to onViewClicked.
 * unbind undoes this exactly once, clearing the fields and removing the listeners.
 */
package com.pelreren.iehp.smart.shkit.activity.infrared;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;

public class InfraredMoreDialogFragment_ViewBinding implements Unbinder {
  private InfraredMoreDialogFragment target;

  private View enterDeviceView;

  private View updateDeviceView;

  private View cancelView;

  public InfraredMoreDialogFragment_ViewBinding(final InfraredMoreDialogFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.enter_device, "field 'enterDevice' and method 'onViewClicked'");
    target.enterDevice = Utils.castView(view, R.id.enter_device, "field 'enterDevice'", TextView.class);
    enterDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The divider is stored as a plain View, with no cast and no listener.
    target.enterDeviceLine = Utils.findRequiredView(source, R.id.enter_device_line, "field 'enterDeviceLine'");
    view = Utils.findRequiredView(source, R.id.update_device, "field 'updateDevice' and method 'onViewClicked'");
    target.updateDevice = Utils.castView(view, R.id.update_device, "field 'updateDevice'", TextView.class);
    updateDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Cancel is bound only for its click, so the fragment has no field for it and unbind only
    // removes its listener.
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    InfraredMoreDialogFragment target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.enterDevice = null;
    target.enterDeviceLine = null;
    target.updateDevice = null;

    // Removing each listener releases the anonymous class's hold on target.
    enterDeviceView.setOnClickListener(null);
    enterDeviceView = null;
    updateDeviceView.setOnClickListener(null);
    updateDeviceView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
