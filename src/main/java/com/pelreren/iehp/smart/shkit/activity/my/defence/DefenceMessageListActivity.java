/*
 * Shows the current family's alarm messages for one device type as a paged list with
 * pull-to-refresh and load-more. initData reads the title and device type from the intent,
 * attaches the adapter to the shared deviceMsgList and requests page mCurrPage. onRefresh resets
 * the page to 0, and onLoadMore increments it, before each calls the same request. Each successful
 * response goes through setMessageList, which replaces or appends rows. Every outcome, success or
 * failure, ends in showErrorOrEmptyView, which stops the refresh indicators and switches between
 * the list and an empty or error view.
 */
package com.pelreren.iehp.smart.shkit.activity.my.defence;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.adapter.ComAdapter;
import com.pelreren.iehp.smart.shkit.adapter.ComHolder;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.util.DateTimeUtil;
import com.pelreren.iehp.smart.shkit.util.ToastUtils;
import com.pelreren.iehp.smart.shkit.view.TitleBar;
import com.pelreren.iehp.smart.shlib.bean.MsgListBean;
import com.pelreren.iehp.smart.shlib.callback.GetMsgCallBack;
import com.pelreren.iehp.smart.shlib.service.DefenceService;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class DefenceMessageListActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    @BindView(R2.id.titlebar)
    TitleBar titlebar;
    @BindView(R2.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R2.id.rv_list)
    RecyclerView rv_list;

    private ComAdapter<MsgListBean.DataBean> adapter;//报警消息Adapter
    private List<MsgListBean.DataBean> deviceMsgList = new ArrayList<>();//报警消息列表集合
    /**
     * Device type sent with each query; it is 0 when the intent carries no DeviceType extra.
     */
    private int mDeviceType;
    /**
     * Zero-based page index sent with each request; page 0 means the list is rebuilt rather than
     * appended to.
     */
    private int mCurrPage = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_defence_message_list;
    }

    @Override
    public void initView() {
        titlebar.setVisiable(R.id.tv_back);
        titlebar.setOnclick(id -> {
            if (id == R.id.tv_back) {
                finish();
            }
        });
        // Load-more starts off and is only switched on by setMessageList after a full page
        // arrives.
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void initData() {
        titlebar.setTitle(getIntent().getStringExtra("Title"));
        mDeviceType = getIntent().getIntExtra("DeviceType", 0);
        // The adapter is built over deviceMsgList itself, so later changes to that list appear
        // after notifyDataSetChanged.
        getAdapter();
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        rv_list.setAdapter(adapter);
        getDefenceMsgList();
    }

    /**
     * 报警消息列表Adapter
     */
    private void getAdapter() {
        adapter = new ComAdapter<MsgListBean.DataBean>(this, R.layout.item_device_msg, deviceMsgList) {
            @Override
            public void convert(ComHolder holder, MsgListBean.DataBean bean) {
                // createTime is split on the space: the part before it is the day, and the part
                // after it is the clock time.
                String date = bean.getCreateTime().split(" ")[0];
                if (DateTimeUtil.isToday(date)) {
                    holder.setText(R.id.tv_date, "今天");
                } else {
                    holder.setText(R.id.tv_date, date);
                }
                // A day header shows on the first row and on each row whose day differs from the
                // previous row's day, so messages from the same day sit under one header.
                if (holder.getAdapterPosition() > 0) {
                    if (date.equals(deviceMsgList.get(holder.getAdapterPosition() - 1).getCreateTime().split(" ")[0])) {
                        holder.setVisiable(R.id.tv_date, View.GONE);
                    } else {
                        holder.setVisiable(R.id.tv_date, View.VISIBLE);
                    }
                } else {
                    holder.setVisiable(R.id.tv_date, View.VISIBLE);
                }
                // Keeps the first five characters of the time, e.g. 08:30:15 becomes 08:30.
                holder.setText(R.id.tv_time, bean.getCreateTime().split(" ")[1].substring(0, 5));
                holder.setText(R.id.tv_notes, bean.getMsgBody());
                holder.setText(R.id.tv_msg_title, bean.getMsgTitle());
            }
        };
    }

    /**
     * 获取报警消息列表
     */
    private void getDefenceMsgList() {
        // Requests 20 messages per page; setMessageList compares against the same page size.
        DefenceService.getInstance().getFamilyDefenceMsg(userInfo.getCurrentFamilyId(), mDeviceType, mCurrPage, 20, new GetMsgCallBack() {
            @Override
            public void onSuccess(MsgListBean result) {
                setMessageList(result);
            }

            @Override
            public void onError(Context context, MsgListBean result) {
                showErrorOrEmptyView(true, 0);
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                // Codes 29 and 117 go to signOutView, and 100 shows a network-error toast; in
                // every case the error view is shown afterwards.
                if (errorCode == 29 || errorCode == 117) {
                    signOutView(errorMessage);
                } else if (errorCode == 100) {
                    ToastUtils.showToastLong(DefenceMessageListActivity.this.context, getString(R.string.str_network_error));
                }
                showErrorOrEmptyView(true, 0);
            }
        });
    }

    private void setMessageList(MsgListBean result) {
        if (result == null || result.getData() == null) {
            showErrorOrEmptyView(true, 7);
        } else {
            // A refresh replaces the list, while a later page appends to it.
            if (mCurrPage == 0) {
                deviceMsgList.clear();
            }
            deviceMsgList.addAll(result.getData());
            // Load-more stays on only while the last page came back full, e.g. 20 rows keeps it
            // on and 17 or 0 turns it off.
            smartRefresh.setEnableLoadMore(result.getData().size() == 20);
            adapter.notifyDataSetChanged();
            // Checks the merged list rather than the page, so an empty later page keeps the
            // existing rows on screen.
            if (deviceMsgList.isEmpty()) {
                showErrorOrEmptyView(true, 7);
            } else {
                showErrorOrEmptyView(false, 0);
            }
        }
    }

    /**
     * 设置错误或空布局
     *
     * @param isShow 是否显示
     * @param type   0-网络错误；7-空数据
     */
    private void showErrorOrEmptyView(boolean isShow, int type) {
        // Returns without effect once the views have been unbound.
        if (smartRefresh == null || rv_list == null) {
            return;
        }
        // Both indicators are stopped, whichever request led to this call.
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadMore();
        if (isShow) {
            smartRefresh.setVisibility(View.GONE);
            // The empty view's retry action reruns a page-0 refresh.
            setEmpty(isShow, type, () -> onRefresh(null));
        } else {
            smartRefresh.setVisibility(View.VISIBLE);
            setEmpty(isShow, type, null);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh and load-more show their own indicator, so the loading dialog is turned
        // off.
        setIsNeedShowLoadingDialog(false);
        mCurrPage = 0;
        getDefenceMsgList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        setIsNeedShowLoadingDialog(false);
        mCurrPage++;
        getDefenceMsgList();
    }

}
