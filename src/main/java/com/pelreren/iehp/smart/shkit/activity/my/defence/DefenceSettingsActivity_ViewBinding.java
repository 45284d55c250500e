/*
 * Connects DefenceSettingsActivity's annotated fields to views in its layout and routes taps on
 * the alarm-level and defence-plan rows to onViewClicked. The one-argument constructor searches
 * the activity's decor view, the two-argument one a given root. unbind clears the fields and click
 * listeners and may be called only once.
 */
package com.pelreren.iehp.smart.shkit.activity.my.defence;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.view.TitleBar;

public class DefenceSettingsActivity_ViewBinding implements Unbinder {
  private DefenceSettingsActivity target;

  private View rlAlarmView;

  private View rlDefensePlanView;

  public DefenceSettingsActivity_ViewBinding(DefenceSettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DefenceSettingsActivity_ViewBinding(DefenceSettingsActivity target, View source) {
    this.target = target;

    // Each required lookup fails with an error naming the field when the view is missing or has
    // another type.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.rvTimeView = Utils.findRequiredViewAsType(source, R.id.rv_timeView, "field 'rvTimeView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_alarm, "field 'rlAlarm' and method 'onViewClicked'");
    target.rlAlarm = Utils.castView(view, R.id.rl_alarm, "field 'rlAlarm'", RelativeLayout.class);
    // The row views are kept so unbind can remove their listeners after the target's fields are
    // nulled.
    rlAlarmView = view;
    // The debouncing listener drops repeated taps until the next frame, so a quick double tap
    // opens one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcAllAlarm = Utils.findRequiredViewAsType(source, R.id.rc_allAlarm, "field 'rcAllAlarm'", RecyclerView.class);
    target.tvPlanName = Utils.findRequiredViewAsType(source, R.id.tv_planName, "field 'tvPlanName'", TextView.class);
    target.tvAlarmLevel = Utils.findRequiredViewAsType(source, R.id.tv_alarmLevel, "field 'tvAlarmLevel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_defensePlan, "field 'rlDefensePlan' and method 'onViewClicked'");
    target.rlDefensePlan = Utils.castView(view, R.id.rl_defensePlan, "field 'rlDefensePlan'", RelativeLayout.class);
    rlDefensePlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DefenceSettingsActivity target = this.target;
    // A second unbind throws because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.rvTimeView = null;
    target.rlAlarm = null;
    target.rcAllAlarm = null;
    target.tvPlanName = null;
    target.tvAlarmLevel = null;
    target.rlDefensePlan = null;

    rlAlarmView.setOnClickListener(null);
    rlAlarmView = null;
    rlDefensePlanView.setOnClickListener(null);
    rlDefensePlanView = null;
  }
}
