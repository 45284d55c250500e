/*
 * Binds FloorHeatingControlDialogFragment's annotated fields to views in the inflated layout and
 * routes clicks on the two switch images to its handler methods. The constructor binds the base
 * class's views first through super, then this class's own. unbind reverses this: it clears the
 * fragment's fields, detaches the click listeners it set, and finally lets the base class clear
 * its own views.
 */
package com.pelreren.iehp.smart.shkit.activity.home.device.control;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.view.VerticalSeekBar;

public class FloorHeatingControlDialogFragment_ViewBinding extends BaseControlDialogFragment_ViewBinding {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private FloorHeatingControlDialogFragment target;

  /**
   * Kept so unbind can remove the click listeners, because by then the matching fields on target
   * have already been nulled.
   */
  private View deviceSwitchBoundView;

  private View deviceSwitchOpenBoundView;

  public FloorHeatingControlDialogFragment_ViewBinding(final FloorHeatingControlDialogFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, naming the field and method in the
    // message. A layout change that drops the view therefore fails here rather than later.
    view = Utils.findRequiredView(source, R.id.device_switch, "field 'deviceSwitch' and method 'onDeviceSwitchClicked'");
    target.deviceSwitch = Utils.castView(view, R.id.device_switch, "field 'deviceSwitch'", ImageView.class);
    deviceSwitchBoundView = view;
    // The debouncing listener ignores further clicks until the main thread has run its reset, so a
    // double tap sends one switch command.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeviceSwitchClicked();
      }
    });
    // findRequiredViewAsType also checks the view's class, so the layout must use these exact
    // widget types for each id.
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
    target.floorheatingSeekBar = Utils.findRequiredViewAsType(source, R.id.floorheating_seekBar, "field 'floorheatingSeekBar'", VerticalSeekBar.class);
    view = Utils.findRequiredView(source, R.id.device_switch_open, "field 'deviceSwitchOpen' and method 'onDeviceSwitchOpenClicked'");
    target.deviceSwitchOpen = Utils.castView(view, R.id.device_switch_open, "field 'deviceSwitchOpen'", ImageView.class);
    deviceSwitchOpenBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeviceSwitchOpenClicked();
      }
    });
    target.llProgressValue = Utils.findRequiredViewAsType(source, R.id.ll_progress_value, "field 'llProgressValue'", LinearLayout.class);
    target.rlProgressBar = Utils.findRequiredViewAsType(source, R.id.rl_progress_bar, "field 'rlProgressBar'", RelativeLayout.class);
    target.gp_switch = Utils.findRequiredViewAsType(source, R.id.gp_switch, "field 'gp_switch'", Group.class);
  }

  @Override
  public void unbind() {
    FloorHeatingControlDialogFragment target = this.target;
    // A second unbind call fails fast here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deviceSwitch = null;
    target.tvTemperature = null;
    target.floorheatingSeekBar = null;
    target.deviceSwitchOpen = null;
    target.llProgressValue = null;
    target.rlProgressBar = null;
    target.gp_switch = null;

    deviceSwitchBoundView.setOnClickListener(null);
    deviceSwitchBoundView = null;
    deviceSwitchOpenBoundView.setOnClickListener(null);
    deviceSwitchOpenBoundView = null;

    // The base class is cleared last, mirroring the constructor, which bound it first.
    super.unbind();
  }
}
