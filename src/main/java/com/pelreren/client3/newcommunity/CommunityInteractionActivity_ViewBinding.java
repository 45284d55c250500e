/*
 * Wires the activity's bound fields to views looked up by id in a source view, and releases them
 * again. Each lookup requires the view to exist with the stated class and names the field in the
 * error otherwise. unbind nulls the same five fields so the activity no longer holds its views.
 */
package com.pelreren.client3.newcommunity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.pelreren.client3.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommunityInteractionActivity_ViewBinding implements Unbinder {
  private CommunityInteractionActivity target;

  public CommunityInteractionActivity_ViewBinding(CommunityInteractionActivity target) {
    // Without an explicit source, the lookups search the activity window's decor view, which must
    // already contain the content layout.
    this(target, target.getWindow().getDecorView());
  }

  public CommunityInteractionActivity_ViewBinding(CommunityInteractionActivity target,
      View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.empty_view_bg = Utils.findRequiredView(source, R.id.empty_view_bg, "field 'empty_view_bg'");
    target.empty_content = Utils.findRequiredViewAsType(source, R.id.empty_content, "field 'empty_content'", TextView.class);
    target.iv_no_data = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'iv_no_data'", LottieAnimationView.class);
  }

  @Override
  public void unbind() {
    CommunityInteractionActivity target = this.target;
    // Clearing target right after this check makes a second unbind fail with this exception
    // instead of repeating silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.empty_view_bg = null;
    target.empty_content = null;
    target.iv_no_data = null;
  }
}
