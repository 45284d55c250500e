/*
 * Connects DeviceSortActivity's title bar and list view fields to their layout views by id, and
 * clears them again in unbind, which may run only once.
 */
package com.pelreren.iehp.smart.shkit.activity.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.view.TitleBar;

public class DeviceSortActivity_ViewBinding implements Unbinder {
  private DeviceSortActivity target;

  public DeviceSortActivity_ViewBinding(DeviceSortActivity target) {
    // Uses the window's decor view as the root to search for ids.
    this(target, target.getWindow().getDecorView());
  }

  public DeviceSortActivity_ViewBinding(DeviceSortActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DeviceSortActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rv_list = null;
  }
}
