/*
 * Binds NewWindControlDialogFragment's annotated fields to the layout's views and wires the two
 * switch images to onDeviceSwitchClicked and onViewClicked. The base class's views are bound first
 * through super. unbind clears the fragment's fields, removes the two click listeners and then
 * hands over to the base class; a second call throws.
 */
package com.pelreren.iehp.smart.shkit.activity.home.device.control;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.view.seekbar.DisDragableSeekBar;

public class NewWindControlDialogFragment_ViewBinding extends BaseControlDialogFragment_ViewBinding {
  /**
   * Null after unbind, which marks the binding as cleared.
   */
  private NewWindControlDialogFragment target;

  /**
   * The clickable views are kept here because unbind nulls the target's fields before it removes
   * their listeners.
   */
  private View deviceSwitchBoundView;

  private View deviceSwitchOpenBoundView;

  public NewWindControlDialogFragment_ViewBinding(final NewWindControlDialogFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws with this description if the layout has no such id, so a missing view fails during
    // binding rather than at first use.
    view = Utils.findRequiredView(source, R.id.device_switch, "field 'deviceSwitch' and method 'onDeviceSwitchClicked'");
    target.deviceSwitch = Utils.castView(view, R.id.device_switch, "field 'deviceSwitch'", ImageView.class);
    deviceSwitchBoundView = view;
    // Debounced, so a quick double tap calls the handler once and sends one command.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeviceSwitchClicked();
      }
    });
    // The on image is wired to onViewClicked by name, so renaming that handler must be matched
    // here.
    view = Utils.findRequiredView(source, R.id.device_switch_open, "field 'deviceSwitchOpen' and method 'onViewClicked'");
    target.deviceSwitchOpen = Utils.castView(view, R.id.device_switch_open, "field 'deviceSwitchOpen'", ImageView.class);
    deviceSwitchOpenBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.gp_switch = Utils.findRequiredViewAsType(source, R.id.gp_switch, "field 'gp_switch'", Group.class);
    // findRequiredViewAsType also checks the view's class, so the layout must use
    // DisDragableSeekBar for this id.
    target.sb_wind_speed = Utils.findRequiredViewAsType(source, R.id.sb_wind_speed, "field 'sb_wind_speed'", DisDragableSeekBar.class);
    target.img_seek_bg_tip = Utils.findRequiredViewAsType(source, R.id.img_seek_bg_tip, "field 'img_seek_bg_tip'", ImageView.class);
    target.img_low_wind_speed_tip = Utils.findRequiredViewAsType(source, R.id.img_low_wind_speed_tip, "field 'img_low_wind_speed_tip'", ImageView.class);
    target.img_high_wind_speed_tip = Utils.findRequiredViewAsType(source, R.id.img_high_wind_speed_tip, "field 'img_high_wind_speed_tip'", ImageView.class);
    target.img_tip = Utils.findRequiredViewAsType(source, R.id.img_tip, "field 'img_tip'", ImageView.class);
    target.tv_low = Utils.findRequiredViewAsType(source, R.id.tv_low, "field 'tv_low'", TextView.class);
    target.tv_mid = Utils.findRequiredViewAsType(source, R.id.tv_mid, "field 'tv_mid'", TextView.class);
    target.tv_high = Utils.findRequiredViewAsType(source, R.id.tv_high, "field 'tv_high'", TextView.class);
  }

  @Override
  public void unbind() {
    NewWindControlDialogFragment target = this.target;
    // Stops a second unbind before anything is cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deviceSwitch = null;
    target.deviceSwitchOpen = null;
    target.gp_switch = null;
    target.sb_wind_speed = null;
    target.img_seek_bg_tip = null;
    target.img_low_wind_speed_tip = null;
    target.img_high_wind_speed_tip = null;
    target.img_tip = null;
    target.tv_low = null;
    target.tv_mid = null;
    target.tv_high = null;

    deviceSwitchBoundView.setOnClickListener(null);
    deviceSwitchBoundView = null;
    deviceSwitchOpenBoundView.setOnClickListener(null);
    deviceSwitchOpenBoundView = null;

    // Base bindings are cleared last, the reverse of the constructor's order.
    super.unbind();
  }
}
