/*
 * Binds the activity's title bar, button, image and tip text fields to views found by id, and
 * routes Next clicks to onViewClicked. Each lookup is required, so a missing or mistyped view
 * fails during construction. unbind clears those fields and the listener, and it may run only
 * once.
 */
package com.pelreren.iehp.smart.shkit.activity.home.gateway;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.view.TitleBar;

public class GatewayHintActivity_ViewBinding implements Unbinder {
  private GatewayHintActivity target;

  private View btnNextView;

  public GatewayHintActivity_ViewBinding(GatewayHintActivity target) {
    // Searching from the decor view covers the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  public GatewayHintActivity_ViewBinding(final GatewayHintActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    // Kept so unbind can detach the click listener from the same view.
    btnNextView = view;
    // The debouncing listener filters out rapid repeated clicks before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.deviceImg = Utils.findRequiredViewAsType(source, R.id.deviceImg, "field 'deviceImg'", ImageView.class);
    target.textTip = Utils.findRequiredViewAsType(source, R.id.textTip, "field 'textTip'", TextView.class);
  }

  @Override
  public void unbind() {
    GatewayHintActivity target = this.target;
    // A second unbind throws because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.btnNext = null;
    target.deviceImg = null;
    target.textTip = null;

    // Removing the listener drops the view's reference to the activity through the anonymous
    // listener.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
