/*
 * Drives a pull-to-refresh, load-more list inside a lazily loaded fragment. A subclass implements
 * getData to fetch a page. Before setData runs, it must set mCode and make getPageData return that
 * page. setData builds the adapter on the first successful result; after that it either appends to
 * mDatas or clears it first. onRefresh and initData reset paging to page 1 with lastID "0", which
 * setData treats as a refresh, while onLoadMore only advances pageIndex. The empty-state view and
 * whether refresh and load-more are allowed are recomputed after each result.
 */
package com.pelreren.base;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelreren.lib3.model.BaseResultModel;
import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseListFragment<T> extends LazyLoadFragment implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.tv_no_data_des)
    protected TextView tv_no_data_des;
    @BindView(R.id.rl_no_data)
    protected RelativeLayout rl_no_data;

    @BindView(R.id.refreshLayout)
    protected SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    protected RecyclerView recyclerView;

    protected BaseQuickAdapter mAdapter;
    /**
     * Stays null until the first successful result; setData uses null to pick its first-time
     * branch.
     */
    public List<T> mDatas;
    /**
     * Only 10000 counts as success in setData; any other value shows the error toast and keeps the
     * current list.
     */
    protected int mCode;

    /**
     * Paging cursor taken from getLastId; "0" together with pageIndex 1 marks the next result as a
     * refresh.
     */
    protected String lastID = "0";
    protected int pageIndex = 1;
    protected View headerView;

    @Override
    public int getLayoutResID() {
        return R.layout.base_list_fragment;
    }

    /**
     * 添加列表头部view
     */
    protected View initHeaderView() {
        return null;
    }

    @Override
    public void initView() {
        // Read once here; setData adds it only when it builds the adapter, so a header made later
        // is not shown.
        headerView = initHeaderView();
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    public void initData() {
        lastID = "0";
        pageIndex = 1;
        getData();
    }

    public void setData() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (mCode == 10000) {
            // The first call builds the list, adapter and layout manager, and appends this page's
            // items.
            if (mDatas == null) { //初始化
                mDatas = new ArrayList<>();
                if (getPageData() != null) {
                    mDatas.addAll(getPageData());
                }
                // Any header already on the returned adapter is removed before headerView is
                // added, so repeated first-time setup does not stack headers.
                mAdapter = getAdapter();
                if (mAdapter.getHeaderLayoutCount() > 0) {
                    mAdapter.removeAllHeaderView();
                }
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                recyclerView.setLayoutManager(layoutManager);
                if (null != headerView) {
                    mAdapter.addHeaderView(headerView);
                }
                recyclerView.setAdapter(mAdapter);
                mAdapter.openLoadAnimation();
            } else {
                // Both values are reset only by initData, so this clears the list on refresh but
                // not on load-more, where pageIndex is 2 or more.
                if (pageIndex == 1 && "0".equals(lastID)) { //刷新
                    if (mDatas != null) {
                        mDatas.removeAll(mDatas);
                    }
                }
                if (getPageData() != null) {
                    mDatas.addAll(getPageData());
                    mAdapter.notifyDataSetChanged();
                }
            }
            // Load-more stays on only when the page had items and the total is a whole number of
            // pages: with PAGE_SIZE 20, 40 items leaves it on, while a third page of 7 gives 47 %
            // 20 = 7 and turns it off.
            refreshLayout.setEnableLoadMore(getPageData() != null && getPageData().size() > 0
                    && mDatas.size() % PAGE_SIZE == 0);

            // With zero or one item lastID is not advanced and keeps its previous value.
            if (mDatas != null)
                if (mDatas.size() > 1) {
                    lastID = getLastId();
                }
        } else {
            showErrorToast();
        }

        // Runs after success and failure alike, replacing the earlier listener and passing the
        // adapter position unchanged to the subclass.
        if (mAdapter != null) {
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    BaseListFragment.this.onItemClick(view, position);
                }
            });
        }

        setEmptyView();

    }

    private void setEmptyView() {

        // An empty list also turns off pull-to-refresh, so the empty screen cannot be refreshed by
        // pulling.
        if (mDatas == null || mDatas.isEmpty()) {
            refreshLayout.setEnableRefresh(false);
            rl_no_data.setVisibility(View.VISIBLE);
        } else {
            refreshLayout.setEnableRefresh(true);
            rl_no_data.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // initData sets pageIndex to 1 again and resets lastID before fetching.
        pageIndex = 1;
        initData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        pageIndex = pageIndex + 1;
        getData();
    }

    protected abstract void onItemClick(View view, int position);

    protected abstract String getLastId();

    protected abstract Collection<? extends T> getPageData();

    protected abstract BaseQuickAdapter getAdapter();

    public abstract void getData();

    /**
     * Stops both indicators but leaves the list and empty state untouched; the code goes to
     * showToast, where -6 shows nothing.
     */
    public void setError(BaseResultModel data) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        showToast(data.getDesc(), data.getCode());
    }

    protected abstract void showErrorToast();

}
