/*
 * Shows a paged community post feed with a horizontal strip of top discussions above it, both
 * loaded from the server for the user's main project. initData starts two independent requests:
 * loadData fills mDatas and the main adapter, and getHotDiscuss fills list and the header strip.
 * Either callback may finish last, so both end in setEmptyView, which looks at mDatas and list
 * together. pageNo is shared by refresh, load-more and the failure path. EventBus events from the
 * detail and publish screens edit mDatas by list position or trigger a full reload.
 */
package com.pelreren.client3.newcommunity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.base.adapter.ComAdapter;
import com.pelreren.base.adapter.ComHolder;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.newcommunity.adapter.NeighbourhoodAdapter;
import com.pelreren.client3.newcommunity.model.BsaeCommunityFragment;
import com.pelreren.client3.newcommunity.model.CommunicatyEvent;
import com.pelreren.client3.newcommunity.model.GetTopicList;
import com.pelreren.client3.newcommunity.model.GetTopicListResult;
import com.pelreren.client3.newcommunity.model.NeighbourhoodResult;
import com.pelreren.client3.newcommunity.model.TopicAndLeaveInfo;
import com.pelreren.client3.user.model.UserVerifyUtil;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.NewHttpListener;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.util.DensityUtil;
import com.pelreren.lib3.util.DeviceUtils;
import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 邻发帖
 */
public class NeighbourhoodFragment extends BsaeCommunityFragment implements OnRefreshLoadMoreListener {

    private SmartRefreshLayout refreshlayout;
    private RecyclerView rv_neighbourhood_data;
    private NeighbourhoodAdapter customeEditDatadapter;
    private UserVerifyUtil userVerifyUtil = new UserVerifyUtil();
    private View headerView;
    private TextView tv_neightbour_status;
    private TextView tv_neightbour_answers;
    private TextView tv_nieghbour_all;
    /**
     * Backing list of the main adapter: replaced on page 1 and appended to on later pages. Event
     * positions index into it.
     */
    private List<TopicAndLeaveInfo> mDatas;
    /**
     * Post type sent as the "type" request field. "300" is the initial value, and the tab
     * listeners switch it between "01", "12" and "300".
     */
    private String type = "300";
    /**
     * 1-based page to request next. onRefresh resets it to 1 and onLoadMore increments it; a
     * failed load takes the increment back.
     */
    private int pageNo = 1;
    private ImageView iv_publish;
    private RecyclerView rv_hot;
    /**
     * Result of the last non-empty hot-discussion response. setEmptyView checks it so the empty
     * view stays hidden while only hot items exist.
     */
    private List<GetTopicListResult.ResultBean> list;
    private LinearLayout ll_hot_discuss;

