/*
 * Connects the eleven air-conditioner buttons of the layout to InfraredStudyAirDialogFragment and
 * later detaches them. The constructor finds each required view by id, casts it into the matching
 * ImageButton field of the fragment, keeps its own reference to it, and installs a debouncing
 * click listener that forwards to onViewClicked. unbind may run once after construction: it clears
 * the fragment's fields, removes every listener, and then lets the base binding clean up.
 */
package com.pelreren.iehp.smart.shkit.activity.infrared;

import android.view.View;
import android.widget.ImageButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;

public class InfraredStudyAirDialogFragment_ViewBinding extends BaseInfraredControlDialogFragment_ViewBinding {
  /**
   * The fragment being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private InfraredStudyAirDialogFragment target;

  /**
   * This field and the ones below hold the found views only so that unbind can remove their click
   * listeners.
   */
  private View switchOnView;

  private View switchOffView;

  private View tempSubView;

  private View tempAddView;

  private View coolView;

  private View heatView;

  private View dryView;

  private View windView;

  private View lowView;

  private View middleView;

  private View highView;

  public InfraredStudyAirDialogFragment_ViewBinding(final InfraredStudyAirDialogFragment target,
      View source) {
    // The base binding runs first, so its own views are bound before these buttons.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing from the layout, and
    // castView fails the same way if the view is not an ImageButton.
    view = Utils.findRequiredView(source, R.id.switch_on, "field 'switchOnBtn' and method 'onViewClicked'");
    target.switchOnBtn = Utils.castView(view, R.id.switch_on, "field 'switchOnBtn'", ImageButton.class);
    switchOnView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click's posted
    // reset, so a quick second tap does not reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The same steps are used for switch-off. All the buttons share the single onViewClicked
    // handler, which tells them apart by view tag.
    view = Utils.findRequiredView(source, R.id.switch_off, "field 'switchOffBtn' and method 'onViewClicked'");
    target.switchOffBtn = Utils.castView(view, R.id.switch_off, "field 'switchOffBtn'", ImageButton.class);
    switchOffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.temp_sub, "field 'tempSubBtn' and method 'onViewClicked'");
    target.tempSubBtn = Utils.castView(view, R.id.temp_sub, "field 'tempSubBtn'", ImageButton.class);
    tempSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.temp_add, "field 'tempAddBtn' and method 'onViewClicked'");
    target.tempAddBtn = Utils.castView(view, R.id.temp_add, "field 'tempAddBtn'", ImageButton.class);
    tempAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The mode buttons are bound the same way, and their ids must exist in the layout or
    // construction fails.
    view = Utils.findRequiredView(source, R.id.cool, "field 'coolBtn' and method 'onViewClicked'");
    target.coolBtn = Utils.castView(view, R.id.cool, "field 'coolBtn'", ImageButton.class);
    coolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.heat, "field 'heatBtn' and method 'onViewClicked'");
    target.heatBtn = Utils.castView(view, R.id.heat, "field 'heatBtn'", ImageButton.class);
    heatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dry, "field 'dryBtn' and method 'onViewClicked'");
    target.dryBtn = Utils.castView(view, R.id.dry, "field 'dryBtn'", ImageButton.class);
    dryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wind, "field 'windBtn' and method 'onViewClicked'");
    target.windBtn = Utils.castView(view, R.id.wind, "field 'windBtn'", ImageButton.class);
    windView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The fan-speed buttons are bound the same way as the rest.
    view = Utils.findRequiredView(source, R.id.low_wind, "field 'lowBtn' and method 'onViewClicked'");
    target.lowBtn = Utils.castView(view, R.id.low_wind, "field 'lowBtn'", ImageButton.class);
    lowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mid_wind, "field 'middleBtn' and method 'onViewClicked'");
    target.middleBtn = Utils.castView(view, R.id.mid_wind, "field 'middleBtn'", ImageButton.class);
    middleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.high_wind, "field 'highBtn' and method 'onViewClicked'");
    target.highBtn = Utils.castView(view, R.id.high_wind, "field 'highBtn'", ImageButton.class);
    highView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local so it can be cleared before the fragment's fields are.
    InfraredStudyAirDialogFragment target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // After this the fragment's button fields are null, so any fragment code that touches them
    // after unbind must check for null first.
    target.switchOnBtn = null;
    target.switchOffBtn = null;
    target.tempSubBtn = null;
    target.tempAddBtn = null;
    target.coolBtn = null;
    target.heatBtn = null;
    target.dryBtn = null;
    target.windBtn = null;
    target.lowBtn = null;
    target.middleBtn = null;
    target.highBtn = null;

    // Removing each listener stops further clicks from reaching the fragment and drops the
    // listener's reference to it.
    switchOnView.setOnClickListener(null);
    switchOnView = null;
    switchOffView.setOnClickListener(null);
    switchOffView = null;
    tempSubView.setOnClickListener(null);
    tempSubView = null;
    tempAddView.setOnClickListener(null);
    tempAddView = null;
    coolView.setOnClickListener(null);
    coolView = null;
    heatView.setOnClickListener(null);
    heatView = null;
    dryView.setOnClickListener(null);
    dryView = null;
    windView.setOnClickListener(null);
    windView = null;
    lowView.setOnClickListener(null);
    lowView = null;
    middleView.setOnClickListener(null);
    middleView = null;
    highView.setOnClickListener(null);
    highView = null;

    // The base binding is cleared last, the reverse of the order used in the constructor.
    super.unbind();
  }
}
