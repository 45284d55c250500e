/*
 * Wires a DimmerControlActivity to its layout. The constructor looks up each required view by id
 * and stores it in the activity's fields. It attaches debounced click listeners to six views, and
 * every one of them forwards to the activity's single onViewClicked(View) handler. Those six
 * clickable views are also kept in this object's own fields so unbind can later detach their
 * listeners. unbind may run at most once, and after it the activity's bound view fields are null.
 */
package com.pelreren.iehp.smart.shkit.virtual;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.view.ColorPickerView;
import com.pelreren.iehp.smart.shkit.view.VerticalSeekBar;

public class DimmerControlActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the bindings as already cleared.
   */
  private DimmerControlActivity target;

  /**
   * Each of these View fields keeps a clickable view so unbind can remove its listener; they are
   * set in the constructor and nulled in unbind.
   */
  private View deviceSwitchOpenView;

  private View deviceSwitchView;

  private View ivBrightnessView;

  private View ivColoredlightView;

  private View ivColortemperatureView;

  private View backButtonView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set, or the required lookups below throw.
   */
  public DimmerControlActivity_ViewBinding(DimmerControlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DimmerControlActivity_ViewBinding(final DimmerControlActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is absent under source or the view has
    // another class; the quoted text only names the field in that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlParentLayout = Utils.findRequiredViewAsType(source, R.id.rl_parent_layout, "field 'rlParentLayout'", RelativeLayout.class);
    target.rlChildLayout = Utils.findRequiredViewAsType(source, R.id.rl_child_layout, "field 'rlChildLayout'", RelativeLayout.class);
    target.ivLight = Utils.findRequiredViewAsType(source, R.id.iv_light, "field 'ivLight'", ImageView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", VerticalSeekBar.class);
    target.llDimmerLayout = Utils.findRequiredViewAsType(source, R.id.ll_dimmer_layout, "field 'llDimmerLayout'", LinearLayout.class);
    // Clickable views take two steps: the view is found untyped, then cast for the activity field.
    // This lets the same object be stored as a typed field and also kept here as a plain View for
    // unbind.
    view = Utils.findRequiredView(source, R.id.device_switch_open, "field 'deviceSwitchOpen' and method 'onViewClicked'");
    target.deviceSwitchOpen = Utils.castView(view, R.id.device_switch_open, "field 'deviceSwitchOpen'", ImageView.class);
    deviceSwitchOpenView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has moved past the
    // one it accepted. Every listener here routes to the same onViewClicked, which must tell the
    // views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.device_switch, "field 'deviceSwitch' and method 'onViewClicked'");
    target.deviceSwitch = Utils.castView(view, R.id.device_switch, "field 'deviceSwitch'", ImageView.class);
    deviceSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_brightness, "field 'ivBrightness' and method 'onViewClicked'");
    target.ivBrightness = Utils.castView(view, R.id.iv_brightness, "field 'ivBrightness'", ImageButton.class);
    ivBrightnessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_coloredlight, "field 'ivColoredlight' and method 'onViewClicked'");
    target.ivColoredlight = Utils.castView(view, R.id.iv_coloredlight, "field 'ivColoredlight'", ImageButton.class);
    ivColoredlightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_colortemperature, "field 'ivColortemperature' and method 'onViewClicked'");
    target.ivColortemperature = Utils.castView(view, R.id.iv_colortemperature, "field 'ivColortemperature'", ImageButton.class);
    ivColortemperatureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlColorPickerViewLayout = Utils.findRequiredViewAsType(source, R.id.rl_color_picker_view_layout, "field 'rlColorPickerViewLayout'", RelativeLayout.class);
    target.colorPickerView = Utils.findRequiredViewAsType(source, R.id.color_picker_view, "field 'colorPickerView'", ColorPickerView.class);
    target.colortempSeekBar = Utils.findRequiredViewAsType(source, R.id.colortemp_seekBar, "field 'colortempSeekBar'", VerticalSeekBar.class);
    // The back button has no activity field; it is bound only for its click, so backButtonView is
    // the only reference to it.
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onViewClicked'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    DimmerControlActivity target = this.target;
    // A second unbind throws here, because this.target is cleared on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlParentLayout = null;
    target.rlChildLayout = null;
    target.ivLight = null;
    target.tvTip = null;
    target.seekBar = null;
    target.llDimmerLayout = null;
    target.deviceSwitchOpen = null;
    target.deviceSwitch = null;
    target.ivBrightness = null;
    target.ivColoredlight = null;
    target.ivColortemperature = null;
    target.rlColorPickerViewLayout = null;
    target.colorPickerView = null;
    target.colortempSeekBar = null;

    // Removing the listeners drops the anonymous classes that capture target, so these views no
    // longer hold a reference to the activity.
    deviceSwitchOpenView.setOnClickListener(null);
    deviceSwitchOpenView = null;
    deviceSwitchView.setOnClickListener(null);
    deviceSwitchView = null;
    ivBrightnessView.setOnClickListener(null);
    ivBrightnessView = null;
    ivColoredlightView.setOnClickListener(null);
    ivColoredlightView = null;
    ivColortemperatureView.setOnClickListener(null);
    ivColortemperatureView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
