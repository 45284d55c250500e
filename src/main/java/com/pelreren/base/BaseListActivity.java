/*
 * Defines an abstract paged-list screen built on SmartRefreshLayout and a RecyclerView with a
 * BaseQuickAdapter. initData and pull-to-refresh reset paging to page 1 with lastID "0" and call
 * getData, while load-more increments pageIndex first. The subclass fetches, stores the response
 * code in mCode, exposes the page through getPageData and then calls setData. setData stops the
 * spinners, builds the adapter on the first success, otherwise clears the list on a first-page
 * reload and appends, toggles load-more, records lastID and shows the empty view when no items
 * exist. Any code other than 10000 goes to showErrorToast.
 */
package com.pelreren.base;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseListActivity<T> extends BaseMiniProgramActivity implements OnRefreshListener, OnLoadMoreListener {
    /**
     * Cursor taken from getLastId; "0" together with pageIndex 1 marks a fresh first-page load
     * that replaces the list.
     */
    protected String lastID = "0";
    protected int pageIndex = 1;
    @BindView(R.id.refresh_layout)
    protected SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv)
    protected RecyclerView recyclerView;
    protected BaseQuickAdapter mAdapter;
    public List<T> mDatas;
    /**
     * Response code the subclass sets before calling setData; 10000 is the only value treated as
     * success there.
     */
    protected int mCode;
    // 空布局
    @BindView(R.id.rl_no_data)
    protected RelativeLayout rl_no_data;
    @BindView(R.id.tv_no_data_des)
    protected TextView tv_no_data_des;
    @BindView(R.id.iv_no_data)
    protected LottieAnimationView iv_no_data;

    protected View footerView;
    protected View headerView;

    protected View initHeaderView() {
        return null;
    }

    protected View initFooterView() {
        return null;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.base_list_layout;
    }

    @Override
    public void initView() {
        headerView = initHeaderView();
        footerView = initFooterView();
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    public void initData() {
        // loadingDialog comes from the superclass; setData closes it whatever the code.
        loadingDialog.showDialog();
        lastID = "0";
        pageIndex = 1;
        getData();
    }


    /**
     * 子类在获取数据后要调用此方法，设置数据，刷新列表
     */
    public void setData() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        loadingDialog.closeDialog();
        if (mCode == 10000) {
            // mDatas is null only before the first success, so this branch runs once to create the
            // list and adapter and to reset and reattach the optional header and footer.
            if (mDatas == null) {
                this.mDatas = new ArrayList<>();
                mAdapter = getAdapter();
                if (mAdapter.getHeaderLayoutCount() > 0) {
                    mAdapter.removeAllHeaderView();
                }
                if (mAdapter.getFooterLayoutCount() > 0) {
                    mAdapter.removeAllFooterView();
                }
                LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                recyclerView.setLayoutManager(layoutManager); //默认垂直的
                if (headerView != null) {
                    mAdapter.addHeaderView(headerView);
                }
                if (footerView != null) {
                    mAdapter.addFooterView(footerView);
                }
                recyclerView.setAdapter(mAdapter);
                mAdapter.openLoadAnimation();
            } else {

                //先清空数据
                if (pageIndex == 1 && "0".equals(lastID)) {
                    if (mDatas != null) {
                        mDatas.removeAll(mDatas);
                    }
                }
                //将列表的数据加入列表
                if (getPageData() != null) {
                    mDatas.addAll(getPageData());
                    mAdapter.notifyDataSetChanged();
                }
            }
            //本页有数据且总数为20的整数倍时允许加载更多
            refreshLayout.setEnableLoadMore(getPageData() != null && getPageData().size() > 0 && mDatas.size() % 20 == 0);
            // 记录最后一条消息的id
            if (mDatas != null && mDatas.size() > 1) {
                lastID = getLastId();
            }
        } else {
            showErrorToast();
        }
        if (mAdapter != null) {
            // Re-set on every call; it forwards taps to the subclass's onItemClick.
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    BaseListActivity.this.onItemClick(view, position);
                }
            });
        }
        setEmptyView();
    }

    private int type;

    private void setEmptyView() {
        // Pull-to-refresh is also disabled while the list is empty, so only the empty view shows.
        if (mDatas == null || mDatas.isEmpty()) {
            refreshLayout.setEnableRefresh(false);
            rl_no_data.setVisibility(View.VISIBLE);
            setEmptyType();
        } else {
            refreshLayout.setEnableRefresh(true);
            rl_no_data.setVisibility(View.GONE);
        }
    }

    public void setEmptyType(int type) {
        this.type = type;
    }

    private void setEmptyType() {
        String text = "";
        String url = "";
        // Only type 1 has content; for any other type, text and url stay empty and the empty view
        // keeps its current text and animation.
        switch (type) {
            case 1:
                text = "暂无消息";
                url = "empty_community_interaction.json";
                break;
        }
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(text)) {
            tv_no_data_des.setText(text);
            iv_no_data.setAnimation(url);
            iv_no_data.playAnimation();
        }

    }

    protected abstract void showErrorToast();

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        pageIndex = 1;
        lastID = "0";
        getData();
    }

    /**
     * 上拉加载更多
     */
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // lastID is kept from the previous setData, so the subclass can request the next page by
        // index or by cursor.
        pageIndex++;
        getData();
    }


    /**
     * 获取数据
     */
    public abstract void getData();

    /**
     * adapter
     */
    protected abstract BaseQuickAdapter getAdapter();

    /**
     * lastId
     */
    protected abstract String getLastId();

    /**
     * pagedata
     */
    protected abstract Collection<? extends T> getPageData();

    protected abstract void onItemClick(View view, int position);


}
