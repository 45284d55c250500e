/*
 * Binds the gateway info screen's views into GatewayInfoActivity fields. Clicks on five of them
 * (tv_delete, gateway_restart, tv_replace, tv_cancel and rl_update) go to the one
 * onViewClicked(View), which must tell them apart by the view passed in. The clickable views are
 * also kept here so that unbind can detach their listeners. Build the binding once the activity's
 * layout is set, and call unbind once when the views go away; a second unbind throws.
 */
package com.pelreren.iehp.smart.shkit.activity.home.gateway;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.view.TitleBar;

public class GatewayInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses it to detect a repeated call.
   */
  private GatewayInfoActivity target;

  /**
   * Kept only so unbind can remove the click listener; the four View fields below serve the same
   * purpose.
   */
  private View tvDeleteView;

  private View gatewayRestartView;

  private View tvReplaceView;

  private View tvCancelView;

  private View rlUpdateView;

  public GatewayInfoActivity_ViewBinding(GatewayInfoActivity target) {
    // Looks views up from the window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public GatewayInfoActivity_ViewBinding(final GatewayInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field when the id is missing
    // from source. findRequiredViewAsType also checks the class.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.etDevice = Utils.findRequiredViewAsType(source, R.id.et_device, "field 'etDevice'", EditText.class);
    target.tvFactory = Utils.findRequiredViewAsType(source, R.id.tv_factory, "field 'tvFactory'", TextView.class);
    target.tvClause = Utils.findRequiredViewAsType(source, R.id.tv_clause, "field 'tvClause'", TextView.class);
    target.tvSn = Utils.findRequiredViewAsType(source, R.id.tv_sn, "field 'tvSn'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvIpAddr = Utils.findRequiredViewAsType(source, R.id.tv_ip_addr, "field 'tvIpAddr'", TextView.class);
    // Looked up as a plain View first so the click listener can be attached, then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the main
    // thread, which guards onViewClicked against rapid double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gateway_restart, "field 'gatewayRestart' and method 'onViewClicked'");
    target.gatewayRestart = Utils.castView(view, R.id.gateway_restart, "field 'gatewayRestart'", TextView.class);
    gatewayRestartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_replace, "field 'tvReplace' and method 'onViewClicked'");
    target.tvReplace = Utils.castView(view, R.id.tv_replace, "field 'tvReplace'", TextView.class);
    tvReplaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_update is a RelativeLayout, not a TextView, so onViewClicked receives a layout for this
    // id.
    view = Utils.findRequiredView(source, R.id.rl_update, "field 'rl_update' and method 'onViewClicked'");
    target.rl_update = Utils.castView(view, R.id.rl_update, "field 'rl_update'", RelativeLayout.class);
    rlUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only fields with no click handling. They are bound after the clickable views, and
    // unbind nulls them too.
    target.tv_device_mac = Utils.findRequiredViewAsType(source, R.id.tv_device_mac, "field 'tv_device_mac'", TextView.class);
    target.tv_gwVersion = Utils.findRequiredViewAsType(source, R.id.tv_gwVersion, "field 'tv_gwVersion'", TextView.class);
    target.tv_hardwareVersion = Utils.findRequiredViewAsType(source, R.id.tv_hardwareVersion, "field 'tv_hardwareVersion'", TextView.class);
  }

  @Override
  public void unbind() {
    GatewayInfoActivity target = this.target;
    // Fails fast on a second call instead of dereferencing the view fields that were already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views; the binding's own fields
    // are cleared below.
    target.titlebar = null;
    target.etDevice = null;
    target.tvFactory = null;
    target.tvClause = null;
    target.tvSn = null;
    target.tvType = null;
    target.tvIpAddr = null;
    target.tvDelete = null;
    target.gatewayRestart = null;
    target.tvReplace = null;
    target.tvCancel = null;
    target.rl_update = null;
    target.tv_device_mac = null;
    target.tv_gwVersion = null;
    target.tv_hardwareVersion = null;

    // Listeners are removed before the references are dropped, so a view still alive elsewhere
    // stops calling into the activity.
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    gatewayRestartView.setOnClickListener(null);
    gatewayRestartView = null;
    tvReplaceView.setOnClickListener(null);
    tvReplaceView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    rlUpdateView.setOnClickListener(null);
    rlUpdateView = null;
  }
}
