/*
 * Connects DeviceHintActivity's six view fields to their layout views by id. It routes clicks on
 * the Next button to onViewClicked through a listener that drops rapid repeat clicks. unbind nulls
 * every field and detaches the click listener, and may be called only once.
 */
package com.pelreren.iehp.smart.shkit.activity.home;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.view.TitleBar;

public class DeviceHintActivity_ViewBinding implements Unbinder {
  private DeviceHintActivity target;

  private View viewNextBtn;

  public DeviceHintActivity_ViewBinding(DeviceHintActivity target) {
    // Uses the window's decor view as the root to search for ids.
    this(target, target.getWindow().getDecorView());
  }

  public DeviceHintActivity_ViewBinding(final DeviceHintActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.deviceImg = Utils.findRequiredViewAsType(source, R.id.device_img, "field 'deviceImg'", ImageView.class);
    target.tvSn = Utils.findRequiredViewAsType(source, R.id.tv_sn, "field 'tvSn'", TextView.class);
    // Fails with an error naming the field and method if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'next_btn' and method 'onViewClicked'");
    target.next_btn = Utils.castView(view, R.id.next_btn, "field 'next_btn'", Button.class);
    // The view is kept so unbind can remove its click listener.
    viewNextBtn = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so onViewClicked
    // does not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.cb_ok = Utils.findRequiredViewAsType(source, R.id.cb_ok, "field 'cb_ok'", CheckBox.class);
    target.tv_ok_tip = Utils.findRequiredViewAsType(source, R.id.tv_ok_tip, "field 'tv_ok_tip'", TextView.class);
  }

  @Override
  public void unbind() {
    DeviceHintActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.deviceImg = null;
    target.tvSn = null;
    target.next_btn = null;
    target.cb_ok = null;
    target.tv_ok_tip = null;

    // The listener is removed so the view no longer holds a reference to the activity.
    viewNextBtn.setOnClickListener(null);
    viewNextBtn = null;
  }
}
