/*
 * Binds the floor heating linkage screen's views into the activity. Five views are fetched as
 * required fields only. The open and close check boxes are also wired to onViewClicked through
 * debouncing listeners. unbind clears every field, detaches both listeners, then calls the
 * parent's unbind, and throws if bindings were already cleared.
 */
package com.pelreren.iehp.smart.shkit.activity.home.device.setting;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.view.SwitchButton;
import com.pelreren.iehp.smart.shkit.view.loopview.LoopView;

public class FloorHeatingLinkageSettingActivity_ViewBinding extends BaseSettingActivity_ViewBinding {
  private FloorHeatingLinkageSettingActivity target;

  /**
   * These two fields keep the clickable check boxes only so unbind can remove their listeners.
   */
  private View view7f0900fc;

  private View view7f0900fb;

  @UiThread
  public FloorHeatingLinkageSettingActivity_ViewBinding(
      FloorHeatingLinkageSettingActivity target) {
    // Uses the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FloorHeatingLinkageSettingActivity_ViewBinding(
      final FloorHeatingLinkageSettingActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type.
    target.device_sure = Utils.findRequiredViewAsType(source, R.id.device_sure, "field 'device_sure'", TextView.class);
    target.lv_mete = Utils.findRequiredViewAsType(source, R.id.lv_mete, "field 'lv_mete'", LoopView.class);
    target.lv_value = Utils.findRequiredViewAsType(source, R.id.lv_value, "field 'lv_value'", LoopView.class);
    target.cl_temp_loop = Utils.findRequiredViewAsType(source, R.id.cl_temp_loop, "field 'cl_temp_loop'", ConstraintLayout.class);
    target.img_switch = Utils.findRequiredViewAsType(source, R.id.img_switch, "field 'img_switch'", SwitchButton.class);
    View view;
    // One lookup serves both the field cast and the listener, so the field and the clicked view
    // are the same object.
    view = Utils.findRequiredView(source, R.id.device_switch_open, "field 'deviceSwitchOpen' and method 'onViewClicked'");
    target.deviceSwitchOpen = Utils.castView(view, R.id.device_switch_open, "field 'deviceSwitchOpen'", CheckBox.class);
    view7f0900fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.device_switch_close, "field 'deviceSwitchClose' and method 'onViewClicked'");
    target.deviceSwitchClose = Utils.castView(view, R.id.device_switch_close, "field 'deviceSwitchClose'", CheckBox.class);
    view7f0900fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FloorHeatingLinkageSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail the null check.
    this.target = null;

    target.device_sure = null;
    target.lv_mete = null;
    target.lv_value = null;
    target.cl_temp_loop = null;
    target.img_switch = null;
    target.deviceSwitchOpen = null;
    target.deviceSwitchClose = null;

    // Detaching the listeners drops the views' references to the activity held by the anonymous
    // listeners.
    view7f0900fc.setOnClickListener(null);
    view7f0900fc = null;
    view7f0900fb.setOnClickListener(null);
    view7f0900fb = null;

    super.unbind();
  }
}
