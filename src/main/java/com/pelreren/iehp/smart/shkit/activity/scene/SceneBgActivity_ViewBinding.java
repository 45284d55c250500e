/*
 * Connects SceneBgActivity's title bar and grid fields to the views with those ids, and
 * disconnects them again. The one-argument constructor searches the window's decor view. unbind
 * may be called only once, because a second call finds target already null and throws.
 */
package com.pelreren.iehp.smart.shkit.activity.scene;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.view.TitleBar;

public class SceneBgActivity_ViewBinding implements Unbinder {
  private SceneBgActivity target;

  @UiThread
  public SceneBgActivity_ViewBinding(SceneBgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SceneBgActivity_ViewBinding(SceneBgActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with a message naming the field if the view is missing, so the
    // layout must contain both ids.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.rvScene = Utils.findRequiredViewAsType(source, R.id.rv_scene, "field 'rvScene'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SceneBgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.rvScene = null;
  }
}
