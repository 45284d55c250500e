/*
 * Shows one second-hand item post with its comments. A header shows the poster, price, tags,
 * images and recommend count, and a paged comment list sits below it in a pull-to-refresh
 * RecyclerView. initData and onRefresh fire the topic detail request and the comment list request
 * together. The header response is kept in dataResults, which the menu, share, recommend toggle
 * and comment-count updates later read and change. pageNo is shared by load-more, refresh, sending
 * a comment and the failure rollback, and mDatas holds the comment rows shown so far. Recommend
 * toggles, new comments and replies update the screen in place and post CommunicatyEvent messages
 * carrying the launch position, while onResume, onPause and onDestroy post paired start/stop
 * duration records through EventBus.
 */
package com.pelreren.client3.newcommunity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.pelreren.base.BaseActivity;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.burypoint.model.PageEnum;
import com.pelreren.client3.burypoint.model.TimePointRequest;
import com.pelreren.client3.message.rongim.ChatActivity;
import com.pelreren.client3.newcommunity.adapter.LeaveUnusedDeatilImageAdapter;
import com.pelreren.client3.newcommunity.adapter.LeaveUnusedDetailAdapter;
import com.pelreren.client3.newcommunity.model.CommentListResult;
import com.pelreren.client3.newcommunity.model.CommunicatyEvent;
import com.pelreren.client3.newcommunity.model.CommunityCommentTool;
import com.pelreren.client3.newcommunity.model.CommunityConfig;
import com.pelreren.client3.newcommunity.model.IsBelaudeResult;
import com.pelreren.client3.newcommunity.model.NeighbourOrLeaveDetailResult;
import com.pelreren.client3.newcommunity.model.TopicAndLeaveInfo;
import com.pelreren.client3.newcommunity.view.KeyCommentDailog;
import com.pelreren.client3.share.ShareToolsDialogFragment;
import com.pelreren.client3.share.model.ShareInfo;
import com.pelreren.client3.user.profile.MainUserInfoActivity;
import com.pelreren.client3.util.PopupWindowUtils;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.model.BaseResultModel;
import com.pelreren.lib3.util.DialogUtil;
import com.pelreren.lib3.util.StringUtil;
import com.pelreren.lib3.util.TimeUtil;
import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter;
import com.pelreren.lib3.view.imageloader.loader.ImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class LeaveUnusedDetailActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    private RecyclerView rv_leave_detail;
    private View headView;
    private SmartRefreshLayout rf_smart_refresh;
    /**
     * Comment page to request next. It starts at 1, is reset to 1 by refresh and by a sent
     * comment, is raised by load-more, and is rolled back when a later page fails.
     */
    private int pageNo = 1;
    private ImageView iv_neighbour_img;
    private TextView tv_neighbour_name, tv_neighbour_time, tv_seng_text, tv_comment_tip, tv_price, tv_mark_one, tv_mark_tow, tv_be_worth, tv_submit;
    private ImageView iv_offtake;
    private LeaveUnusedDetailAdapter neighbourDetailAdatper;
    /**
     * Comment rows currently shown. It starts as the first page's list, later pages are appended
     * to it, and replies are attached to its entries in place.
     */
    private List<CommentListResult.DetailCommentListInfo> mDatas;
    private RecyclerView rv_leave_imgs;
    private LeaveUnusedDeatilImageAdapter leaveUnusedDeatilImageAdapter;
    private TextView tv_neighbourhood_content;
    /**
     * Set to 1 after the first header load, so the recommend icon is taken from the server flag
     * only once; after that, toBelaudAfter keeps the icon in step with local toggles.
     */
    private int oneAnimation = 0;//第一次

    private LottieAnimationView iv_worth_buy;
    /**
     * Last successful header response, or null until one arrives. The menu and share clicks do
     * nothing while it is null, and the comment-count updates change its values directly.
     */
    private NeighbourOrLeaveDetailResult dataResults;
    private View iv_more;
    /**
     * True between a posted "start" duration record and its matching "stop", so each start is
     * closed by a single stop.
     */
    private boolean timeBuryStarted;


    /**
     * Every other method reads these extras. "id" is sent as topicId in both requests, "type" goes
     * only with the comment list request, and "position" goes to the adapter and into every
     * CommunicatyEvent posted here.
     */
    public static void actionStart(Activity mContext, String id, String type, int postion) {
        Intent intent = new Intent(mContext, LeaveUnusedDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        intent.putExtra("position", postion);
        mContext.startActivity(intent);
    }


    @Override
    public void initView() {
        setContentView(R.layout.activity_leave_unused_detail);
        rv_leave_detail = findViewById(R.id.rv_leave_detail);
        rf_smart_refresh = findViewById(R.id.rf_smart_refresh);
        tv_seng_text = findViewById(R.id.tv_seng_text);
        iv_worth_buy = findViewById(R.id.iv_worth_buy);
        tv_submit = findViewById(R.id.tv_submit);
        // This activity handles both gestures through onRefresh and onLoadMore.
        rf_smart_refresh.setOnRefreshLoadMoreListener(this);
        // Load-more stays off until showListView finds that the loaded row count is a full
        // multiple of 20.
        rf_smart_refresh.setEnableLoadMore(false);
        rf_smart_refresh.setEnableRefresh(true);
        neighbourDetailAdatper = new LeaveUnusedDetailAdapter(R.layout.item_leave_unused_detail);
        // -1 is used when the launcher passed no position.
        neighbourDetailAdatper.setPostion(getIntent().getIntExtra("position", -1));
        // The header must be added before the adapter is attached, so it sits at the top of the
        // list above the comment rows.
        neighbourDetailAdatper.addHeaderView(initHeaderView());
        rv_leave_detail.setLayoutManager(new LinearLayoutManager(this));
        rv_leave_detail.setAdapter(neighbourDetailAdatper);
        initTopLister();

    }

    @Override
    public void initData() {
        // Both requests start together, and whichever completes first closes the shared loading
        // dialog.
        loadingDialog.showDialog();
        loadHeaderData();
        loadCommentData(false);
    }

    private LinearLayoutManager dataManager;

    /**
     * 顶部标题栏
     */
    private void initTopLister() {
        // The back arrow only closes this screen.
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();//关闭当前界面
            }
        });
        iv_more = findViewById(R.id.iv_more);
        iv_more.setVisibility(View.GONE);
        iv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each action in the title bar needs the user's verification check to pass first.
                // Nothing happens until the header has loaded.
                if (!checkVerifyInfo()) {
                    return;
                }
                if (dataResults != null) {
                    showPopwindows(dataResults);
                }

            }
        });
        findViewById(R.id.iv_share).setVisibility(View.GONE);
        findViewById(R.id.iv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checkVerifyInfo()) {
                    return;
                }
                if (dataResults != null) {
                    // The share card uses a fixed label plus the post text, and the topic id is
                    // added as the object id.
                    ShareInfo shareInfo = new ShareInfo(0, 0, "闲置", dataResults.getResult().getContent());
                    shareInfo.setObjID(dataResults.getResult().getTopicId());
                    ShareToolsDialogFragment dialogFragment = ShareToolsDialogFragment.newInstance(shareInfo);
                    dialogFragment.show(getSupportFragmentManager(), "ShareToolsDialogFragment");
                }
            }
        });
        TextView tvTitile = (TextView) findViewById(R.id.tv_title_text);
        tvTitile.setText("闲置详情");

    }

    private View initHeaderView() {
        // The header is inflated without a root and then handed to the adapter as its header view,
        // so its fields are looked up on headView and not on the activity.
        headView = LayoutInflater.from(this).inflate(R.layout.layout_leave_unused_head, null);
        iv_neighbour_img = headView.findViewById(R.id.iv_neighbour_img);
        tv_neighbour_name = headView.findViewById(R.id.tv_neighbour_name);
        tv_neighbour_time = headView.findViewById(R.id.tv_neighbour_time);
        iv_offtake = headView.findViewById(R.id.iv_offtake);
        tv_price = headView.findViewById(R.id.tv_price);
        tv_mark_one = headView.findViewById(R.id.tv_mark_one);
        tv_mark_tow = headView.findViewById(R.id.tv_mark_tow);
        tv_be_worth = headView.findViewById(R.id.tv_be_worth);
        tv_comment_tip = headView.findViewById(R.id.tv_comment_tip);
        rv_leave_imgs = headView.findViewById(R.id.rv_leave_imgs);
        tv_neighbourhood_content = headView.findViewById(R.id.tv_neighbourhood_content);
        // Images are listed vertically in their own RecyclerView inside the header. showHeader
        // fills it from the comma-separated image field.
        leaveUnusedDeatilImageAdapter = new LeaveUnusedDeatilImageAdapter(R.layout.item_leave_unused_img_detail);
        LinearLayoutManager myManager = new LinearLayoutManager(this);
        rv_leave_imgs.setLayoutManager(myManager);
        rv_leave_imgs.setAdapter(leaveUnusedDeatilImageAdapter);
        // If the header view already has a parent, that parent's children are cleared before the
        // view is returned for attachment.
        ViewGroup parent = (ViewGroup) headView.getParent();
        if (parent != null) {
            parent.removeAllViews();
        }
        return headView;
    }

    /**
     * 加载详情头部数据
     */
    private void loadHeaderData() {
        Map<String, Object> params = new HashMap<>();
        // The post id from the launch intent is the only parameter. The comment list request uses
        // the same id.
        params.put("topicId", getIntent().getStringExtra("id"));
        HttpClient.post("ghome/topic/topicDetail.do", params, new SimpleHttpListener<NeighbourOrLeaveDetailResult>() {
            @Override
            public void onSucceed(NeighbourOrLeaveDetailResult result) {
                loadingDialog.closeDialog();
                // Refresh is finished when the header request completes.
                rf_smart_refresh.finishRefresh();
                // 10000 is the success code checked by every request in this file; any other code
                // shows the server's description.
                if (result.getCode() == 10000) {
                    // The refresh container becomes visible once the first header load succeeds.
                    rf_smart_refresh.setVisibility(View.VISIBLE);
                    dataResults = result;
                    showHeader(result);
                } else {
                    showToast(result.getDesc());
                }
            }

            @Override
            public void onFailed(NeighbourOrLeaveDetailResult result) {
                loadingDialog.closeDialog();
                rf_smart_refresh.finishRefresh();
                showToast(result.getDesc(), result.getCode());
            }
        });

    }

    /**
     * 显示头部数据
     */
    private void showHeader(NeighbourOrLeaveDetailResult result) {
        // The avatar is drawn as a circle, and the default avatar covers both loading and failure.
        ImageLoader.with(this).url(StringUtil.checkUrlProfix(result.getResult().getHeadImgUrl())).placeholder(R.drawable.default_avatar).error(R.drawable.default_avatar)
                .dontAnimate().asCircle().scale(1).into(iv_neighbour_img);
        // The count appears in brackets only when it is positive, e.g. 3 gives "(3)" and 0 hides
        // the label.
        if (result.getResult().getCommentCount() > 0) {
            tv_comment_tip.setVisibility(View.VISIBLE);
            tv_comment_tip.setText("(" + result.getResult().getCommentCount() + ")");
        } else {
            tv_comment_tip.setVisibility(View.GONE);
        }
        tv_neighbour_name.setText(result.getResult().getUserName());
        tv_neighbour_time.setText(TimeUtil.descDetailToNow(result.getResult().getCreateDate()));
        // The "&yen" entity converts to the yen sign, which is prefixed to the price.
        tv_price.setText(Html.fromHtml("&yen").toString() + result.getResult().getLdlePrice());
        tv_neighbourhood_content.setText(result.getResult().getContent());
        tv_be_worth.setText(result.getResult().getBelaudCount() + "人推荐");
        // The flags compare against "01". Any other value, including null, hides the tag.
        if ("01".equals(result.getResult().getIsBrandNew())) {//新
            tv_mark_one.setVisibility(View.VISIBLE);
        } else {
            tv_mark_one.setVisibility(View.GONE);
        }
        if ("01".equals(result.getResult().getIsNoBargaining())) {//不可议价
            tv_mark_tow.setVisibility(View.VISIBLE);
        } else {
            tv_mark_tow.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(result.getResult().getImgUrl())) {
            // The image field is split on commas, e.g. "a.jpg,b.jpg" gives two image rows. An
            // empty field clears the adapter and hides the list.
            ArrayList<String> listImg = StringUtil.spitString(result.getResult().getImgUrl(), ",");
            leaveUnusedDeatilImageAdapter.setNewData(listImg);
            rv_leave_imgs.setVisibility(View.VISIBLE);
        } else {
            leaveUnusedDeatilImageAdapter.setNewData(null);
            rv_leave_imgs.setVisibility(View.GONE);
        }
        // Only the first header load sets the icon. A refresh after a local toggle does not
        // overwrite it.
        if (oneAnimation == 0) {
            if ("01".equals(result.getResult().getIsBelaud())) {
                setViewStatus(true);
            } else {
                setViewStatus(false);
            }
            oneAnimation = 1;
        }

        // A sold post shows the sold badge and a disabled "sold" button, whatever the viewer.
        if ("01".equals(result.getResult().getIsSold())) {//已售
            iv_offtake.setVisibility(View.VISIBLE);
            tv_submit.setVisibility(View.VISIBLE);
            tv_submit.setText("已卖出");
            tv_submit.setEnabled(false);
        } else {
            if (SelletorApplication.Instance().getUserInfo().getUserId() == result.getResult().getUserId()) {
                tv_submit.setVisibility(View.GONE);
                findViewById(R.id.bottomLayout).setVisibility(View.GONE);
            } else {
                tv_submit.setVisibility(View.VISIBLE);
            }
            iv_offtake.setVisibility(View.GONE);
            tv_submit.setText("我想要");
            tv_submit.setEnabled(true);
            // The listener is set again on each header load, so it captures the latest result.
            tv_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!checkVerifyInfo()) {
                        return;
                    }
                    // A chat opens only if the poster has an IM session id. The session id, type 1
                    // and the poster's name are passed to ChatActivity; without an id, a toast
                    // says private messages are not supported.
                    if (!TextUtils.isEmpty(result.getResult().getSelfImId())) {
                        Intent intent = new Intent(LeaveUnusedDetailActivity.this, ChatActivity.class);
                        intent.putExtra("sessionId", result.getResult().getSelfImId());
                        intent.putExtra("type", 1);
                        intent.putExtra("name", result.getResult().getUserName());
                        startActivity(intent);
                    } else {
                        showToast("暂不支持发私信功能");
                    }
                }
            });


        }
        // The header listeners are set again on each load so they act on the newest result object.
        initListener(result);
        // The postponed enter transition is released only after the header has been filled, and
        // only on Lollipop and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            startPostponedEnterTransition();
        }
    }

    private void initListener(NeighbourOrLeaveDetailResult result) {
        iv_neighbour_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the poster's profile, passing the numeric user id as a string.
                MainUserInfoActivity.actionStart(LeaveUnusedDetailActivity.this, result.getResult().getUserId() + "");
            }
        });
        iv_worth_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checkVerifyInfo()) {
                    return;
                }
                // The toggle is applied to the same result object the header shows, so later
                // toggles read the updated flag.
                toIsBelaud(result);
            }
        });
    }

    /**
     * 加载评论表
     */
    private void loadCommentData(boolean isScroll) {
        Map<String, Object> params = new HashMap<>();
        params.put("topicId", getIntent().getStringExtra("id"));
        // The comment request also carries the launch "type" and the current page number.
        params.put("type", getIntent().getStringExtra("type"));
        params.put("pageNo", pageNo);
        HttpClient.post("ghome/topic/findTopicCommentListByNew.do", params, new SimpleHttpListener<CommentListResult>() {
            @Override
            public void onSucceed(CommentListResult result) {
                loadingDialog.closeDialog();
                // Load more is finished when the comment request completes.
                rf_smart_refresh.finishLoadMore();
                if (result.getCode() == 10000) {
                    showListView(result);
                    // Only the reload after sending a comment asks for this scroll. Position 1 is
                    // the first row after the header.
                    if (isScroll) {
                        rv_leave_detail.smoothScrollToPosition(1);
                    }
                } else {
                    showToast(result.getDesc());
                }
            }

            @Override
            public void onFailed(CommentListResult result) {
                loadingDialog.closeDialog();
                rf_smart_refresh.finishLoadMore();
                // Rolling back the increment made by onLoadMore means the next load-more asks for
                // the same page again. For example, a failed page 3 sets pageNo back to 2, and the
                // next pull requests 3 again.
                if (pageNo > 1) {
                    pageNo--;
                }
                showToast(result.getDesc(), result.getCode());
            }
        });
    }

    /**
     * 显示评论列表
     */
    private void showListView(CommentListResult result) {
        // Pages after the first are appended to mDatas and the grown list is handed to the
        // adapter. Page 1 replaces mDatas with the response list. A null result on page 1 keeps
        // the old rows.
        if (neighbourDetailAdatper != null && pageNo != 1) {
            if (result != null) {
                mDatas.addAll(result.getResult());
                neighbourDetailAdatper.setNewData(mDatas);
            }
        } else {
            if (result != null) {
                mDatas = result.getResult();
            }
            neighbourDetailAdatper.setNewData(mDatas);

        }
        // A full page is taken to mean more may follow. For example, 40 rows enable load-more,
        // while 37 rows or an empty list disable it.
        rf_smart_refresh.setEnableLoadMore(mDatas != null && mDatas.size() % 20 == 0 && !mDatas.isEmpty());
        // These listeners are set again on every comment response. The item listener captures the
        // result from that response.
        tv_seng_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkVerifyInfo()) {
                    sendDailog();
                }
            }
        });
        neighbourDetailAdatper.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CommentListResult.DetailCommentListInfo item = (CommentListResult.DetailCommentListInfo) adapter.getData().get(position);
                // Tapping your own comment does nothing. Any other comment opens a reply dialog
                // after the verification check passes.
                if (item.getFromUserId() != SelletorApplication.Instance().getUserInfo().getUserId()) {
                    if (checkVerifyInfo()) {
                        replyDailog(result, item, position);
                    }
                }

            }
        });
        // With no comments, the "no data" tip in the header is shown and the footer is hidden.
        // With one or more comments, the reverse.
        if (mDatas != null && mDatas.size() >= 1) {
            headView.findViewById(R.id.tv_tip_data).setVisibility(View.GONE);
            findViewById(R.id.footerView).setVisibility(View.VISIBLE);
        } else {
            headView.findViewById(R.id.tv_tip_data).setVisibility(View.VISIBLE);
            findViewById(R.id.footerView).setVisibility(View.GONE);
        }
    }

    /**
     * 评论弹框
     */
    private void sendDailog() {
        // The dialog calls back with the typed text, which is sent as a top-level comment on this
        // post.
        KeyCommentDailog dialogFragment = new KeyCommentDailog("留个言吧..", new KeyCommentDailog.SendBackListener() {
            @Override
            public void sendBack(String commentContent) {
                sendComment(commentContent);
            }
        });
        dialogFragment.show(getSupportFragmentManager(), "KeyCommentDailog");
    }

    /**
     * 发送评论
     */
    private void sendComment(String cotnent) {
        loadingDialog.showDialog();
        // The loading dialog stays open through the reload that follows; the comment response
        // closes it.
        CommunityCommentTool.newInstance().sendComment(cotnent, getIntent().getStringExtra("id"), new CommunityCommentTool.CommentToolResultComment() {
            @Override
            public void commentToolResultComment() {
                // The event carries the launch position and the new text. The null reply target
                // marks it as a top-level comment.
                EventBus.getDefault().post(new CommunicatyEvent("LeaveUnusedDetailActivity_ChangeComment", getIntent().getIntExtra("position", -1), cotnent, null, null));
                if (dataResults != null) {
                    // The header count goes up locally without a header reload, e.g. 3 becomes
                    // "(4)".
                    dataResults.getResult().setCommentCount(dataResults.getResult().getCommentCount() + 1);
                    if (dataResults.getResult().getCommentCount() > 0) {
                        tv_comment_tip.setVisibility(View.VISIBLE);
                        tv_comment_tip.setText("(" + dataResults.getResult().getCommentCount() + ")");
                    } else {
                        tv_comment_tip.setVisibility(View.GONE);
                    }
                }
                // Comments are reloaded from page 1, and the list is scrolled to the
                // first comment once the response arrives.
                pageNo = 1;
                loadCommentData(true);
            }

            @Override
            public void commentToolResultCommentFailed() {
                loadingDialog.hideDialog();
            }
        });
    }

    /**
     * 评论回复框
     */
    private void replyDailog(CommentListResult result, CommentListResult.DetailCommentListInfo item, int posino) {
        // The hint names the author of the comment being answered.
        KeyCommentDailog dialogFragment = new KeyCommentDailog("回复" + item.getFromUserName() + ":", new KeyCommentDailog.SendBackListener() {
            @Override
            public void sendBack(String commentContent) {
                replyComment(commentContent, result, item, posino);
            }
        });
        dialogFragment.show(getSupportFragmentManager(), "KeyCommentDailog");
    }


    /**
     * 回复二级评论
     */
    private void replyComment(String cotnent, CommentListResult resultList, CommentListResult.DetailCommentListInfo detailCommentListInfo, int posion) {
        // The reply goes to the comment's author and comment id, under that comment's topic.
        // Unlike sendComment, no loading dialog is shown.
        CommunityCommentTool.newInstance().replyComment(cotnent, detailCommentListInfo.getFromUserId() + "", detailCommentListInfo.getCommentId(), detailCommentListInfo.getTopicId() + "", new CommunityCommentTool.CommentToolResultReply() {
            @Override
            public void commentToolResultReply() {
                // The new reply is attached to the comment at the clicked position in the shown
                // list. That list is then re-shown without a new request.
                mDatas.get(posion).setToTopicCommentList(addReplyList(detailCommentListInfo, cotnent));
                // Unlike the top-level event, this one carries the comment that was answered.
                EventBus.getDefault().post(new CommunicatyEvent("LeaveUnusedDetailActivity_ChangeComment", getIntent().getIntExtra("position", -1), cotnent, detailCommentListInfo, null));
                if (dataResults != null) {
                    // A reply raises the same header comment count as a top-level comment.
                    dataResults.getResult().setCommentCount(dataResults.getResult().getCommentCount() + 1);
                    if (dataResults.getResult().getCommentCount() > 0) {
                        tv_comment_tip.setVisibility(View.VISIBLE);
                        tv_comment_tip.setText("(" + dataResults.getResult().getCommentCount() + ")");
                    } else {
                        tv_comment_tip.setVisibility(View.GONE);
                    }
                }
                neighbourDetailAdatper.notifyDataSetChanged();

            }
        });
    }

    /**
     * 是否点赞
     */
    private void toIsBelaud(NeighbourOrLeaveDetailResult item) {
        // Each outcome closes the loading dialog before anything else is reported.
        loadingDialog.showDialog();
        Map<String, Object> params = new HashMap<>();
        // The requested status is the opposite of the current flag: "01" sends "00", and any other
        // value, including null, sends "01".
        params.put("status", "01".equals(item.getResult().getIsBelaud()) ? "00" : "01");
        // The post's type and topic id identify the target. The status is the requested new state.
        params.put("type", item.getResult().getType());
        params.put("topicId", item.getResult().getTopicId());
        HttpClient.post("ghome/topic/topicBelaud.do", params, new SimpleHttpListener<IsBelaudeResult>() {
            @Override
            public void onSucceed(IsBelaudeResult result) {
                if (result.getCode() == 10000) {
                    loadingDialog.closeDialog();
                    // The event always carries "01", whichever way the toggle went. The local flag
                    // is flipped only after this success.
                    EventBus.getDefault().post(new CommunicatyEvent("LeaveUnusedDetailActivity_ChangeStatus", getIntent().getIntExtra("position", -1), "01"));
                    toBelaudAfter(item);
                } else {
                    loadingDialog.closeDialog();
                    CommunityConfig.showToast(result.getDesc(), result.getCode());
                }
            }

            @Override
            public void onFailed(IsBelaudeResult result) {
                loadingDialog.closeDialog();
                CommunityConfig.showToast(result.getDesc(), result.getCode());
            }
        });
    }

    private void toBelaudAfter(NeighbourOrLeaveDetailResult item) {
        // The flag flips and the count follows. For example, "01" with count 5 becomes "00" with 4
        // and the normal icon, and "00" with 4 becomes "01" with 5 and the selected icon. A null
        // flag counts as not set, so it becomes "01".
        item.getResult().setIsBelaud("01".equals(item.getResult().getIsBelaud()) ? "00" : "01");
        if ("00".equals(item.getResult().getIsBelaud())) {
            item.getResult().setBelaudCount(item.getResult().getBelaudCount() - 1);
            tv_be_worth.setText(item.getResult().getBelaudCount() + "人推荐");
            iv_worth_buy.setImageResource(R.drawable.ico_submit_normal);
        } else {
            item.getResult().setBelaudCount(item.getResult().getBelaudCount() + 1);
            tv_be_worth.setText(item.getResult().getBelaudCount() + "人推荐");
            iv_worth_buy.setImageResource(R.drawable.ico_submit_select);
        }
    }

    /**
     * 设置按钮状态
     */
    private void setViewStatus(boolean status) {
        // true shows the selected recommend icon, false the normal one.
        if (status) {
            iv_worth_buy.setImageResource(R.drawable.ico_submit_select);
        } else {
            iv_worth_buy.setImageResource(R.drawable.ico_submit_normal);
        }
    }

    /**
     * 添加回复的二级评论
     */
    private List<TopicAndLeaveInfo.CommentListInfo> addReplyList(CommentListResult.DetailCommentListInfo detailCommentListInfo, String content) {
        // Returns the comment's existing reply list with one entry appended, or a new one-entry
        // list when it has none.
        List<TopicAndLeaveInfo.CommentListInfo> toTopicCommentList = detailCommentListInfo.getToTopicCommentList();
        if (toTopicCommentList == null) {
            toTopicCommentList = new ArrayList<>();
        }
        TopicAndLeaveInfo.CommentListInfo commentListInfo = new TopicAndLeaveInfo.CommentListInfo();
        commentListInfo.setTopicId(detailCommentListInfo.getTopicId());
        // The current user is the sender and the answered comment's author is the recipient, so
        // the reply can be drawn without a server reload.
        commentListInfo.setFromUserId(SelletorApplication.Instance().getUserInfo().getUserId());
        commentListInfo.setFromNickName(SelletorApplication.Instance().getUserInfo().getNickName());
        commentListInfo.setToUserId(detailCommentListInfo.getFromUserId());
        commentListInfo.setToNickName(detailCommentListInfo.getFromNickName());
        commentListInfo.setContent(content);
        toTopicCommentList.add(commentListInfo);
        return toTopicCommentList;
    }


    private void showPopwindows(NeighbourOrLeaveDetailResult result) {
        String[] finalTitles;
        int[] intids;
        // The poster sees two items, delete and mark sold. Other users see a single report item.
        // The index passed to the menu click depends on this.
        if (result.getResult().getUserId() == SelletorApplication.Instance().getUserInfo().getUserId()) {
            finalTitles = new String[]{"删除该贴", "标记已卖出"};
            intids = new int[]{R.drawable.icon_delete, R.drawable.icon_has_sold};
        } else {
            finalTitles = new String[]{"举报该贴"};
            intids = new int[]{R.drawable.icon_delete};
        }
        PopupWindowUtils popupWindowUtils = new PopupWindowUtils();
        popupWindowUtils.showRightTopFunctionMenuWithMaskList(iv_more, this, finalTitles, intids, true, new PopupWindowUtils.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(int pos) {

                if (pos == 0) {
                    // Item 0 asks for confirmation, using the item's title after "是否". Confirming
                    // checks ownership again: the poster's confirm deletes, anyone else's opens
                    // the report screen.
                    DialogUtil.showDialog(LeaveUnusedDetailActivity.this, "是否" + finalTitles[0], getString(R.string.value_cancel), getString(R.string.value_confirm), new DialogUtil.OnShowDialogListener() {
                        @Override
                        public void onConfirmClick() {
                            if (result.getResult().getUserId() == SelletorApplication.Instance().getUserInfo().getUserId()) {
                                deleteTip(result);
                            } else {
                                ReportPostActivity.actionStart(LeaveUnusedDetailActivity.this, result.getResult().getType(), result.getResult().getTopicId());
                            }
                        }

                        @Override
                        public void onCancelClick() {

                        }
                    });
                } else if (pos == 1) {

                    DialogUtil.showDialog(LeaveUnusedDetailActivity.this, "是否确认已卖出", getString(R.string.value_confirm), new DialogUtil.OnShowDialogListener() {
                        @Override
                        public void onConfirmClick() {
                            markSell(result);
                        }

                        @Override
                        public void onCancelClick() {

                        }
                    });
                }
            }
        });
    }

    /**
     * 标记已卖出
     */
    private void markSell(NeighbourOrLeaveDetailResult result) {
        // On success nothing on screen changes here. The sold badge appears once a later header
        // load reports the post as sold.
        loadingDialog.showDialog();

        Map<String, Object> params = new HashMap<>();
        params.put("status", "01");
        params.put("type", result.getResult().getType());
        params.put("topicId", result.getResult().getTopicId());
        HttpClient.post("ghome/topicThird/sold.do", params, new SimpleHttpListener<BaseResultModel>() {
            @Override
            public void onSucceed(BaseResultModel result) {
                loadingDialog.closeDialog();
                if (result.getCode() != 10000) {
                    CommunityConfig.showToast(result.getDesc(), result.getCode());
                }
            }

            @Override
            public void onFailed(BaseResultModel result) {
                loadingDialog.closeDialog();
                CommunityConfig.showToast(result.getDesc(), result.getCode());

            }
        });
    }


    /**
     * 删除
     */
    private void deleteTip(NeighbourOrLeaveDetailResult result) {
        Map<String, Object> params = new HashMap<>();
        // The delete call uses topicId as objectId and sends the post's business type. No loading
        // dialog is shown for it.
        params.put("objectId", result.getResult().getTopicId());
        params.put("businessType", result.getResult().getBusinessType());
        HttpClient.post("ghome/topic/topicDeleteCommunity.do", params, new SimpleHttpListener<BaseResultModel>() {
            @Override
            public void onSucceed(BaseResultModel result) {
                // On success the screen closes after a toast.
                if (result.getCode() == 10000) {
                    showToast("删除成功");
                    finish();
                } else {
                    showToast(result.getDesc(), result.getCode());
                }
            }

            @Override
            public void onFailed(BaseResultModel result) {
                showToast(result.getDesc(), result.getCode());
            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is raised before the request. loadCommentData rolls it back if the request
        // fails.
        pageNo++;
        loadCommentData(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh restarts paging and reloads both the header and the first comment page. Each
        // response finishes its own part of the refresh layout.
        pageNo = 1;
        loadHeaderData();
        loadCommentData(false);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Before the header has filled the content text, the start record is delayed by 500 ms, so
        // the text sent with it has a chance to be set. Otherwise it is posted at once.
        if (TextUtils.isEmpty(tv_neighbourhood_content.getText())) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    addTimeBury("start");
                }
            }, 500);
        } else {
            addTimeBury("start");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onPause and onDestroy both request "stop", but only one stop is posted for each
        // start.
        addTimeBury("stop");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // If onPause already posted "stop", this call does nothing.
        addTimeBury("stop");

    }

    /**
     * 添加埋点
     */
    private void addTimeBury(String type) {
        // A "stop" is posted only while a start is open, and it closes that start. Any other type
        // always opens one and is posted.
        if ("stop".equals(type)) {
            if (!timeBuryStarted) {
                return;
            }
            timeBuryStarted = false;
        } else {
            timeBuryStarted = true;
        }
        TimePointRequest.DurationListBean listBean = new TimePointRequest.DurationListBean();
        listBean.setPage(PageEnum.PA_XZXQ);
        listBean.setType(type);
        // The post's content text is sent in the record's company name field, under this page's
        // PageEnum entry.
        listBean.setCompanyName(tv_neighbourhood_content.getText().toString());
        EventBus.getDefault().post(listBean);
    }
}
