/*
 * Binds SmartMirrorNewWindFragment's views by pulling each required view out of source by id into
 * the fragment's fields. Clicks on the close and open switch images go to onDeviceSwitchClicked
 * and onViewClicked through debounced listeners. unbind clears all eleven fields and both
 * listeners, and it may run only once.
 */
package com.pelreren.iehp.smart.shkit.activity.home.device.control.smartmirror;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.view.seekbar.DisDragableSeekBar;

public class SmartMirrorNewWindFragment_ViewBinding implements Unbinder {
  private SmartMirrorNewWindFragment target;

  private View deviceSwitchView;

  private View deviceSwitchOpenView;

  /**
   * Every lookup throws if the id is absent or the view has another type. So this must run on the
   * view inflated from the fragment's own layout, before fragment code touches these fields.
   */
  public SmartMirrorNewWindFragment_ViewBinding(SmartMirrorNewWindFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.device_switch, "field 'deviceSwitch' and method 'onDeviceSwitchClicked'");
    target.deviceSwitch = Utils.castView(view, R.id.device_switch, "field 'deviceSwitch'", ImageView.class);
    deviceSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeviceSwitchClicked();
      }
    });
    // The open switch is wired to onViewClicked, which sets the fragment's isOpen to true and
    // sends the open command; the view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.device_switch_open, "field 'deviceSwitchOpen' and method 'onViewClicked'");
    target.deviceSwitchOpen = Utils.castView(view, R.id.device_switch_open, "field 'deviceSwitchOpen'", ImageView.class);
    deviceSwitchOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.gp_switch = Utils.findRequiredViewAsType(source, R.id.gp_switch, "field 'gp_switch'", Group.class);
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
    SmartMirrorNewWindFragment target = this.target;
    // Throws on a second call because the first one nulled target.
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

    // The listeners hold the fragment captured from the constructor argument, so removing them is
    // what breaks their link to it, not nulling the target field.
    deviceSwitchView.setOnClickListener(null);
    deviceSwitchView = null;
    deviceSwitchOpenView.setOnClickListener(null);
    deviceSwitchOpenView = null;
  }
}
