/*
 * Binds SceneRecommendFragment's refresh layout, tip text, banner, scene list and scroll view by
 * id, with no click handlers, and unbind nulls all five again.
 */
package com.pelreren.iehp.smart.shkit.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.view.banner.Banner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SceneRecommendFragment_ViewBinding implements Unbinder {
  private SceneRecommendFragment target;

  @UiThread
  public SceneRecommendFragment_ViewBinding(SceneRecommendFragment target, View source) {
    this.target = target;

    // A missing id or wrong view class throws IllegalStateException naming the quoted field, so a
    // layout that lacks one of these five views fails when the fragment binds, not later when the
    // view is used.
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.tv_top_tips = Utils.findRequiredViewAsType(source, R.id.tv_top_tips, "field 'tv_top_tips'", TextView.class);
    target.banners = Utils.findRequiredViewAsType(source, R.id.banners, "field 'banners'", Banner.class);
    target.rvRecommendScene = Utils.findRequiredViewAsType(source, R.id.rv_recommend_scene, "field 'rvRecommendScene'", RecyclerView.class);
    target.nested_scrollview = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'nested_scrollview'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SceneRecommendFragment target = this.target;
    // Clearing target before the fields makes the guard fire on any second unbind; after unbind
    // the fragment's view fields are null, which setRefreshLayout checks for smartRefresh.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefresh = null;
    target.tv_top_tips = null;
    target.banners = null;
    target.rvRecommendScene = null;
    target.nested_scrollview = null;
  }
}
