/*
 * Binds the fragment's expandable list from the given root view and clears it on unbind. There is
 * no one-argument constructor, so the caller must pass that root.
 */
package com.pelreren.iehp.smart.shkit.activity.my;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;

public class DeviceManagementFragment_ViewBinding implements Unbinder {
  private DeviceManagementFragment target;

  public DeviceManagementFragment_ViewBinding(DeviceManagementFragment target, View source) {
    this.target = target;

    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.xl2_sv, "field 'expandableListView'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    DeviceManagementFragment target = this.target;
    // A second unbind throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expandableListView = null;
  }
}
