/*
 * Binds the views of a LinkageActivity layout onto the activity's fields and sends clicks on the
 * two retry views to the activity's onViewClicked method. The constructor looks up each required
 * view under the given root and casts it to the field's type, using ButterKnife's Utils helpers.
 * unbind undoes this: it nulls every bound field and detaches both click listeners. The target is
 * cleared first, so one instance can be unbound only once.
 */
package com.pelreren.iehp.smart.shkit.activity.linkage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.view.TitleBar;
import com.pelreren.iehp.smart.shkit.view.banner.Banner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LinkageActivity_ViewBinding implements Unbinder {
    private LinkageActivity target;
    /**
     * Holds the retry-banner view so unbind can remove the listener attached to it; the next field
     * does the same for the retry-recommend view.
     */
    private View view2131299518;
    private View view2131300369;

    public LinkageActivity_ViewBinding(LinkageActivity target) {
        // Uses the window's decor view as the root, so every lookup searches the whole activity
        // window.
        this(target, target.getWindow().getDecorView());
    }

    public LinkageActivity_ViewBinding(final LinkageActivity target, View source) {
        this.target = target;

        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
        target.recommendRc = Utils.findRequiredViewAsType(source, R.id.recommend_rc, "field 'recommendRc'", RecyclerView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", Banner.class);
        target.rvLinkage = Utils.findRequiredViewAsType(source, R.id.rv_linkage, "field 'rvLinkage'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.svEmpty = Utils.findRequiredViewAsType(source, R.id.sv_empty, "field 'svEmpty'", NestedScrollView.class);
        target.llRecommendErr = Utils.findRequiredViewAsType(source, R.id.ll_recommend_err, "field 'llRecommendErr'", LinearLayout.class);
        target.llBannerError = Utils.findRequiredViewAsType(source, R.id.ll_banner_error, "field 'llBannerError'", LinearLayout.class);
        target.tvRecommendTitle = Utils.findRequiredViewAsType(source, R.id.tv_recommend_title, "field 'tvRecommendTitle'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.retry_load_banner, "method 'onViewClicked'");
        view2131299518 = view;
        // DebouncingOnClickListener collapses rapid repeated taps into one handled click before
        // forwarding to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both retry views call the same handler, which receives the clicked view and must
                // tell the two cases apart itself.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.retry_load_recommend, "method 'onViewClicked'");
        view2131300369 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LinkageActivity target = this.target;
        // A second unbind fails here instead of working on views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebar = null;
        target.recommendRc = null;
        target.viewPager = null;
        target.rvLinkage = null;
        target.refreshLayout = null;
        target.svEmpty = null;
        target.llRecommendErr = null;
        target.llBannerError = null;
        target.tvRecommendTitle = null;

        // Removing the listeners drops the views' references to the anonymous listeners, which in
        // turn hold the activity.
        view2131299518.setOnClickListener(null);
        view2131299518 = null;
        view2131300369.setOnClickListener(null);
        view2131300369 = null;
    }
}
