/*
 * Binds a SceneListFragment's pull-to-refresh layout and scene RecyclerView by id and releases
 * them on unbind; no click handlers are attached here.
 */
package com.pelreren.iehp.smart.shkit.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SceneListFragment_ViewBinding implements Unbinder {
  private SceneListFragment target;

  @UiThread
  public SceneListFragment_ViewBinding(SceneListFragment target, View source) {
    this.target = target;

    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.rvScene = Utils.findRequiredViewAsType(source, R.id.rv_scene, "field 'rvScene'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SceneListFragment target = this.target;
    // A null target means unbind already ran, so a repeated call throws IllegalStateException
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefresh = null;
    target.rvScene = null;
  }
}
