/*
 * Connects the outlet screen's layout to its fields and clicks in the ButterKnife binding style.
 * The constructor looks up each required view by id, casts it and assigns it to the activity's
 * field. For the six tick boxes it also keeps a reference and installs a debouncing listener that
 * forwards to onViewClicked. unbind reverses this: it nulls every field on the activity, detaches
 * the listeners, then lets the base binding undo its own work, and a second call throws.
 */
package com.pelreren.iehp.smart.shkit.activity.home.device.setting;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;

/**
 * Extends the base screen's binding, so views declared in the base activity are bound by super.
 */
public class OutletSettingActivity_ViewBinding extends BaseSettingActivity_ViewBinding {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private OutletSettingActivity target;

  /**
   * Kept only so unbind can detach listeners after the activity's fields are nulled.
   */
  private View ivSocketCheckView;
  private View cbSocketOpenView;
  private View cbSocketCloseView;
  private View ivUsbCheckView;
  private View cbUsbOpenView;
  private View cbUsbCloseView;

  public OutletSettingActivity_ViewBinding(OutletSettingActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public OutletSettingActivity_ViewBinding(OutletSettingActivity target, View source) {
    // The base binding runs first, so inherited fields are bound before this class's own.
    super(target, source);

    this.target = target;

    target.tvSwitchSocketName = Utils
        .findRequiredViewAsType(source, R.id.tv_switch_socket_name, "field 'tvSwitchSocketName'", TextView.class);
    View view;
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_socket_check, "field 'ivSocketCheck' and method 'onViewClicked'");
    // castView throws when the found view is not a CheckBox.
    target.ivSocketCheck = Utils.castView(view, R.id.iv_socket_check, "field 'ivSocketCheck'", CheckBox.class);
    ivSocketCheckView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_socket_open, "field 'cbSocketOpen' and method 'onViewClicked'");
    target.cbSocketOpen = Utils.castView(view, R.id.cb_socket_open, "field 'cbSocketOpen'", CheckBox.class);
    cbSocketOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_socket_close, "field 'cbSocketClose' and method 'onViewClicked'");
    target.cbSocketClose = Utils.castView(view, R.id.cb_socket_close, "field 'cbSocketClose'", CheckBox.class);
    cbSocketCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSocketDelayOff = Utils
        .findRequiredViewAsType(source, R.id.tv_socket_delay_off, "field 'tvSocketDelayOff'", TextView.class);
    // Bound as a plain View because only its visibility is changed.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvSwitchUsbName = Utils
        .findRequiredViewAsType(source, R.id.tv_switch_usb_name, "field 'tvSwitchUsbName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_usb_check, "field 'ivUsbCheck' and method 'onViewClicked'");
    target.ivUsbCheck = Utils.castView(view, R.id.iv_usb_check, "field 'ivUsbCheck'", CheckBox.class);
    ivUsbCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_usb_open, "field 'cbUsbOpen' and method 'onViewClicked'");
    target.cbUsbOpen = Utils.castView(view, R.id.cb_usb_open, "field 'cbUsbOpen'", CheckBox.class);
    cbUsbOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_usb_close, "field 'cbUsbClose' and method 'onViewClicked'");
    target.cbUsbClose = Utils.castView(view, R.id.cb_usb_close, "field 'cbUsbClose'", CheckBox.class);
    cbUsbCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUsbDelayOff = Utils.findRequiredViewAsType(source, R.id.tv_usb_delay_off, "field 'tvUsbDelayOff'", TextView.class);
    target.clSocket = Utils.findRequiredViewAsType(source, R.id.cl_socket, "field 'clSocket'", ConstraintLayout.class);
    target.clUsb = Utils.findRequiredViewAsType(source, R.id.cl_usb, "field 'clUsb'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    OutletSettingActivity target = this.target;
    // A second unbind fails here rather than touching nulled references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSwitchSocketName = null;
    target.ivSocketCheck = null;
    target.cbSocketOpen = null;
    target.cbSocketClose = null;
    target.tvSocketDelayOff = null;
    target.viewLine = null;
    target.tvSwitchUsbName = null;
    target.ivUsbCheck = null;
    target.cbUsbOpen = null;
    target.cbUsbClose = null;
    target.tvUsbDelayOff = null;
    target.clSocket = null;
    target.clUsb = null;

    // Listeners are removed through the saved references because the activity's fields were just
    // nulled.
    ivSocketCheckView.setOnClickListener(null);
    ivSocketCheckView = null;
    cbSocketOpenView.setOnClickListener(null);
    cbSocketOpenView = null;
    cbSocketCloseView.setOnClickListener(null);
    cbSocketCloseView = null;
    ivUsbCheckView.setOnClickListener(null);
    ivUsbCheckView = null;
    cbUsbOpenView.setOnClickListener(null);
    cbUsbOpenView = null;
    cbUsbCloseView.setOnClickListener(null);
    cbUsbCloseView = null;

    // The base binding is released last, the reverse of the constructor, where super ran first.
    super.unbind();
  }
}
