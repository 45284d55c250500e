/*
 * Binds LifeFragment's views by resource id and wires its click targets. The constructor looks up
 * each required view in source and assigns it to the matching field on target. For the ten
 * clickable views it installs a debouncing listener that forwards to target.onViewClicked, which
 * has to tell them apart by the View it receives. A reference to each clickable view is kept here
 * so unbind can later remove those listeners. unbind may run once: it clears target, nulls every
 * bound field on the fragment and detaches the listeners.
 */
package com.pelreren.client3.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.client3.R;
import com.pelreren.client3.main.view.functionviewpager.LifeFuctionView;
import com.pelreren.lib3.view.banner.Banner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Implements butterknife's Unbinder so the owner can release all of these bindings with a single
 * unbind call.
 */
public class LifeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null and uses that to reject a second call.
   */
  private LifeFragment target;

  /**
   * Each of these holds a view that received a click listener, kept only so unbind can remove it.
   */
  private View llEnjoyShopView;
  private View llLifeServiceView;
  private View llHomeShopView;
  private View llEnjoyHelpView;
  private View llSeckillView;
  private View llHotView;
  private View llGroupView;
  private View llRecommendView;
  /**
   * These two views are bound for clicks alone and have no matching field on the fragment.
   */
  private View firstClickableView;
  private View secondClickableView;

  @UiThread
  public LifeFragment_ViewBinding(LifeFragment target) {
    // Uses the fragment itself as the search root. This compiles only because LifeFragment is a
    // View, and lookups then search its own view tree.
    this(target, target);
  }

  @UiThread
  public LifeFragment_ViewBinding(LifeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the given field if the id is absent or the
    // view has another type. A layout change therefore fails here at bind time instead of leaving
    // a null field.
    target.homeOneBanner = Utils.findRequiredViewAsType(source, R.id.home_one_banner, "field 'homeOneBanner'", Banner.class);
    View view;
    // Found and then cast in two steps because the same view is needed both for the typed field
    // and, uncast, for the listener and the reference unbind uses.
    view = Utils.findRequiredView(source, R.id.ll_enjoy_shop, "field 'llEnjoyShop' and method 'onViewClicked'");
    target.llEnjoyShop = Utils.castView(view, R.id.ll_enjoy_shop, "field 'llEnjoyShop'", LinearLayout.class);
    llEnjoyShopView = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // quick double tap does not trigger the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click in this class goes to this one method, and p0 is the view that was tapped.
        target.onViewClicked(p0);
      }
    });
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_life_service, "field 'llLifeService' and method 'onViewClicked'");
    target.llLifeService = Utils.castView(view, R.id.ll_life_service, "field 'llLifeService'", LinearLayout.class);
    llLifeServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_shop, "field 'llHomeShop' and method 'onViewClicked'");
    target.llHomeShop = Utils.castView(view, R.id.ll_home_shop, "field 'llHomeShop'", LinearLayout.class);
    llHomeShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_enjoy_help, "field 'llEnjoyHelp' and method 'onViewClicked'");
    target.llEnjoyHelp = Utils.castView(view, R.id.ll_enjoy_help, "field 'llEnjoyHelp'", LinearLayout.class);
    llEnjoyHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a listener are bound with the single-step typed lookup.
    target.llPromotion = Utils.findRequiredViewAsType(source, R.id.ll_promotion, "field 'llPromotion'", LinearLayout.class);
    target.rvSeckill = Utils.findRequiredViewAsType(source, R.id.rv_seckill, "field 'rvSeckill'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_seckill, "field 'llSeckill' and method 'onViewClicked'");
    target.llSeckill = Utils.castView(view, R.id.ll_seckill, "field 'llSeckill'", LinearLayout.class);
    llSeckillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvHot1 = Utils.findRequiredViewAsType(source, R.id.rv_hot_1, "field 'rvHot1'", RecyclerView.class);
    target.rvHot2 = Utils.findRequiredViewAsType(source, R.id.rv_hot_2, "field 'rvHot2'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_hot, "field 'llHot' and method 'onViewClicked'");
    target.llHot = Utils.castView(view, R.id.ll_hot, "field 'llHot'", LinearLayout.class);
    llHotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.homeTwoBanner = Utils.findRequiredViewAsType(source, R.id.home_two_banner, "field 'homeTwoBanner'", Banner.class);
    target.rvGroup = Utils.findRequiredViewAsType(source, R.id.rv_group, "field 'rvGroup'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_group, "field 'llGroup' and method 'onViewClicked'");
    target.llGroup = Utils.castView(view, R.id.ll_group, "field 'llGroup'", LinearLayout.class);
    llGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llRecommendGoods = Utils.findRequiredViewAsType(source, R.id.ll_recommend_goods, "field 'llRecommendGoods'", LinearLayout.class);
    target.homeThreeBanner = Utils.findRequiredViewAsType(source, R.id.home_three_banner, "field 'homeThreeBanner'", Banner.class);
    target.rvRecommendService = Utils.findRequiredViewAsType(source, R.id.rv_recommend_service, "field 'rvRecommendService'", RecyclerView.class);
    target.rvPromotion = Utils.findRequiredViewAsType(source, R.id.rv_promotion, "field 'rvPromotion'", RecyclerView.class);
    target.homeFourBanner = Utils.findRequiredViewAsType(source, R.id.home_four_banner, "field 'homeFourBanner'", Banner.class);
    target.rvRecommendGoods = Utils.findRequiredViewAsType(source, R.id.rv_recommend_goods, "field 'rvRecommendGoods'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_recommend, "field 'llRecommend' and method 'onViewClicked'");
    target.llRecommend = Utils.castView(view, R.id.ll_recommend, "field 'llRecommend'", LinearLayout.class);
    llRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivSeckill = Utils.findRequiredViewAsType(source, R.id.iv_seckill, "field 'ivSeckill'", ImageView.class);
    target.ivGroup = Utils.findRequiredViewAsType(source, R.id.iv_group, "field 'ivGroup'", ImageView.class);
    // The typed lookup also checks custom view classes, so the layout must declare this exact
    // class or a subclass under lf_service.
    target.lfService = Utils.findRequiredViewAsType(source, R.id.lf_service, "field 'lfService'", LifeFuctionView.class);
    target.rl_head = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rl_head'", RelativeLayout.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", NestedScrollView.class);
    // Bound only for its click, so the failure message names just the method.
    view = Utils.findRequiredView(source, R.id.iv_promotion, "method 'onViewClicked'");
    firstClickableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same click-only pattern as the promotion image above, with no field on the fragment.
    view = Utils.findRequiredView(source, R.id.tv_promotion_main_see, "method 'onViewClicked'");
    secondClickableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LifeFragment target = this.target;
    // A second unbind fails fast instead of nulling an already cleared fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding counts as released even if a later step throws.
    this.target = null;

    // After this the fragment no longer refers to these views, and using any of them then throws a
    // NullPointerException.
    target.homeOneBanner = null;
    target.llEnjoyShop = null;
    target.llMain = null;
    target.llLifeService = null;
    target.llHomeShop = null;
    target.llEnjoyHelp = null;
    target.llPromotion = null;
    target.rvSeckill = null;
    target.llSeckill = null;
    target.rvHot1 = null;
    target.rvHot2 = null;
    target.llHot = null;
    target.homeTwoBanner = null;
    target.rvGroup = null;
    target.llGroup = null;
    target.llRecommendGoods = null;
    target.homeThreeBanner = null;
    target.rvRecommendService = null;
    target.rvPromotion = null;
    target.homeFourBanner = null;
    target.rvRecommendGoods = null;
    target.llRecommend = null;
    target.refreshLayout = null;
    target.ivSeckill = null;
    target.ivGroup = null;
    target.lfService = null;
    target.rl_head = null;
    target.sv = null;

    // Each listener captured the fragment, so removing it stops the view from keeping the fragment
    // reachable. The local reference is then dropped too.
    llEnjoyShopView.setOnClickListener(null);
    llEnjoyShopView = null;
    llLifeServiceView.setOnClickListener(null);
    llLifeServiceView = null;
    llHomeShopView.setOnClickListener(null);
    llHomeShopView = null;
    llEnjoyHelpView.setOnClickListener(null);
    llEnjoyHelpView = null;
    llSeckillView.setOnClickListener(null);
    llSeckillView = null;
    llHotView.setOnClickListener(null);
    llHotView = null;
    llGroupView.setOnClickListener(null);
    llGroupView = null;
    llRecommendView.setOnClickListener(null);
    llRecommendView = null;
    firstClickableView.setOnClickListener(null);
    firstClickableView = null;
    secondClickableView.setOnClickListener(null);
    secondClickableView = null;
  }
}
