/*
 * Wires the views of a PlayFragment layout into the fragment's fields and routes clicks on four
 * "all" text views to the fragment's onClicked, then undoes all of it in unbind. The constructor
 * looks up each view in source by resource id. It fails if any view is absent or of the wrong
 * type. It keeps the four clickable views in its own fields so unbind can detach their listeners.
 * The target field doubles as the bound flag: unbind clears it first, so a second unbind throws
 * instead of clearing twice.
 */
package com.pelreren.iehp.smart.shkit.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.view.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PlayFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already released.
   */
  private PlayFragment target;

  /**
   * Holds the view found for tv_hot_all; this field and the three below exist only so unbind can
   * still reach each clickable view after the fragment's own references are nulled.
   */
  private View view2131299939;

  private View view2131300321;

  private View view2131299623;

  private View view2131299393;

  @UiThread
  public PlayFragment_ViewBinding(PlayFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws IllegalStateException naming the quoted field when
    // the id is missing from source or the view is not of the given class, so a layout change
    // shows up at bind time.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.rv_ad = Utils.findRequiredViewAsType(source, R.id.rv_ad, "field 'rv_ad'", RecyclerView.class);
    target.tv_hot_title = Utils.findRequiredViewAsType(source, R.id.tv_hot_title, "field 'tv_hot_title'", TextView.class);
    // Views that carry both a field and a click handler are found once untyped and then cast, so
    // the same instance is stored in the field, remembered here for unbind, and given the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_hot_all, "field 'tv_hot_all' and method 'onClicked'");
    target.tv_hot_all = Utils.castView(view, R.id.tv_hot_all, "field 'tv_hot_all'", TextView.class);
    view2131299939 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks; all four "all" views share
    // target.onClicked, which receives the clicked view so the handler knows which one fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.rv_hot = Utils.findRequiredViewAsType(source, R.id.rv_hot, "field 'rv_hot'", RecyclerView.class);
    target.tv_product_attack = Utils.findRequiredViewAsType(source, R.id.tv_product_attack, "field 'tv_product_attack'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_product_attack_all, "field 'tv_product_attack_all' and method 'onClicked'");
    target.tv_product_attack_all = Utils.castView(view, R.id.tv_product_attack_all, "field 'tv_product_attack_all'", TextView.class);
    view2131300321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.rv_product_attack = Utils.findRequiredViewAsType(source, R.id.rv_product_attack, "field 'rv_product_attack'", RecyclerView.class);
    target.tv_classroom_title = Utils.findRequiredViewAsType(source, R.id.tv_classroom_title, "field 'tv_classroom_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_classroom_all, "field 'tv_classroom_all' and method 'onClicked'");
    target.tv_classroom_all = Utils.castView(view, R.id.tv_classroom_all, "field 'tv_classroom_all'", TextView.class);
    view2131299623 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.vp_classroom = Utils.findRequiredViewAsType(source, R.id.vp_classroom, "field 'vp_classroom'", ViewPager.class);
    target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_activity_all, "field 'tv_activity_all' and method 'onClicked'");
    target.tv_activity_all = Utils.castView(view, R.id.tv_activity_all, "field 'tv_activity_all'", TextView.class);
    view2131299393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.rv_activity = Utils.findRequiredViewAsType(source, R.id.rv_activity, "field 'rv_activity'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayFragment target = this.target;
    // Guards against a second unbind; target is cleared before anything else, so the check trips
    // on every later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the fragment's references to the released view tree.
    target.titleBar = null;
    target.smartRefresh = null;
    target.rv_ad = null;
    target.tv_hot_title = null;
    target.tv_hot_all = null;
    target.rv_hot = null;
    target.tv_product_attack = null;
    target.tv_product_attack_all = null;
    target.rv_product_attack = null;
    target.tv_classroom_title = null;
    target.tv_classroom_all = null;
    target.vp_classroom = null;
    target.tv_activity_title = null;
    target.tv_activity_all = null;
    target.rv_activity = null;

    // Listeners are detached through the locally kept views because the fragment's fields were
    // already nulled above, then each kept reference is cleared too.
    view2131299939.setOnClickListener(null);
    view2131299939 = null;
    view2131300321.setOnClickListener(null);
    view2131300321 = null;
    view2131299623.setOnClickListener(null);
    view2131299623 = null;
    view2131299393.setOnClickListener(null);
    view2131299393 = null;
  }
}
