/*
 * Assigns AddRecommendSceneActivity's title bar, template list, error panel and error text fields
 * from the source view. image_scene is wired to onImageSceneClicked and tv_refresh_scene to
 * onTvRefreshSceneClicked, both through debouncing listeners. The two clickable views are held
 * only here, not on the activity, so unbind can detach their listeners after nulling the activity
 * fields. A second unbind throws.
 */
package com.pelreren.iehp.smart.shkit.activity.scene;

import com.pelreren.iehp.smart.shkit.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.view.TitleBar;

public class AddRecommendSceneActivity_ViewBinding implements Unbinder {
  private AddRecommendSceneActivity target;

  private View view7f0b0129;

  private View view7f0b0268;

  public AddRecommendSceneActivity_ViewBinding(AddRecommendSceneActivity target) {
    // Looks up views under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AddRecommendSceneActivity_ViewBinding(final AddRecommendSceneActivity target,
      View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.rvRecommendScene = Utils.findRequiredViewAsType(source, R.id.rvRecommendScene, "field 'rvRecommendScene'", RecyclerView.class);
    target.llSceneError = Utils.findRequiredViewAsType(source, R.id.llSceneError, "field 'llSceneError'", LinearLayout.class);
    target.tvSeceneErrorTip = Utils.findRequiredViewAsType(source, R.id.tvSeceneErrorTip, "field 'tvSeceneErrorTip'", TextView.class);
    // This view is bound only for its click, so no activity field receives it.
    view = Utils.findRequiredView(source, R.id.image_scene, "method 'onImageSceneClicked'");
    view7f0b0129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageSceneClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refresh_scene, "method 'onTvRefreshSceneClicked'");
    view7f0b0268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvRefreshSceneClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddRecommendSceneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.rvRecommendScene = null;
    target.llSceneError = null;
    target.tvSeceneErrorTip = null;

    // Detaching the listeners drops the references from these views back to the activity.
    view7f0b0129.setOnClickListener(null);
    view7f0b0129 = null;
    view7f0b0268.setOnClickListener(null);
    view7f0b0268 = null;
  }
}