    public static NeighbourhoodFragment newInstance() {
        NeighbourhoodFragment fragment = new NeighbourhoodFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View initView() {
        // The loading overlay made visible here stays up until the first successful list response
        // hides it.
        mRootView = LayoutInflater.from(mContext).inflate(R.layout.fragment_community_common, null);
        rv_neighbourhood_data = mRootView.findViewById(R.id.rv_neighbourhood_data);
        mRootView.findViewById(R.id.rl_maingoods_loading).setVisibility(View.VISIBLE);
        refreshlayout = mRootView.findViewById(R.id.smart_refresh_layout);
        iv_publish = mRootView.findViewById(R.id.iv_publish);
        refreshlayout.setEnableRefresh(true);
        refreshlayout.setEnableLoadMore(true);
        refreshlayout.setOnRefreshLoadMoreListener(this);
        customeEditDatadapter = new NeighbourhoodAdapter(R.layout.adapter_neighbour_hood_data_list, "LIST");
        rv_neighbourhood_data.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rv_neighbourhood_data.setAdapter(customeEditDatadapter);
        rv_neighbourhood_data.setItemViewCacheSize(10);
        initListener();
        return mRootView;
    }

    private void initListener() {
        iv_publish.setOnClickListener((view) -> {
            // The publish screen opens only when showVerifyInfoDialog returns true.
            if (UserVerifyUtil.showVerifyInfoDialog(getContext())) {
                //发帖
                Intent intent = new Intent(mContext, SendPublicTrendsActivity.class);
                mContext.startActivity(intent);
            }
        });
    }

    private void initHeader() {
        // Hot results can arrive on every refresh, so the header is inflated and added only while
        // the adapter has none. rv_hot and ll_hot_discuss are therefore set only after the first
        // non-empty hot response.
        if (customeEditDatadapter.getHeaderLayoutCount() == 0) {
            headerView = LayoutInflater.from(mContext).inflate(R.layout.adapter_neighbourhood_hot_list, null);
            rv_hot = headerView.findViewById(R.id.rv_hot);
            ll_hot_discuss = headerView.findViewById(R.id.ll_hot_discuss);
            customeEditDatadapter.addHeaderView(headerView);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void initFirstFragmentData() {
        // The subscription is registered after the first requests are sent.
        initData();
        registerEventBus();
    }

    @Override
    public void initData() {
        // Both requests run on every call, including each load-more, so the hot strip is fetched
        // again on each page.
        loadData(type);
        getHotDiscuss();
    }


    private void loadData(String topicType) {
        Map<String, Object> map = new HashMap<>();
        map.put("projectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());
        map.put("type", topicType);//帖子类型
        map.put("pageNo", pageNo);
        map.put("pageSize", PAGE_SIZE);
        map.put("businessType", "PROJECT");
        HttpClient.post("ghome/topicThird/getTopicList.do", map, new SimpleHttpListener<NeighbourhoodResult>() {
            @Override
            public void onSucceed(NeighbourhoodResult obj) {
                // Both indicators are finished on every response, because the same callback serves
                // pull-to-refresh and load-more.
                refreshlayout.finishRefresh();
                refreshlayout.finishLoadMore();
                // 10000 is the success code checked on every response in this file; any other code
                // only shows the server's description.
                if (obj.getCode() == 10000) {
                    //加载框
                    mRootView.findViewById(R.id.rl_maingoods_loading).setVisibility(View.GONE);
                    showView(obj);
                } else {
                    showToast(obj.getDesc());
                }
            }

            @Override
            public void onFailed(NeighbourhoodResult data) {
                refreshlayout.finishRefresh();
                refreshlayout.finishLoadMore();
                // Undoes the increment from onLoadMore so the next attempt asks for the same page.
                // Page 1 is never decremented.
                if (pageNo > 1) {
                    pageNo--;
                }
                showToast(data.getDesc(), data.getCode());
            }
        });
    }

    /**
     * Matches by string, converting each stored topic id with + "". It returns -1 when mDatas is
     * null or no item matches. The index travels to the detail screen and comes back in events,
     * where -1 makes messageEventBus skip the update.
     */
    private int indexOfTopic(String topicId) {
        if (mDatas != null) {
            for (int i = 0; i < mDatas.size(); i++) {
                if (topicId.equals(mDatas.get(i).getTopicId() + "")) {
                    return i;
                }
            }
        }
        return -1;
    }

    private void getHotDiscuss() {
        GetTopicList getTopicList = new GetTopicList();
        getTopicList.setProjectCode(SelletorApplication.Instance().getUserInfo().getMainProjectCode());
        getTopicList.setType("300");
        getTopicList.setBusinessType("PROJECT");
        getTopicList.setSort("01");
        // Asks for the top topics of type "300" with sort "01". Unlike loadData, it sends no page
        // fields.
        HttpClient.doPost("ghome/topicThird/getTopTopicList.do", getTopicList, true, false, new NewHttpListener<GetTopicListResult>(GetTopicListResult.class) {
            @Override
            public void onSucceed(GetTopicListResult obj) {
                // Only a non-null, code-10000, non-empty result builds the strip. Every other
                // success response removes all header views, which also lets initHeader add the
                // header again later.
                if (obj != null && obj.getCode() == 10000 && obj.getResult() != null && obj.getResult().size() > 0) {
                    initHeader();
                    rv_hot.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                    list = obj.getResult();
                    rv_hot.setAdapter(new ComAdapter<GetTopicListResult.ResultBean>(mContext, R.layout.adapter_hotlistdata, obj.getResult()) {
                        @Override
                        public void convert(ComHolder holder, GetTopicListResult.ResultBean bean) {
                            int screenWidth = DeviceUtils.getScreenWidth(mContext);
                            View parentView = holder.getView(R.id.parent);
                            // Each card is sized to the screen width minus 105 dp, converted to
                            // pixels. For example, 1080 px at 3x density gives 1080 - 315 = 765
                            // px.
                            parentView.getLayoutParams().width = screenWidth - DensityUtil.dip2px(mContext, 105);
                            //设置图片
                            holder.setVisiable(R.id.iv_img, TextUtils.isEmpty(bean.getImgUrl()) ? View.GONE : View.VISIBLE);
                            // A post without text shows the fixed caption instead of an empty
                            // line.
                            if (TextUtils.isEmpty(bean.getContent())) {
                                holder.setText(R.id.tv_desc, "帖子配图");
                            } else {
                                holder.setText(R.id.tv_desc, bean.getContent());
                            }
                            // Only the first entry of the newest-comment list is shown. If the
                            // list is empty, the username and comment views keep whatever the
                            // layout or a recycled holder holds.
                            if (bean.getNewCommentList() != null && bean.getNewCommentList().size() != 0) {
                                holder.setText(R.id.tv_username, bean.getNewCommentList().get(0).getFromNickName());
                                holder.setText(R.id.tv_discuss, bean.getNewCommentList().get(0).getContent());
                            }
                            holder.setOnItemClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Only type "01" items open the detail screen, with their
                                    // index in the main list (or -1) as the position.
                                    if ("01".equals(bean.getType())) {
                                        NeighbourhoodDetailActivity.actionStart((Activity) mContext, bean.getTopicId() + "", bean.getType(), indexOfTopic(bean.getTopicId() + ""));
                                    }
                                }
                            });
                        }
                    });
                } else {
                    customeEditDatadapter.removeAllHeaderView();
                }
                // Runs after either branch, because an empty hot list may be the last thing that
                // decides the empty view.
                setEmptyView();
            }

            @Override
            public void onFailed(GetTopicListResult data) {
                showToast(data.getDesc(), data.getCode());
                // ll_hot_discuss is null until a non-empty response has added the header, so the
                // check avoids touching a header that was never built.
                if (ll_hot_discuss != null) {
                    ll_hot_discuss.setVisibility(View.GONE);
                }
            }
        });
    }

    private void showView(NeighbourhoodResult obj) {
        // The click listener is set again on every successful load. Type "12" (questions) is
        // ignored, and only type "01" opens the detail screen, with the adapter position.
        customeEditDatadapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TopicAndLeaveInfo infoBean = (TopicAndLeaveInfo) adapter.getData().get(position);
                if ("12".equals(infoBean.getType())) {
                    //问答 不做处理
                } else {
                    if ("01".equals(infoBean.getType())) {//帖子
                        NeighbourhoodDetailActivity.actionStart((Activity) mContext, infoBean.getTopicId() + "", infoBean.getType(), position);
                    }
                }
            }

        });
        // On page 1, mDatas takes the new result even when that result is null. Later pages append
        // to the same list and hand it back to the adapter.
        if (customeEditDatadapter == null || pageNo == 1) {
            if (obj != null) {
                mDatas = obj.getResult();
            }
            customeEditDatadapter.setNewData(mDatas);
        } else {
            if (obj != null) {
                mDatas.addAll(obj.getResult());
                customeEditDatadapter.setNewData(mDatas);
            }
        }
        // Load-more stays on only for a non-empty list whose size is an exact multiple of
        // PAGE_SIZE, which treats a short page as the last one. With a page size of 10, 20 items
        // keeps it on and 23 turns it off.
        refreshlayout.setEnableLoadMore(((mDatas == null || (mDatas.size() % PAGE_SIZE != 0) || (mDatas.isEmpty())) ? false : true));
        setEmptyView();
    }

    private void setEmptyView() {
        // The empty view appears only when both the feed and the hot list are empty. In that case
        // pull-to-refresh is disabled and tapping the empty view calls onRefresh instead.
        if (mDatas == null || (mDatas.isEmpty())) {
            if (list == null || list.size() == 0) {
                mRootView.findViewById(R.id.ll_empty).setVisibility(View.VISIBLE);
                mRootView.findViewById(R.id.ll_empty).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onRefresh(refreshlayout);
                    }
                });
                refreshlayout.setEnableRefresh(false);
                TextView textView = (TextView) mRootView.findViewById(R.id.tv_empty);
                textView.setText("暂无任何想邻发帖,来试试第一个发帖吧");
                return;
            }
        }
        // Any content in either list hides the empty view and turns pull-to-refresh back on.
        mRootView.findViewById(R.id.ll_empty).setVisibility(View.GONE);
        refreshlayout.setEnableRefresh(true);
    }

    /**
     * 监听帖子请求
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(CommunicatyEvent event) {
        if (event == null) return;
        // Removes the item at the reported position, which is the adapter position or the index
        // from indexOfTopic, so it assumes mDatas has not changed order since the detail screen
        // opened.
        if ("NeighbourhoodDetailActivity_Delete".equals(event.getMsg()) && event.getPosiont() != -1) {
            //删除----刷新数据源
            if (customeEditDatadapter != null && mDatas != null) {
                mDatas.remove(event.getPosiont());
                customeEditDatadapter.setNewData(mDatas);
            }
        } else if ("AskPublicNeighbourhoodActivity_Refresh".equals(event.getMsg()) || "SendPublicTrendsActivity_Refresh".equals(event.getMsg())) {
            // After a new post or question, the feed restarts from page 1 and the hot strip
            // reloads too.
            pageNo = 1;
            initData();
        } else if ("NeighbourhoodDetailActivity_ChangeStatus".equals(event.getMsg())) {
            if (customeEditDatadapter != null && mDatas != null && event.getPosiont() != -1) {
                // The comment value defaults to "01" when the event carries none.
                customeEditDatadapter.setItemStatus(event.getTypes(), mDatas.get(event.getPosiont()), !TextUtils.isEmpty(event.getComment()) ? event.getComment() : "01");
            }
        } else if ("NeighbourhoodDetailActivity_ChangeComment".equals(event.getMsg())) {
            if (customeEditDatadapter != null && mDatas != null && event.getPosiont() != -1) {
                // Which of info and commentInfo is null picks the action. When both are set, no
                // branch matches and nothing changes.
                if (event.getCommentInfo() == null && event.getInfo() == null) {
                    //新增 回复帖子
                    customeEditDatadapter.setCommentStatus("00", mDatas.get(event.getPosiont()), event.getComment(), null);
                } else if (event.getInfo() != null && event.getCommentInfo() == null) {
                    //新增 回复评论
                    customeEditDatadapter.setCommentStatus("01", mDatas.get(event.getPosiont()), event.getComment(), markCommentData(event));
                } else if (event.getInfo() == null && event.getCommentInfo() != null) {
                    //删除 评论
                    customeEditDatadapter.setCommentStatus("01", mDatas.get(event.getPosiont()), event.getComment(), event.getCommentInfo());
                }
            }
        }
    }

    private void setViewSelect(TextView textView) {
        // All three tabs go back to the white background with grey text, then the tapped tab gets
        // the grey background with white text.
        tv_neightbour_status.setBackgroundResource(R.drawable.shape_white_bg_corners);
        tv_neightbour_status.setTextColor(Color.parseColor("#FF959BA6"));
        tv_neightbour_answers.setBackgroundResource(R.drawable.shape_white_bg_corners);
        tv_neightbour_answers.setTextColor(Color.parseColor("#FF959BA6"));
        tv_nieghbour_all.setBackgroundResource(R.drawable.shape_white_bg_corners);
        tv_nieghbour_all.setTextColor(Color.parseColor("#FF959BA6"));
        textView.setBackgroundResource(R.drawable.shape_grey_bg_corners);
        textView.setTextColor(Color.parseColor("#FFFFFFFF"));
    }

    /**
     * Copies the reply fields from event.getInfo() into a new adapter comment entry, turning
     * toCommentId into a string. The caller ensures getInfo() is not null.
     */
    private TopicAndLeaveInfo.CommentListInfo markCommentData(CommunicatyEvent event) {
        TopicAndLeaveInfo.CommentListInfo commentList = new TopicAndLeaveInfo.CommentListInfo();
        commentList.setToCommentId(event.getInfo().getToCommentId() + "");
        commentList.setToNickName(event.getInfo().getToNickName());
        commentList.setContent(event.getInfo().getContent());
        commentList.setFromNickName(event.getInfo().getFromNickName());
        commentList.setToUserId(event.getInfo().getToUserId());
        commentList.setCommentId(event.getInfo().getCommentId());
        commentList.setTopicId(event.getInfo().getTopicId());
        commentList.setFromUserId(event.getInfo().getFromUserId());
        return commentList;
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Moves to the next page before requesting it. loadData's failure path moves it back.
        pageNo++;
        initData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNo = 1;
        initData();
    }

    private void initHeaderView() {
        headerView = LayoutInflater.from(mContext).inflate(R.layout.adapter_neighbour_hood_header_list, null);
        tv_neightbour_status = headerView.findViewById(R.id.tv_neightbour_status);
        tv_neightbour_answers = headerView.findViewById(R.id.tv_neightbour_answers);
        tv_nieghbour_all = headerView.findViewById(R.id.tv_nieghbour_all);
        // The header is inflated with a null root, and any parent found is cleared before the tab
        // listeners are attached.
        ViewGroup parent = (ViewGroup) headerView.getParent();
        if (parent != null) {
            parent.removeAllViews();
        }
        tv_neightbour_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setViewSelect(tv_neightbour_status);
                // Each tab stores its type and reloads with the current pageNo, which is not reset
                // here.
                type = "01";
                loadData(type);
            }
        });
        tv_neightbour_answers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setViewSelect(tv_neightbour_answers);
                type = "12";
                loadData(type);
            }
        });
        tv_nieghbour_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setViewSelect(tv_nieghbour_all);
                type = "300";
                loadData(type);
            }
        });
    }

    public void registerEventBus() {
        // EventBus throws when the same subscriber is registered twice, and initFirstFragmentData
        // can run more than once, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters together with view teardown, so events never reach a fragment whose views
        // are gone.
        EventBus.getDefault().unregister(this);
    }
}
