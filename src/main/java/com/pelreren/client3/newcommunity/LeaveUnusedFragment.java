/*
 * Shows a paged list of idle-item posts fetched from the topic-list endpoint, with type "03" and a
 * sort code picked by two header tabs. initView builds the list, header and refresh layout, and
 * initFirstFragmentData starts the first load through initData. Each response either replaces
 * mDatas or appends to it, depending on pageNo, then sets load-more and the empty-state panel.
 * Refresh, load-more, tab clicks and EventBus messages all reset or advance the shared pageNo
 * before reloading. Messages from the detail screen update a single item by its list position.
 */
package com.pelreren.client3.newcommunity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.newcommunity.adapter.LeaveUnusedAdapter;
import com.pelreren.client3.newcommunity.model.BsaeCommunityFragment;
import com.pelreren.client3.newcommunity.model.CommunicatyEvent;
import com.pelreren.client3.newcommunity.model.NeighbourhoodResult;
import com.pelreren.client3.newcommunity.model.TopicAndLeaveInfo;
import com.pelreren.client3.user.model.UserVerifyUtil;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *闲置
 */
public class LeaveUnusedFragment extends BsaeCommunityFragment implements OnRefreshLoadMoreListener {
    private RecyclerView rv_leave_unused_data;

    private SmartRefreshLayout refreshlayout;
    private LeaveUnusedAdapter leaveUnusedAdapter;
    private UserVerifyUtil userVerifyUtil = new UserVerifyUtil();
    /**
     * All pages loaded so far: replaced when page 1 arrives, extended for later pages, and handed
     * to the adapter as its data.
     */
    private List<TopicAndLeaveInfo> mDatas;
    /**
     * One-based page that the next request asks for; it is changed before each load and stepped
     * back when a later page fails.
     */
    private int pageNo = 1;

    //筛选排序：tv_leave_all 为 01，tv_leave_city 为 02
    private String sort = "01";

    //列表头部
    private View headerView;
    private TextView tv_leave_all;
    private TextView tv_leave_city;
    private RelativeLayout rl_leave_all;
    private RelativeLayout rl_leave_city;

    public static LeaveUnusedFragment newInstance() {
        LeaveUnusedFragment sayFragment = new LeaveUnusedFragment();
        Bundle bundle = new Bundle();
        sayFragment.setArguments(bundle);
        return sayFragment;
    }

    @Override
    public View initView() {
        mRootView = LayoutInflater.from(mContext).inflate(R.layout.fragment_leave_unused, null);
        rv_leave_unused_data = mRootView.findViewById(R.id.rv_leave_unused_data);
        refreshlayout = mRootView.findViewById(R.id.refreshlayout);
        // The loading panel stays visible until a response with code 10000 hides it.
        mRootView.findViewById(R.id.loading).setVisibility(View.VISIBLE);
        leaveUnusedAdapter = new LeaveUnusedAdapter(R.layout.item_talk_layout);
        // The header carries the two sort tabs and sits above the list items.
        leaveUnusedAdapter.addHeaderView(initHeaderView());
        rv_leave_unused_data.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rv_leave_unused_data.setAdapter(leaveUnusedAdapter);
        rv_leave_unused_data.setItemViewCacheSize(10);
        refreshlayout.setOnRefreshLoadMoreListener(this);
        refreshlayout.setEnableRefresh(true);
        // The publish screen opens only when the verify check returns true.
        mRootView.findViewById(R.id.tv_leave_unused_publish).setOnClickListener(view -> {
            if (UserVerifyUtil.showVerifyInfoDialog(getContext())) {
                requireContext().startActivity(new Intent(requireContext(), LeaveUnusedPublicActivity.class));
            }
        });
        return mRootView;
    }

