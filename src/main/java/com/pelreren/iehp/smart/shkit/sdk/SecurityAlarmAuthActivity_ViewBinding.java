/*
 * Connects SecurityAlarmAuthActivity's annotated fields and click handlers to its layout. The
 * constructor finds each view by id in source, which is the window's decor view when only the
 * activity is passed, and stores it in the activity field. It also keeps rl_family, iv_bind_house
 * and rl_house, and gives each a debounced listener that calls onSwitchFamilyClick,
 * onUnBindHouseClick or onBindHouseClick. unbind reverses all of this and may run only once.
 */
package com.pelreren.iehp.smart.shkit.sdk;

import com.pelreren.iehp.smart.shkit.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.view.SwitchButton;
import com.pelreren.iehp.smart.shkit.view.TitleBar;

public class SecurityAlarmAuthActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value here means the bindings are already cleared.
   */
  private SecurityAlarmAuthActivity target;

  /**
   * Held only so unbind can remove the click listener from this view.
   */
  private View viewRlFamily;

  private View viewIvBindHouse;

  private View viewRlHouse;

  public SecurityAlarmAuthActivity_ViewBinding(SecurityAlarmAuthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SecurityAlarmAuthActivity_ViewBinding(SecurityAlarmAuthActivity target, View source) {
    this.target = target;

    // Required lookups raise an error naming the field when the id is missing from the layout.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    View view;
    // The message names both the field and the method, because this one view serves both.
    view = Utils.findRequiredView(source, R.id.rl_family, "field 'rl_family' and method 'onSwitchFamilyClick'");
    target.rl_family = Utils.castView(view, R.id.rl_family, "field 'rl_family'", RelativeLayout.class);
    viewRlFamily = view;
    // The debouncing listener collapses rapid repeat taps into a single handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSwitchFamilyClick();
      }
    });
    target.tv_family_name = Utils.findRequiredViewAsType(source, R.id.tv_family_name, "field 'tv_family_name'", TextView.class);
    target.iv_switch_family = Utils.findRequiredViewAsType(source, R.id.iv_switch_family, "field 'iv_switch_family'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_bind_house, "field 'iv_bind_house' and method 'onUnBindHouseClick'");
    target.iv_bind_house = Utils.castView(view, R.id.iv_bind_house, "field 'iv_bind_house'", ImageView.class);
    viewIvBindHouse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUnBindHouseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_house, "field 'rl_house' and method 'onBindHouseClick'");
    target.rl_house = Utils.castView(view, R.id.rl_house, "field 'rl_house'", RelativeLayout.class);
    viewRlHouse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindHouseClick();
      }
    });
    target.tv_house_name = Utils.findRequiredViewAsType(source, R.id.tv_house_name, "field 'tv_house_name'", TextView.class);
    target.sb_alarm_push = Utils.findRequiredViewAsType(source, R.id.sb_alarm_push, "field 'sb_alarm_push'", SwitchButton.class);
  }

  @Override
  public void unbind() {
    SecurityAlarmAuthActivity target = this.target;
    // A second call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rl_family = null;
    target.tv_family_name = null;
    target.iv_switch_family = null;
    target.iv_bind_house = null;
    target.rl_house = null;
    target.tv_house_name = null;
    target.sb_alarm_push = null;

    // Removing the listeners stops the views from keeping a reference to the activity through the
    // anonymous callbacks.
    viewRlFamily.setOnClickListener(null);
    viewRlFamily = null;
    viewIvBindHouse.setOnClickListener(null);
    viewIvBindHouse = null;
    viewRlHouse.setOnClickListener(null);
    viewRlHouse = null;
  }
}
