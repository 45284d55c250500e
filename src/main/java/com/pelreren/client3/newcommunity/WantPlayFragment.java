/*
 * Loads one page of community content, with activities and hot topics, from a single POST request
 * and shows it as two lists, or as an empty state. initView inflates the layout into the base
 * class's mRootView and wires the pull-to-refresh and the two "all" links. initData,
 * initFirstFragmentData, onRefresh and the empty-state tap all lead to loadData. The response goes
 * through showView, which first sets which sections are visible with initEmpty. If a result
 * exists, it then builds a vertical list of at most three activities and a horizontal list of at
 * most five topics. Tapping an item in either list opens TopicCommonUsedActivity. initView must
 * run before any load, because the callbacks use refreshlayout, iv_nm_tow_load_bg and mRootView.
 */
package com.pelreren.client3.newcommunity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.newcommunity.adapter.WantPlayAdapter;
import com.pelreren.client3.newcommunity.adapter.WantPlayTopicAdapter;
import com.pelreren.client3.newcommunity.model.BsaeCommunityFragment;
import com.pelreren.client3.newcommunity.model.WantPlayDataResult;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.Map;

public class WantPlayFragment extends BsaeCommunityFragment implements OnRefreshListener {
    private RecyclerView rv_activity_list;
    private LinearLayoutManager dataManager;
    private SmartRefreshLayout refreshlayout;
    private WantPlayAdapter wantPlayAdapter;
    private RecyclerView rv_topic_list;
    private LinearLayoutManager horizontadataManager;
    private TextView tv_all_activity;
    private TextView tv_all_topic;
    private ImageView iv_nm_tow_load_bg;

