/*
 * Shows the activity list for the current user's main project, twenty items per request, with
 * pull-to-refresh and load-more. initView builds the list and refresh layout, initData opens the
 * loading dialog and loads page 1, and onRefresh and onLoadMore set pageNo before calling
 * loadData. Each response lands in showView, which replaces or appends, then sets the load-more
 * flag and the empty-state view. Tapping a row opens TopicCommonUsedActivity; resume and pause
 * post timing events.
 */
package com.pelreren.client3.newcommunity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.base.BaseActivity;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.burypoint.model.PageEnum;
import com.pelreren.client3.burypoint.model.TimePointRequest;
import com.pelreren.client3.newcommunity.adapter.AllActivityInAdapter;
import com.pelreren.client3.newcommunity.model.AllActivityResult;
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

public class AllActivityInActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    private AllActivityInAdapter allActivityInAdapter;
    private RecyclerView rv_all_activity_list;
    private List<AllActivityResult.ActivityInfos> mDatas;
    private SmartRefreshLayout refreshlayout;
    /**
     * Page for the next request, counted from 1; onRefresh and onLoadMore set it before loadData
     * runs, and onFailed steps a later page back.
     */
    private int pageNo = 1;

    @Override
    public void initView() {
        setContentView(R.layout.activity_all_activity_list);
        rv_all_activity_list = findViewById(R.id.rv_all_activity_list);
        refreshlayout = findViewById(R.id.refreshlayout);
        refreshlayout.setOnRefreshLoadMoreListener(this);
        refreshlayout.setEnableLoadMore(true);
        refreshlayout.setEnableRefresh(true);
        rv_all_activity_list.setLayoutManager(new LinearLayoutManager(AllActivityInActivity.this, LinearLayoutManager.VERTICAL, false));
        allActivityInAdapter = new AllActivityInAdapter(R.layout.item_all_activity);
        rv_all_activity_list.setAdapter(allActivityInAdapter);
        ((TextView) findViewById(R.id.tv_title)).setText("全部活动");
        findViewById(R.id.iv_right).setVisibility(View.GONE);
        findViewById(R.id.tv_unread).setVisibility(View.GONE);
        findViewById(R.id.iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    @Override
    public void initData() {
        // The dialog is shown only for this first load; refresh and load-more rely on the layout's
        // own indicators, though both callbacks close the dialog on every response.
        loadingDialog.showDialog();
        loadData();
    }

    private void loadData() {
        Map<String, Object> map = new HashMap<>();
        map.put("projectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());
        map.put("businessType", "PROECT");
        // Must match the 20 used in showView's load-more check, or a full page would be read as
        // the last one.
        map.put("pageSize", 20);
        map.put("pageNo", pageNo);
        HttpClient.post("ghome/activity/getActivityList.do", map, new SimpleHttpListener<AllActivityResult>() {
            @Override
            public void onSucceed(AllActivityResult result) {
                loadingDialog.closeDialog();
                // Both indicators are finished because the same callback answers refresh and
                // load-more requests.
                refreshlayout.finishRefresh();
                refreshlayout.finishLoadMore();
                showView(result);
            }

            @Override
            public void onFailed(AllActivityResult result) {
                loadingDialog.closeDialog();
                refreshlayout.finishRefresh();
                refreshlayout.finishLoadMore();
                // Steps back a failed load-more so the next swipe asks for the same page again:
                // failing on page 3 leaves pageNo at 2, and the next onLoadMore asks for 3.
                if (pageNo > 1) {
                    pageNo--;
                }
                showToast(result.getDesc(), result.getCode());
            }
        });
    }

    private void showView(AllActivityResult result) {
        // Page 1 replaces the list; if result is null, mDatas keeps its previous list and that
        // list is shown again.
        if (allActivityInAdapter == null || pageNo == 1) {
            if (result != null) {
                mDatas = result.getResult();
            }
            allActivityInAdapter.setNewData(mDatas);
        } else {
            if (result != null) {
                // Later pages are appended to the list built from earlier pages and the whole list
                // is handed back to the adapter; a null result leaves it as it was.
                mDatas.addAll(result.getResult());
                allActivityInAdapter.setNewData(mDatas);
            }

        }

        // Load-more stays on only when the total is a nonzero multiple of 20: 40 items keep it on,
        // while 47 turn it off because 47 % 20 = 7 marks a short last page. The null check comes
        // first so size is never read on null.
        refreshlayout.setEnableLoadMore(!(mDatas == null || mDatas.size() % 20 != 0 || mDatas.isEmpty()));
        if (mDatas != null && !mDatas.isEmpty()) {
            findViewById(R.id.ll_no_data).setVisibility(View.GONE);
            refreshlayout.setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.ll_no_data).setVisibility(View.VISIBLE);
            refreshlayout.setVisibility(View.GONE);
        }
        // The click listener is set again on every response; it reads the tapped item from the
        // adapter's current data and passes its id, turned into a string, with the type
        // "activity".
        allActivityInAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                AllActivityResult.ActivityInfos activityInfos = (AllActivityResult.ActivityInfos) adapter.getData().get(position);
                TopicCommonUsedActivity.actionStart(AllActivityInActivity.this, activityInfos.getActivityId() + "", "activity", activityInfos.getUrl());
            }
        });

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageNo++;
        loadData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Going back to page 1 makes showView replace the list instead of appending to it.
        pageNo = 1;
        loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Start on resume and stop on pause.
        addTimeBury("start");
    }

    @Override
    protected void onPause() {
        super.onPause();
        addTimeBury("stop");
    }

    /**
     * Posts a timing event for this page on the default EventBus, with type "start" or "stop" as
     * passed by onResume and onPause.
     */
    private void addTimeBury(String type) {
        TimePointRequest.DurationListBean durationListBean = new TimePointRequest.DurationListBean();
        durationListBean.setPage(PageEnum.PA_QBHD);
        durationListBean.setType(type);
        EventBus.getDefault().post(durationListBean);
    }
}
