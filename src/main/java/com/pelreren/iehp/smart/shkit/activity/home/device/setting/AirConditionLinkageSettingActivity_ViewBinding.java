/*
 * Connects the air conditioner linkage screen's views to its activity after the base class binds
 * its own. The two wheels, the container and the switch are looked up and cast. Each of the nine
 * check boxes is also kept in a private field and given a debouncing click listener that forwards
 * to onViewClicked. unbind nulls the activity fields, clears and drops each stored listener, then
 * lets the base class clear its part; it may run only once.
 */
package com.pelreren.iehp.smart.shkit.activity.home.device.setting;

import android.view.View;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.view.SwitchButton;
import com.pelreren.iehp.smart.shkit.view.loopview.LoopView;

public class AirConditionLinkageSettingActivity_ViewBinding extends BaseSettingActivity_ViewBinding {
  private AirConditionLinkageSettingActivity target;

  /**
   * These are held only so that unbind can remove the click listeners set in the constructor.
   */
  private View deviceSwitchOpenView;
  private View deviceSwitchCloseView;
  private View cbRefrigerationView;
  private View cbHeatingView;
  private View cbDehumidifierView;
  private View cbWindView;
  private View cbLowWindView;
  private View cbMiddleWindView;
  private View cbHighWindView;

  public AirConditionLinkageSettingActivity_ViewBinding(AirConditionLinkageSettingActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public AirConditionLinkageSettingActivity_ViewBinding(AirConditionLinkageSettingActivity target,
                                                        View source) {
    // The base class binds its own views from the same source before this class binds any.
    super(target, source);

    this.target = target;

    // Reused for each clickable view: it is found as a plain View, cast to CheckBox, remembered in
    // its field, then given a listener.
    View view;
    target.lv_mete = Utils.findRequiredViewAsType(source, R.id.lv_mete, "field 'lv_mete'", LoopView.class);
    target.lv_value = Utils.findRequiredViewAsType(source, R.id.lv_value, "field 'lv_value'", LoopView.class);
    target.cl_temp_loop = Utils.findRequiredViewAsType(source, R.id.cl_temp_loop, "field 'cl_temp_loop'", ConstraintLayout.class);
    target.imgSwitch = Utils.findRequiredViewAsType(source, R.id.img_switch, "field 'imgSwitch'", SwitchButton.class);
    // The quoted text names both the field and the handler, so an error for a missing view points
    // at both uses.
    view = Utils.findRequiredView(source, R.id.device_switch_open, "field 'deviceSwitchOpen' and method 'onViewClicked'");
    target.deviceSwitchOpen = Utils.castView(view, R.id.device_switch_open, "field 'deviceSwitchOpen'", CheckBox.class);
    deviceSwitchOpenView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // debounced, so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All nine listeners call the same handler and pass the clicked view, and onViewClicked
        // branches on its ID.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.device_switch_close, "field 'deviceSwitchClose' and method 'onViewClicked'");
    target.deviceSwitchClose = Utils.castView(view, R.id.device_switch_close, "field 'deviceSwitchClose'", CheckBox.class);
    deviceSwitchCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_refrigeration, "field 'cbRefrigeration' and method 'onViewClicked'");
    target.cbRefrigeration = Utils.castView(view, R.id.cb_refrigeration, "field 'cbRefrigeration'", CheckBox.class);
    cbRefrigerationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_heating, "field 'cbHeating' and method 'onViewClicked'");
    target.cbHeating = Utils.castView(view, R.id.cb_heating, "field 'cbHeating'", CheckBox.class);
    cbHeatingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_dehumidifier, "field 'cbDehumidifier' and method 'onViewClicked'");
    target.cbDehumidifier = Utils.castView(view, R.id.cb_dehumidifier, "field 'cbDehumidifier'", CheckBox.class);
    cbDehumidifierView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_wind, "field 'cbWind' and method 'onViewClicked'");
    target.cbWind = Utils.castView(view, R.id.cb_wind, "field 'cbWind'", CheckBox.class);
    cbWindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_low_wind, "field 'cbLowWind' and method 'onViewClicked'");
    target.cbLowWind = Utils.castView(view, R.id.cb_low_wind, "field 'cbLowWind'", CheckBox.class);
    cbLowWindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_middle_wind, "field 'cbMiddleWind' and method 'onViewClicked'");
    target.cbMiddleWind = Utils.castView(view, R.id.cb_middle_wind, "field 'cbMiddleWind'", CheckBox.class);
    cbMiddleWindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_high_wind, "field 'cbHighWind' and method 'onViewClicked'");
    target.cbHighWind = Utils.castView(view, R.id.cb_high_wind, "field 'cbHighWind'", CheckBox.class);
    cbHighWindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AirConditionLinkageSettingActivity target = this.target;
    // A second call fails here rather than touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_mete = null;
    target.lv_value = null;
    target.cl_temp_loop = null;
    target.imgSwitch = null;
    target.deviceSwitchOpen = null;
    target.deviceSwitchClose = null;
    target.cbRefrigeration = null;
    target.cbHeating = null;
    target.cbDehumidifier = null;
    target.cbWind = null;
    target.cbLowWind = null;
    target.cbMiddleWind = null;
    target.cbHighWind = null;

    // Listeners are removed through the stored views, which stay available after the activity's
    // fields are nulled above.
    deviceSwitchOpenView.setOnClickListener(null);
    deviceSwitchOpenView = null;
    deviceSwitchCloseView.setOnClickListener(null);
    deviceSwitchCloseView = null;
    cbRefrigerationView.setOnClickListener(null);
    cbRefrigerationView = null;
    cbHeatingView.setOnClickListener(null);
    cbHeatingView = null;
    cbDehumidifierView.setOnClickListener(null);
    cbDehumidifierView = null;
    cbWindView.setOnClickListener(null);
    cbWindView = null;
    cbLowWindView.setOnClickListener(null);
    cbLowWindView = null;
    cbMiddleWindView.setOnClickListener(null);
    cbMiddleWindView = null;
    cbHighWindView.setOnClickListener(null);
    cbHighWindView = null;

    // The base class is unbound last, the reverse of the order used in construction.
    super.unbind();
  }
}
