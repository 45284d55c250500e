/*
 * Binds FloorHeatingSettingActivity's temperature text, two switch check boxes, seek bar and a
 * constraint layout into its fields, and routes clicks on four views to its single onViewClicked
 * method. The base binding is created first in the constructor and cleared last in unbind. The
 * four clicked views are held in fields so that unbind can detach their listeners before dropping
 * them.
 */
package com.pelreren.iehp.smart.shkit.activity.home.device.setting;

import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;

public class FloorHeatingSettingActivity_ViewBinding extends BaseSettingActivity_ViewBinding {
  /**
   * Set by the constructor and nulled by unbind, so a second unbind finds it null and throws.
   */
  private FloorHeatingSettingActivity target;

  private View view2131296924;

  private View view2131296923;

  private View view2131296580;

  private View view2131296531;

  public FloorHeatingSettingActivity_ViewBinding(FloorHeatingSettingActivity target) {
    // Looks views up in the window's decor view, so the content view must already be set.
    // findRequiredView throws when an id is absent.
    this(target, target.getWindow().getDecorView());
  }

  public FloorHeatingSettingActivity_ViewBinding(final FloorHeatingSettingActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
    view = Utils.findRequiredView(source, R.id.device_switch_open, "field 'deviceSwitchOpen' and method 'onViewClicked'");
    target.deviceSwitchOpen = Utils.castView(view, R.id.device_switch_open, "field 'deviceSwitchOpen'", CheckBox.class);
    view2131296924 = view;
    // Debouncing drops clicks that arrive while an earlier one is still pending, so quick taps
    // reach onViewClicked once. All four views share that handler, which has to tell them apart by
    // the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.device_switch_close, "field 'deviceSwitchClose' and method 'onViewClicked'");
    target.deviceSwitchClose = Utils.castView(view, R.id.device_switch_close, "field 'deviceSwitchClose'", CheckBox.class);
    view2131296923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);
    target.cl_sb_temp = Utils.findRequiredViewAsType(source, R.id.cl_sb_temp, "field 'cl_sb_temp'", ConstraintLayout.class);
    // tv_jian and tv_jia get only a click listener, with no field in the activity.
    view = Utils.findRequiredView(source, R.id.tv_jian, "method 'onViewClicked'");
    view2131296580 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jia, "method 'onViewClicked'");
    view2131296531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FloorHeatingSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTemperature = null;
    target.deviceSwitchOpen = null;
    target.deviceSwitchClose = null;
    target.seekbar = null;
    target.cl_sb_temp = null;

    // Listeners are cleared before the references are dropped, because each anonymous listener
    // holds the activity.
    view2131296924.setOnClickListener(null);
    view2131296924 = null;
    view2131296923.setOnClickListener(null);
    view2131296923 = null;
    view2131296580.setOnClickListener(null);
    view2131296580 = null;
    view2131296531.setOnClickListener(null);
    view2131296531 = null;

    super.unbind();
  }
}
