/*
 * Connects DefenceListActivity's annotated fields to the views in a layout, and routes the header
 * button's clicks to onViewClicked; unbind undoes all of it.
 */
package com.pelreren.iehp.smart.shkit.activity.my.defence;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.view.TitleBar;

public class DefenceListActivity_ViewBinding implements Unbinder {
  private DefenceListActivity target;

  private View tvGlobalBtnView;

  /**
   * The single-argument form looks up views across the activity's whole window through its decor
   * view.
   */
  public DefenceListActivity_ViewBinding(DefenceListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DefenceListActivity_ViewBinding(final DefenceListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is missing or the view has another type, so
    // layout ids and field types must match.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.rvSensor = Utils.findRequiredViewAsType(source, R.id.rv_sensor, "field 'rvSensor'", RecyclerView.class);
    target.defenceImg = Utils.findRequiredViewAsType(source, R.id.defence_img, "field 'defenceImg'", ImageView.class);
    target.rlBackgroundColor = Utils.findRequiredViewAsType(source, R.id.rl_background_color, "field 'rlBackgroundColor'", RelativeLayout.class);
    target.tvGlobalName = Utils.findRequiredViewAsType(source, R.id.tv_global_name, "field 'tvGlobalName'", TextView.class);
    target.tvGlobalDesc = Utils.findRequiredViewAsType(source, R.id.tv_global_desc, "field 'tvGlobalDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_global_btn, "field 'tvGlobalBtn' and method 'onViewClicked'");
    target.tvGlobalBtn = Utils.castView(view, R.id.tv_global_btn, "field 'tvGlobalBtn'", TextView.class);
    tvGlobalBtnView = view;
    // The debouncing listener drops taps that arrive before the previous click has finished
    // dispatching, so a double tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.clDefence = Utils.findRequiredViewAsType(source, R.id.cl_defence, "field 'clDefence'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    DefenceListActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.rvSensor = null;
    target.defenceImg = null;
    target.rlBackgroundColor = null;
    target.tvGlobalName = null;
    target.tvGlobalDesc = null;
    target.tvGlobalBtn = null;
    target.clDefence = null;

    // Removing the listener stops the button from calling into the activity once it is unbound.
    tvGlobalBtnView.setOnClickListener(null);
    tvGlobalBtnView = null;
  }
}