    private View initHeaderView() {
        headerView = LayoutInflater.from(mContext).inflate(R.layout.item_header_leave_unused, null);
        tv_leave_all = headerView.findViewById(R.id.tv_leave_all);
        tv_leave_city = headerView.findViewById(R.id.tv_leave_city);
        rl_leave_all = headerView.findViewById(R.id.rl_leave_all);
        rl_leave_city = headerView.findViewById(R.id.rl_leave_city);
        // Each tab highlights itself, clears the other tab's container background, stores its sort
        // code and resets to page 1, so the response replaces the list instead of appending to it.
        tv_leave_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setViewSelect(tv_leave_all);
                rl_leave_city.setBackgroundColor(Color.TRANSPARENT);
                sort = "01";
                pageNo = 1;
                loadData("03", sort);
            }
        });
        tv_leave_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setViewSelect(tv_leave_city);
                rl_leave_all.setBackgroundColor(Color.TRANSPARENT);
                sort = "02";
                pageNo = 1;
                loadData("03", sort);
            }
        });
        // Only acts if the header already has a parent, since a view can have one parent when the
        // adapter adds it.
        ViewGroup viewGroup = (ViewGroup) headerView.getParent();
        if (null != viewGroup) {
            viewGroup.removeAllViews();
        }
        return headerView;
    }

    /**
     * Puts both tabs back on the unselected drawable, then gives the clicked tab the selected
     * drawable.
     */
    private void setViewSelect(TextView selectView) {
        tv_leave_city.setBackgroundResource(R.drawable.shape_gradient_oval);
        tv_leave_city.setTextColor(Color.parseColor("#FFFFFF"));
        tv_leave_all.setBackgroundResource(R.drawable.shape_gradient_oval);
        tv_leave_all.setTextColor(Color.parseColor("#FFFFFF"));
        selectView.setBackgroundResource(R.drawable.shape_leave_topic);
        selectView.setTextColor(Color.parseColor("#FFFFFFFF"));
    }

    @Override
    public void setUserVisibleHint(boolean isFragmentVisible_) {
        super.setUserVisibleHint(isFragmentVisible_);
    }

    @Override
    public void initFirstFragmentData() {
        initData();
    }

    @Override
    public void initData() {
        // Every reload path ends here; registerEventBus is guarded, so repeated calls register
        // only once.
        loadData("03", sort);
        registerEventBus();
    }

    /**
     * pageNo and PAGE_SIZE are read when the call is made, so callers must set pageNo first; every
     * caller passes "03" as the type.
     */
    private void loadData(String type, String sort) {
        Map<String, Object> params = new HashMap<>();
        params.put("projectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());
        params.put("type", type);
        params.put("sort", sort);
        params.put("pageNo", pageNo);
        params.put("pageSize", PAGE_SIZE);
        params.put("businessType", "PROJECT");
        params.put("activityId", "");
        HttpClient.post("ghome/topicThird/getTopicList.do", params, new SimpleHttpListener<NeighbourhoodResult>() {
            @Override
            public void onSucceed(NeighbourhoodResult loginResult) {
                // Both finish calls run on every outcome, so whichever spinner started the load
                // stops.
                refreshlayout.finishLoadMore();
                refreshlayout.finishRefresh();
                // Only code 10000 counts as success; any other code shows the server's description
                // and leaves the list as it was.
                if (loginResult.getCode() == 10000) {
                    mRootView.findViewById(R.id.loading).setVisibility(View.GONE);
                    showView(loginResult);
                } else {
                    showToast(loginResult.getDesc());
                }
            }

            @Override
            public void onFailed(NeighbourhoodResult loginResult) {
                refreshlayout.finishLoadMore();
                refreshlayout.finishRefresh();
                // Undoes the increment from onLoadMore so the same page is asked for again: pageNo
                // 3 failing drops back to 2, and the next load-more requests 3 again. Page 1 stays
                // at 1.
                if (pageNo > 1) {
                    pageNo--;
                }
                showToast(loginResult.getDesc(), loginResult.getCode());
            }
        });
    }

    private void showView(NeighbourhoodResult loginResult) {
        // A page after the first is appended to mDatas; page 1 replaces mDatas with the returned
        // list.
        if (leaveUnusedAdapter != null && pageNo != 1) {
            if (loginResult != null) {
                mDatas.addAll(loginResult.getResult());
                leaveUnusedAdapter.setNewData(mDatas);
            }
        } else {
            if (loginResult != null) {
                mDatas = loginResult.getResult();
            }
            leaveUnusedAdapter.setNewData(mDatas);
        }
        // Load-more stays on only while the total is a non-zero multiple of PAGE_SIZE. With a page
        // size of 10, 20 items keep it on, while 25 turn it off because the last page came back
        // short.
        refreshlayout.setEnableLoadMore(mDatas != null && (mDatas.size() % PAGE_SIZE == 0 && !mDatas.isEmpty()));
        // The listener is set again after each response. The position it passes to the detail
        // screen comes back in events and is used there to index mDatas.
        leaveUnusedAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TopicAndLeaveInfo leaveData = (TopicAndLeaveInfo) adapter.getData().get(position);
                LeaveUnusedDetailActivity.actionStart((Activity) mContext, "" + leaveData.getTopicId(), leaveData.getType(), position);
            }
        });
        // The empty state is checked again after every successful response.
        initEmptyView(mDatas);
    }

    private void initEmptyView(List<TopicAndLeaveInfo> mDatas) {
        // With no items, pull-to-refresh is turned off and a tap on the empty panel refreshes
        // instead. The top margin equals the header's measured height, so the panel sits below the
        // header.
        if (mDatas == null || mDatas.isEmpty()) {
            refreshlayout.setEnableRefresh(false);
            //防止刷新
            View loadingView = mRootView.findViewById(R.id.ll_loading);
            loadingView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRefresh(refreshlayout);
                }
            });
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(loadingView.getLayoutParams());
            params.setMargins(0, headerView.getMeasuredHeight(), 0, 0);
            loadingView.setLayoutParams(params);
            mRootView.findViewById(R.id.ll_loading).setVisibility(View.VISIBLE);
            TextView tvEmpty = mRootView.findViewById(R.id.tv_empty);
            tvEmpty.setText("\u6682\u65e0\u4efb\u4f55\u60f3\u90bb\u53d1\u5e03\u95f2\u7f6e");
        } else {
            refreshlayout.setEnableRefresh(true);
            mRootView.findViewById(R.id.ll_loading).setVisibility(View.GONE);
        }
    }

    /**
     * The check stops a second registration when initData runs again on refresh or load-more.
     */
    public void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        // Unregisters the registration made in initData; once the view is recreated, the next
        // initData registers again.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messsageEventBus(CommunicatyEvent communicatyEvent) {
        if (communicatyEvent == null) return;
        // A refresh message reloads from page 1 and replaces the whole list.
        if ("LeaveUnusedFragmentRefresh".equals(communicatyEvent.getMsg())) {
            pageNo = 1;
            initData();
        }
        //详情页状态变化刷新
        if ("LeaveUnusedDetailActivity_ChangeStatus".equals(communicatyEvent.getMsg())) {
            // A position of -1 marks no list item; any other position indexes mDatas directly. The
            // return skips the comment check below.
            if (leaveUnusedAdapter != null && mDatas != null && communicatyEvent.getPosiont() != -1) {
                TopicAndLeaveInfo topicData = mDatas.get(communicatyEvent.getPosiont());
                leaveUnusedAdapter.setItemStatus(topicData);
            }
            return;
        }
        //评论监听刷新
        if ("LeaveUnusedDetailActivity_ChangeComment".equals(communicatyEvent.getMsg())) {
            if (leaveUnusedAdapter != null && mDatas != null && communicatyEvent.getPosiont() != -1) {
                //按事件携带的评论数据更新条目
                if (communicatyEvent.getCommentInfo() == null && communicatyEvent.getInfo() == null) {
                    leaveUnusedAdapter.setCommentStatus("00", mDatas.get(communicatyEvent.getPosiont()), communicatyEvent.getComment(), null);
                } else {
                    if (communicatyEvent.getInfo() != null && communicatyEvent.getCommentInfo() == null) {
                        leaveUnusedAdapter.setCommentStatus("01", mDatas.get(communicatyEvent.getPosiont()), communicatyEvent.getComment(), markCommentData(communicatyEvent));
                    } else {
                        if (communicatyEvent.getInfo() == null && communicatyEvent.getCommentInfo() != null) {
                            leaveUnusedAdapter.setCommentStatus("01", mDatas.get(communicatyEvent.getPosiont()), communicatyEvent.getComment(), communicatyEvent.getCommentInfo());
                        }
                    }
                }

            }
        }
    }

    //标记评论数据
    private TopicAndLeaveInfo.CommentListInfo markCommentData(CommunicatyEvent communicatyEvent) {
        // Called only when the event's info is non-null; copies its fields into a new
        // CommentListInfo, and the target comment id becomes a string by concatenation.
        TopicAndLeaveInfo.CommentListInfo commentListInfo = new TopicAndLeaveInfo.CommentListInfo();
        commentListInfo.setToCommentId("" + communicatyEvent.getInfo().getToCommentId());
        commentListInfo.setToNickName(communicatyEvent.getInfo().getToNickName());
        commentListInfo.setContent(communicatyEvent.getInfo().getContent());
        commentListInfo.setFromNickName(communicatyEvent.getInfo().getFromNickName());
        commentListInfo.setToUserId(communicatyEvent.getInfo().getToUserId());
        commentListInfo.setCommentId(communicatyEvent.getInfo().getCommentId());
        commentListInfo.setTopicId(communicatyEvent.getInfo().getTopicId());
        commentListInfo.setFromUserId(communicatyEvent.getInfo().getFromUserId());
        return commentListInfo;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Increments before the request is sent; onFailed steps it back if that page fails.
        pageNo++;
        initData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Also called when the empty-state panel is tapped, so both paths reload from page 1.
        pageNo = 1;
        initData();
    }
}
