/*
 * Wires the electric-fan infrared dialog's layout into its fragment. The constructor first lets
 * the parent binding run through super, then looks up each required view under source and stores
 * it in the fragment's fields. Clicks on nine buttons are routed to the fragment's single
 * onViewClicked, which must tell them apart by the clicked view. unbind works in reverse: it
 * clears the fragment's fields, detaches every listener it set, and only then lets the parent
 * clean up.
 */
package com.pelreren.iehp.smart.shkit.activity.infrared;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;

public class InfraredElectricFanDialogFragment_ViewBinding extends BaseInfraredControlDialogFragment_ViewBinding {
  /**
   * Set to null by unbind, which checks it to refuse a second call.
   */
  private InfraredElectricFanDialogFragment target;

  /**
   * Kept only so unbind can remove the click listener; the fragment's own field holds the same
   * view cast to ImageButton.
   */
  private View switchBtnView;

  private View switchOnBtnView;

  private View switchOffBtnView;

  private View swingWindView;

  private View windSpeedView;

  private View modeView;

  private View timingView;

  private View anionView;

  private View sleepView;

  public InfraredElectricFanDialogFragment_ViewBinding(
      final InfraredElectricFanDialogFragment target, View source) {
    // Runs before any fan-specific lookup, so the parent's work is done first.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if this id is absent from the inflated layout, and the text names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.switch_btn, "field 'switchBtn' and method 'onViewClicked'");
    // castView fails with a message naming the field if the view at this id is not an ImageButton.
    target.switchBtn = Utils.castView(view, R.id.switch_btn, "field 'switchBtn'", ImageButton.class);
    switchBtnView = view;
    // The debouncing listener drops clicks that come too quickly after another, so a rapid double
    // tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every button forwards to this same handler, so the fragment must branch on clickedView's
        // id to know which command was pressed.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_on_btn, "field 'switchOnBtn' and method 'onViewClicked'");
    target.switchOnBtn = Utils.castView(view, R.id.switch_on_btn, "field 'switchOnBtn'", ImageButton.class);
    switchOnBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_off_btn, "field 'switchOffBtn' and method 'onViewClicked'");
    target.switchOffBtn = Utils.castView(view, R.id.switch_off_btn, "field 'switchOffBtn'", ImageButton.class);
    switchOffBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Row layouts get no listener here, so unlike the buttons they need no private View field for
    // unbind to reach.
    target.switchLayout = Utils.findRequiredViewAsType(source, R.id.ly_switch, "field 'switchLayout'", LinearLayout.class);
    target.llSwingWind = Utils.findRequiredViewAsType(source, R.id.ll_swing_wind, "field 'llSwingWind'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_swing_wind, "field 'ivSwingWind' and method 'onViewClicked'");
    target.ivSwingWind = Utils.castView(view, R.id.iv_swing_wind, "field 'ivSwingWind'", ImageButton.class);
    swingWindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llWindSpeed = Utils.findRequiredViewAsType(source, R.id.ll_wind_speed, "field 'llWindSpeed'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_wind_speed, "field 'ivWindSpeed' and method 'onViewClicked'");
    target.ivWindSpeed = Utils.castView(view, R.id.iv_wind_speed, "field 'ivWindSpeed'", ImageButton.class);
    windSpeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llMode = Utils.findRequiredViewAsType(source, R.id.ll_mode, "field 'llMode'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_mode, "field 'ivMode' and method 'onViewClicked'");
    target.ivMode = Utils.castView(view, R.id.iv_mode, "field 'ivMode'", ImageButton.class);
    modeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llTiming = Utils.findRequiredViewAsType(source, R.id.ll_timing, "field 'llTiming'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_timing, "field 'ivTiming' and method 'onViewClicked'");
    target.ivTiming = Utils.castView(view, R.id.iv_timing, "field 'ivTiming'", ImageButton.class);
    timingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llAnion = Utils.findRequiredViewAsType(source, R.id.ll_anion, "field 'llAnion'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_anion, "field 'ivAnion' and method 'onViewClicked'");
    target.ivAnion = Utils.castView(view, R.id.iv_anion, "field 'ivAnion'", ImageButton.class);
    anionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llSleep = Utils.findRequiredViewAsType(source, R.id.ll_sleep, "field 'llSleep'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_sleep, "field 'ivSleep' and method 'onViewClicked'");
    target.ivSleep = Utils.castView(view, R.id.iv_sleep, "field 'ivSleep'", ImageButton.class);
    sleepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    InfraredElectricFanDialogFragment target = this.target;
    // A second unbind call fails here instead of clearing everything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind call sees the bindings as gone.
    this.target = null;

    target.switchBtn = null;
    target.switchOnBtn = null;
    target.switchOffBtn = null;
    target.switchLayout = null;
    target.llSwingWind = null;
    target.ivSwingWind = null;
    target.llWindSpeed = null;
    target.ivWindSpeed = null;
    target.llMode = null;
    target.ivMode = null;
    target.llTiming = null;
    target.ivTiming = null;
    target.llAnion = null;
    target.ivAnion = null;
    target.llSleep = null;
    target.ivSleep = null;

    // Removing each listener drops the anonymous class's reference to target, so the views no
    // longer keep the fragment reachable.
    switchBtnView.setOnClickListener(null);
    switchBtnView = null;
    switchOnBtnView.setOnClickListener(null);
    switchOnBtnView = null;
    switchOffBtnView.setOnClickListener(null);
    switchOffBtnView = null;
    swingWindView.setOnClickListener(null);
    swingWindView = null;
    windSpeedView.setOnClickListener(null);
    windSpeedView = null;
    modeView.setOnClickListener(null);
    modeView = null;
    timingView.setOnClickListener(null);
    timingView = null;
    anionView.setOnClickListener(null);
    anionView = null;
    sleepView.setOnClickListener(null);
    sleepView = null;

    // Parent cleanup runs last, after this class has released its own views and listeners.
    super.unbind();
  }
}
