/*
 * Connects AirConditionControlDialogFragment to its inflated layout: the constructor assigns each
 * view field, and the eight clickable views are routed to the fragment's onViewClicked. The
 * clickable views are also kept in fields of this class so that unbind can detach their listeners
 * afterwards. The base binding handles the inherited views, being constructed first and unbound
 * last. After unbind, the fragment's view fields are all null and this binding cannot be used
 * again.
 */
package com.pelreren.iehp.smart.shkit.activity.home.device.control;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.view.seekarc.SeekArc;
import com.pelreren.iehp.smart.shkit.view.seekarc.tip.SeekArcTipView;

public class AirConditionControlDialogFragment_ViewBinding extends BaseControlDialogFragment_ViewBinding {
  /**
   * Cleared by unbind, and a null value here is how a second unbind is detected.
   */
  private AirConditionControlDialogFragment target;

  /**
   * One field for each clickable view, kept only so unbind can remove the click listener it set.
   */
  private View deviceSwitchView;
  private View img_minusView;
  private View img_addView;
  private View img_refrigerationView;
  private View img_heatingView;
  private View img_dehumidifierView;
  private View img_send_windView;
  private View deviceSwitchOpenView;

  /**
   * Binds inherited views through super first, then looks up each id in source and assigns it to
   * the fragment field of the same name.
   */
  public AirConditionControlDialogFragment_ViewBinding(AirConditionControlDialogFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // The description string appears in the error raised when the layout has no view with this id,
    // so a missing view fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.device_switch, "field 'deviceSwitch' and method 'onViewClicked'");
    target.deviceSwitch = Utils.castView(view, R.id.device_switch, "field 'deviceSwitch'", ImageView.class);
    deviceSwitchView = view;
    // DebouncingOnClickListener ignores further clicks until the reset it posts to the main thread
    // has run, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_minus, "field 'img_minus' and method 'onViewClicked'");
    target.img_minus = Utils.castView(view, R.id.img_minus, "field 'img_minus'", ImageView.class);
    img_minusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_add, "field 'img_add' and method 'onViewClicked'");
    target.img_add = Utils.castView(view, R.id.img_add, "field 'img_add'", ImageView.class);
    img_addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are only read or updated, and never clicked, are looked up and cast in a single
    // call, with no listener and no field of their own here.
    target.seekArc = Utils.findRequiredViewAsType(source, R.id.seekArc, "field 'seekArc'", SeekArc.class);
    target.tv_temp = Utils.findRequiredViewAsType(source, R.id.tv_temp, "field 'tv_temp'", TextView.class);
    target.tempUnit = Utils.findRequiredViewAsType(source, R.id.tempUnit, "field 'tempUnit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_refrigeration, "field 'img_refrigeration' and method 'onViewClicked'");
    target.img_refrigeration = Utils.castView(view, R.id.img_refrigeration, "field 'img_refrigeration'", ImageView.class);
    img_refrigerationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_heating, "field 'img_heating' and method 'onViewClicked'");
    target.img_heating = Utils.castView(view, R.id.img_heating, "field 'img_heating'", ImageView.class);
    img_heatingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_dehumidifier, "field 'img_dehumidifier' and method 'onViewClicked'");
    target.img_dehumidifier = Utils.castView(view, R.id.img_dehumidifier, "field 'img_dehumidifier'", ImageView.class);
    img_dehumidifierView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_send_wind, "field 'img_send_wind' and method 'onViewClicked'");
    target.img_send_wind = Utils.castView(view, R.id.img_send_wind, "field 'img_send_wind'", ImageView.class);
    img_send_windView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.device_switch_open, "field 'deviceSwitchOpen' and method 'onViewClicked'");
    target.deviceSwitchOpen = Utils.castView(view, R.id.device_switch_open, "field 'deviceSwitchOpen'", ImageView.class);
    deviceSwitchOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gp_switch = Utils.findRequiredViewAsType(source, R.id.gp_switch, "field 'gp_switch'", Group.class);
    target.sb_wind_speed = Utils.findRequiredViewAsType(source, R.id.sb_wind_speed, "field 'sb_wind_speed'", SeekBar.class);
    target.tv_air_mode = Utils.findRequiredViewAsType(source, R.id.tv_air_mode, "field 'tv_air_mode'", TextView.class);
    target.seek_tip = Utils.findRequiredViewAsType(source, R.id.seek_tip, "field 'seek_tip'", SeekArcTipView.class);
    target.img_seek_tip = Utils.findRequiredViewAsType(source, R.id.img_seek_tip, "field 'img_seek_tip'", ImageView.class);
    target.img_seek_bg_tip = Utils.findRequiredViewAsType(source, R.id.img_seek_bg_tip, "field 'img_seek_bg_tip'", ImageView.class);
    target.img_low_wind_speed_tip = Utils.findRequiredViewAsType(source, R.id.img_low_wind_speed_tip, "field 'img_low_wind_speed_tip'", ImageView.class);
    target.img_high_wind_speed_tip = Utils.findRequiredViewAsType(source, R.id.img_high_wind_speed_tip, "field 'img_high_wind_speed_tip'", ImageView.class);
    target.gp_open = Utils.findRequiredViewAsType(source, R.id.gp_open, "field 'gp_open'", Group.class);
  }

  /**
   * Reverses the constructor: fragment fields first, then the stored listeners, then the base
   * class.
   */
  @Override
  public void unbind() {
    AirConditionControlDialogFragment target = this.target;
    // A second call finds target already null and throws instead of touching views that are gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these releases the view hierarchy from the fragment; any code run afterwards that
    // reaches a view field will hit null.
    target.deviceSwitch = null;
    target.img_minus = null;
    target.img_add = null;
    target.seekArc = null;
    target.tv_temp = null;
    target.tempUnit = null;
    target.img_refrigeration = null;
    target.img_heating = null;
    target.img_dehumidifier = null;
    target.img_send_wind = null;
    target.deviceSwitchOpen = null;
    target.gp_switch = null;
    target.sb_wind_speed = null;
    target.tv_air_mode = null;
    target.seek_tip = null;
    target.img_seek_tip = null;
    target.img_seek_bg_tip = null;
    target.img_low_wind_speed_tip = null;
    target.img_high_wind_speed_tip = null;
    target.gp_open = null;

    // The listeners capture target, so they are removed to stop the views from holding on to the
    // fragment.
    deviceSwitchView.setOnClickListener(null);
    deviceSwitchView = null;
    img_minusView.setOnClickListener(null);
    img_minusView = null;
    img_addView.setOnClickListener(null);
    img_addView = null;
    img_refrigerationView.setOnClickListener(null);
    img_refrigerationView = null;
    img_heatingView.setOnClickListener(null);
    img_heatingView = null;
    img_dehumidifierView.setOnClickListener(null);
    img_dehumidifierView = null;
    img_send_windView.setOnClickListener(null);
    img_send_windView = null;
    deviceSwitchOpenView.setOnClickListener(null);
    deviceSwitchOpenView = null;

    // Called last, after this class has cleared its own fields.
    super.unbind();
  }
}
