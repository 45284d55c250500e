/*
 * Binds LackIndexDeviceActivity's title bar, refresh layout and list to views found by id, and
 * clears those fields in unbind. No click listeners are attached, because the activity sets up the
 * title bar's back handling itself.
 */
package com.pelreren.iehp.smart.shkit.activity.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.view.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LackIndexDeviceActivity_ViewBinding implements Unbinder {
  private LackIndexDeviceActivity target;

  public LackIndexDeviceActivity_ViewBinding(LackIndexDeviceActivity target) {
    // Searches the window's decor view, so the activity's layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public LackIndexDeviceActivity_ViewBinding(LackIndexDeviceActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LackIndexDeviceActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.smartRefresh = null;
    target.rv_list = null;
  }
}
