/*
 * Fills the activity's four view fields from its layout and wires the hint text and button to
 * onViewClicked through debounced listeners; unbind reverses this. The one-argument constructor
 * binds against the window's decor view.
 */
package com.pelreren.iehp.smart.shkit.activity.home.camera;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.view.TitleBar;

public class DeviceConfigActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and doubles as the marker that bindings are still active.
   */
  private DeviceConfigActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners after the activity's fields
   * are cleared.
   */
  private View indicatorLightView;

  private View indicatorLightBtnView;

  public DeviceConfigActivity_ViewBinding(DeviceConfigActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeviceConfigActivity_ViewBinding(final DeviceConfigActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    // Throws with the quoted description if the layout lacks this id; the text names both the
    // field and the handler that need it.
    view = Utils.findRequiredView(source, R.id.indicator_light, "field 'indicatorLight' and method 'onViewClicked'");
    target.indicatorLight = Utils.castView(view, R.id.indicator_light, "field 'indicatorLight'", TextView.class);
    indicatorLightView = view;
    // Swallows rapid repeat clicks, then forwards to onViewClicked, which tells the two views
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.deviceConfigImg = Utils.findRequiredViewAsType(source, R.id.device_config_img, "field 'deviceConfigImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.indicator_light_btn, "field 'indicatorLightBtn' and method 'onViewClicked'");
    target.indicatorLightBtn = Utils.castView(view, R.id.indicator_light_btn, "field 'indicatorLightBtn'", Button.class);
    indicatorLightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DeviceConfigActivity target = this.target;
    // A second call throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.indicatorLight = null;
    target.deviceConfigImg = null;
    target.indicatorLightBtn = null;

    // Removing the listeners drops the anonymous classes' reference to the activity.
    indicatorLightView.setOnClickListener(null);
    indicatorLightView = null;
    indicatorLightBtnView.setOnClickListener(null);
    indicatorLightBtnView = null;
  }
}
