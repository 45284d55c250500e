/*
 * Binds EditCameraActivity's title bar, rows, text views, arrow icon and common-device switch by
 * resource id into its fields. Clicks on the room row, the monitoring row, the delete text and the
 * switch go to onViewClicked. Clicks on the etDevice text go to onEditClick instead. All listeners
 * are debouncing wrappers that forward the clicked view. unbind can run once: it nulls the target,
 * the bound fields and the five click listeners, and a second call throws IllegalStateException.
 */
package com.pelreren.iehp.smart.shkit.activity.home.camera;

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

public class EditCameraActivity_ViewBinding implements Unbinder {
  private EditCameraActivity target;

  /**
   * Each clickable view is kept here as well as in the activity, so unbind can detach its listener
   * after the activity fields are cleared.
   */
  private View rlRoomView;
  private View etDeviceView;
  private View rlMonitoringView;
  private View tvDeleteView;
  private View switchCommonDeviceView;

  /**
   * Uses the window's decor view as the lookup root, so the layout must be set before binding. Any
   * missing required id makes the lookup throw.
   */
  public EditCameraActivity_ViewBinding(EditCameraActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditCameraActivity_ViewBinding(final EditCameraActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.rl_room, "field 'rlRoom' and method 'onViewClicked'");
    target.rlRoom = Utils.castView(view, R.id.rl_room, "field 'rlRoom'", RelativeLayout.class);
    rlRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // etDevice is bound as a TextView, and its clicks go to onEditClick rather than onViewClicked.
    view = Utils.findRequiredView(source, R.id.etDevice, "field 'etDevice' and method 'onEditClick'");
    target.etDevice = Utils.castView(view, R.id.etDevice, "field 'etDevice'", TextView.class);
    etDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onEditClick(clicked);
      }
    });
    target.tvRoom = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tvRoom'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvSn = Utils.findRequiredViewAsType(source, R.id.tv_sn, "field 'tvSn'", TextView.class);
    target.tvClause = Utils.findRequiredViewAsType(source, R.id.tv_clause, "field 'tvClause'", TextView.class);
    target.tvFactory = Utils.findRequiredViewAsType(source, R.id.tv_factory, "field 'tvFactory'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_monitoring, "field 'rlMonitoring' and method 'onViewClicked'");
    target.rlMonitoring = Utils.castView(view, R.id.rl_monitoring, "field 'rlMonitoring'", RelativeLayout.class);
    rlMonitoringView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.monitorStatus = Utils.findRequiredViewAsType(source, R.id.monitor_status, "field 'monitorStatus'", TextView.class);
    target.roomArrow = Utils.findRequiredViewAsType(source, R.id.room_arrow, "field 'roomArrow'", ImageView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_camera_version, "field 'tvVersion'", TextView.class);
    // The switch's clicks go through the same onViewClicked as the rows, so that method tells them
    // apart by view id.
    view = Utils.findRequiredView(source, R.id.switch_common_device, "field 'switch_common_device' and method 'onViewClicked'");
    target.switch_common_device = Utils.castView(view, R.id.switch_common_device, "field 'switch_common_device'", SwitchButton.class);
    switchCommonDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Clearing this.target first makes a repeated call fail the null check instead of nulling fields
   * twice.
   */
  @Override
  public void unbind() {
    EditCameraActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.rlRoom = null;
    target.etDevice = null;
    target.tvRoom = null;
    target.tvType = null;
    target.tvSn = null;
    target.tvClause = null;
    target.tvFactory = null;
    target.rlMonitoring = null;
    target.tvDelete = null;
    target.monitorStatus = null;
    target.roomArrow = null;
    target.tvVersion = null;
    target.switch_common_device = null;

    // Removing the listeners drops their references to the activity through the captured target.
    rlRoomView.setOnClickListener(null);
    rlRoomView = null;
    etDeviceView.setOnClickListener(null);
    etDeviceView = null;
    rlMonitoringView.setOnClickListener(null);
    rlMonitoringView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    switchCommonDeviceView.setOnClickListener(null);
    switchCommonDeviceView = null;
  }
}
