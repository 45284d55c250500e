/*
 * Connects DeviceVirtualExperienceActivity to its layout. The constructor looks up seventeen views
 * by id in the source view, stores seven of them into the activity's fields, and gives all
 * seventeen a click listener that forwards to onViewClicked. Each view is also kept in a private
 * field so that unbind can detach its listener after the activity's own fields are cleared. unbind
 * is one-shot: it nulls the target, the activity's view fields and every listener, and a second
 * call throws.
 */
package com.pelreren.iehp.smart.shkit.virtual;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;

public class DeviceVirtualExperienceActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks this binding as already
   * cleared.
   */
  private DeviceVirtualExperienceActivity target;

  /**
   * Each private view reference exists so unbind can remove the listener, even after the
   * activity's matching field has been nulled.
   */
  private View viewTvUndefense;

  private View viewTvDefense;

  private View viewImageDoorMagnetism;

  private View viewImageAirbox;

  private View viewImageInfrared;

  private View viewImageCombustibleGas;

  private View viewImageGate;

  /**
   * The ten views from here on have click handling only; no activity field receives them.
   */
  private View viewIvBack;

  private View viewTvScene1;

  private View viewTvScene2;

  private View viewRvRoomContral;

  private View viewRvThirdSwitchControl;

  private View viewRvNewWindControl;

  private View viewRvAirConditionControl;

  private View viewRvDoorLockControl;

  private View viewRvSweepControl;

  private View viewRvCurtainControl;

  /**
   * Uses the window's decor view as the search root, so every id in the activity's window can be
   * found. The layout must already be inflated when this runs, or the required-view lookups fail.
   */
  public DeviceVirtualExperienceActivity_ViewBinding(DeviceVirtualExperienceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeviceVirtualExperienceActivity_ViewBinding(final DeviceVirtualExperienceActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent. The description string names the field and
    // the method that needed the view, so the error states which binding broke.
    view = Utils.findRequiredView(source, R.id.tvUndefense, "field 'tvUndefense' and method 'onViewClicked'");
    // castView checks that the found view is a TextView and throws with the field description if
    // the layout uses another type.
    target.tvUndefense = Utils.castView(view, R.id.tvUndefense, "field 'tvUndefense'", TextView.class);
    viewTvUndefense = view;
    // Butter Knife's DebouncingOnClickListener drops a click that arrives before it re-enables
    // itself after the previous one, so a quick double tap does not open two popups or start two
    // activities. The clicked view is passed on so onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDefense, "field 'tvDefense' and method 'onViewClicked'");
    target.tvDefense = Utils.castView(view, R.id.tvDefense, "field 'tvDefense'", TextView.class);
    viewTvDefense = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageDoorMagnetism, "field 'imageDoorMagnetism' and method 'onViewClicked'");
    target.imageDoorMagnetism = Utils.castView(view, R.id.imageDoorMagnetism, "field 'imageDoorMagnetism'", ImageView.class);
    viewImageDoorMagnetism = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageAirbox, "field 'imageAirbox' and method 'onViewClicked'");
    target.imageAirbox = Utils.castView(view, R.id.imageAirbox, "field 'imageAirbox'", ImageView.class);
    viewImageAirbox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageInfrared, "field 'imageInfrared' and method 'onViewClicked'");
    target.imageInfrared = Utils.castView(view, R.id.imageInfrared, "field 'imageInfrared'", ImageView.class);
    viewImageInfrared = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageCombustibleGas, "field 'imageCombustibleGas' and method 'onViewClicked'");
    target.imageCombustibleGas = Utils.castView(view, R.id.imageCombustibleGas, "field 'imageCombustibleGas'", ImageView.class);
    viewImageCombustibleGas = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageGate, "field 'imageGate' and method 'onViewClicked'");
    target.imageGate = Utils.castView(view, R.id.imageGate, "field 'imageGate'", ImageView.class);
    viewImageGate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // For method-only bindings the description omits a field and there is no castView, since the
    // activity keeps no reference to the view.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvScene1, "method 'onViewClicked'");
    viewTvScene1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvScene2, "method 'onViewClicked'");
    viewTvScene2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rvRoomContral, "method 'onViewClicked'");
    viewRvRoomContral = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rvThirdSwitchControl, "method 'onViewClicked'");
    viewRvThirdSwitchControl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rvNewWindControl, "method 'onViewClicked'");
    viewRvNewWindControl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rvAirConditionControl, "method 'onViewClicked'");
    viewRvAirConditionControl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rvDoorLockControl, "method 'onViewClicked'");
    viewRvDoorLockControl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rvSweepControl, "method 'onViewClicked'");
    viewRvSweepControl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rvCurtainControl, "method 'onViewClicked'");
    viewRvCurtainControl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Must be called at most once, after which neither the activity's bound fields nor the click
   * forwarding are usable.
   */
  @Override
  public void unbind() {
    DeviceVirtualExperienceActivity target = this.target;
    // A repeated call fails fast instead of dereferencing the view fields that the first call
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first and a local copy is used for the rest of the method, so the
    // cleared state holds even if a later step throws.
    this.target = null;

    // Nulls the seven fields assigned in the constructor; the ten method-only views have no field
    // on the activity to clear.
    target.tvUndefense = null;
    target.tvDefense = null;
    target.imageDoorMagnetism = null;
    target.imageAirbox = null;
    target.imageInfrared = null;
    target.imageCombustibleGas = null;
    target.imageGate = null;

    // Each anonymous listener holds the activity as target, so removing it stops a view that
    // outlives the activity from keeping the activity reachable; the private reference is then
    // dropped as well.
    viewTvUndefense.setOnClickListener(null);
    viewTvUndefense = null;
    viewTvDefense.setOnClickListener(null);
    viewTvDefense = null;
    viewImageDoorMagnetism.setOnClickListener(null);
    viewImageDoorMagnetism = null;
    viewImageAirbox.setOnClickListener(null);
    viewImageAirbox = null;
    viewImageInfrared.setOnClickListener(null);
    viewImageInfrared = null;
    viewImageCombustibleGas.setOnClickListener(null);
    viewImageCombustibleGas = null;
    viewImageGate.setOnClickListener(null);
    viewImageGate = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvScene1.setOnClickListener(null);
    viewTvScene1 = null;
    viewTvScene2.setOnClickListener(null);
    viewTvScene2 = null;
    viewRvRoomContral.setOnClickListener(null);
    viewRvRoomContral = null;
    viewRvThirdSwitchControl.setOnClickListener(null);
    viewRvThirdSwitchControl = null;
    viewRvNewWindControl.setOnClickListener(null);
    viewRvNewWindControl = null;
    viewRvAirConditionControl.setOnClickListener(null);
    viewRvAirConditionControl = null;
    viewRvDoorLockControl.setOnClickListener(null);
    viewRvDoorLockControl = null;
    viewRvSweepControl.setOnClickListener(null);
    viewRvSweepControl = null;
    viewRvCurtainControl.setOnClickListener(null);
    viewRvCurtainControl = null;
  }
}
