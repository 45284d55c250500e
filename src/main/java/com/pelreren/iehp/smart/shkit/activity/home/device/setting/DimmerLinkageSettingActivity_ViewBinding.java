/*
 * Binds the dimmer linkage screen's two switch checkboxes, the two section switches, their wheel
 * containers and their four wheel pickers into the activity's fields. Both checkboxes route clicks
 * to the same onViewClicked handler, which tells them apart by the clicked view's ID. The parent
 * binding runs first and its unbind runs last, and unbinding a second time throws.
 */
package com.pelreren.iehp.smart.shkit.activity.home.device.setting;

import com.pelreren.iehp.smart.shkit.R;
import android.view.View;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.view.SwitchButton;
import com.pelreren.iehp.smart.shkit.view.loopview.LoopView;

public class DimmerLinkageSettingActivity_ViewBinding extends BaseSettingActivity_ViewBinding {
  private DimmerLinkageSettingActivity target;

  /**
   * Checkbox views are held here because unbind must still reach them to detach listeners after
   * the activity's fields have been nulled.
   */
  private View deviceSwitchOpenView;

  private View deviceSwitchCloseView;

  public DimmerLinkageSettingActivity_ViewBinding(DimmerLinkageSettingActivity target) {
    // The one-argument form searches the activity window's decor view for every view.
    this(target, target.getWindow().getDecorView());
  }

  public DimmerLinkageSettingActivity_ViewBinding(final DimmerLinkageSettingActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.device_switch_open, "field 'deviceSwitchOpen' and method 'onViewClicked'");
    target.deviceSwitchOpen = Utils.castView(view, R.id.device_switch_open, "field 'deviceSwitchOpen'", CheckBox.class);
    deviceSwitchOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so onViewClicked can compare its ID with
        // device_switch_open and device_switch_close.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.device_switch_close, "field 'deviceSwitchClose' and method 'onViewClicked'");
    target.deviceSwitchClose = Utils.castView(view, R.id.device_switch_close, "field 'deviceSwitchClose'", CheckBox.class);
    deviceSwitchCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The section switches and wheels get no click binding here; the activity attaches their
    // checked-change and selection listeners itself in initData. Every lookup is required, so a
    // missing view fails at bind time rather than later.
    target.img_color_temp_switch = Utils.findRequiredViewAsType(source, R.id.img_color_temp_switch, "field 'img_color_temp_switch'", SwitchButton.class);
    target.cl_color_temp_loop = Utils.findRequiredViewAsType(source, R.id.cl_color_temp_loop, "field 'cl_color_temp_loop'", ConstraintLayout.class);
    target.lv_color_temp_mete = Utils.findRequiredViewAsType(source, R.id.lv_color_temp_mete, "field 'lv_color_temp_mete'", LoopView.class);
    target.lv_color_temp_value = Utils.findRequiredViewAsType(source, R.id.lv_color_temp_value, "field 'lv_color_temp_value'", LoopView.class);
    target.img_brilliance_switch = Utils.findRequiredViewAsType(source, R.id.img_brilliance_switch, "field 'img_brilliance_switch'", SwitchButton.class);
    target.cl_brilliance_loop = Utils.findRequiredViewAsType(source, R.id.cl_brilliance_loop, "field 'cl_brilliance_loop'", ConstraintLayout.class);
    target.lv_brilliance_mete = Utils.findRequiredViewAsType(source, R.id.lv_brilliance_mete, "field 'lv_brilliance_mete'", LoopView.class);
    target.lv_brilliance_value = Utils.findRequiredViewAsType(source, R.id.lv_brilliance_value, "field 'lv_brilliance_value'", LoopView.class);
  }

  @Override
  public void unbind() {
    DimmerLinkageSettingActivity target = this.target;
    // A null target means unbind already ran; throwing stops a second pass over fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deviceSwitchOpen = null;
    target.deviceSwitchClose = null;
    target.img_color_temp_switch = null;
    target.cl_color_temp_loop = null;
    target.lv_color_temp_mete = null;
    target.lv_color_temp_value = null;
    target.img_brilliance_switch = null;
    target.cl_brilliance_loop = null;
    target.lv_brilliance_mete = null;
    target.lv_brilliance_value = null;

    deviceSwitchOpenView.setOnClickListener(null);
    deviceSwitchOpenView = null;
    deviceSwitchCloseView.setOnClickListener(null);
    deviceSwitchCloseView = null;

    // The parent releases the base views last, after this subclass has cleared its own fields and
    // listeners.
    super.unbind();
  }
}
