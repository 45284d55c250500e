/*
 * Shows recommended scene templates for the current family, with an optional image banner above a
 * list, inside a pull-to-refresh layout where only refresh is enabled. initData, also run on each
 * pull, requests one page of up to ScenePageFragment.MAX_PAGE_SIZE scenarios. setData then copies
 * the reply's banners and templates into the lists that the banner and adapter read. Failures end
 * the refresh and show an empty view whose retry posts a "scene" event, which makes
 * ScenePageFragment rebuild its pages. Tapping a template opens AddOrEditSceneActivity, and
 * tapping a banner with http content opens it in SmartHomeH5Activity.
 */
package com.pelreren.iehp.smart.shkit.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.activity.scene.AddOrEditSceneActivity;
import com.pelreren.iehp.smart.shkit.adapter.RecommendSceneItemAdapter;
import com.pelreren.iehp.smart.shkit.base.BaseFragment;
import com.pelreren.iehp.smart.shkit.eventbus.MsgEventBean;
import com.pelreren.iehp.smart.shkit.h5.SmartHomeH5Activity;
import com.pelreren.iehp.smart.shkit.util.ToastUtils;
import com.pelreren.iehp.smart.shkit.view.banner.Banner;
import com.pelreren.iehp.smart.shkit.view.banner.loader.ImageLoader;
import com.pelreren.iehp.smart.shlib.bean.CommonBanner;
import com.pelreren.iehp.smart.shlib.bean.ScenarioTpl;
import com.pelreren.iehp.smart.shlib.bean.SceneListBean;
import com.pelreren.iehp.smart.shlib.callback.SceneListCallBack;
import com.pelreren.iehp.smart.shlib.service.SceneService;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SceneRecommendFragment extends BaseFragment {


    @BindView(R2.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R2.id.tv_top_tips)
    TextView tv_top_tips;
    @BindView(R2.id.banners)
    Banner banners;
    @BindView(R2.id.rv_recommend_scene)
    RecyclerView rvRecommendScene;
    @BindView(R2.id.nested_scrollview)
    NestedScrollView nested_scrollview;
    /**
     * Last successful payload; setData reads banners and templates from it.
     */
    private SceneListBean.DataBean scenarios;
    private RecommendSceneItemAdapter recommendSceneItemAdapter;
    private List<CommonBanner> bannerLists = new ArrayList<>();
    /**
     * Passed to the adapter at construction and only ever cleared and refilled, never replaced;
     * the item click handler reads templates from it by position.
     */
    private List<ScenarioTpl> scenarioTpls = new ArrayList<>();

    public static SceneRecommendFragment newInstance() {
        Bundle b = new Bundle();
        SceneRecommendFragment f = new SceneRecommendFragment();
        f.setArguments(b);
        return f;
    }


    @Override
    public int getLayoutID() {
        return R.layout.fragment_recommend_scene;
    }

    @Override
    public void initView() {
        smartRefresh.setEnableRefresh(true);
        smartRefresh.setEnableLoadMore(false);
        recommendSceneItemAdapter = new RecommendSceneItemAdapter(getActivity(), R.layout.item_pager_recommend_scene, scenarioTpls);
        rvRecommendScene.setLayoutManager(new LinearLayoutManager(getActivity()));
        recommendSceneItemAdapter.setOnRecyclerViewItemListener(new RecommendSceneItemAdapter.OnRecyclerViewItemListener() {
            @Override
            public void onItemClickListener(RecommendSceneItemAdapter.ViewHolder vh, int position) {
                Intent intent = new Intent(getActivity(), AddOrEditSceneActivity.class);
                intent.putExtra("sceneType", 2);
                // The position indexes scenarioTpls, which matches the adapter's rows because
                // setData refills the list before calling notifyDataSetChanged.
                intent.putExtra("sceneTplId", scenarioTpls.get(position).getId());
                intent.putExtra("refreshHomeScene", 1);
                startActivity(intent);
            }

            @Override
            public void onItemLongClickListener(RecyclerView.ViewHolder vh, int position) {

            }
        });
        rvRecommendScene.setAdapter(recommendSceneItemAdapter);
    }

    @Override
    public void initListener() {
        smartRefresh.setOnRefreshListener(refreshLayout -> {
            initData();
        });
    }

    @Override
    public void initData() {
        getScenario();
    }


    private void getScenario() {
        SceneService.getInstance().getScenario(userInfo.getCurrentFamilyId(), ScenePageFragment.MAX_PAGE_SIZE, 1, new SceneListCallBack() {
            @Override
            public void onSuccess(SceneListBean info) {
                setRefreshLayout(false);
                // A success with null data still ends the refresh but leaves the previous lists
                // and views untouched.
                if (info.getData() != null) {
                    scenarios = info.getData();
                    setData();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Code 100 shows a connection-failure toast, codes 29 and 117 go to signOutView
                // with the server message, and any other code only reaches the empty view below.
                if (code == 100) {
                    ToastUtils.showToastLong(getActivity(), getString(R.string.server_connect_fail));
                } else if (code == 29 || code == 117) {
                    signOutView(msg);
                }
                setRefreshLayout(true);
            }

            @Override
            public void onError(Context context, SceneListBean info) {
                setRefreshLayout(true);
            }
        });
    }

    private void setRefreshLayout(boolean error) {
        // smartRefresh is null once the view binding has been released, so this guards a reply
        // that arrives after that.
        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
            smartRefresh.setEnableRefresh(true);
        }
        if (error) {
            // The empty view's action posts a "scene" event; ScenePageFragment reacts by rerunning
            // its initData, which rebuilds both pages, this one included.
            setEmpty(true, 0, () -> EventBus.getDefault().post(new MsgEventBean("scene")));
        }
    }


    private void setData() {
        // Clearing first makes each call replace the previous results instead of appending to
        // them.
        bannerLists.clear();
        scenarioTpls.clear();
        if (scenarios.getBanners() != null && scenarios.getBanners().size() > 0) {
            bannerLists.addAll(scenarios.getBanners());
            setBannerListData(bannerLists);
        }
        if (scenarios.getScenarioTpls() != null && scenarios.getScenarioTpls().size() > 0) {
            scenarioTpls.addAll(scenarios.getScenarioTpls());
        }

        // Example: zero banners and three templates take the else branch, so the banner and tip
        // stay visible and the empty view is hidden; only when both lists are empty are they
        // hidden and the empty view shown.
        if (bannerLists.size() == 0 && scenarioTpls.size() == 0) {
            banners.setVisibility(View.GONE);
            tv_top_tips.setVisibility(View.GONE);
            //如果scenarios为空，显示空视图
            setEmpty(true, 18, null);
        } else {
            banners.setVisibility(View.VISIBLE);
            tv_top_tips.setVisibility(View.VISIBLE);
            setEmpty(false, 18, null);
        }
        // Runs in both branches, so an emptied template list also removes the old rows.
        recommendSceneItemAdapter.notifyDataSetChanged();
    }

    private void setBannerListData(List<CommonBanner> bannerLists) {
        if (bannerLists != null && bannerLists.size() > 0) {
            List<String> paths = new ArrayList<>();
            // URLs are collected in the same order as bannerLists, so a click position maps back
            // to the same banner entry.
            for (int i = 0; i < bannerLists.size(); i++) {
                paths.add(bannerLists.get(i).getPicUrl());
            }
            banners.setImageLoader(new ImageLoader() {
                @Override
                public void displayImage(Context context, Object path, ImageView imageView) {
                    // Each banner page loads its URL with default_banner_bg as both the
                    // placeholder and the error image.
                    com.android.pelreren.iehp.imageloader.loader.ImageLoader.with(context).url((String) path).placeholder(R.drawable.default_banner_bg).error(R.drawable.default_banner_bg).into(imageView);
                }
            });
            banners.setOnBannerListener(position -> {
                // Only web links are opened
                if (!TextUtils.isEmpty(bannerLists.get(position).getContent()) && bannerLists.get(position).getContent().startsWith("http")) {
                    MobclickAgent.onEvent(getActivity(), "cj_banner", "场景_banner");
                    SmartHomeH5Activity.actionStart(mContext, bannerLists.get(position).getContent());
                }
            });
            // Called after the loader and listener are set, so the new images render with them.
            banners.update(paths);
        }
    }

}
