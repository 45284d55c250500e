/*
 * Connects BindSensorActivity's titlebar and rvBind fields to the views with matching ids, and
 * clears them in unbind. The one-argument constructor looks the views up in the activity window's
 * decor view.
 */
package com.pelreren.iehp.smart.shkit.activity.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.view.TitleBar;

public class BindSensorActivity_ViewBinding implements Unbinder {
  private BindSensorActivity target;

  public BindSensorActivity_ViewBinding(BindSensorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindSensorActivity_ViewBinding(BindSensorActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.rvBind = Utils.findRequiredViewAsType(source, R.id.rv_bind, "field 'rvBind'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BindSensorActivity target = this.target;
    // unbind works only once; a second call throws IllegalStateException because target is already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.rvBind = null;
  }
}
