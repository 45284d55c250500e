/*
 * Connects AlarmListActivity's fields to views found by id under one root view. Five of those
 * views also get a click listener, and each listener calls the activity's single onViewClicked, so
 * that method has to tell them apart by the clicked view's id. The binding keeps its own reference
 * to each clickable view so unbind can later detach the listener. unbind can run only once.
 */
package com.pelreren.iehp.smart.shkit.activity.home.camera;

import com.pelreren.iehp.smart.shkit.R;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.view.TitleBar;
import com.pelreren.iehp.smart.shkit.view.swipeRecyclerView.SwipeMenuRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AlarmListActivity_ViewBinding implements Unbinder {
  private AlarmListActivity target;

  /**
   * Each of the five View fields below holds one clickable view, kept only so unbind can remove
   * its listener.
   */
  private View allSelectView;

  private View myCollectionLayoutView;

  private View resetAlarmView;

  private View btnReadView;

  private View btnDelView;

  /**
   * Lookups start at the window's decor view, so setContentView must already have run. Otherwise a
   * required lookup throws IllegalStateException because the id is not found.
   */
  public AlarmListActivity_ViewBinding(AlarmListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view that contains these ids. target is final so the anonymous listeners can
   * capture it, which keeps the activity reachable until unbind.
   */
  public AlarmListActivity_ViewBinding(final AlarmListActivity target, View source) {
    this.target = target;

    View view;
    // Looks up and casts in one step. The quoted string appears only in the error raised when the
    // id is missing or the view has another class.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", SwipeMenuRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerEmpty = Utils.findRequiredViewAsType(source, R.id.recycler_empty, "field 'recyclerEmpty'", RelativeLayout.class);
    // Clickable views are fetched untyped first, so the same reference can be cast into the field
    // and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.all_select, "field 'allSelect' and method 'onViewClicked'");
    target.allSelect = Utils.castView(view, R.id.all_select, "field 'allSelect'", CheckBox.class);
    allSelectView = view;
    // A debouncing listener ignores a click that arrives before its posted re-enable has run on
    // the main thread, so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlStatusBar = Utils.findRequiredViewAsType(source, R.id.rl_status_bar, "field 'rlStatusBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.myCollection_layout, "field 'myCollectionLayout' and method 'onViewClicked'");
    target.myCollectionLayout = Utils.castView(view, R.id.myCollection_layout, "field 'myCollectionLayout'", RelativeLayout.class);
    myCollectionLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset_alarm, "field 'resetAlarm' and method 'onViewClicked'");
    target.resetAlarm = Utils.castView(view, R.id.reset_alarm, "field 'resetAlarm'", TextView.class);
    resetAlarmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.emptyTitle = Utils.findRequiredViewAsType(source, R.id.empty_title, "field 'emptyTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_read, "field 'btnRead' and method 'onViewClicked'");
    target.btnRead = Utils.castView(view, R.id.btn_read, "field 'btnRead'", TextView.class);
    btnReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDel' and method 'onViewClicked'");
    target.btnDel = Utils.castView(view, R.id.btn_delete, "field 'btnDel'", TextView.class);
    btnDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.emptyTime = Utils.findRequiredViewAsType(source, R.id.empty_time, "field 'emptyTime'", TextView.class);
    target.empty_img = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'empty_img'", ImageView.class);
  }

  @Override
  public void unbind() {
    AlarmListActivity target = this.target;
    // A second call throws instead of returning quietly, because target is set to null on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the view tree be collected once the activity is
    // gone.
    target.titlebar = null;
    target.recyclerview = null;
    target.refreshLayout = null;
    target.recyclerEmpty = null;
    target.allSelect = null;
    target.rlStatusBar = null;
    target.myCollectionLayout = null;
    target.resetAlarm = null;
    target.emptyTitle = null;
    target.btnRead = null;
    target.btnDel = null;
    target.emptyTime = null;
    target.empty_img = null;

    // Each listener still holds the captured activity, so removing it drops that reference as
    // well.
    allSelectView.setOnClickListener(null);
    allSelectView = null;
    myCollectionLayoutView.setOnClickListener(null);
    myCollectionLayoutView = null;
    resetAlarmView.setOnClickListener(null);
    resetAlarmView = null;
    btnReadView.setOnClickListener(null);
    btnReadView = null;
    btnDelView.setOnClickListener(null);
    btnDelView = null;
  }
}
