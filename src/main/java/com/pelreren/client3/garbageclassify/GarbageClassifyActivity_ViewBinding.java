/*
 * Connects GarbageClassifyActivity's annotated fields to views found by id under a root view. It
 * routes clicks on tv_guide, tv_next and ll_guide to onViewClicked through debouncing listeners.
 * unbind reverses this: it nulls every field, removes the three click listeners, and throws if
 * called a second time.
 */
package com.pelreren.client3.garbageclassify;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.client3.R;
import com.pelreren.lib3.view.flowlayout.TagFlowLayout;

public class GarbageClassifyActivity_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can clear the activity's fields; null after unbind means the bindings are
   * already cleared.
   */
  private GarbageClassifyActivity target;

  /**
   * The three view fields hold the views that received click listeners, so unbind can detach those
   * listeners later.
   */
  private View view2131299907;

  private View view2131300165;

  private View view2131297981;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole activity
   * layout.
   */
  public GarbageClassifyActivity_ViewBinding(GarbageClassifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GarbageClassifyActivity_ViewBinding(final GarbageClassifyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent, and the description string names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.tv_guide, "field 'tvGuide' and method 'onViewClicked'");
    target.tvGuide = Utils.castView(view, R.id.tv_guide, "field 'tvGuide'", TextView.class);
    view2131299907 = view;
    // The debouncing listener filters rapid repeated clicks before forwarding the click to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are found and cast to the field type in one call.
    target.rvGuide = Utils.findRequiredViewAsType(source, R.id.rv_guide, "field 'rvGuide'", RecyclerView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvRequire = Utils.findRequiredViewAsType(source, R.id.tv_require, "field 'tvRequire'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    view2131300165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.btn_right = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btn_right'", ImageButton.class);
    target.flGoods = Utils.findRequiredViewAsType(source, R.id.fl_goods, "field 'flGoods'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_guide, "field 'llGuide' and method 'onViewClicked'");
    target.llGuide = Utils.castView(view, R.id.ll_guide, "field 'llGuide'", LinearLayout.class);
    view2131297981 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTypes = Utils.findRequiredViewAsType(source, R.id.ll_types, "field 'llTypes'", LinearLayout.class);
    target.llData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'llData'", LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    GarbageClassifyActivity target = this.target;
    // target is read into a local and the field is nulled first, so a second unbind reaches the
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGuide = null;
    target.rvGuide = null;
    target.ivType = null;
    target.tvDesc = null;
    target.tvRequire = null;
    target.tvNext = null;
    target.btn_right = null;
    target.flGoods = null;
    target.llGuide = null;
    target.llTypes = null;
    target.llData = null;
    target.ivBack = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    view2131299907.setOnClickListener(null);
    view2131299907 = null;
    view2131300165.setOnClickListener(null);
    view2131300165 = null;
    view2131297981.setOnClickListener(null);
    view2131297981 = null;
  }
}
