/*
 * Shows the current user's interaction messages as a paged list with pull-to-refresh and
 * load-more. initData and both refresh callbacks lead to getData, which posts the request for the
 * current page. setData merges the reply into mDatas, switches between the list and an empty-state
 * animation, and decides whether another page may exist. Tapping an item routes by its type code
 * to a profile, a post detail or a shared topic screen. onResume and onPause post start and stop
 * timing events for this page on EventBus.
 */
package com.pelreren.client3.newcommunity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.pelreren.base.BaseMiniProgramActivity;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.burypoint.model.PageEnum;
import com.pelreren.client3.burypoint.model.TimePointRequest;
import com.pelreren.client3.newcommunity.adapter.CommunityInteractionAdapter;
import com.pelreren.client3.newcommunity.model.CommunityInteractionResult;
import com.pelreren.client3.user.profile.MainUserInfoActivity;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;


/**
 * 社区互动
 *
 */
public class CommunityInteractionActivity extends BaseMiniProgramActivity implements
        OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.empty_view_bg)
    View empty_view_bg;

    @BindView(R.id.empty_content)
    TextView empty_content;

    @BindView(R.id.iv_no_data)
    protected LottieAnimationView iv_no_data;


    /**
     * Holds every row loaded so far; the first page replaces it, later pages append to it, and the
     * adapter is handed this list each time.
     */
    private List<CommunityInteractionResult.CommunityInteraction> mDatas;
    private CommunityInteractionAdapter mAdapter;
    /**
     * 1-based page index sent as pageNo; setData reads it to decide whether to replace or append,
     * so it must match the page being requested.
     */
    private int pageNo = 1;

    public static void actionStart(Activity activity) {
        Intent intent = new Intent(activity, CommunityInteractionActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_community_interaction;
    }


    @Override
    public void initView() {
        setTitle("社区互动");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        // Begins with no data; rows arrive only through setNewData in setData.
        mAdapter = new CommunityInteractionAdapter(R.layout.item_topic_interaction, null);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CommunityInteractionResult.CommunityInteraction c = (CommunityInteractionResult.CommunityInteraction) adapter.getItem(position);
                goActivity(c);
            }
        });
        recyclerView.setAdapter(mAdapter);
    }


    @Override
    public void initListener() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    public void initData() {
        // The dialog is shown only for the first load; setData and onFailed both close it.
        loadingDialog.showDialog();
        getData();
    }

    private void getData() {
        Map<String, Object> param = new HashMap<>();
        param.put("projectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());
        param.put("pageNo", pageNo);
        // Page size 20 is also the divisor setData uses to judge whether more pages remain.
        param.put("pageSize", 20);
        param.put("ownerUserId", SelletorApplication.Instance().getUserInfo().getUserId());
        param.put("businessType", "INTERACTIVE");
        com.pelreren.lib3.http.HttpClient.post("ghome/topicThird/getTopicList.do", param, new SimpleHttpListener<CommunityInteractionResult>() {
            @Override
            public void onSucceed(CommunityInteractionResult data) {
                setData(data);
            }

            @Override
            public void onFailed(CommunityInteractionResult errorMsg) {
                loadingDialog.closeDialog();
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Undoes the increment from onLoadMore, so after a failed request for page 3
                // pageNo is back at 2 and the next load-more asks for page 3 again.
                if (pageNo > 1) {
                    pageNo--;
                }
            }
        });
    }

    private void setData(CommunityInteractionResult data) {
        loadingDialog.closeDialog();
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        // Pages after the first append to mDatas, and a null reply there leaves the list
        // unchanged; the first page replaces mDatas, though a null first-page reply keeps the
        // previous rows.
        if (mAdapter != null && pageNo != 1) {
            if (data != null) {
                mDatas.addAll(data.getResult());
                mAdapter.setNewData(mDatas);
            }
        } else {
            if (data != null) {
                mDatas = data.getResult();
            }
            mAdapter.setNewData(mDatas);
        }
        // An empty or absent list hides the refresh layout entirely and plays the empty-message
        // animation in its place.
        if (mDatas == null || mDatas.isEmpty()) {
            empty_view_bg.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
            empty_content.setText("暂无互动消息");
            iv_no_data.setAnimation("empty_msg_center.json");
            iv_no_data.playAnimation();
        } else {
            empty_view_bg.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }

        // Load-more stays on only when the row count is a non-zero multiple of 20, taken as a sign
        // that the last page came back full: 40 rows enable it, 35 or 0 disable it.
        refreshLayout.setEnableLoadMore(mDatas != null && mDatas.size() % 20 == 0 && !mDatas.isEmpty());
    }

    private void goActivity(CommunityInteractionResult.CommunityInteraction c) {
        // An item with status 00 is ignored silently unless it is type 08, so type 01 with status
        // 00 opens nothing.
        if ("00".equals(c.getStatus()) && !"08".equals(c.getType())) { //08 个人动态不用判断status状态
            return;
        }
        // Type 08 treats topicId as a user id and opens that profile; types 05 and 07 share one
        // screen, told apart by the activity or topic mode string and given the item's url.
        if ("08".equals(c.getType())) {
            MainUserInfoActivity.actionStart(this, c.getTopicId() + "");
        } else if ("01".equals(c.getType())) {//邻里圈帖子详情
            NeighbourhoodDetailActivity.actionStart(this, c.getTopicId() + "", c.getType(), -1);
        } else if ("03".equals(c.getType())) {//逛闲置帖子详情
            LeaveUnusedDetailActivity.actionStart(this, c.getTopicId() + "", c.getType(), -1);
        } else if ("05".equals(c.getType())) {
            TopicCommonUsedActivity.actionStart(this, c.getTopicId() + "", "activity", c.getUrl());
        } else if ("07".equals(c.getType())) {
            TopicCommonUsedActivity.actionStart(this, c.getTopicId() + "", "topic", c.getUrl());
        } else {
            showToast("未知内容，不支持点击");
        }
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes setData replace the list rather than append to it.
        pageNo = 1;
        getData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page number advances before the request; a refresh resets it and a failed request steps it back.
        pageNo++;
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        addTimeBury("start");
    }

    @Override
    protected void onPause() {
        super.onPause();
        addTimeBury("stop");
    }

    /**
     * Each event carries the page tag PA_SQHD and either start or stop, so a resume and the
     * following pause bracket the time spent on this screen.
     */
    private void addTimeBury(String type) {
        TimePointRequest.DurationListBean d = new TimePointRequest.DurationListBean();
        d.setPage(PageEnum.PA_SQHD);
        d.setType(type);
        EventBus.getDefault().post(d);
    }
}
