/*
 * Shows a paged list of one user's own posts (business type MYPUBLISH) inside a pull-to-refresh
 * list and opens a detail screen when a row is tapped. newInstance stores the owner id and publish
 * limit as arguments, and initView reads them back and wires the list, adapter and refresh
 * callbacks. initData and initFirstFragmentData both call loadDatas, which requests the current
 * pageNo and passes a successful result to showView. Refresh resets pageNo to 1 so showView
 * replaces the list, load-more increments it so showView appends, and every failure path undoes
 * the increment.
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
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 圈子 我的发布
 */
public class CommunicatyPublicFragment extends BsaeCommunityFragment implements OnRefreshLoadMoreListener {

    private RecyclerView rv_community_data;
    private SmartRefreshLayout refreshLayout;
    /**
     * One-based page index shared by onRefresh, onLoadMore, loadDatas and showView; showView
     * treats 1 as "replace" and anything else as "append".
     */
    private int pageNo=1;
    private CommunicatyPublicAdapter adapter;
    private LinearLayoutManager dataManager;
    /**
     * Rows shown by the adapter; on page 1 this field is pointed at the list returned by getResult
     * instead of being filled.
     */
    private List<TopicAndLeaveInfo> mDatas=new ArrayList<>();
    private String ownerUserId="";// 属主id
    private String publishLimit;// 权限

