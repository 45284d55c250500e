/*
 * Assigns the activity's six view fields by looking each id up under a root view, and clears them
 * again on unbind. findRequiredViewAsType throws if a view is missing or has another type, so a
 * layout without one of these ids fails at bind time. unbind may run only once: the target
 * reference is dropped first, and a second call throws IllegalStateException.
 */
package com.pelreren.client3.user.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelreren.client3.R;
import com.pelreren.client3.view.SwitchButton;

public class PushManagerActivity_ViewBinding implements Unbinder {
  private PushManagerActivity target;

  public PushManagerActivity_ViewBinding(PushManagerActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PushManagerActivity_ViewBinding(PushManagerActivity target, View source) {
    this.target = target;

    target.sbRoom = Utils.findRequiredViewAsType(source, R.id.sbRoom, "field 'sbRoom'", SwitchButton.class);
    target.sbWorkOrder = Utils.findRequiredViewAsType(source, R.id.sbWorkOrder, "field 'sbWorkOrder'", SwitchButton.class);
    target.tvPushRoomDesc = Utils.findRequiredViewAsType(source, R.id.tvPushRoomDesc, "field 'tvPushRoomDesc'", TextView.class);
    target.tvPushOrder = Utils.findRequiredViewAsType(source, R.id.tvPushOrder, "field 'tvPushOrder'", TextView.class);
    target.tvPushRoom = Utils.findRequiredViewAsType(source, R.id.tvPushRoom, "field 'tvPushRoom'", TextView.class);
    target.tvPushOrderDesc = Utils.findRequiredViewAsType(source, R.id.tvPushOrderDesc, "field 'tvPushOrderDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    PushManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sbRoom = null;
    target.sbWorkOrder = null;
    target.tvPushRoomDesc = null;
    target.tvPushOrder = null;
    target.tvPushRoom = null;
    target.tvPushOrderDesc = null;
  }
}
