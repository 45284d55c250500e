/*
 * Connects the air-conditioner dialog fragment to its layout. The constructor looks up each view
 * by id in the source view, casts it to the field's type and stores it on the fragment. It also
 * attaches click listeners that forward to the fragment's handler methods. It calls the base
 * binding's constructor first, so the views bound by the base class are in place before these.
 * Every view that gets a listener is also kept in a private field, because unbind must later
 * detach those listeners; unbind nulls the fragment's fields, removes the listeners, then lets the
 * base class clear its own bindings.
 */
package com.pelreren.iehp.smart.shkit.activity.infrared;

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

public class InfraredAirDialogFragment_ViewBinding extends BaseInfraredControlDialogFragment_ViewBinding {
  /**
   * Fragment whose fields are filled; unbind sets it to null, and a null value marks the bindings
   * as already cleared.
   */
  private InfraredAirDialogFragment target;

  /**
   * This and the other view fields below exist only so unbind can remove the click listeners set
   * in the constructor.
   */
  private View viewDeviceSwitch;

  private View viewSettingDeviceSwitch;

  private View viewRefrigeration;

  private View viewHeating;

  private View viewDehumidifier;

  private View viewGivewind;

  private View viewMinus;

  private View viewAdd;

  public InfraredAirDialogFragment_ViewBinding(final InfraredAirDialogFragment target,
      View source) {
    // The base binding runs first; unbind mirrors this by calling super.unbind last.
    super(target, source);

    this.target = target;

    View view;
    target.seekArc = Utils.findRequiredViewAsType(source, R.id.sb_temperature, "field 'seekArc'", SeekArc.class);
    target.tvTemp = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemp'", TextView.class);
    // The description string only feeds the error message that findRequiredView throws when the id
    // is absent from the layout.
    view = Utils.findRequiredView(source, R.id.deviceSwitch, "field 'deviceSwitch' and method 'onDeviceSwitchClicked'");
    target.deviceSwitch = Utils.castView(view, R.id.deviceSwitch, "field 'deviceSwitch'", ImageView.class);
    viewDeviceSwitch = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap calls the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeviceSwitchClicked();
      }
    });
    // settingDeviceSwitch and deviceSwitch share onDeviceSwitchClicked, so tapping either view has
    // the same effect.
    view = Utils.findRequiredView(source, R.id.settingDeviceSwitch, "field 'settingDeviceSwitch' and method 'onDeviceSwitchClicked'");
    target.settingDeviceSwitch = Utils.castView(view, R.id.settingDeviceSwitch, "field 'settingDeviceSwitch'", ImageView.class);
    viewSettingDeviceSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeviceSwitchClicked();
      }
    });
    // The four mode icons follow the same pattern, each with its own handler.
    view = Utils.findRequiredView(source, R.id.iv_refrigeration, "field 'ivRefrigeration' and method 'onIvRefrigerationClicked'");
    target.ivRefrigeration = Utils.castView(view, R.id.iv_refrigeration, "field 'ivRefrigeration'", ImageView.class);
    viewRefrigeration = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvRefrigerationClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_heating, "field 'ivHeating' and method 'onIvHeatingClicked'");
    target.ivHeating = Utils.castView(view, R.id.iv_heating, "field 'ivHeating'", ImageView.class);
    viewHeating = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvHeatingClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dehumidifier, "field 'ivDehumidifier' and method 'onIvDehumidifierClicked'");
    target.ivDehumidifier = Utils.castView(view, R.id.iv_dehumidifier, "field 'ivDehumidifier'", ImageView.class);
    viewDehumidifier = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvDehumidifierClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_givewind, "field 'ivGivewind' and method 'onIvGivewindClicked'");
    target.ivGivewind = Utils.castView(view, R.id.iv_givewind, "field 'ivGivewind'", ImageView.class);
    viewGivewind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvGivewindClicked();
      }
    });
    // Views without a click handler are only looked up and cast, with no view field kept, since
    // unbind has no listener to remove from them.
    target.sb_wind_speed = Utils.findRequiredViewAsType(source, R.id.sb_wind_speed, "field 'sb_wind_speed'", SeekBar.class);
    target.deviceSwitchOpen = Utils.findRequiredViewAsType(source, R.id.deviceSwitchOpen, "field 'deviceSwitchOpen'", ImageView.class);
    target.gp_switch = Utils.findRequiredViewAsType(source, R.id.gp_switch, "field 'gp_switch'", Group.class);
    target.tv_air_mode = Utils.findRequiredViewAsType(source, R.id.tv_air_mode, "field 'tv_air_mode'", TextView.class);
    target.seek_tip = Utils.findRequiredViewAsType(source, R.id.seek_tip, "field 'seek_tip'", SeekArcTipView.class);
    target.img_seek_tip = Utils.findRequiredViewAsType(source, R.id.img_seek_tip, "field 'img_seek_tip'", ImageView.class);
    target.img_seek_bg_tip = Utils.findRequiredViewAsType(source, R.id.img_seek_bg_tip, "field 'img_seek_bg_tip'", ImageView.class);
    target.img_low_wind_speed_tip = Utils.findRequiredViewAsType(source, R.id.img_low_wind_speed_tip, "field 'img_low_wind_speed_tip'", ImageView.class);
    target.img_high_wind_speed_tip = Utils.findRequiredViewAsType(source, R.id.img_high_wind_speed_tip, "field 'img_high_wind_speed_tip'", ImageView.class);
    target.gp_open = Utils.findRequiredViewAsType(source, R.id.gp_open, "field 'gp_open'", Group.class);
    // Minus and add buttons forward to onIvMinusClicked and onIvAddClicked.
    view = Utils.findRequiredView(source, R.id.img_minus, "field 'img_minus' and method 'onIvMinusClicked'");
    target.img_minus = Utils.castView(view, R.id.img_minus, "field 'img_minus'", ImageView.class);
    viewMinus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvMinusClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_add, "field 'img_add' and method 'onIvAddClicked'");
    target.img_add = Utils.castView(view, R.id.img_add, "field 'img_add'", ImageView.class);
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvAddClicked();
      }
    });
  }

  @Override
  public void unbind() {
    InfraredAirDialogFragment target = this.target;
    // A second call to unbind fails here instead of dereferencing the null view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seekArc = null;
    target.tvTemp = null;
    target.deviceSwitch = null;
    target.settingDeviceSwitch = null;
    target.ivRefrigeration = null;
    target.ivHeating = null;
    target.ivDehumidifier = null;
    target.ivGivewind = null;
    target.sb_wind_speed = null;
    target.deviceSwitchOpen = null;
    target.gp_switch = null;
    target.tv_air_mode = null;
    target.seek_tip = null;
    target.img_seek_tip = null;
    target.img_seek_bg_tip = null;
    target.img_low_wind_speed_tip = null;
    target.img_high_wind_speed_tip = null;
    target.gp_open = null;
    target.img_minus = null;
    target.img_add = null;

    // Removing each listener drops the anonymous listener, which holds the fragment, from the
    // view.
    viewDeviceSwitch.setOnClickListener(null);
    viewDeviceSwitch = null;
    viewSettingDeviceSwitch.setOnClickListener(null);
    viewSettingDeviceSwitch = null;
    viewRefrigeration.setOnClickListener(null);
    viewRefrigeration = null;
    viewHeating.setOnClickListener(null);
    viewHeating = null;
    viewDehumidifier.setOnClickListener(null);
    viewDehumidifier = null;
    viewGivewind.setOnClickListener(null);
    viewGivewind = null;
    viewMinus.setOnClickListener(null);
    viewMinus = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;

    super.unbind();
  }
}
