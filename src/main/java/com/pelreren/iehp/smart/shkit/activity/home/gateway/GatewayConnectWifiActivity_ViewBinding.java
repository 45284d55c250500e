/*
 * Binds GatewayConnectWifiActivity's three views and its next button to the layout by id. The
 * button's clicks go to the no-argument onViewClicked through a debouncing listener. unbind clears
 * the fields and removes the listener.
 */
package com.pelreren.iehp.smart.shkit.activity.home.gateway;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.view.TitleBar;

public class GatewayConnectWifiActivity_ViewBinding implements Unbinder {
  private GatewayConnectWifiActivity target;

  private View nextBtnView;

  public GatewayConnectWifiActivity_ViewBinding(GatewayConnectWifiActivity target) {
    // The decor view is the lookup root, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  public GatewayConnectWifiActivity_ViewBinding(GatewayConnectWifiActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.deviceWifiNameTv = Utils.findRequiredViewAsType(source, R.id.device_wifi_name_tv, "field 'deviceWifiNameTv'", TextView.class);
    target.deviceWifiPwdTv = Utils.findRequiredViewAsType(source, R.id.device_wifi_pwd_tv, "field 'deviceWifiPwdTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'nextBtn' and method 'onViewClicked'");
    target.nextBtn = Utils.castView(view, R.id.next_btn, "field 'nextBtn'", Button.class);
    nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no view, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GatewayConnectWifiActivity target = this.target;
    // Guards against a second unbind; target is cleared right after so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.deviceWifiNameTv = null;
    target.deviceWifiPwdTv = null;
    target.nextBtn = null;

    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
  }
}
