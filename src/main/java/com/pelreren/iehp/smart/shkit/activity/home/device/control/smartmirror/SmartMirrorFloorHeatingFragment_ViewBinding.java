/*
 * Binds the floor-heating fragment's views from an inflated layout. The constructor looks up each
 * required view by id and stores it in the fragment's fields. It also hooks the two switch images
 * to the fragment's click methods through debounced listeners. unbind reverses this once, nulling
 * the fragment's fields and detaching the listeners, so a binding cannot be unbound twice.
 */
package com.pelreren.iehp.smart.shkit.activity.home.device.control.smartmirror;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.view.VerticalSeekBar;

public class SmartMirrorFloorHeatingFragment_ViewBinding implements Unbinder {
  private SmartMirrorFloorHeatingFragment target;

  private View deviceSwitchView;

  private View deviceSwitchOpenView;

  /**
   * findRequiredView throws if an id is missing from source, and the description string names the
   * field and method in that error, so a layout lacking any of these ids fails here rather than
   * later.
   */
  public SmartMirrorFloorHeatingFragment_ViewBinding(SmartMirrorFloorHeatingFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.device_switch, "field 'deviceSwitch' and method 'onDeviceSwitchClicked'");
    target.deviceSwitch = Utils.castView(view, R.id.device_switch, "field 'deviceSwitch'", ImageView.class);
    // Kept so unbind can remove this listener after the fragment's field has been cleared.
    deviceSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeviceSwitchClicked();
      }
    });
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
    target.floorheatingSeekBar = Utils.findRequiredViewAsType(source, R.id.floorheating_seek_bar, "field 'floorheatingSeekBar'", VerticalSeekBar.class);
    view = Utils.findRequiredView(source, R.id.device_switch_open, "field 'deviceSwitchOpen' and method 'onDeviceSwitchOpenClicked'");
    target.deviceSwitchOpen = Utils.castView(view, R.id.device_switch_open, "field 'deviceSwitchOpen'", ImageView.class);
    deviceSwitchOpenView = view;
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
    SmartMirrorFloorHeatingFragment target = this.target;
    // A second call finds target already null and throws, so each binding is unbound at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deviceSwitch = null;
    target.tvTemperature = null;
    target.floorheatingSeekBar = null;
    target.deviceSwitchOpen = null;
    target.llProgressValue = null;
    target.rlProgressBar = null;
    target.gp_switch = null;

    // The anonymous listeners captured the constructor's target argument, so detaching them is
    // what drops their hold on the fragment; nulling this.target alone would not.
    deviceSwitchView.setOnClickListener(null);
    deviceSwitchView = null;
    deviceSwitchOpenView.setOnClickListener(null);
    deviceSwitchOpenView = null;
  }
}
