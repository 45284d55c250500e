/*
 * Shows one paged list of activities whose kind is the type given to newInstance, sent to the
 * server as businessType. Pull-to-refresh resets pageNo to 1 and load-more increments it; both
 * call getActivityList. The response goes to setActivityListData, which replaces the list on page
 * 1 and appends to it otherwise. Load-more stays enabled only while the item count is a non-zero
 * multiple of PAGE_SIZE, an empty list shows the no-data view instead, and tapping an item opens
 * TopicCommonUsedActivity.
 */
package com.pelreren.client3.newcommunity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelreren.base.BaseFragment;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.newcommunity.adapter.ActivityListAdapter;
import com.pelreren.client3.newcommunity.adapter.AllActivityInAdapter;
import com.pelreren.client3.newcommunity.model.AllActivityResult;
import com.pelreren.client3.newcommunity.model.AllActivityResult.ActivityInfos;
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

public class MyActivityListFragment extends BaseFragment implements OnRefreshLoadMoreListener {


    /**
     * Server type codes sent as businessType; the activity gives one to each page.
     */
    public static final String ATTEND_ACTIVITY = "MYENROLL";
    public static final String INTEREST_ACTIVITY = "INTEREST";


    private LinearLayoutManager dataManager;

    private RecyclerView rv_all_activity_list;

    private ActivityListAdapter mAdapter;

    /**
     * The adapter attached to the RecyclerView; setActivityListData feeds it mDatas.
     */
    private AllActivityInAdapter allActivityInAdapter;


    @BindView(R.id.rl_no_data)
    RelativeLayout rl_no_data;

    private SmartRefreshLayout refreshlayout;

    /**
     * Holds every loaded page. It is replaced on page 1 and extended for later pages.
     */
    private List<ActivityInfos> mDatas = new ArrayList<>();

    /**
     * The page number sent with each request, starting at 1.
     */
    private int pageNo = 1;

    private String type;

    @Override
    public View initView() {
        // The root view is inflated once and reused. It is detached from any old parent before
        // being returned, so a recreated view is not added while it still has a parent.
        if (mRootView == null)
            mRootView = LayoutInflater.from(mContext).inflate(R.layout.fragment_my_activity_list, null);

        ButterKnife.bind(this, mRootView);


        rv_all_activity_list = mRootView.findViewById(R.id.rv_all_activity_list);

        refreshlayout =  mRootView.findViewById(R.id.refreshlayout);
        refreshlayout.setOnRefreshLoadMoreListener(this);
        refreshlayout.setEnableLoadMore(true);
        refreshlayout.setEnableRefresh(true);

        dataManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rv_all_activity_list.setLayoutManager(dataManager);
        allActivityInAdapter = new AllActivityInAdapter(R.layout.item_all_activity_layout);
        rv_all_activity_list.setAdapter(allActivityInAdapter);

        // Requires arguments with a "type" key, as newInstance sets; without arguments,
        // getArguments() returns null here.
        type = getArguments().getString("type");

        ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (parent != null) {
            parent.removeView(mRootView);
        }
        return mRootView;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first page loads only while loaded is false, and innerJump is cleared afterwards.
        if ((innerJump && !loaded) || !loaded) {
            initData();
            innerJump = false;
        }
    }

    //创建指定活动类型的列表页
    public static MyActivityListFragment newInstance(String type) {
        Bundle bundle = new Bundle();

        bundle.putString("type", type);
        MyActivityListFragment contentFragment = new MyActivityListFragment();
        contentFragment.setArguments(bundle);
        return contentFragment;
    }

    @Override
    public void initData() {

        getActivityList();
    }


    private void getActivityList() {
        Map<String, Object> postParams = new HashMap<>();
        postParams.put("pageNo", pageNo);
        postParams.put("pageSize", PAGE_SIZE);
        postParams.put("projectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());
        postParams.put("businessType", type);
        HttpClient.post("ghome/activity/getActivityList.do", postParams, new SimpleHttpListener<AllActivityResult>() {
                    @Override
                    public void onSucceed(AllActivityResult result) {
                        // Both indicators are stopped whatever started the request, because
                        // refresh and load-more share this call.
                        refreshlayout.finishRefresh();
                        refreshlayout.finishLoadMore();
                        setActivityListData(result);
                    }

                    @Override
                    public void onFailed(AllActivityResult result) {
                        refreshlayout.finishRefresh();
                        refreshlayout.finishLoadMore();
                        // A failed load-more steps pageNo back, so the next attempt asks for the
                        // same page again. Page 1 is left as it is.
                        if (pageNo > 1) {
                            pageNo -= 1;
                        }
                        showToast(result.getDesc(), result.getCode());
                    }
                }

        );
    }

    private void setActivityListData(AllActivityResult result) {
        rl_no_data.setVisibility(View.GONE);
        if (result.getCode() == 10000) {
            // A null list leaves the current items, load-more state and no-data view as they were.
            if (result.getResult() == null)
                return;
            // Page 1 replaces the data with the server's list. Later pages append to it and reset
            // the adapter with the combined list.
            if (allActivityInAdapter == null || pageNo == 1) {


                if (result != null) {
                    mDatas = result.getResult();
                }
                allActivityInAdapter.setNewData(mDatas);
            } else {
                if (result != null) {
                    mDatas.addAll(result.getResult());
                    allActivityInAdapter.setNewData(mDatas);
                }
            }
            // With PAGE_SIZE 10, a total of 20 items keeps load-more on, while 23 items means the
            // last page was short, so it is turned off.
            refreshlayout.setEnableLoadMore((mDatas != null && mDatas.size() % PAGE_SIZE == 0 && !mDatas.isEmpty()) ? true : false);

            // An empty result hides the refresh layout and shows the no-data view in its place.
            if (mDatas != null && !mDatas.isEmpty()) {
                rl_no_data.setVisibility(View.GONE);
                refreshlayout.setVisibility(View.VISIBLE);

            } else {
                rl_no_data.setVisibility(View.VISIBLE);
                refreshlayout.setVisibility(View.GONE);
            }

            // The listener is set again after every response. It reads the tapped item from the
            // adapter's current data and passes the id as a string, "activity" and the item's url.
            allActivityInAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    ActivityInfos data = (ActivityInfos) adapter.getData().get(position);

                    TopicCommonUsedActivity.actionStart(getActivity(), data.getActivityId() + "", "activity", data.getUrl());
                }
            });

        } else {
            showToast(result.getDesc(), result.getCode());

        }

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        //加载更多
        pageNo += 1;
        getActivityList();

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh always restarts from page 1, so setActivityListData replaces the list instead of
        // appending to it.
        pageNo = 1;
        getActivityList();
    }


}
