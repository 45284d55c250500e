/*
 * Binds DimmerSettingActivity's fields to views found in a source view with ButterKnife, and
 * routes clicks on both switch check boxes to onViewClicked through a debouncing listener. The
 * one-argument constructor uses the activity window's decor view as the source. unbind clears the
 * fields and the two click listeners, then calls the superclass unbind; a second call throws
 * IllegalStateException.
 */
package com.pelreren.iehp.smart.shkit.activity.home.device.setting;

import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;

public class DimmerSettingActivity_ViewBinding extends BaseSettingActivity_ViewBinding {
  private DimmerSettingActivity target;

  /**
   * Kept so that unbind can detach the click listeners set here.
   */
  private View deviceSwitchOpenView;
  private View deviceSwitchCloseView;

  public DimmerSettingActivity_ViewBinding(DimmerSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DimmerSettingActivity_ViewBinding(final DimmerSettingActivity target, View source) {
    // The parent bindings for the same target and source are made before this class binds its own
    // fields.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.device_switch_open, "field 'deviceSwitchOpen' and method 'onViewClicked'");
    target.deviceSwitchOpen = Utils.castView(view, R.id.device_switch_open, "field 'deviceSwitchOpen'", CheckBox.class);
    deviceSwitchOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so onViewClicked can branch on its id; clicks
        // arriving in quick succession may be ignored by the debouncing listener.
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
    // These views have no click handling, so they are only looked up and cast to their field
    // types.
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
    target.sbColorTemp = Utils.findRequiredViewAsType(source, R.id.sb_color_temp, "field 'sbColorTemp'", SeekBar.class);
    target.tv2Brightness = Utils.findRequiredViewAsType(source, R.id.tv2_brightness, "field 'tv2Brightness'", TextView.class);
    target.sbBrightness = Utils.findRequiredViewAsType(source, R.id.sb_brightness, "field 'sbBrightness'", SeekBar.class);
    target.tv_delay_off = Utils.findRequiredViewAsType(source, R.id.tv_delay_off, "field 'tv_delay_off'", TextView.class);
  }

  @Override
  public void unbind() {
    DimmerSettingActivity target = this.target;
    // Clearing target first makes any repeated unbind fail immediately instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deviceSwitchOpen = null;
    target.deviceSwitchClose = null;
    target.tvTemperature = null;
    target.sbColorTemp = null;
    target.tv2Brightness = null;
    target.sbBrightness = null;
    target.tv_delay_off = null;

    // Listeners are removed so the views no longer call back into the activity after unbinding.
    deviceSwitchOpenView.setOnClickListener(null);
    deviceSwitchOpenView = null;
    deviceSwitchCloseView.setOnClickListener(null);
    deviceSwitchCloseView = null;

    super.unbind();
  }
}
