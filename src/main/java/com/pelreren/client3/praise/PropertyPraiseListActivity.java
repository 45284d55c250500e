/*
 * Shows the user's praise list in a pull-to-refresh list, fetched from the server 20 items per
 * page. Each request posts pageSize and pageNo, and a reply with code 10000 appends its items to
 * dataList, which the adapter shares. PAGE_NO advances only after a full page, so onLoadMore asks
 * for the next page, while onRefresh clears the list and starts again at page 1. Tapping a row
 * opens the detail screen with that row's image URL.
 */
package com.pelreren.client3.praise;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.pelreren.base.BaseActivity;
import com.pelreren.client3.R;
import com.pelreren.client3.praise.model.PraiseListResult;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.view.CommonEmptyView;
import com.pelreren.lib3.view.pullrefresh.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Description 点赞列表
 */
public class PropertyPraiseListActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, XListView.IXListViewListener {
    private static final String TAG = PropertyPraiseListActivity.class.getName();
    private PropertyPraiseListAdapter adapter;
    private CommonEmptyView mEmptyview;
    private XListView mXListView;

    /**
     * The same list object is handed to the adapter, so rows appended here are the rows the
     * adapter shows.
     */
    private List<PraiseListResult.ResultBean.PraiseListBean> dataList = new ArrayList<>();
    private int PAGE_NO = 1;
    private ArrayList<String> mSelectPicList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_praise_list);
        initView();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle(getResources().getString(R.string.home_keeper_praise_title));
        mEmptyview = findViewById(R.id.empty_view);
        mEmptyview.setOnClickListener(this);
        mXListView = findViewById(R.id.xlist);
        mXListView.setOnItemClickListener(this);
        mXListView.setPullLoadEnable(false);
        mXListView.setXListViewListener(this);
        mXListView.setPullLoadEnable(false);
    }


    @Override
    public void initData() {
        getPraiseListByPageNo();

        // initAdapter calls adapter.setData when a reply arrives, so the adapter must exist by
        // then.
        adapter = new PropertyPraiseListAdapter(this, dataList);
        mXListView.setAdapter(adapter);

    }

    /**
     * Shows the dialog and posts the current page; success and failure both close the dialog and
     * stop both pull indicators.
     */
    private void getPraiseListByPageNo() {
        loadingDialog.show();
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("pageSize", 20);
        paramMap.put("pageNo", PAGE_NO);

        HttpClient.post(PropertyPraiseConfig.PRAISE_LIST, paramMap, new SimpleHttpListener<PraiseListResult>() {
            @Override
            public void onSucceed(PraiseListResult data) {
                Log.d(TAG, "onSucceed: " + data.toString());
                initPraiseListResult(data);
            }

            @Override
            public void onFailed(PraiseListResult data) {
                loadingDialog.closeDialog();
                mXListView.stopRefresh();
                mXListView.stopLoadMore();
                // A failed request leaves dataList and PAGE_NO unchanged, so pulling again retries
                // the same page.
                showToast(data.getDesc(), data.getCode());
            }
        });
    }

    private void initPraiseListResult(PraiseListResult data) {
        loadingDialog.closeDialog();
        mXListView.stopRefresh();
        mXListView.stopLoadMore();
        // 10000 is treated as success; any other code only shows the server's message and code.
        if (data.getCode() == 10000) {
            initAdapter(data.getResult().getPraiseList());
            initEmptyView();
        } else {
            showToast(data.getDesc(), data.getCode());
        }
    }

    private void initAdapter(List<PraiseListResult.ResultBean.PraiseListBean> praiseList) {
        // An empty or missing page adds nothing and leaves PAGE_NO and the pull-to-load setting as
        // they were.
        if (praiseList == null || praiseList.size() == 0) {
            return;
        }

        dataList.addAll(praiseList);
        adapter.setData(dataList);

        // Example: a full page of 20 moves PAGE_NO from 1 to 2, so the next load asks for page 2.
        if (praiseList.size() >= 20) {
            PAGE_NO++;
        }

        // Pull-to-load stays on only when the page size is a multiple of 20: a page of 20 keeps it
        // on, a page of 13 turns it off.
        mXListView.setPullLoadEnable(praiseList.size() % 20 == 0);
    }


    private void initEmptyView() {
        // The empty view is set up only when nothing at all has loaded.
        if (dataList == null || dataList.size() == 0) {
            mEmptyview.setEmptyInfo("我们需要您的鼓励",
                    "empty_community_interaction.json");
            mEmptyview.setTextSize(16);
            mEmptyview.showSlow();
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List positions count one leading row ahead of the data, hence position-1 to reach the
        // adapter index.
        PropertyPraiseDetailActivity.actionStart(this,adapter.getData(position-1).getLongImgUrl());
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMore() {
        getPraiseListByPageNo();

    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Clearing first makes the old rows disappear at once; PAGE_NO must be reset before the
        // request, because the request reads it.
        if (dataList != null) {
            dataList.clear();
            adapter.setData(dataList);
        }
        PAGE_NO = 1;
        getPraiseListByPageNo();
    }

}
