/*
 * Connects DeviceAssociationActivity's titlebar and rvBingding fields to views in its layout, and
 * clears them again. Given only the activity, lookups run against its window decor view. Each
 * lookup is required and fails if the id is absent or the view's type differs. unbind nulls both
 * fields and throws IllegalStateException on a second call.
 */
package com.pelreren.iehp.smart.shkit.activity.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.view.TitleBar;

public class DeviceAssociationActivity_ViewBinding implements Unbinder {
  private DeviceAssociationActivity target;

  public DeviceAssociationActivity_ViewBinding(DeviceAssociationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeviceAssociationActivity_ViewBinding(DeviceAssociationActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.rvBingding = Utils.findRequiredViewAsType(source, R.id.rv_binding, "field 'rvBingding'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DeviceAssociationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.rvBingding = null;
  }
}
