/*
 * Binds the curtain activity's title and animation views from a root view and wires four buttons
 * (back, play, pause, reverse) to onViewClicked through debouncing listeners. The button views are
 * kept here so unbind can detach them, and unbind fails on a second call.
 */
package com.pelreren.iehp.smart.shkit.virtual;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.pelreren.iehp.smart.shkit.R;

public class CurtainControlActivity_ViewBinding implements Unbinder {
  private CurtainControlActivity target;

  /**
   * The activity has no fields for these buttons; these references exist so unbind can remove the
   * listeners.
   */
  private View animPlayView;

  private View animPauseView;

  private View animReverseView;

  private View imgBackView;

  /**
   * Uses the window's decor view as the root, so it must run after the content view is set.
   */
  public CurtainControlActivity_ViewBinding(CurtainControlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CurtainControlActivity_ViewBinding(final CurtainControlActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.animView = Utils.findRequiredViewAsType(source, R.id.anim_view, "field 'animView'", LottieAnimationView.class);
    // The required lookup throws if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.anim_play, "method 'onViewClicked'");
    animPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.anim_pause, "method 'onViewClicked'");
    animPauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.anim_reverse, "method 'onViewClicked'");
    animReverseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CurtainControlActivity target = this.target;
    // A repeated unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.animView = null;

    // Each listener is removed before the reference is dropped, so the views no longer point back
    // to the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    animPlayView.setOnClickListener(null);
    animPlayView = null;
    animPauseView.setOnClickListener(null);
    animPauseView = null;
    animReverseView.setOnClickListener(null);
    animReverseView = null;
  }
}
