/*
 * Connects BindingSelectionDeviceActivity's titlebar and rvDevice fields to the views with
 * matching ids, and sets them back to null in unbind. The one-argument constructor looks the views
 * up in the activity window's decor view.
 */
package com.pelreren.iehp.smart.shkit.activity.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.view.TitleBar;

public class BindingSelectionDeviceActivity_ViewBinding implements Unbinder {
  private BindingSelectionDeviceActivity target;

  public BindingSelectionDeviceActivity_ViewBinding(BindingSelectionDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindingSelectionDeviceActivity_ViewBinding(BindingSelectionDeviceActivity target,
      View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.rvDevice = Utils.findRequiredViewAsType(source, R.id.rv_device, "field 'rvDevice'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BindingSelectionDeviceActivity target = this.target;
    // unbind works only once; a second call throws IllegalStateException because target is already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.rvDevice = null;
  }
}
