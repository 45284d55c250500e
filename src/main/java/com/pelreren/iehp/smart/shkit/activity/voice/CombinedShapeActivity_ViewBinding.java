/*
 * Looks up the activity's title bar, pager and dot layout by id and assigns them to its fields,
 * then sets those fields back to null on unbind.
 */
package com.pelreren.iehp.smart.shkit.activity.voice;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.view.TitleBar;

public class CombinedShapeActivity_ViewBinding implements Unbinder {
  private CombinedShapeActivity target;

  public CombinedShapeActivity_ViewBinding(CombinedShapeActivity target) {
    // When no view is given, it searches the window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CombinedShapeActivity_ViewBinding(CombinedShapeActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the view is missing or is of another
    // type.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.myViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_main, "field 'myViewPager'", ViewPager.class);
    target.mainLinear = Utils.findRequiredViewAsType(source, R.id.id_main_linear, "field 'mainLinear'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CombinedShapeActivity target = this.target;
    // A second unbind throws, because target is cleared after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.myViewPager = null;
    target.mainLinear = null;
  }
}
