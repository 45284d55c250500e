/*
 * Wires a SceneBindingListActivity to its layout. The constructor looks up the title bar and the
 * scene list by id and stores them in the activity's fields. It also gives the confirm button a
 * debounced click listener that calls onViewClicked. unbind may run only once: it clears those
 * fields and the listener so the views no longer reference the activity.
 */
package com.pelreren.iehp.smart.shkit.activity.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.view.MaxHeightRecyclerView;
import com.pelreren.iehp.smart.shkit.view.TitleBar;

public class SceneBindingListActivity_ViewBinding implements Unbinder {
  private SceneBindingListActivity target;

  private View clickView;

  public SceneBindingListActivity_ViewBinding(SceneBindingListActivity target) {
    // With no explicit root, views are searched from the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SceneBindingListActivity_ViewBinding(final SceneBindingListActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.sceneRv = Utils.findRequiredViewAsType(source, R.id.scene_rv, "field 'sceneRv'", MaxHeightRecyclerView.class);
    // The button gets no field because it is reached only through its click handler; clickView is
    // kept so unbind can detach that handler.
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onViewClicked'");
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SceneBindingListActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because target is cleared just
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.sceneRv = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
