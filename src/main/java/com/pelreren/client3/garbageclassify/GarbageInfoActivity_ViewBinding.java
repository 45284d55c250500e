/*
 * Assigns GarbageInfoActivity's four view fields by id from a root view; unbind nulls them and
 * throws on a second call.
 */
package com.pelreren.client3.garbageclassify;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelreren.client3.R;

public class GarbageInfoActivity_ViewBinding implements Unbinder {
  private GarbageInfoActivity target;

  public GarbageInfoActivity_ViewBinding(GarbageInfoActivity target) {
    // The window's decor view is the root, so ids are found anywhere in the activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public GarbageInfoActivity_ViewBinding(GarbageInfoActivity target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvRequire = Utils.findRequiredViewAsType(source, R.id.tv_require, "field 'tvRequire'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    GarbageInfoActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvType = null;
    target.tvRequire = null;
    target.ivBack = null;
  }
}
