/*
 * Binds the air-conditioner activity's views from a root view into its fields. It attaches a
 * debouncing click listener to each of twelve ids, and every listener forwards to onViewClicked.
 * The view behind each listener is kept in a field of this class, so unbind can detach it later.
 * unbind nulls the activity's view fields and those listeners, and a second call throws.
 */
package com.pelreren.iehp.smart.shkit.virtual;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.view.seekarc.SeekArc;

public class AirConditionControlActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated unbind is detected.
   */
  private AirConditionControlActivity target;

  /**
   * Each of these holds a view that has a click listener, so unbind can detach it even when the
   * activity has no field for it.
   */
  private View deviceSwitchView;

  private View imgMinusView;

  private View imgAddView;

  private View imgRefrigerationView;

  private View imgHeatingView;

  private View imgDehumidifierView;

  private View imgSendWindView;

  private View imgLowWindView;

  private View imgMiddleWindView;

  private View imgHighWindView;

  private View deviceSwitchOpenView;

  /**
   * The back button has no field in the activity and is held only here.
   */
  private View imgBackView;

  /**
   * Uses the window's decor view as the root, so the content view must already be set; otherwise
   * the required lookups throw.
   */
  public AirConditionControlActivity_ViewBinding(AirConditionControlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AirConditionControlActivity_ViewBinding(final AirConditionControlActivity target,
      View source) {
    this.target = target;

    View view;
    // The required lookup throws if the id is missing or the view is not of the given type, and
    // the quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imageAircondition = Utils.findRequiredViewAsType(source, R.id.imageAircondition, "field 'imageAircondition'", ImageView.class);
    target.tvAirTemp = Utils.findRequiredViewAsType(source, R.id.tv_air_temp, "field 'tvAirTemp'", TextView.class);
    target.animView = Utils.findRequiredViewAsType(source, R.id.anim_view, "field 'animView'", LottieAnimationView.class);
    // For a view that is both a field and a click target, it is found once, cast into the field,
    // kept here and given its listener.
    view = Utils.findRequiredView(source, R.id.device_switch, "field 'deviceSwitch' and method 'onViewClicked'");
    target.deviceSwitch = Utils.castView(view, R.id.device_switch, "field 'deviceSwitch'", ImageView.class);
    deviceSwitchView = view;
    // A debouncing listener ignores further clicks until its reset runs on the main thread, so a
    // rapid double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on, and onViewClicked branches on its id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_minus, "field 'img_minus' and method 'onViewClicked'");
    target.img_minus = Utils.castView(view, R.id.img_minus, "field 'img_minus'", ImageView.class);
    imgMinusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_add, "field 'img_add' and method 'onViewClicked'");
    target.img_add = Utils.castView(view, R.id.img_add, "field 'img_add'", ImageView.class);
    imgAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The slider and the text views are bound without listeners; the activity sets the slider's
    // change listener itself.
    target.seekArc = Utils.findRequiredViewAsType(source, R.id.seekArc, "field 'seekArc'", SeekArc.class);
    target.tv_temp = Utils.findRequiredViewAsType(source, R.id.tv_temp, "field 'tv_temp'", TextView.class);
    target.tempUnit = Utils.findRequiredViewAsType(source, R.id.unit, "field 'tempUnit'", TextView.class);
    target.tv_cur_mode = Utils.findRequiredViewAsType(source, R.id.tv_cur_mode, "field 'tv_cur_mode'", TextView.class);
    target.tv_air_volume = Utils.findRequiredViewAsType(source, R.id.tv_air_volume, "field 'tv_air_volume'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_refrigeration, "field 'img_refrigeration' and method 'onViewClicked'");
    target.img_refrigeration = Utils.castView(view, R.id.img_refrigeration, "field 'img_refrigeration'", ImageView.class);
    imgRefrigerationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_heating, "field 'img_heating' and method 'onViewClicked'");
    target.img_heating = Utils.castView(view, R.id.img_heating, "field 'img_heating'", ImageView.class);
    imgHeatingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_dehumidifier, "field 'img_dehumidifier' and method 'onViewClicked'");
    target.img_dehumidifier = Utils.castView(view, R.id.img_dehumidifier, "field 'img_dehumidifier'", ImageView.class);
    imgDehumidifierView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_send_wind, "field 'img_send_wind' and method 'onViewClicked'");
    target.img_send_wind = Utils.castView(view, R.id.img_send_wind, "field 'img_send_wind'", ImageView.class);
    imgSendWindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_low_wind, "field 'img_low_wind' and method 'onViewClicked'");
    target.img_low_wind = Utils.castView(view, R.id.img_low_wind, "field 'img_low_wind'", ImageView.class);
    imgLowWindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_middle_wind, "field 'img_middle_wind' and method 'onViewClicked'");
    target.img_middle_wind = Utils.castView(view, R.id.img_middle_wind, "field 'img_middle_wind'", ImageView.class);
    imgMiddleWindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_high_wind, "field 'img_high_wind' and method 'onViewClicked'");
    target.img_high_wind = Utils.castView(view, R.id.img_high_wind, "field 'img_high_wind'", ImageView.class);
    imgHighWindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.device_switch_open, "field 'deviceSwitchOpen' and method 'onViewClicked'");
    target.deviceSwitchOpen = Utils.castView(view, R.id.device_switch_open, "field 'deviceSwitchOpen'", ImageView.class);
    deviceSwitchOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Bound only for the click method, so no activity field is assigned.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AirConditionControlActivity target = this.target;
    // Unbinding twice fails fast with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the guard above holds even if a later step fails.
    this.target = null;

    // After this, activity code that touches these fields gets null.
    target.tvTitle = null;
    target.imageAircondition = null;
    target.tvAirTemp = null;
    target.animView = null;
    target.deviceSwitch = null;
    target.img_minus = null;
    target.img_add = null;
    target.seekArc = null;
    target.tv_temp = null;
    target.tempUnit = null;
    target.tv_cur_mode = null;
    target.tv_air_volume = null;
    target.img_refrigeration = null;
    target.img_heating = null;
    target.img_dehumidifier = null;
    target.img_send_wind = null;
    target.img_low_wind = null;
    target.img_middle_wind = null;
    target.img_high_wind = null;
    target.deviceSwitchOpen = null;

    // Detaching the listeners drops their references to the activity from the views.
    deviceSwitchView.setOnClickListener(null);
    deviceSwitchView = null;
    imgMinusView.setOnClickListener(null);
    imgMinusView = null;
    imgAddView.setOnClickListener(null);
    imgAddView = null;
    imgRefrigerationView.setOnClickListener(null);
    imgRefrigerationView = null;
    imgHeatingView.setOnClickListener(null);
    imgHeatingView = null;
    imgDehumidifierView.setOnClickListener(null);
    imgDehumidifierView = null;
    imgSendWindView.setOnClickListener(null);
    imgSendWindView = null;
    imgLowWindView.setOnClickListener(null);
    imgLowWindView = null;
    imgMiddleWindView.setOnClickListener(null);
    imgMiddleWindView = null;
    imgHighWindView.setOnClickListener(null);
    imgHighWindView = null;
    deviceSwitchOpenView.setOnClickListener(null);
    deviceSwitchOpenView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
