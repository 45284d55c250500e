/*
 * Connects AddMotionActivity's fields to the title bar and to the scene and motion rows, and it
 * sends clicks on both rows to onViewClicked. Each row is kept so that unbind can remove its
 * listener. unbind clears the fields and may run only once.
 */
package com.pelreren.iehp.smart.shkit.activity.linkage;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.view.TitleBar;

public class AddMotionActivity_ViewBinding implements Unbinder {
  private AddMotionActivity target;

  private View view21;

  private View view22;

  public AddMotionActivity_ViewBinding(AddMotionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddMotionActivity_ViewBinding(final AddMotionActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    // The scene row is looked up once, then used both as the rlScene field and as the click
    // source.
    view21 = Utils.findRequiredView(source, R.id.rl_scene, "field 'rlScene' and method 'onViewClicked'");
    target.rlScene = Utils.castView(view21, R.id.rl_scene, "field 'rlScene'", RelativeLayout.class);
    view21.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view22 = Utils.findRequiredView(source, R.id.rl_motion, "field 'rlMotion' and method 'onViewClicked'");
    target.rlMotion = Utils.castView(view22, R.id.rl_motion, "field 'rlMotion'", RelativeLayout.class);
    view22.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddMotionActivity target = this.target;
    // target is nulled just below, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.rlScene = null;
    target.rlMotion = null;

    // The listeners are removed so the rows no longer call into the cleared activity.
    view21.setOnClickListener(null);
    view21 = null;
    view22.setOnClickListener(null);
    view22 = null;
  }
}
