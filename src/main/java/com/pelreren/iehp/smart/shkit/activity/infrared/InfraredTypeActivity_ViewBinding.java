/*
 * Binds InfraredTypeActivity's title bar and list to their views, looked up in the window's decor
 * view when no source view is given. unbind clears both fields and drops the target, so a second
 * call throws IllegalStateException.
 */
package com.pelreren.iehp.smart.shkit.activity.infrared;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.view.TitleBar;

public class InfraredTypeActivity_ViewBinding implements Unbinder {
  private InfraredTypeActivity target;

  public InfraredTypeActivity_ViewBinding(InfraredTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InfraredTypeActivity_ViewBinding(InfraredTypeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the layout has no view with this id, so both views must be
    // present.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InfraredTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.rvType = null;
  }
}
