/*
 * Binds the title bar and the list for the state-selection screen without any click handlers, and
 * clears both fields on unbind, which may run only once.
 */
package com.pelreren.iehp.smart.shkit.activity.my.defence;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.view.TitleBar;

public class SelectOpenStateActivity_ViewBinding implements Unbinder {
  private SelectOpenStateActivity target;

  public SelectOpenStateActivity_ViewBinding(SelectOpenStateActivity target) {
    // Searches from the window's decor view, so the activity's layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public SelectOpenStateActivity_ViewBinding(SelectOpenStateActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectOpenStateActivity target = this.target;
    // A repeated unbind fails instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rv_list = null;
  }
}
