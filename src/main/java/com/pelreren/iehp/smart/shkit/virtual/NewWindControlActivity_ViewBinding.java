/*
 * Binds NewWindControlActivity to its layout. Required views are looked up by id into the
 * activity's fields. The two switch images, the three speed buttons and the back button get
 * debounced click listeners, and all of them call the activity's onViewClicked(View). These six
 * clickable views are also held here so unbind can detach them. unbind may run only once, and
 * afterwards the activity's bound fields are null.
 */
package com.pelreren.iehp.smart.shkit.virtual;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.pelreren.iehp.smart.shkit.R;

public class NewWindControlActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings are gone, and any further unbind throws.
   */
  private NewWindControlActivity target;

  /**
   * Plain View references to each clickable view, kept only so unbind can clear their listeners.
   */
  private View deviceSwitchOpenView;

  private View deviceSwitchView;

  private View ivLowView;

  private View ivMiddleView;

  private View ivHighView;

  private View backButtonView;

  /**
   * Searches the window's decor view, so the activity's content view must be set first or the
   * required lookups throw.
   */
  public NewWindControlActivity_ViewBinding(NewWindControlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewWindControlActivity_ViewBinding(final NewWindControlActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing under source or the view has another class; the quoted text only
    // labels the field in that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.animView = Utils.findRequiredViewAsType(source, R.id.anim_view, "field 'animView'", LottieAnimationView.class);
    target.llControlLayout = Utils.findRequiredViewAsType(source, R.id.ll_control_layout, "field 'llControlLayout'", LinearLayout.class);
    // For clickable fields the view is found once, cast into the activity field, and also kept as
    // a View so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.device_switch_open, "field 'deviceSwitchOpen' and method 'onViewClicked'");
    target.deviceSwitchOpen = Utils.castView(view, R.id.device_switch_open, "field 'deviceSwitchOpen'", ImageView.class);
    deviceSwitchOpenView = view;
    // The debounced listener ignores further clicks until the main thread has moved past the
    // accepted one. The activity chooses the switch or speed action from the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.device_switch, "field 'deviceSwitch' and method 'onViewClicked'");
    target.deviceSwitch = Utils.castView(view, R.id.device_switch, "field 'deviceSwitch'", ImageView.class);
    deviceSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_low, "field 'ivLow' and method 'onViewClicked'");
    target.ivLow = Utils.castView(view, R.id.iv_low, "field 'ivLow'", ImageButton.class);
    ivLowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_middle, "field 'ivMiddle' and method 'onViewClicked'");
    target.ivMiddle = Utils.castView(view, R.id.iv_middle, "field 'ivMiddle'", ImageButton.class);
    ivMiddleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_high, "field 'ivHigh' and method 'onViewClicked'");
    target.ivHigh = Utils.castView(view, R.id.iv_high, "field 'ivHigh'", ImageButton.class);
    ivHighView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // back_button has no field in the activity, so it is bound for its click only.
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
    NewWindControlActivity target = this.target;
    // Reading and then nulling this.target makes a second unbind fail here instead of touching
    // views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.animView = null;
    target.llControlLayout = null;
    target.deviceSwitchOpen = null;
    target.deviceSwitch = null;
    target.ivLow = null;
    target.ivMiddle = null;
    target.ivHigh = null;

    // Removing the listeners drops the anonymous classes that capture target, so these views stop
    // holding a reference to the activity.
    deviceSwitchOpenView.setOnClickListener(null);
    deviceSwitchOpenView = null;
    deviceSwitchView.setOnClickListener(null);
    deviceSwitchView = null;
    ivLowView.setOnClickListener(null);
    ivLowView = null;
    ivMiddleView.setOnClickListener(null);
    ivMiddleView = null;
    ivHighView.setOnClickListener(null);
    ivHighView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
