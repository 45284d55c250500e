/*
 * Fills AddOrEditSceneActivity's fields for the title bar, scene info row, name text, background
 * image, the two sort controls and the two action lists from the source view. The scene info row
 * and both sort controls share one handler, onViewClicked, which receives the clicked view to tell
 * them apart. Each click goes through a debouncing listener that ignores repeated clicks until it
 * re-enables. The three clickable views are also kept here, so unbind can detach their listeners
 * after clearing the activity's fields. unbind throws if called a second time.
 */
package com.pelreren.iehp.smart.shkit.activity.scene;

import com.pelreren.iehp.smart.shkit.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.view.TitleBar;
import com.pelreren.iehp.smart.shkit.view.swipeRecyclerView.SwipeMenuRecyclerView;

public class AddOrEditSceneActivity_ViewBinding implements Unbinder {
  private AddOrEditSceneActivity target;

  private View view7f0b02b7;

  private View view7f0b0330;

  private View view7f0b0334;

  public AddOrEditSceneActivity_ViewBinding(AddOrEditSceneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddOrEditSceneActivity_ViewBinding(final AddOrEditSceneActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    // findRequiredView fails with the given description if the id is absent. castView checks that
    // the found view is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.scene_info, "field 'scene_info' and method 'onViewClicked'");
    target.scene_info = Utils.castView(view, R.id.scene_info, "field 'scene_info'", RelativeLayout.class);
    view7f0b02b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sceneName = Utils.findRequiredViewAsType(source, R.id.sceneName, "field 'sceneName'", TextView.class);
    target.selectBg = Utils.findRequiredViewAsType(source, R.id.select_bg, "field 'selectBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_sort, "field 'iv_sort' and method 'onViewClicked'");
    target.iv_sort = Utils.castView(view, R.id.iv_sort, "field 'iv_sort'", ImageView.class);
    view7f0b0330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort, "field 'tv_sort' and method 'onViewClicked'");
    target.tv_sort = Utils.castView(view, R.id.tv_sort, "field 'tv_sort'", TextView.class);
    view7f0b0334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvNoDeviceAction = Utils.findRequiredViewAsType(source, R.id.rv_no_device_action, "field 'rvNoDeviceAction'", RecyclerView.class);
    // rvAction is bound as a SwipeMenuRecyclerView, while rvNoDeviceAction is a plain
    // RecyclerView.
    target.rvAction = Utils.findRequiredViewAsType(source, R.id.rv_action, "field 'rvAction'", SwipeMenuRecyclerView.class);
  }

  @Override
  public void unbind() {
    AddOrEditSceneActivity target = this.target;
    // Clearing target first makes any later unbind throw at the check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.scene_info = null;
    target.sceneName = null;
    target.selectBg = null;
    target.iv_sort = null;
    target.tv_sort = null;
    target.rvNoDeviceAction = null;
    target.rvAction = null;

    // Removing the listeners drops the references these views hold back to the activity through
    // the click handlers.
    view7f0b02b7.setOnClickListener(null);
    view7f0b02b7 = null;
    view7f0b0330.setOnClickListener(null);
    view7f0b0330 = null;
    view7f0b0334.setOnClickListener(null);
    view7f0b0334 = null;
  }
}
