/*
 * Shows a paged list of one user's comments (business type MYCOMMENT) with pull-to-refresh and
 * load-more, drawn by CommunicatyReplyAdapter, and opens the commented post when a row is tapped.
 * newInstance stores the owner id and reply limit, but they are read in initData, not initView, so
 * both fields stay null until initData has run. loadDatas requests the current pageNo and passes a
 * successful result to showView, which replaces the rows on page 1 and appends on later pages. A
 * "00" reply limit is checked last in showView and always hides the list behind a no-permission
 * message.
 */
package com.pelreren.client3.user.profile;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.newcommunity.LeaveUnusedDetailActivity;
import com.pelreren.client3.newcommunity.NeighbourhoodDetailActivity;
import com.pelreren.client3.newcommunity.TopicCommonUsedActivity;
import com.pelreren.client3.newcommunity.model.BsaeCommunityFragment;
import com.pelreren.client3.newcommunity.model.NeighbourhoodResult;
import com.pelreren.client3.newcommunity.model.TopicAndLeaveInfo;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 圈子回复
 */
public class CommunicatyReplyFragment extends BsaeCommunityFragment implements OnRefreshListener, OnLoadMoreListener {
    private RecyclerView rv_reply_data;
    private SmartRefreshLayout refreshLayout;
    /**
     * One-based page index shared by the two gesture callbacks, loadDatas and showView, which
     * appends when it is not 1.
     */
    private int pageNo = 1;
    private CommunicatyReplyAdapter adapter;
    private LinearLayoutManager dataManager;
    /**
     * Rows given to the adapter; on page 1 this field is pointed at the list returned by
     * getResult.
     */
    private List<TopicAndLeaveInfo> mDatas = new ArrayList<>();

    private String ownerUserId; // 属主用户id
    private String replyLimit;// 回复权限


