/*
 * Stores the title bar and channel list found in a root view on SelectDeviceDetailsActivity, and
 * clears them in unbind.
 */
package com.pelreren.iehp.smart.shkit.activity.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.view.TitleBar;

public class SelectDeviceDetailsActivity_ViewBinding implements Unbinder {
  private SelectDeviceDetailsActivity target;

  @UiThread
  public SelectDeviceDetailsActivity_ViewBinding(SelectDeviceDetailsActivity target) {
    // With no root given, the binding uses the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectDeviceDetailsActivity_ViewBinding(SelectDeviceDetailsActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.rvSw = Utils.findRequiredViewAsType(source, R.id.rv_sw, "field 'rvSw'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectDeviceDetailsActivity target = this.target;
    // Calling unbind twice throws, because the first call sets the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    // After unbind, the activity's view fields are null, so code that runs later must not use
    // them.
    target.rvSw = null;
  }
}
