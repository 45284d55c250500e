/*
 * Binds the air-conditioner page's views to its fragment. The constructor looks up each view by id
 * in the inflated layout, stores it in a field on the target, and attaches a debounced click
 * listener to the eight clickable views. Every listener forwards to the target's single
 * onViewClicked. The clickable views are also kept here so that unbind, which may run only once,
 * can detach their listeners after the target's fields have been cleared.
 */
package com.pelreren.iehp.smart.shkit.activity.home.device.control.smartmirror;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.view.seekarc.SeekArc;
import com.pelreren.iehp.smart.shkit.view.seekarc.tip.SeekArcTipView;

/**
 * Holds the target until unbind, and each clickable view until its listener is removed. A null
 * target marks the binding as already cleared.
 */
public class SmartMirrorAirFragment_ViewBinding implements Unbinder {
  private SmartMirrorAirFragment target;

  /**
   * Each of these eight view fields mirrors one click-wired target field. They are needed because
   * unbind nulls the target's fields before it detaches the listeners.
   */
  private View viewDeviceSwitch;

  private View viewImgMinus;

  private View viewImgAdd;

  private View viewImgRefrigeration;

  private View viewImgHeating;

  private View viewImgDehumidifier;

  private View viewImgSendWind;

  private View viewDeviceSwitchOpen;

  /**
   * The source must contain every id used below. Butterknife's findRequiredView and castView throw
   * IllegalStateException when a view is missing or has the wrong type, using the given
   * description string to name the field.
   */
  public SmartMirrorAirFragment_ViewBinding(final SmartMirrorAirFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.device_switch, "field 'deviceSwitch' and method 'onViewClicked'");
    target.deviceSwitch = Utils.castView(view, R.id.device_switch, "field 'deviceSwitch'", ImageView.class);
    viewDeviceSwitch = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself. A
    // fast double tap on the power button therefore reaches the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All eight clickable views share this one handler, so onViewClicked has to tell them
        // apart by the clicked view's id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_minus, "field 'img_minus' and method 'onViewClicked'");
    target.img_minus = Utils.castView(view, R.id.img_minus, "field 'img_minus'", ImageView.class);
    viewImgMinus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_add, "field 'img_add' and method 'onViewClicked'");
    target.img_add = Utils.castView(view, R.id.img_add, "field 'img_add'", ImageView.class);
    viewImgAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views that take no clicks are looked up and cast in one call, and no reference to them is
    // kept here.
    target.seekArc = Utils.findRequiredViewAsType(source, R.id.seekArc, "field 'seekArc'", SeekArc.class);
    target.tv_temp = Utils.findRequiredViewAsType(source, R.id.tv_temp, "field 'tv_temp'", TextView.class);
    target.tempUnit = Utils.findRequiredViewAsType(source, R.id.tempUnit, "field 'tempUnit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_refrigeration, "field 'img_refrigeration' and method 'onViewClicked'");
    target.img_refrigeration = Utils.castView(view, R.id.img_refrigeration, "field 'img_refrigeration'", ImageView.class);
    viewImgRefrigeration = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_heating, "field 'img_heating' and method 'onViewClicked'");
    target.img_heating = Utils.castView(view, R.id.img_heating, "field 'img_heating'", ImageView.class);
    viewImgHeating = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_dehumidifier, "field 'img_dehumidifier' and method 'onViewClicked'");
    target.img_dehumidifier = Utils.castView(view, R.id.img_dehumidifier, "field 'img_dehumidifier'", ImageView.class);
    viewImgDehumidifier = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_send_wind, "field 'img_send_wind' and method 'onViewClicked'");
    target.img_send_wind = Utils.castView(view, R.id.img_send_wind, "field 'img_send_wind'", ImageView.class);
    viewImgSendWind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.device_switch_open, "field 'deviceSwitchOpen' and method 'onViewClicked'");
    target.deviceSwitchOpen = Utils.castView(view, R.id.device_switch_open, "field 'deviceSwitchOpen'", ImageView.class);
    viewDeviceSwitchOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.sb_wind_speed = Utils.findRequiredViewAsType(source, R.id.sb_wind_speed, "field 'sb_wind_speed'", SeekBar.class);
    target.tv_air_mode = Utils.findRequiredViewAsType(source, R.id.tv_air_mode, "field 'tv_air_mode'", TextView.class);
    target.seek_tip = Utils.findRequiredViewAsType(source, R.id.seek_tip, "field 'seek_tip'", SeekArcTipView.class);
    target.img_seek_tip = Utils.findRequiredViewAsType(source, R.id.img_seek_tip, "field 'img_seek_tip'", ImageView.class);
    target.img_seek_bg_tip = Utils.findRequiredViewAsType(source, R.id.img_seek_bg_tip, "field 'img_seek_bg_tip'", ImageView.class);
    target.img_low_wind_speed_tip = Utils.findRequiredViewAsType(source, R.id.img_low_wind_speed_tip, "field 'img_low_wind_speed_tip'", ImageView.class);
    target.img_high_wind_speed_tip = Utils.findRequiredViewAsType(source, R.id.img_high_wind_speed_tip, "field 'img_high_wind_speed_tip'", ImageView.class);
    target.gp_open = Utils.findRequiredViewAsType(source, R.id.gp_open, "field 'gp_open'", Group.class);
    target.gp_switch = Utils.findRequiredViewAsType(source, R.id.gp_switch, "field 'gp_switch'", Group.class);
  }

  @Override
  public void unbind() {
    SmartMirrorAirFragment target = this.target;
    // A second call to unbind throws, because the first call has already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any other work, so a failure later in this method still leaves
    // the binding marked as cleared.
    this.target = null;

    // Nulling the fragment's view fields lets the destroyed view hierarchy be collected while the
    // fragment instance lives on.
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
    target.sb_wind_speed = null;
    target.tv_air_mode = null;
    target.seek_tip = null;
    target.img_seek_tip = null;
    target.img_seek_bg_tip = null;
    target.img_low_wind_speed_tip = null;
    target.img_high_wind_speed_tip = null;
    target.gp_open = null;
    target.gp_switch = null;

    // Listeners are removed through the fields kept here, since the target's copies were nulled
    // above. Each field is then dropped as well.
    viewDeviceSwitch.setOnClickListener(null);
    viewDeviceSwitch = null;
    viewImgMinus.setOnClickListener(null);
    viewImgMinus = null;
    viewImgAdd.setOnClickListener(null);
    viewImgAdd = null;
    viewImgRefrigeration.setOnClickListener(null);
    viewImgRefrigeration = null;
    viewImgHeating.setOnClickListener(null);
    viewImgHeating = null;
    viewImgDehumidifier.setOnClickListener(null);
    viewImgDehumidifier = null;
    viewImgSendWind.setOnClickListener(null);
    viewImgSendWind = null;
    viewDeviceSwitchOpen.setOnClickListener(null);
    viewDeviceSwitchOpen = null;
  }
}
