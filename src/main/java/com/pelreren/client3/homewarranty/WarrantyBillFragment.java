/*
 * Shows a pageable, pull-to-refresh list of warranty bills, filtered by the billType argument, and
 * lets each row be cancelled or evaluated. getData posts the current pageNo to the warranty list
 * endpoint. setData either rebuilds the adapter for page 1 or appends later pages, then sets
 * load-more and the empty panel. Refresh, load-more and any WarrantyEvent change pageNo before
 * calling getData, and a failed request steps pageNo back. A confirmed cancel posts to the deal
 * endpoint, reloads page 1 and broadcasts WarrantyEvent so other registered screens reload too.
 */
package com.pelreren.client3.homewarranty;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelreren.base.LazyLoadFragment;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.homewarranty.adapter.WarrantyBillAdapter;
import com.pelreren.client3.homewarranty.model.HomeWarrantyConfig;
import com.pelreren.client3.homewarranty.model.WarrantyBillResult;
import com.pelreren.client3.homewarranty.model.WarrantyEvent;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.model.BaseResultModel;
import com.pelreren.lib3.util.DialogUtil;
import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WarrantyBillFragment extends LazyLoadFragment implements OnRefreshListener, OnLoadMoreListener, WarrantyBillAdapter.OnOperateListener {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_no_data)
    RelativeLayout rl_no_data;
    @BindView(R.id.tv_no_data_des)
    TextView tv_no_data_des;

    /**
     * 1-based page that getData requests next; refresh, events and successful cancels set it to 1,
     * and load-more raises it.
     */
    private int pageNo = 1;
    /**
     * Status filter read from the arguments; when it is null or empty, getData sends no status at
     * all.
     */
    private String mBillType;

    private WarrantyBillAdapter mAdapter;
    /**
     * Rows shown so far; replaced on page 1, appended to on later pages, and indexed by position
     * in the click handlers.
     */
    private List<WarrantyBillResult.WarrantyBillInfo> mDatas;

    /**
     * Stores billType in the arguments bundle, where initData reads it back under the same key.
     */
    public static WarrantyBillFragment newInstance(String billType) {
        WarrantyBillFragment warrantyBillFragment = new WarrantyBillFragment();
        Bundle bundle = new Bundle();
        bundle.putString("billType", billType);

        warrantyBillFragment.setArguments(bundle);
        return warrantyBillFragment;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_warranty_bill;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When isLoad is already set, super is skipped and the existing mRootView is returned as
        // is, so the views are not inflated again.
        if (!isLoad) {
            super.onCreateView(inflater, container, savedInstanceState);
        }

        return this.mRootView;
    }

    @Override
    public void initView() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    public void initData() {
        // Same isLoad guard as onCreateView: the argument read, the first fetch and the EventBus
        // registration happen only while it is unset.
        if (!isLoad) {
            mBillType =  getArguments().getString("billType");
            getData();
            registerEventBus();
        }
    }

    public void registerEventBus() {
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Delivered on the main thread, so the view updates in setData run there; any WarrantyEvent
     * restarts the list from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messsageEventBus(WarrantyEvent warrantyEvent) {
        if (null != warrantyEvent) {
            pageNo = 1;
            getData();
        }
    }

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(mBillType) ) {
            map.put("status", mBillType);
        }
        map.put("userType", "01");
        map.put("pageNo", pageNo);
        map.put("pageSize", PAGE_SIZE);

        // setData handles every succeeded callback, including responses whose code is not the
        // success code.
        HttpClient.post(HomeWarrantyConfig.HOUSE_WARRANTY_LIST, map, new SimpleHttpListener<WarrantyBillResult>() {
            @Override
            public void onSucceed(final WarrantyBillResult model) {
                setData(model);
            }

            @Override
            public void onFailed(WarrantyBillResult model) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Reverts the increment made by onLoadMore, so the next load-more asks for the
                // same page again; a failed page 1 keeps pageNo at 1.
                if (pageNo > 1) {
                    pageNo--;
                }
                showToast(model.getDesc(), model.getCode());
            }
        });
    }

    private void setData(WarrantyBillResult warrantyBillResult) {
        // Both the refresh and the load-more spinners are stopped first, whatever the result code.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        // Only code 10000 is handled as data; any other code just shows its message and leaves the
        // list as it was.
        if (10000 == warrantyBillResult.getCode()) {
            // The null check covers a later page arriving while no list is stored yet; in either
            // case the list and adapter are rebuilt from this result.
            if (pageNo == 1 || mDatas == null) {
                mDatas = new ArrayList<>();
                mDatas = warrantyBillResult.getResult();

                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                recyclerView.setLayoutManager(linearLayoutManager);
                mAdapter = new WarrantyBillAdapter(R.layout.item_warranty_list, mDatas);
                recyclerView.setAdapter(mAdapter);
                mAdapter.openLoadAnimation();
                mAdapter.setOnOperateListener(this);
            } else {
                // Later pages are appended, e.g. 10 rows on screen plus a page of 10 gives 20.
                mDatas.addAll(warrantyBillResult.getResult());
                mAdapter.notifyDataSetChanged();
            }
            // Load-more stays on only while the row count is a positive multiple of PAGE_SIZE.
            // With a page size of 10, 20 rows leave it on, while 23 rows or 0 rows switch it off,
            // since a short last page means there is nothing more to fetch.
            refreshLayout.setEnableLoadMore(mDatas.size() > 0 && mDatas.size() % PAGE_SIZE == 0);
        } else {
            showToast(warrantyBillResult.getDesc(), warrantyBillResult.getCode());
        }

        // The click listener is set again after every response once an adapter exists; it reads
        // mDatas at click time, so it opens the detail of the row now at that position.
        if (mAdapter != null) {
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    WarrantyDetailActivity.actionStart((Activity) mContext, mDatas.get(position).getHouseWarrantyNo());
                }
            });
        }

        // Runs for success and error codes alike, so the empty panel reflects whatever mDatas
        // holds.
        setEmptyView();
    }

    @Override
    public void onCancelClick(final int position) {
        // Confirmation dialog; only the confirm button sends the cancel request, and the other
        // button does nothing.
        DialogUtil.showDialog(mContext, "是否确认取消？", "暂不取消", "确认取消", new DialogUtil.OnShowDialogListener() {
            @Override
            public void onConfirmClick() {
                toCancle(position);
            }

            @Override
            public void onCancelClick() {
            }
        });
    }

    /**
     * Sends the cancel action (type 00) for the row at position, with the signed-in user's id,
     * name, mobile and avatar taken from the application singleton. On code 10000 it reloads from
     * page 1 and posts WarrantyEvent; any other code shows its message.
     */
    private void toCancle(final int position) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", "00");
        map.put("userType", "01");
        map.put("userId", SelletorApplication.Instance().getUserInfo().getUserId());
        map.put("userName", SelletorApplication.Instance().getUserInfo().getUserName());
        map.put("userMobile", SelletorApplication.Instance().getUserInfo().getMobile());
        map.put("userImg", SelletorApplication.Instance().getUserInfo().getHeadImgUrl());
        // The row is read when the request is built, after the user confirms, not when the dialog
        // was opened.
        map.put("houseWarrantyId", mDatas.get(position).getHouseWarrantyId());
        map.put("houseWarrantyNo", mDatas.get(position).getHouseWarrantyNo());

        HttpClient.post(HomeWarrantyConfig.HOUSE_WARRANTY_DEAL, map, new SimpleHttpListener<BaseResultModel>() {
            @Override
            public void onSucceed(final BaseResultModel model) {
                if (model != null && model.getCode() == 10000) {
                    pageNo = 1;
                    getData();

                    // Reaches every registered subscriber, including this fragment and any other
                    // WarrantyBillFragment or detail screen that has registered.
                    EventBus.getDefault().post(new WarrantyEvent());
                } else if (model != null) {
                    showToast(model.getDesc(), model.getCode());
                }
            }

            @Override
            public void onFailed(BaseResultModel model) {
                showToast(model.getDesc(), model.getCode());
            }
        });
    }

    @Override
    public void onEvaluateClick(int position) {
        // Opens the evaluation screen for the row's warranty id and number; the list itself is not
        // refreshed here.
        EvaluationWarrantyActivity.actionStart((Activity) mContext, mDatas.get(position).getHouseWarrantyId(),
                mDatas.get(position).getHouseWarrantyNo());

    }

    /**
     * With no rows, pull-to-refresh is switched off and the no-data panel with its message is
     * shown; with rows, refresh is on and the panel is hidden.
     */
    private void setEmptyView() {
        if (mDatas != null && !mDatas.isEmpty()) {
            refreshLayout.setEnableRefresh(true);
            rl_no_data.setVisibility(View.GONE);
        } else {
            refreshLayout.setEnableRefresh(false);
            rl_no_data.setVisibility(View.VISIBLE);
            tv_no_data_des.setText("没有任何保修单");
        }

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh restarts at page 1, so setData replaces the list and the adapter.
        pageNo = 1;
        getData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // pageNo is raised before the request, and onFailed lowers it again if the request fails.
        pageNo++;
        getData();
    }

    @Override
    public void onDestroy() {
        // Unregisters before super, so no event reaches the fragment after it is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
