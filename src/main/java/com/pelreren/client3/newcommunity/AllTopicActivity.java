/*
 * Shows the topic list for the current user's main project, twenty items per request, with
 * pull-to-refresh and load-more. initView builds the list and refresh layout, initData sets up the
 * title bar and loads page 1 behind the loading dialog, and onRefresh and onLoadMore set pageNo
 * before calling loadData. showView skips empty later pages, replaces or appends otherwise, clears
 * the list on an empty first page, then sets the load-more flag and empty-state view. Tapping a
 * row opens TopicCommonUsedActivity; resume and pause post timing events.
 */
package com.pelreren.client3.newcommunity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.base.BaseActivity;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.burypoint.model.PageEnum;
import com.pelreren.client3.burypoint.model.TimePointRequest;
import com.pelreren.client3.newcommunity.adapter.AllTopicAdapter;
import com.pelreren.client3.newcommunity.model.AllTopicResult;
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

import org.greenrobot.eventbus.EventBus;

public class AllTopicActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    private AllTopicAdapter allTopicAdapter;
    private RecyclerView rv_all_topic_list;
    private ImageView iv_header_img;
    private TextView tv_header_content;
    private TextView tv_header_left_mark;
    private TextView tv_header_right_mark;
    private List<AllTopicResult.AllTopicInfos> mDatas;
    private SmartRefreshLayout refreshlayout;
    /**
     * Page for the next request, counted from 1; onRefresh and onLoadMore set it before loadData
     * runs, and onFailed steps a failed later page back.
     */
    private int pageNo = 1;

    @Override
    public void initView() {
        setContentView(R.layout.activity_all_topic_list);
        rv_all_topic_list = findViewById(R.id.rv_all_topic_list);
        rv_all_topic_list.setLayoutManager(new LinearLayoutManager(AllTopicActivity.this, LinearLayoutManager.VERTICAL, false));
        allTopicAdapter = new AllTopicAdapter(R.layout.item_hot_topic_list);
        rv_all_topic_list.setAdapter(allTopicAdapter);
        refreshlayout = findViewById(R.id.refreshlayout);
        refreshlayout.setOnRefreshLoadMoreListener(this);
        refreshlayout.setEnableRefresh(true);
        // Load-more starts enabled; showView recomputes it from the item count after every
        // response it does not skip.
        refreshlayout.setEnableLoadMore(true);
    }

    @Override
    public void initData() {
        ((TextView) findViewById(R.id.tv_title)).setText("全部话题");
        findViewById(R.id.iv_right).setVisibility(View.GONE);
        findViewById(R.id.tv_unread).setVisibility(View.GONE);
        findViewById(R.id.iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        loadingDialog.showDialog();
        loadData();
    }

    private void loadData() {
        Map<String, Object> map = new HashMap<>();
        map.put("projectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());
        map.put("pageNo", pageNo);
        // Must match the 20 in showView's load-more check, or a full page would be read as the
        // last one.
        map.put("pageSize", 20);
        HttpClient.post("ghome/essence/list.do", map, new SimpleHttpListener<AllTopicResult>() {
            @Override
            public void onSucceed(AllTopicResult result) {
                loadingDialog.closeDialog();
                refreshlayout.finishLoadMore();
                refreshlayout.finishRefresh();
                showView(result);
            }

            @Override
            public void onFailed(AllTopicResult result) {
                loadingDialog.closeDialog();
                refreshlayout.finishLoadMore();
                refreshlayout.finishRefresh();
                // Only a page above 1 is stepped back, so a failed refresh keeps pageNo at 1:
                // failing on page 2 returns it to 1, and the next onLoadMore asks for 2 again.
                if (pageNo > 1) {
                    pageNo--;
                }
                showToast(result.getDesc(), result.getCode());
            }
        });
    }

    private void showView(AllTopicResult result) {
        // A null or empty load-more result returns at once. The list, the empty-state view and the
        // load-more flag keep their previous state.
        if (pageNo != 1 && (result == null || result.getResult() == null || result.getResult().size() < 1)) {
            return;
        }
        // An empty first page takes the else branch, which clears the list.
        if (result != null && result.getResult() != null && !result.getResult().isEmpty()) {
            // A first page replaces the list; a later page is appended to the list built so far
            // and the whole list is given back to the adapter.
            if (allTopicAdapter == null || pageNo == 1) {
                if (result != null) {
                    mDatas = result.getResult();
                    allTopicAdapter.setNewData(mDatas);
                }
            } else {
                if (result != null) {
                    mDatas.addAll(result.getResult());
                    allTopicAdapter.setNewData(mDatas);
                }
            }
            // The click listener is set only once there is data, and again on each such response;
            // it reads the tapped item from the adapter and passes its id, turned into a string,
            // with the type "topic".
            allTopicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                    AllTopicResult.AllTopicInfos allTopicInfos= (AllTopicResult.AllTopicInfos) adapter.getData().get(position);
                    TopicCommonUsedActivity.actionStart(AllTopicActivity.this, allTopicInfos.getEssenceId()+"", "topic", allTopicInfos.getUrl());
                }
            });
        } else {
            // Only page 1 gets here, since later empty pages returned above; the fresh empty list
            // keeps mDatas non-null, so the checks below turn load-more off and show the
            // empty-state view.
            mDatas = new ArrayList<>();
            allTopicAdapter.setNewData(mDatas);
        }
        // Load-more stays on only for a nonzero multiple of 20 items: 20 or 40 keep it on, 35
        // turns it off as a short last page, and 0 turns it off.
        refreshlayout.setEnableLoadMore(!(mDatas == null || mDatas.size() % 20 != 0 || mDatas.isEmpty()));
        // With items the list is shown and the empty-state view hidden; with none the refresh
        // layout itself is hidden.
        if (mDatas != null && !mDatas.isEmpty()) {
            findViewById(R.id.ll_no_data).setVisibility(View.GONE);
            refreshlayout.setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.ll_no_data).setVisibility(View.VISIBLE);
            refreshlayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageNo++;
        loadData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to 1 makes showView replace the list, or clear it if the first page comes back
        // empty.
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
     * Posts a timing event for this page on the default EventBus, with type "start" or "stop" from
     * onResume and onPause.
     */
    private void addTimeBury(String type) {
        TimePointRequest.DurationListBean durationListBean = new TimePointRequest.DurationListBean();
        durationListBean.setPage(PageEnum.PA_QBHT);
        durationListBean.setType(type);
        EventBus.getDefault().post(durationListBean);
    }
}
