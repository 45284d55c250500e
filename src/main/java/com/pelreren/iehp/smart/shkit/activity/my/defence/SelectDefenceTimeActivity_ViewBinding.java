/*
 * Connects the defence-time screen's views to its fields and click handlers in the ButterKnife
 * binding pattern. The constructor looks up each view by id under a root view and casts it to the
 * field's type. For the two switches and the two time rows it also installs a debouncing listener
 * that calls the matching activity method. Those four clickable views are kept so unbind can
 * detach their listeners; unbind also nulls every bound field and may run only once.
 */
package com.pelreren.iehp.smart.shkit.activity.my.defence;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.view.SwitchButton;
import com.pelreren.iehp.smart.shkit.view.TitleBar;

public class SelectDefenceTimeActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind; null afterwards marks the bindings as cleared.
   */
  private SelectDefenceTimeActivity target;

  private View sbCloseTimeView;

  private View sbAllDayView;

  private View llStartTimeView;

  private View llEndTimeView;

  public SelectDefenceTimeActivity_ViewBinding(SelectDefenceTimeActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SelectDefenceTimeActivity_ViewBinding(final SelectDefenceTimeActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the given description if the id is absent or the view has
    // another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.sb_close_time, "field 'sb_close_time' and method 'onSwitchCloseTimeClicked'");
    target.sb_close_time = Utils.castView(view, R.id.sb_close_time, "field 'sb_close_time'", SwitchButton.class);
    sbCloseTimeView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap toggles a switch only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSwitchCloseTimeClicked();
      }
    });
    target.rl_all_day = Utils.findRequiredViewAsType(source, R.id.rl_all_day, "field 'rl_all_day'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.sb_all_day, "field 'sb_all_day' and method 'onSwitchAllDayClicked'");
    target.sb_all_day = Utils.castView(view, R.id.sb_all_day, "field 'sb_all_day'", SwitchButton.class);
    sbAllDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSwitchAllDayClicked();
      }
    });
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_start_time, "field 'll_start_time' and method 'onStartTimeClicked'");
    target.ll_start_time = Utils.castView(view, R.id.ll_start_time, "field 'll_start_time'", LinearLayout.class);
    llStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStartTimeClicked();
      }
    });
    // view_line is bound as a plain View, so no cast is needed.
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_end_time, "field 'll_end_time' and method 'onEndTimeClicked'");
    target.ll_end_time = Utils.castView(view, R.id.ll_end_time, "field 'll_end_time'", LinearLayout.class);
    llEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEndTimeClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SelectDefenceTimeActivity target = this.target;
    // A second call fails fast instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.sb_close_time = null;
    target.rl_all_day = null;
    target.sb_all_day = null;
    target.tv_start_time = null;
    target.ll_start_time = null;
    target.view_line = null;
    target.tv_end_time = null;
    target.ll_end_time = null;

    // Detaching the anonymous listeners, which capture the activity, stops the views from keeping
    // it reachable after unbinding.
    sbCloseTimeView.setOnClickListener(null);
    sbCloseTimeView = null;
    sbAllDayView.setOnClickListener(null);
    sbAllDayView = null;
    llStartTimeView.setOnClickListener(null);
    llStartTimeView = null;
    llEndTimeView.setOnClickListener(null);
    llEndTimeView = null;
  }
}
