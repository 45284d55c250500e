/*
 * Connects AddFloorActivity's title bar, floor text and floor row to views found under a root
 * view, and sends debounced clicks on that row to the no-argument onViewClicked; unbind clears
 * them once.
 */
package com.pelreren.iehp.smart.shkit.activity.my.family;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.view.TitleBar;

public class AddFloorActivity_ViewBinding implements Unbinder {
  private AddFloorActivity target;

  private View viewdbc;

  public AddFloorActivity_ViewBinding(AddFloorActivity target) {
    // Roots the lookup at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AddFloorActivity_ViewBinding(final AddFloorActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.tvFloor = Utils.findRequiredViewAsType(source, R.id.tv_floor, "field 'tvFloor'", TextView.class);
    // rl_floor is both a bound field and the click target, so it is found once and then cast to
    // RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_floor, "field 'rlFloor' and method 'onViewClicked'");
    target.rlFloor = Utils.castView(view, R.id.rl_floor, "field 'rlFloor'", RelativeLayout.class);
    viewdbc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddFloorActivity target = this.target;
    // Called twice, unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.tvFloor = null;
    target.rlFloor = null;

    viewdbc.setOnClickListener(null);
    viewdbc = null;
  }
}
