/*
 * Shows a paged, pull-to-refresh list of comments for one activity, with a header that toggles
 * between two sort orders and shows a comment count. type and activityId come from the arguments
 * set by newInstance; type 0 requests list type "05" and any other value requests "07". The first
 * load, refresh, load more, sort toggle and refresh event each set pageNo and call
 * loadActivityData. Its success callback passes the page to showView, which appends to or replaces
 * mDatas and updates the header, empty view and load-more state.
 */
package com.pelreren.client3.newcommunity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.base.BaseFragment;
import com.pelreren.client3.R;
import com.pelreren.client3.newcommunity.adapter.CommontListAdapter;
import com.pelreren.client3.newcommunity.model.ActivityAndTopicUsedResult;
import com.pelreren.client3.newcommunity.model.CommunicatyEvent;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.util.DensityUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommontUsedFragment extends BaseFragment implements OnRefreshLoadMoreListener{
    private SmartRefreshLayout refreshlayout;
    private RecyclerView rv_cmmont_list;
    private LinearLayoutManager dataManager;
    private CommontListAdapter adapter;
    private TextView empty_content;
    private View header;
    private TextView tv_status_change, tv_data_number;//状态切换按钮;评论数
    private String activityId = "";
    private int type = 0;
    /**
     * true selects rank "01" and highlights the first word of the header label; false selects "00"
     * and the last word.
     */
    private boolean isClicks = true;
    /**
     * Holds every page loaded so far; on page 1 it becomes the result's own list, and later pages
     * are appended to it.
     */
    private List<ActivityAndTopicUsedResult.ActivityAndTopicInfo> mDatas = new ArrayList<>();
    /**
     * The whole first-page result, kept to supply the header's comment count.
     */
    private ActivityAndTopicUsedResult count;
    /**
     * 1-based page number. onLoadMore moves it before the request, and onFailed rolls it back if a
     * request past page 1 fails.
     */
    private int pageNo = 1;

    public static CommontUsedFragment newInstance(int type, String activityId) {
        CommontUsedFragment fragment = new CommontUsedFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("activityId", activityId);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View initView() {
        mRootView = LayoutInflater.from(mContext).inflate(R.layout.fragment_commont_used_layout, null);
        refreshlayout = (SmartRefreshLayout) mRootView.findViewById(R.id.refreshlayout);
        empty_content = (TextView) mRootView.findViewById(R.id.empty_content);
        refreshlayout.setOnRefreshLoadMoreListener(this);
        //刷新enable
        refreshlayout.setEnableRefresh(true);
        header = LayoutInflater.from(mContext).inflate(R.layout.fragment_commont_used_header_layout, null);
        tv_status_change = (TextView) header.findViewById(R.id.commont_tv_status_change);
        tv_data_number = (TextView) header.findViewById(R.id.commont_tv_data_number);
        //点击改变当前状态字体
        tv_status_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the sort order and reloads from the first page. isClicks true sends
                // rank "01", false sends "00".
                isClicks = !isClicks;
                pageNo = 1;
                loadingDialog.showDialog();
                loadActivityData();
            }
        });

        //动态界面
        rv_cmmont_list = (RecyclerView) mRootView.findViewById(R.id.rv_cmmont_list);
        dataManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        adapter = new CommontListAdapter(R.layout.inflate_comment_list_item);
        rv_cmmont_list.setLayoutManager(dataManager);
        rv_cmmont_list.setAdapter(adapter);

        //防止出现crash
        ViewGroup parent = (ViewGroup) header.getParent();
        // A view that already has a parent cannot be added to another, so any previous parent is
        // emptied before the header is attached to the adapter.
        if (parent != null){
            parent.removeAllViews();
        }
        adapter.addHeaderView(header);

        //注册EventBus
        registerEventBus();
        return mRootView;
    }

    @Override
    public void initData() {
        // Requires the arguments bundle set by newInstance; a missing key gives type 0 or an empty
        // activityId.
        type = getArguments().getInt("type", 0);
        activityId = getArguments().getString("activityId", "");
        loadingDialog.showDialog();
        loadActivityData();
    }

    private void loadActivityData() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", pageNo);
        params.put("activityId", activityId);
        if (isClicks) {
            params.put("rank", "01");
        } else {
            params.put("rank", "00");
        }
        params.put("pageSize", PAGE_SIZE);
        if (type == 0) {
            params.put("type", "05");
            // The empty-state message is chosen by type on every request.
            empty_content.setText("暂无活动详情");
        } else {
            params.put("type", "07");
            empty_content.setText("暂无活动讨论");
        }
        HttpClient.post("ghome/activity/activityCommentListThird.do", params, new SimpleHttpListener<ActivityAndTopicUsedResult>() {
            @Override
            public void onSucceed(ActivityAndTopicUsedResult result) {
                // Both the refresh and load-more indicators are stopped, whichever started the
                // request. A code other than 10000 only closes the indicators and leaves the list
                // unchanged.
                refreshlayout.finishLoadMore();
                refreshlayout.finishRefresh();
                loadingDialog.closeDialog();
                if (result.getCode() == 10000) {
                    showView(result);
                }
            }

            @Override
            public void onFailed(ActivityAndTopicUsedResult result) {
                refreshlayout.finishLoadMore();
                refreshlayout.finishRefresh();
                loadingDialog.closeDialog();
                // Undoes the increment from onLoadMore so the next attempt asks for the same page;
                // page 1 is never decremented.
                if (pageNo > 1) {
                    pageNo--;
                }
                showToast(result.getDesc(), result.getCode());
            }

        });
    }

    private void showView(ActivityAndTopicUsedResult result) {
        // Pages after the first are appended, and the whole list is handed to the adapter again.
        // Page 1 replaces mDatas with the result's list and updates count. A null result leaves
        // mDatas as it was in both branches.
        if (adapter != null && pageNo != 1) {
            if (result != null){
                mDatas.addAll(result.getResult());
            }
            adapter.setNewData(mDatas);
        } else {
            if (result != null){
                mDatas = result.getResult();
                count = result;
            }
            adapter.setNewData(mDatas);
        }
        // Load more stays on only when the list is non-empty and its size is a whole multiple of
        // PAGE_SIZE. With a page size of 10, 20 items enable it, while 25 items (a short last
        // page) or 0 disable it.
        refreshlayout.setEnableLoadMore(mDatas != null && (mDatas.size() % PAGE_SIZE == 0 && !mDatas.isEmpty()));
        // An empty list hides the whole refresh layout and shows the no-data view instead.
        if (mDatas == null || mDatas.size() < 1) {
            mRootView.findViewById(R.id.rl_no_data).setVisibility(View.VISIBLE);
            refreshlayout.setVisibility(View.GONE);
        } else {
            mRootView.findViewById(R.id.rl_no_data).setVisibility(View.GONE);
            refreshlayout.setVisibility(View.VISIBLE);
            // The number shown is the first item's comment count from the first-page result, not
            // the number of loaded items; with no items it shows "(0)".
            if (count.getResult() != null && count.getResult().size() > 0){
                tv_data_number.setText("(" + count.getResult().get(0).getCommentCount() + ")");
            }else {
                tv_data_number.setText("(0)");
            }
        }
        // Re-applies the sort label after each successful load.
        chageStatus(isClicks);

    }

    /**
     * The label has five characters, the first word at indices 0 to 1 and the second at 3 to 4.
     * With click true, the 14dp size spans indices 0 to 2 and the dark colour spans 0 to 1,
     * marking the first word. Otherwise the size spans 2 to 4 and the colour spans 3 to 4, marking
     * the second word.
     */
    private void chageStatus(boolean click) {
        if (click) {
            SpannableString ss = new SpannableString("热门/最新");
            AbsoluteSizeSpan ass = new AbsoluteSizeSpan(DensityUtil.dip2px(mContext, 14));
            ForegroundColorSpan fcs = new ForegroundColorSpan(Color.parseColor("#FF222222"));
            ss.setSpan(ass, 0, 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            ss.setSpan(fcs, 0, 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            tv_status_change.setText(ss);
        } else {
            SpannableString ss = new SpannableString("热门/最新");
            AbsoluteSizeSpan ass = new AbsoluteSizeSpan(DensityUtil.dip2px(mContext, 14));
            ForegroundColorSpan fcs = new ForegroundColorSpan(Color.parseColor("#FF222222"));
            ss.setSpan(ass, 2, ss.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            ss.setSpan(fcs, 3, ss.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            tv_status_change.setText(ss);
        }
    }

    
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // pageNo is advanced before the request; onFailed rolls it back on failure.
        pageNo++;
        loadActivityData();
    }
    
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh restarts at page 1, so showView replaces the list instead of appending to it.
        pageNo = 1;
        loadActivityData();
    }

    public void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        // Registered in initView and unregistered here, so events reach the fragment only while
        // its views exist.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messsageEventBus(CommunicatyEvent messageEvent) {
        if (messageEvent == null) {
            return;
        }
        // Only the "CommontUsedFragmentRefresh" message reloads page 1, without the loading
        // dialog; other CommunicatyEvent messages are ignored.
        if ("CommontUsedFragmentRefresh".equals(messageEvent.getMsg())){
            pageNo = 1;
            loadActivityData();
        }
    }
}
