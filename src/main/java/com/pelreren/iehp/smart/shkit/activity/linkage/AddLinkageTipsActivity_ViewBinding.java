/*
 * Connects AddLinkageTipsActivity's fields to views in its layout and sends clicks on the add view
 * and the refresh button to onViewClicked. The constructor finds each view by id and fails if one
 * is missing. It keeps the two click sources so unbind can detach their listeners. unbind nulls
 * every bound field and throws on a second call.
 */
package com.pelreren.iehp.smart.shkit.activity.linkage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.view.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AddLinkageTipsActivity_ViewBinding implements Unbinder {
  private AddLinkageTipsActivity target;

  private View view1;

  private View view2;

  public AddLinkageTipsActivity_ViewBinding(AddLinkageTipsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddLinkageTipsActivity_ViewBinding(final AddLinkageTipsActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.recommendRc = Utils.findRequiredViewAsType(source, R.id.recommend_rc, "field 'recommendRc'", RecyclerView.class);
    // addView is a plain View, so it is assigned with no cast.
    view1 = Utils.findRequiredView(source, R.id.add_view, "field 'addView' and method 'onViewClicked'");
    target.addView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvRecommendTitle = Utils.findRequiredViewAsType(source, R.id.tv_recommend_title, "field 'tvRecommendTitle'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recommendErr = Utils.findRequiredViewAsType(source, R.id.recommend_err, "field 'recommendErr'", LinearLayout.class);
    // tv_refresh is bound only for its click and has no matching field in the activity.
    view2 = Utils.findRequiredView(source, R.id.tv_refresh, "method 'onViewClicked'");
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddLinkageTipsActivity target = this.target;
    // Clearing target right after this check means a repeated unbind fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.recommendRc = null;
    target.addView = null;
    target.tvRecommendTitle = null;
    // The activity's request callbacks test this field for null to drop responses that arrive
    // after unbinding.
    target.refreshLayout = null;
    target.recommendErr = null;

    // The listeners are detached so the stored views stop calling into the cleared activity.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
  }
}
