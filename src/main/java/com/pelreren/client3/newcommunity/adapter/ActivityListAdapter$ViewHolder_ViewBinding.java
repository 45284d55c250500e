/*
 * Connects the six view fields of ActivityListAdapter.ViewHolder to views in a row, found by id,
 * and clears them again when released. The constructor fills every field at once. unbind nulls
 * them and drops the target, so it can run only once per binding.
 */
package com.pelreren.client3.newcommunity.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelreren.client3.R;

public class ActivityListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ActivityListAdapter.ViewHolder target;

  public ActivityListAdapter$ViewHolder_ViewBinding(ActivityListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // requested type, so a layout change that drops any of these ids fails at bind time.
    target.iv_activity_icon = Utils.findRequiredViewAsType(source, R.id.iv_activity_icon, "field 'iv_activity_icon'", ImageView.class);
    target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);
    target.tv_activity_status = Utils.findRequiredViewAsType(source, R.id.tv_activity_status, "field 'tv_activity_status'", TextView.class);
    target.tv_remain_days = Utils.findRequiredViewAsType(source, R.id.tv_remain_days, "field 'tv_remain_days'", TextView.class);
    target.rl_status = Utils.findRequiredViewAsType(source, R.id.rl_status, "field 'rl_status'", RelativeLayout.class);
    // view_line is bound as a plain View with no type check, because the adapter only reads its
    // layout params.
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
  }

  @Override
  public void unbind() {
    ActivityListAdapter.ViewHolder target = this.target;
    // A second unbind call finds target already null and throws, instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_activity_icon = null;
    target.tv_activity_title = null;
    target.tv_activity_status = null;
    target.tv_remain_days = null;
    target.rl_status = null;
    target.view_line = null;
  }
}