    /**
     * initData reads these values back under the same keys, so a renamed key must change in both
     * places.
     */
    public static CommunicatyReplyFragment newInstance(String ownerUserId, String replyLimit) {
        CommunicatyReplyFragment fragment = new CommunicatyReplyFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ownerUserId", ownerUserId);
        bundle.putString("replyLimit", replyLimit);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View initView() {
        mRootView = LayoutInflater.from(mContext).inflate(R.layout.fragment_community_reply, null);
        rv_reply_data = (RecyclerView) mRootView.findViewById(R.id.rv_reply_data);
        refreshLayout = (SmartRefreshLayout) mRootView.findViewById(R.id.refreshLayout);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        // Refresh and load-more use separate listener interfaces, both handled by this class and
        // both ending in loadDatas.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        adapter = new CommunicatyReplyAdapter(R.layout.community_reply_item);
        dataManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rv_reply_data.setLayoutManager(dataManager);
        rv_reply_data.setAdapter(adapter);
        rv_reply_data.setItemViewCacheSize(10);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row comes from the adapter's own data so the position matches the display.
                TopicAndLeaveInfo topicAndLeaveInfo = (TopicAndLeaveInfo) adapter.getData().get(position);
                goActivityDetail(topicAndLeaveInfo);
            }
        });
        return mRootView;
    }

    @Override
    public void initData() {
        // getArguments is dereferenced directly, so the fragment must be created through
        // newInstance; these reads must come before loadDatas, which sends ownerUserId.
        ownerUserId = getArguments().getString("ownerUserId");
        replyLimit = getArguments().getString("replyLimit");
        loadDatas();
    }

    // 网络请求-圈子-上拉加载、下拉刷新
    private void loadDatas() {
        Map<String, Object> map = new HashMap<>();
        map.put("projectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());
        map.put("ownerUserId", ownerUserId);// 属主id
        // pageNo is read here, so the gesture callbacks set it before calling.
        map.put("pageNo", pageNo);
        map.put("pageSize", PAGE_SIZE);// 页大小
        // MYCOMMENT asks the shared list endpoint for this user's comments instead of their posts.
        map.put("businessType", "MYCOMMENT");// 查看哪里的评论

        HttpClient.post("ghome/topicThird/getTopicList.do", map, new SimpleHttpListener<NeighbourhoodResult>() {
            @Override
            public void onSucceed(NeighbourhoodResult result) {
                // Both indicators are stopped because either gesture may have started this
                // request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Only code 10000 counts as success.
                if (result.getCode() == 10000) {
                    showView(result);
                } else {
                    // Undoes the increment made by onLoadMore so the next load-more asks for the
                    // same page; page 1 stays at 1.
                    if (pageNo > 1) pageNo--;
                    showToast(result.getDesc());
                }
            }

            @Override
            public void onFailed(NeighbourhoodResult result) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (pageNo > 1) pageNo--;
                showToast(result.getDesc(), result.getCode());
            }
        });
    }

    // 数据显示
    private void showView(NeighbourhoodResult results) {
        // Load-more path: 10 rows shown plus a 10-row page gives 20; a null result leaves the rows
        // unchanged.
        if (adapter != null && pageNo != 1) {
            if (results != null) {
                mDatas.addAll(results.getResult());
                adapter.setNewData(mDatas);
            }

        } else {
            // Page 1 path: the server's list replaces the rows, and a null result rebinds the old
            // list.
            if (results != null) {
                mDatas = results.getResult();
            }
            adapter.setNewData(mDatas);

        }

        // Enables load-more only when there are rows and their count is a multiple of PAGE_SIZE;
        // if PAGE_SIZE were 10, 30 rows keeps it on, 27 turns it off.
        refreshLayout.setEnableLoadMore(!(mDatas != null && mDatas.size() % PAGE_SIZE == 0 && !mDatas.isEmpty()) ? false : true);

        // Exactly one of the list and the empty-state view is visible.
        if (mDatas != null && !mDatas.isEmpty()) {
            mRootView.findViewById(R.id.data_empty_status).setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        } else {
            mRootView.findViewById(R.id.data_empty_status).setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);

            // The current user's id is made a string to compare with ownerUserId; both branches
            // set the same text.
            if ((SelletorApplication.Instance().getUserInfo().getUserId() + "").equals(ownerUserId)) {// 查看自己的主页显示
                ((TextView) mRootView.findViewById(R.id.empty_content)).setText("~空空如也~");
            } else {// 查看他人的主页显示
                ((TextView) mRootView.findViewById(R.id.empty_content)).setText("~空空如也~");
            }

        }

        // Applied after the data branches, so the no-permission message wins even when rows were
        // returned.
        if ("00".equals(replyLimit)) {
            // 显示无权限提示
            mRootView.findViewById(R.id.data_empty_status).setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
            ((TextView) mRootView.findViewById(R.id.empty_content)).setText("由于对方设置，您无法查看 Ta 的回复");
        }

    }

    // 跳转详情页
    private void goActivityDetail(TopicAndLeaveInfo topicAndLeaveInfo) {
        // 进入详情页
        if (TextUtils.equals("01", topicAndLeaveInfo.getType())) {// 话题

            // Type "01" and "03" pass their own type and -1; "05" and "07" open
            // TopicCommonUsedActivity with "activity" or "topic" and the item url; other types do
            // nothing.
            NeighbourhoodDetailActivity.actionStart(getActivity(), topicAndLeaveInfo.getTopicId() + "", topicAndLeaveInfo.getType(), -1);
        } else if (TextUtils.equals("03", topicAndLeaveInfo.getType())) {
            LeaveUnusedDetailActivity.actionStart(getActivity(), topicAndLeaveInfo.getTopicId() + "", topicAndLeaveInfo.getType(), -1);
        } else if (TextUtils.equals("05", topicAndLeaveInfo.getType())) {// 活动
            TopicCommonUsedActivity.actionStart(getActivity(), topicAndLeaveInfo.getTopicId() + "", "activity", topicAndLeaveInfo.getUrl());
        } else if (TextUtils.equals("07", topicAndLeaveInfo.getType())) {// 专题
            TopicCommonUsedActivity.actionStart(getActivity(), topicAndLeaveInfo.getTopicId() + "", "topic", topicAndLeaveInfo.getUrl());
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request; the failure branches in loadDatas undo it.
        pageNo++;
        loadDatas();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes showView replace the rows.
        pageNo = 1;
        loadDatas();
    }
}
