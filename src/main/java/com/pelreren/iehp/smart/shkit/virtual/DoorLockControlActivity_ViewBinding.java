/*
 * Binds DoorLockControlActivity to its layout by filling the activity's six view fields by id. It
 * attaches debounced click listeners to the lock image and the back button, and both forward to
 * onViewClicked(View). unbind may be called once; it nulls those fields and removes both
 * listeners.
 */
package com.pelreren.iehp.smart.shkit.virtual;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.pelreren.iehp.smart.shkit.R;

public class DoorLockControlActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a second unbind throw.
   */
  private DoorLockControlActivity target;

  private View ivDoorlockView;

  private View backButtonView;

  /**
   * Uses the decor view as the lookup root, so the content view must already be set or the
   * required lookups throw.
   */
  public DoorLockControlActivity_ViewBinding(DoorLockControlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DoorLockControlActivity_ViewBinding(final DoorLockControlActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.animView = Utils.findRequiredViewAsType(source, R.id.anim_view, "field 'animView'", LottieAnimationView.class);
    // The lock image is found once, cast into ivDoorlock, and kept as ivDoorlockView so its
    // listener can be cleared in unbind.
    view = Utils.findRequiredView(source, R.id.iv_doorlock, "field 'ivDoorlock' and method 'onViewClicked'");
    target.ivDoorlock = Utils.castView(view, R.id.iv_doorlock, "field 'ivDoorlock'", ImageView.class);
    ivDoorlockView = view;
    // The debounced listener ignores further clicks until the main thread has moved past the
    // accepted one; the activity then decides by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDoorStatus = Utils.findRequiredViewAsType(source, R.id.tv_door_status, "field 'tvDoorStatus'", TextView.class);
    target.tvDoorTip = Utils.findRequiredViewAsType(source, R.id.tv_door_tip, "field 'tvDoorTip'", TextView.class);
    target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'rvRecord'", RecyclerView.class);
    // The back button has no field in the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onViewClicked'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    DoorLockControlActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.animView = null;
    target.ivDoorlock = null;
    target.tvDoorStatus = null;
    target.tvDoorTip = null;
    target.rvRecord = null;

    // Clearing the listeners drops the anonymous classes that capture target, so these views stop
    // holding a reference to the activity.
    ivDoorlockView.setOnClickListener(null);
    ivDoorlockView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
