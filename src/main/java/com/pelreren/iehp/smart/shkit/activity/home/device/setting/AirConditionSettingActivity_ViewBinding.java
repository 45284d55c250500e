/*
 * Connects AirConditionSettingActivity to its layout. The constructor looks up each required view
 * by id in the source view and casts it into the activity's field. For the eleven clickable views,
 * it also installs a DebouncingOnClickListener that forwards to onViewClicked. Those clickable
 * views are kept in this object's own fields so unbind can detach their listeners. unbind clears
 * the activity's fields and the listeners, then calls the base unbind; a second call throws
 * because target is already null.
 */
package com.pelreren.iehp.smart.shkit.activity.home.device.setting;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;

public class AirConditionSettingActivity_ViewBinding extends BaseSettingActivity_ViewBinding {
  /**
   * Null once unbind has run; unbind uses this to reject a second call.
   */
  private AirConditionSettingActivity target;

  /**
   * These view fields are kept only so unbind can remove the click listener set on each view.
   */
  private View deviceSwitchCloseView;
  private View btnReduceView;
  private View btnAddView;
  private View cbHeatingView;
  private View cbDehumidifierView;
  private View cbWindView;
  private View deviceSwitchOpenView;
  private View cbLowWindView;
  private View cbRefrigerationView;
  private View cbMiddleWindView;
  private View cbHighWindView;

  /**
   * Binds against the activity window's decor view, so ids are looked up across the whole window.
   */
  public AirConditionSettingActivity_ViewBinding(AirConditionSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AirConditionSettingActivity_ViewBinding(final AirConditionSettingActivity target,
      View source) {
    // The superclass binds its own views before any of this class's lookups run.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the source view. The description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.device_switch_close, "field 'deviceSwitchClose' and method 'onViewClicked'");
    target.deviceSwitchClose = Utils.castView(view, R.id.device_switch_close, "field 'deviceSwitchClose'", CheckBox.class);
    deviceSwitchCloseView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // reset on the main thread, so a rapid double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each clickable view repeats the same four steps: find it, cast it into the activity field,
    // keep the view here, and attach a forwarding listener.
    view = Utils.findRequiredView(source, R.id.btn_reduce, "field 'btnReduce' and method 'onViewClicked'");
    target.btnReduce = Utils.castView(view, R.id.btn_reduce, "field 'btnReduce'", Button.class);
    btnReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_heating, "field 'cbHeating' and method 'onViewClicked'");
    target.cbHeating = Utils.castView(view, R.id.cb_heating, "field 'cbHeating'", CheckBox.class);
    cbHeatingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_dehumidifier, "field 'cbDehumidifier' and method 'onViewClicked'");
    target.cbDehumidifier = Utils.castView(view, R.id.cb_dehumidifier, "field 'cbDehumidifier'", CheckBox.class);
    cbDehumidifierView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_wind, "field 'cbWind' and method 'onViewClicked'");
    target.cbWind = Utils.castView(view, R.id.cb_wind, "field 'cbWind'", CheckBox.class);
    cbWindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.device_switch_open, "field 'deviceSwitchOpen' and method 'onViewClicked'");
    target.deviceSwitchOpen = Utils.castView(view, R.id.device_switch_open, "field 'deviceSwitchOpen'", CheckBox.class);
    deviceSwitchOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The seek bar gets no click binding; its change listener is set by the activity's
    // initListener.
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.cb_low_wind, "field 'cbLowWind' and method 'onViewClicked'");
    target.cbLowWind = Utils.castView(view, R.id.cb_low_wind, "field 'cbLowWind'", CheckBox.class);
    cbLowWindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_refrigeration, "field 'cbRefrigeration' and method 'onViewClicked'");
    target.cbRefrigeration = Utils.castView(view, R.id.cb_refrigeration, "field 'cbRefrigeration'", CheckBox.class);
    cbRefrigerationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_middle_wind, "field 'cbMiddleWind' and method 'onViewClicked'");
    target.cbMiddleWind = Utils.castView(view, R.id.cb_middle_wind, "field 'cbMiddleWind'", CheckBox.class);
    cbMiddleWindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_high_wind, "field 'cbHighWind' and method 'onViewClicked'");
    target.cbHighWind = Utils.castView(view, R.id.cb_high_wind, "field 'cbHighWind'", CheckBox.class);
    cbHighWindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The temperature label is bound as a plain field with no listener.
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
  }

  @Override
  public void unbind() {
    AirConditionSettingActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to every bound view so they are not held after unbinding.
    target.deviceSwitchClose = null;
    target.btnReduce = null;
    target.btnAdd = null;
    target.cbHeating = null;
    target.cbDehumidifier = null;
    target.cbWind = null;
    target.deviceSwitchOpen = null;
    target.seekbar = null;
    target.cbLowWind = null;
    target.cbRefrigeration = null;
    target.cbMiddleWind = null;
    target.cbHighWind = null;
    target.tvTemperature = null;

    // Each stored view has its forwarding listener, which holds the target, detached before the
    // view reference is dropped.
    deviceSwitchCloseView.setOnClickListener(null);
    deviceSwitchCloseView = null;
    btnReduceView.setOnClickListener(null);
    btnReduceView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
    cbHeatingView.setOnClickListener(null);
    cbHeatingView = null;
    cbDehumidifierView.setOnClickListener(null);
    cbDehumidifierView = null;
    cbWindView.setOnClickListener(null);
    cbWindView = null;
    deviceSwitchOpenView.setOnClickListener(null);
    deviceSwitchOpenView = null;
    cbLowWindView.setOnClickListener(null);
    cbLowWindView = null;
    cbRefrigerationView.setOnClickListener(null);
    cbRefrigerationView = null;
    cbMiddleWindView.setOnClickListener(null);
    cbMiddleWindView = null;
    cbHighWindView.setOnClickListener(null);
    cbHighWindView = null;

    // Base bindings are cleared last, the reverse of construction order.
    super.unbind();
  }
}
