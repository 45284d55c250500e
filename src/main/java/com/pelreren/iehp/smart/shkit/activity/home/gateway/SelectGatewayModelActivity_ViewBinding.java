/*
 * Binds the screen's four view fields by resource id and clears them again. The constructor looks
 * up each view and throws if one is missing or has the wrong type. unbind sets every field back to
 * null and may be called only once.
 */
package com.pelreren.iehp.smart.shkit.activity.home.gateway;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.view.TitleBar;

public class SelectGatewayModelActivity_ViewBinding implements Unbinder {
  private SelectGatewayModelActivity target;

  public SelectGatewayModelActivity_ViewBinding(SelectGatewayModelActivity target) {
    // Uses the window's decor view as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public SelectGatewayModelActivity_ViewBinding(SelectGatewayModelActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.tvModelName = Utils.findRequiredViewAsType(source, R.id.tv_modle_name, "field 'tvModelName'", TextView.class);
    target.rvDeviceList = Utils.findRequiredViewAsType(source, R.id.rv_device_list, "field 'rvDeviceList'", RecyclerView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectGatewayModelActivity target = this.target;
    // A second unbind throws because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.tvModelName = null;
    target.rvDeviceList = null;
    target.tv_empty = null;
  }
}