    /**
     * Gives the fragment an empty arguments Bundle, so callers never receive null from
     * getArguments.
     */
    public static WantPlayFragment newInstance() {
        WantPlayFragment fragment = new WantPlayFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public View initView() {
        // Inflating with a null parent means the root layout params in the XML are not applied.
        // initEmpty later looks up its views in this mRootView.
        mRootView = LayoutInflater.from(mContext).inflate(R.layout.fragment_want_play, null);
        rv_activity_list = (RecyclerView) mRootView.findViewById(R.id.rv_activity_list);
        iv_nm_tow_load_bg = (ImageView) mRootView.findViewById(R.id.iv_nm_tow_load_bg);
        refreshlayout = (SmartRefreshLayout) mRootView.findViewById(R.id.refreshlayout);
        refreshlayout.setOnRefreshListener(this);
        refreshlayout.setEnableRefresh(true);
        // Only pull-down refresh is offered, and there is no paging. initEmpty turns refresh off
        // while the empty state is shown and back on when data arrives.
        refreshlayout.setEnableLoadMore(false);
        rv_topic_list = (RecyclerView) mRootView.findViewById(R.id.rv_topic_list);
        tv_all_activity = (TextView) mRootView.findViewById(R.id.tv_all_activity);
        tv_all_topic = (TextView) mRootView.findViewById(R.id.tv_all_topic);
        // The loading background starts visible. onSucceed and onFailed hide it.
        iv_nm_tow_load_bg.setVisibility(View.VISIBLE);
        // Must come after the findViewById calls above, because it sets listeners on
        // tv_all_activity and tv_all_topic.
        initListener();
        return mRootView;
    }

    @Override
    public void initData() {
        // Nothing guards against repeat calls. Each call, like each refresh, sends a new request
        // and rebuilds both adapters when it answers.
        loadData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Only delegates. Loading does not follow visibility here, so the first load comes through
        // initFirstFragmentData.
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void initFirstFragmentData() {
        initData();
    }

    private void initListener() {
        tv_all_activity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, AllActivityInActivity.class);
                mContext.startActivity(intent);
            }
        });

        tv_all_topic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, AllTopicActivity.class);
                mContext.startActivity(intent);
            }
        });


    }

    private void loadData() {
        Map<String, Object> map = new HashMap<>();
        // The request body has a single key, the main project code from the application's current
        // user info.
        map.put("projectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());
        HttpClient.post("ghome/communityInfo/activitiesAndTopics.do", map, new SimpleHttpListener<WantPlayDataResult>() {
            @Override
            public void onSucceed(WantPlayDataResult entity) {
                // Both the success and failure paths end the refresh indicator and remove the
                // loading background.
                refreshlayout.finishRefresh();
                iv_nm_tow_load_bg.setVisibility(View.GONE);
                showView(entity);
            }

            @Override
            public void onFailed(WantPlayDataResult result) {
                refreshlayout.finishRefresh();
                iv_nm_tow_load_bg.setVisibility(View.GONE);
                // On failure, the lists built by an earlier success stay on screen. Only a toast
                // with the server's description and code is added.
                showToast(result.getDesc(), result.getCode());
            }
        });
    }

    private void showView(WantPlayDataResult entity) {
        // Runs before the null check, so a response with a null result still switches the screen
        // to the empty state.
        initEmpty(entity);
        if (entity.getResult() == null) {
            return;
        }
        initTopView(entity);
        initBottomView(entity);

    }

    private void initTopView(WantPlayDataResult entity) {
        // A new adapter is created on every successful load and replaces the previous one, along
        // with its click listener.
        wantPlayAdapter = new WantPlayAdapter(R.layout.item_want_play_activity);
        // Lists longer than three are cut to the first three through a subList view. For example,
        // 7 activities show indices 0 to 2. A null list, or one with three or fewer items, is
        // passed on as it is.
        if (entity.getResult().getCommunityActivityInfos() != null && entity.getResult().getCommunityActivityInfos().size() > 3) {
            wantPlayAdapter.setNewData(entity.getResult().getCommunityActivityInfos().subList(0, 3));
        } else {
            wantPlayAdapter.setNewData(entity.getResult().getCommunityActivityInfos());
        }

        rv_activity_list.setAdapter(wantPlayAdapter);
        // The layout manager is also recreated on each load and set after the adapter.
        dataManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rv_activity_list.setLayoutManager(dataManager);

        wantPlayAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // position indexes the adapter's data, which is the trimmed list, so it lines up
                // with the visible rows.
                WantPlayDataResult.ActivityInfos data = (WantPlayDataResult.ActivityInfos) adapter.getData().get(position);
                // mContext must be an Activity here, or the cast throws ClassCastException. The
                // item type passed is the string "activity".
                TopicCommonUsedActivity.actionStart((Activity) mContext, data.getActivityId(), "activity", data.getUrl());
            }
        });
    }

    private void initBottomView(WantPlayDataResult entity) {
        WantPlayTopicAdapter wantPlayTopicAdapter = new WantPlayTopicAdapter(R.layout.item_want_play_topic);
        // Works like the activity list but with a limit of five. For example, 8 topics show the
        // first 5.
        if (entity.getResult().getHotTopicInfos() != null && entity.getResult().getHotTopicInfos().size() > 5) {
            wantPlayTopicAdapter.setNewData(entity.getResult().getHotTopicInfos().subList(0, 5));
        } else {
            wantPlayTopicAdapter.setNewData(entity.getResult().getHotTopicInfos());
        }

        horizontadataManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        rv_topic_list.setLayoutManager(horizontadataManager);
        rv_topic_list.setAdapter(wantPlayTopicAdapter);
        wantPlayTopicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                WantPlayDataResult.TopicInfos data = (WantPlayDataResult.TopicInfos) adapter.getData().get(position);
                // The essence id is joined with "" to make the string id that actionStart takes.
                // The item type is "topic".
                TopicCommonUsedActivity.actionStart((Activity) mContext, data.getEssenceId() +"", "topic", data.getUrl());
            }
        });
    }

    private void initEmpty(WantPlayDataResult entity) {
        // The page counts as empty when the result is null, or when both lists are null or have no
        // items. For example, 0 topics and 2 activities is not empty; the else branch then hides
        // only the topic group.
        if (entity.getResult() == null
                || ((entity.getResult().getHotTopicInfos() == null || entity.getResult().getHotTopicInfos().size() < 1)
                && (entity.getResult().getCommunityActivityInfos() == null || entity.getResult().getCommunityActivityInfos().size() < 1))) {
            mRootView.findViewById(R.id.cl_activity_group).setVisibility(View.GONE);//热门活动
            mRootView.findViewById(R.id.cl_topic_group).setVisibility(View.GONE);//热门话题
            mRootView.findViewById(R.id.tv_nm_communit_empty).setVisibility(View.VISIBLE);
            ((TextView) mRootView.findViewById(R.id.tv_empty)).setText("这里什么也没有");
            // While empty, reloading works only through this tap. It calls onRefresh directly, and
            // pull-to-refresh is disabled just below.
            mRootView.findViewById(R.id.tv_nm_communit_empty).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击刷新重新加载数据
                    onRefresh(refreshlayout);
                }
            });
            refreshlayout.setEnableRefresh(false);
        } else {

            // Both groups are first made visible. The two checks below then hide whichever list
            // turned out empty.
            mRootView.findViewById(R.id.cl_activity_group).setVisibility(View.VISIBLE);
            mRootView.findViewById(R.id.cl_topic_group).setVisibility(View.VISIBLE);
            mRootView.findViewById(R.id.tv_nm_communit_empty).setVisibility(View.GONE);
            refreshlayout.setEnableRefresh(true);
            if (entity.getResult().getCommunityActivityInfos() != null && entity.getResult().getCommunityActivityInfos().size() >= 1) {
                mRootView.findViewById(R.id.cl_activity_group).setVisibility(View.VISIBLE);
            } else {
                //无活动
                mRootView.findViewById(R.id.cl_activity_group).setVisibility(View.GONE);
            }
            if (entity.getResult().getHotTopicInfos() != null && entity.getResult().getHotTopicInfos().size() >= 1) {
                mRootView.findViewById(R.id.cl_topic_group).setVisibility(View.VISIBLE);
            } else {
                //无话题
                mRootView.findViewById(R.id.cl_topic_group).setVisibility(View.GONE);

            }
        }


    }


    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // The RefreshLayout argument is not used. Pull-to-refresh and the empty-state tap both run
        // the same request.
        loadData();
    }
}
