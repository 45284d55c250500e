/*
 * Binds ComplainListActivity's RecyclerView and empty-state Group. The one-argument constructor
 * uses the window's decor view as the lookup root, and unbind nulls both fields, throwing if
 * called twice.
 */
package com.pelreren.client3.complain;

import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelreren.client3.R;

public class ComplainListActivity_ViewBinding implements Unbinder {
  private ComplainListActivity target;

  public ComplainListActivity_ViewBinding(ComplainListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ComplainListActivity_ViewBinding(ComplainListActivity target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // gp_empty must be a Group, or the lookup throws.
    target.gp_empty = Utils.findRequiredViewAsType(source, R.id.gp_empty, "field 'gp_empty'", Group.class);
  }

  @Override
  public void unbind() {
    ComplainListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.gp_empty = null;
  }
}
