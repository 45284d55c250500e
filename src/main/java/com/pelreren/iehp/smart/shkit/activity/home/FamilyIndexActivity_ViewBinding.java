/*
 * Binds FamilyIndexActivity's view fields and click handlers to views found by id in a layout, and
 * releases them again in unbind. The constructor looks up each view and casts it to the field's
 * type before storing it on the target. For clickable views it also attaches a listener that calls
 * a no-argument method on the target. Clickable views are kept in private fields so unbind can
 * detach their listeners, including the four layouts that have no field on the activity. The
 * constructor must run before unbind, and unbind can run only once.
 */
package com.pelreren.iehp.smart.shkit.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.pelreren.iehp.smart.shkit.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FamilyIndexActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bindings; unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private FamilyIndexActivity target;

  /**
   * Kept only so unbind can remove the back button's click listener; the other view fields below
   * do the same for their own views.
   */
  private View viewIvBack;

  private View viewFloorName;

  private View viewLackDevice;

  private View viewFilterEnvDevice;

  private View viewFilterSafeDevice;

  private View viewEnvAnalysis;

  private View viewSafeAnalysis;

  public FamilyIndexActivity_ViewBinding(FamilyIndexActivity target) {
    // Searches the window's decor view, so every id is looked up in the whole activity content,
    // and the activity's layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public FamilyIndexActivity_ViewBinding(final FamilyIndexActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the quoted field if the id is
    // absent or the view has another type, so a layout that drops any of these ids fails here
    // rather than leaving a null field.
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onFinishClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener drops a repeated click that arrives before the previous one has
    // been handled, so a quick double tap calls onFinishClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFinishClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_floor_name, "field 'tv_floor_name' and method 'onSwitchFloorClicked'");
    target.tv_floor_name = Utils.castView(view, R.id.tv_floor_name, "field 'tv_floor_name'", TextView.class);
    viewFloorName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSwitchFloorClicked();
      }
    });
    target.tv_environment_value = Utils.findRequiredViewAsType(source, R.id.tv_environment_value, "field 'tv_environment_value'", TextView.class);
    target.tv_defence_value = Utils.findRequiredViewAsType(source, R.id.tv_defence_value, "field 'tv_defence_value'", TextView.class);
    target.lottie_env = Utils.findRequiredViewAsType(source, R.id.lottie_env, "field 'lottie_env'", LottieAnimationView.class);
    target.lottie_safe = Utils.findRequiredViewAsType(source, R.id.lottie_safe, "field 'lottie_safe'", LottieAnimationView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    target.tv_add_device = Utils.findRequiredViewAsType(source, R.id.tv_add_device, "field 'tv_add_device'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_lack_device, "field 'tv_lack_device' and method 'onLackDeviceClick'");
    target.tv_lack_device = Utils.castView(view, R.id.tv_lack_device, "field 'tv_lack_device'", TextView.class);
    viewLackDevice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLackDeviceClick();
      }
    });
    // This layout has no field on the activity, so only its listener is bound and the description
    // names just the method.
    view = Utils.findRequiredView(source, R.id.filterEnvDeviceLayout, "method 'onFilterEnvDeviceClick'");
    viewFilterEnvDevice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFilterEnvDeviceClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.filterSafeDeviceLayout, "method 'onFilterSafeDeviceClick'");
    viewFilterSafeDevice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFilterSafeDeviceClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_env, "method 'onEnvAnalysisClick'");
    viewEnvAnalysis = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEnvAnalysisClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_safe, "method 'onSafeAnalysisClick'");
    viewSafeAnalysis = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSafeAnalysisClick();
      }
    });
  }

  @Override
  public void unbind() {
    FamilyIndexActivity target = this.target;
    // On the first call target is cleared, so calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefresh = null;
    target.iv_back = null;
    target.tv_floor_name = null;
    target.tv_environment_value = null;
    target.tv_defence_value = null;
    target.lottie_env = null;
    target.lottie_safe = null;
    target.rv_list = null;
    target.ll_no_data = null;
    target.tv_add_device = null;
    target.tv_lack_device = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the activity after it is released.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewFloorName.setOnClickListener(null);
    viewFloorName = null;
    viewLackDevice.setOnClickListener(null);
    viewLackDevice = null;
    viewFilterEnvDevice.setOnClickListener(null);
    viewFilterEnvDevice = null;
    viewFilterSafeDevice.setOnClickListener(null);
    viewFilterSafeDevice = null;
    viewEnvAnalysis.setOnClickListener(null);
    viewEnvAnalysis = null;
    viewSafeAnalysis.setOnClickListener(null);
    viewSafeAnalysis = null;
  }
}
