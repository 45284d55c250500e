/*
 * Looks up the title bar, the execution label and the scene list by id into the activity's fields,
 * and clears them on unbind.
 */
package com.pelreren.iehp.smart.shkit.activity.linkage;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.view.TitleBar;

public class ExcuteActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it is set to null once unbind runs.
   */
  private ExcuteActivity target;

  @UiThread
  public ExcuteActivity_ViewBinding(ExcuteActivity target) {
    // Binds against the window's decor view, so the lookups cover the whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExcuteActivity_ViewBinding(ExcuteActivity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field description if the id is missing or the view is of
    // another type.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.tvExcute = Utils.findRequiredViewAsType(source, R.id.tv_excute, "field 'tvExcute'", TextView.class);
    target.rvExcute = Utils.findRequiredViewAsType(source, R.id.rv_excute, "field 'rvExcute'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExcuteActivity target = this.target;
    // A second unbind throws; target is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.tvExcute = null;
    target.rvExcute = null;
  }
}
