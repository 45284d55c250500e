/*
 * Binds CombineSensorActivity's title bar and grid fields to its layout views, and clears them on
 * unbind, which may run only once.
 */
package com.pelreren.iehp.smart.shkit.activity.home.device.control;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.view.TitleBar;

public class CombineSensorActivity_ViewBinding implements Unbinder {
  private CombineSensorActivity target;

  public CombineSensorActivity_ViewBinding(CombineSensorActivity target) {
    // Uses the window's decor view as the root, so the lookups cover the activity's whole content.
    this(target, target.getWindow().getDecorView());
  }

  public CombineSensorActivity_ViewBinding(CombineSensorActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.rvBind = Utils.findRequiredViewAsType(source, R.id.rv_bind, "field 'rvBind'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CombineSensorActivity target = this.target;
    // Calling unbind() twice throws, because target is nulled on the first call.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.rvBind = null;
  }
}
