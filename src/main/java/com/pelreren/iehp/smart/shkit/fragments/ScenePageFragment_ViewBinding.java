/*
 * Binds ScenePageFragment's add-scene image, tab layout and view pager by id, and sends clicks on
 * the add-scene image to onViewClicked through a debounced listener. unbind nulls the three
 * fields, detaches that listener, and throws if the bindings were already cleared.
 */
package com.pelreren.iehp.smart.shkit.fragments;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;
import com.google.android.material.tabs.TabLayout;

public class ScenePageFragment_ViewBinding implements Unbinder {
  private ScenePageFragment target;

  /**
   * Kept apart from target.ivAddScene because unbind nulls the fragment field before it removes
   * the listener.
   */
  private View ivAddSceneView;

  @UiThread
  public ScenePageFragment_ViewBinding(final ScenePageFragment target, View source) {
    this.target = target;

    View view;
    // Found once and then cast, so the same view instance receives both the field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_add_scene, "field 'ivAddScene' and method 'onViewClicked'");
    target.ivAddScene = Utils.castView(view, R.id.iv_add_scene, "field 'ivAddScene'", ImageView.class);
    ivAddSceneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScenePageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAddScene = null;
    target.tabLayout = null;
    target.viewPager = null;

    ivAddSceneView.setOnClickListener(null);
    ivAddSceneView = null;
  }
}
