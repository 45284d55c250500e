/*
 * Connects LackDefenceDeviceActivity's title bar and list fields to views found in a layout, and
 * later disconnects them. The one-argument constructor uses the window's decor view as the search
 * root, and each lookup throws if its id is missing or has the wrong type. unbind() nulls both
 * fields and may run once only; a second call throws IllegalStateException.
 */
package com.pelreren.iehp.smart.shkit.activity.my.defence;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.view.TitleBar;

public class LackDefenceDeviceActivity_ViewBinding implements Unbinder {
  private LackDefenceDeviceActivity target;

  public LackDefenceDeviceActivity_ViewBinding(LackDefenceDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LackDefenceDeviceActivity_ViewBinding(LackDefenceDeviceActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LackDefenceDeviceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rv_list = null;
  }
}
