/*
 * Connects PlayVideoActivity's annotated fields and click methods to the views found under a root
 * view, and undoes those links in unbind. The constructor looks up each view by id, casts it to
 * the field's type, and attaches debounced click listeners that call onSwitchScreen,
 * onPlayOrPauseClick and onCloseClick. The three clickable views are kept in fields so that unbind
 * can detach their listeners.
 */
package com.pelreren.iehp.smart.shkit.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.view.MyVideoView;

public class PlayVideoActivity_ViewBinding implements Unbinder {
  private PlayVideoActivity target;

  private View playButtonView;

  private View playPauseView;

  private View closeView;

  /**
   * Uses the window's decor view as the search root, so any id in the activity's layout can be
   * found.
   */
  public PlayVideoActivity_ViewBinding(PlayVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlayVideoActivity_ViewBinding(final PlayVideoActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw when an id is missing; the description string names the field
    // or method in that error.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", MyVideoView.class);
    // ll_play_btn is both a field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.ll_play_btn, "field 'll_play_btn' and method 'onSwitchScreen'");
    target.ll_play_btn = Utils.castView(view, R.id.ll_play_btn, "field 'll_play_btn'", LinearLayout.class);
    playButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSwitchScreen();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play_pause, "field 'iv_play_pause' and method 'onPlayOrPauseClick'");
    target.iv_play_pause = Utils.castView(view, R.id.iv_play_pause, "field 'iv_play_pause'", ImageView.class);
    playPauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPlayOrPauseClick();
      }
    });
    target.iv_switch_screen = Utils.findRequiredViewAsType(source, R.id.iv_switch_screen, "field 'iv_switch_screen'", ImageView.class);
    target.tv_current_time = Utils.findRequiredViewAsType(source, R.id.tv_current_time, "field 'tv_current_time'", TextView.class);
    target.tv_total_time = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tv_total_time'", TextView.class);
    target.seek_bar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seek_bar'", SeekBar.class);
    // iv_close has a click handler but no field, so only the view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onCloseClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    PlayVideoActivity target = this.target;
    // Unbinding works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
    target.ll_play_btn = null;
    target.iv_play_pause = null;
    target.iv_switch_screen = null;
    target.tv_current_time = null;
    target.tv_total_time = null;
    target.seek_bar = null;

    // Removing the listeners stops these views from holding references back to the activity
    // through the anonymous click classes.
    playButtonView.setOnClickListener(null);
    playButtonView = null;
    playPauseView.setOnClickListener(null);
    playPauseView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
