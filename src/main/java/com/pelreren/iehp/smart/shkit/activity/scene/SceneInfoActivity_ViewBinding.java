/*
 * Connects SceneInfoActivity's title bar, name text, background preview and room label to their
 * views, and routes clicks on the name field and on the background, room and voice rows to
 * onViewClicked. Views that carry a listener are kept in their own fields so that unbind can
 * remove the listener later. unbind then clears every field on both sides and refuses a second
 * call.
 */
package com.pelreren.iehp.smart.shkit.activity.scene;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.view.TitleBar;

public class SceneInfoActivity_ViewBinding implements Unbinder {
  private SceneInfoActivity target;

  /**
   * Held only so that unbind can detach the click listeners; the background, room and voice rows
   * are not fields on the activity.
   */
  private View sceneNameView;
  private View selectBgView;
  private View selectRoomView;
  private View addVoiceView;

  @UiThread
  public SceneInfoActivity_ViewBinding(SceneInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SceneInfoActivity_ViewBinding(final SceneInfoActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    // The name view is looked up once and serves both as the sceneName field and as a click
    // source.
    view = Utils.findRequiredView(source, R.id.scene_name, "field 'sceneName' and method 'onViewClicked'");
    target.sceneName = Utils.castView(view, R.id.scene_name, "field 'sceneName'", TextView.class);
    sceneNameView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap opens the dialog or screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.selectBg = Utils.findRequiredViewAsType(source, R.id.select_bg, "field 'selectBg'", ImageView.class);
    target.selectRoom = Utils.findRequiredViewAsType(source, R.id.select_room, "field 'selectRoom'", TextView.class);
    // These three rows have no field on the activity; they appear here only as click sources.
    view = Utils.findRequiredView(source, R.id.rl_scene_bg, "method 'onViewClicked'");
    selectBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_scene_room, "method 'onViewClicked'");
    selectRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_scene_voice, "method 'onViewClicked'");
    addVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SceneInfoActivity target = this.target;
    // Because target is nulled before the view fields are cleared, a second unbind throws instead
    // of running against null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.sceneName = null;
    target.selectBg = null;
    target.selectRoom = null;

    // The listeners are removed so the views no longer call back into the activity after
    // unbinding.
    sceneNameView.setOnClickListener(null);
    sceneNameView = null;
    selectBgView.setOnClickListener(null);
    selectBgView = null;
    selectRoomView.setOnClickListener(null);
    selectRoomView = null;
    addVoiceView.setOnClickListener(null);
    addVoiceView = null;
  }
}