    /**
     * initView reads the two values back under these exact keys, so renaming a key here needs the
     * same change there.
     */
    public static CommunicatyPublicFragment newInstance(String ownerUserId, String publishLimit) {
        CommunicatyPublicFragment fragment = new CommunicatyPublicFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ownerUserId", ownerUserId);
        bundle.putString("publishLimit", publishLimit);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View initView() {
        // getArguments is dereferenced directly, so the fragment must be created through
        // newInstance.
        ownerUserId = getArguments().getString("ownerUserId");
        publishLimit = getArguments().getString("publishLimit");
        mRootView = LayoutInflater.from(mContext).inflate(R.layout.fragment_community, null);
        rv_community_data=(RecyclerView) mRootView.findViewById(R.id.rv_community_data);
        refreshLayout=(SmartRefreshLayout)mRootView.findViewById(R.id.refreshLayout);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        // This class handles both refresh and load-more through one listener, and both gestures go
        // to loadDatas.
        refreshLayout.setOnRefreshLoadMoreListener(this);
        adapter=new CommunicatyPublicAdapter(R.layout.community_mypublic_item);
        dataManager = new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL, false);
        rv_community_data.setLayoutManager(dataManager);
        rv_community_data.setAdapter(adapter);
        rv_community_data.setItemViewCacheSize(10);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the row from the adapter's own data so the position matches what is on
                // screen.
                TopicAndLeaveInfo topicAndLeaveInfo= (TopicAndLeaveInfo) adapter.getData().get(position);
                goActivityDetail(topicAndLeaveInfo);
            }
        });
        return mRootView;
    }

    @Override
    public void initData() {
        loadDatas();
    }

    @Override
    public void initFirstFragmentData() {
        // Starts the same first request as initData.
        initData();
    }

    // 数据显示
    private void showView(NeighbourhoodResult results) {
        // 有数据的情况 显示adapter
        if(adapter!=null&&pageNo!=1){
            // Load-more path: the new page is appended, so with 10 rows already shown, a 10-row
            // page gives 20; a null result leaves the list as it is.
            if(results!=null){
                mDatas.addAll(results.getResult());
                adapter.setNewData(mDatas);
            }

        }else {
            // Page 1 path: the server's list replaces the old rows, and a null result rebinds the
            // old list unchanged.
            if(results!=null){
                mDatas=results.getResult();
            }
            adapter.setNewData(mDatas);

        }

        // Simplifies to enabling load-more only when the list is non-empty and its size is a
        // multiple of PAGE_SIZE; if PAGE_SIZE were 10, 20 rows keeps it on, while 23 rows shows
        // the last page was short and turns it off.
        refreshLayout.setEnableLoadMore(!(mDatas != null && mDatas.size() % PAGE_SIZE == 0 && ! mDatas.isEmpty()) ? false : true);

        // Exactly one of the list and the empty-state view is visible.
        if(mDatas!=null&&!mDatas.isEmpty()){
            mRootView.findViewById(R.id.data_empty_status).setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }else {
            mRootView.findViewById(R.id.data_empty_status).setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);

            // The current user's id is made a string before comparing with ownerUserId; both
            // branches set the same text.
            if((SelletorApplication.Instance().getUserInfo().getUserId()+"").equals(ownerUserId)){// 查看自己的主页显示
                ((TextView) mRootView.findViewById(R.id.empty_content)).setText("~空空如也~");
            }else {// 查看他人的主页显示
                ((TextView) mRootView.findViewById(R.id.empty_content)).setText("~空空如也~");
            }

        }
        // Checked last so a "00" limit always hides the list and replaces the empty text, even
        // when rows arrived.
        if("00".equals(publishLimit)){// 权限
            // 显示无权限提示
            mRootView.findViewById(R.id.data_empty_status).setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
            ((TextView) mRootView.findViewById(R.id.empty_content)).setText("由于对方设置，您无法看到对方的发布");
        }

    }

    // 网络请求-圈子-上拉加载、下拉刷新
    private void loadDatas() {
        Map<String, Object> map = new HashMap<>();
        map.put("projectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());
        map.put("ownerUserId",ownerUserId);// 属主id
        // pageNo is read when the request is built, so onRefresh and onLoadMore must change it
        // before calling here.
        map.put("pageNo", pageNo);
        map.put("pageSize",PAGE_SIZE);// 页大小
        map.put("businessType","MYPUBLISH");

        HttpClient.post("ghome/topicThird/getTopicList.do", map, new SimpleHttpListener<NeighbourhoodResult>() {
            @Override
            public void onSucceed(NeighbourhoodResult result) {
                // Both indicators are stopped because the same callback serves refresh and
                // load-more.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Only code 10000 counts as success; any other code shows the server's message.
                if(result.getCode()==10000){
                    showView(result);

                }else {
                    // onLoadMore already incremented pageNo, so stepping back lets the next
                    // load-more ask for the same page; page 1 is never lowered.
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

    // 跳转详情页
    private void goActivityDetail(TopicAndLeaveInfo topicAndLeaveInfo) {
        // 进入详情页
        if(TextUtils.equals("01",topicAndLeaveInfo.getType())){// 话题

            // Type "01" and "03" pass their own type and -1; "05" and "07" open
            // TopicCommonUsedActivity with "activity" or "topic" plus the item url; any other type
            // does nothing.
            NeighbourhoodDetailActivity.actionStart(getActivity(),topicAndLeaveInfo.getTopicId()+"",topicAndLeaveInfo.getType(),-1);
        }else if(TextUtils.equals("03",topicAndLeaveInfo.getType())){
            LeaveUnusedDetailActivity.actionStart(getActivity(),topicAndLeaveInfo.getTopicId()+"",topicAndLeaveInfo.getType(),-1);
        }else if(TextUtils.equals("05",topicAndLeaveInfo.getType())){// 活动
            TopicCommonUsedActivity.actionStart(getActivity(),topicAndLeaveInfo.getTopicId()+"","activity",topicAndLeaveInfo.getUrl());
        }else if(TextUtils.equals("07",topicAndLeaveInfo.getType())){// 专题
            TopicCommonUsedActivity.actionStart(getActivity(),topicAndLeaveInfo.getTopicId()+"","topic",topicAndLeaveInfo.getUrl());
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes showView replace the rows.
        pageNo=1;
        loadDatas();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request; the failure branches in loadDatas undo it.
        pageNo++;
        loadDatas();
    }

}
