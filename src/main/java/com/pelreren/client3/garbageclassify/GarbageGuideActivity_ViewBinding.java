/*
 * Assigns GarbageGuideActivity's four view fields by id from a root view, with no click handlers;
 * unbind nulls them and throws if called twice.
 */
package com.pelreren.client3.garbageclassify;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelreren.client3.R;

public class GarbageGuideActivity_ViewBinding implements Unbinder {
  private GarbageGuideActivity target;

  public GarbageGuideActivity_ViewBinding(GarbageGuideActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public GarbageGuideActivity_ViewBinding(GarbageGuideActivity target, View source) {
    this.target = target;

    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.rvGuide = Utils.findRequiredViewAsType(source, R.id.rv_guide, "field 'rvGuide'", RecyclerView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.llData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'llData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GarbageGuideActivity target = this.target;
    // The target field is nulled before the views, so a second call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDesc = null;
    target.rvGuide = null;
    target.ivBack = null;
    target.llData = null;
  }
}
