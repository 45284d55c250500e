/*
 * Shows one community post with its likers, images, follow button and a paged comment list, and
 * lets the signed-in user like, follow, share, delete or report the post and add comments or
 * replies. initView builds the list and its header, then initData shows a loading dialog and
 * starts two separate requests: the detail request fills the header through showHeader and
 * setNeighbors, and the comment request fills the adapter through showListView. Each action that
 * succeeds posts a CommunicatyEvent on EventBus carrying the "position" extra, so the screen that
 * opened this one can update that row, and then reloads or patches local state. pageNo is shared
 * by refresh, load-more and the comment request, and onResume and onPause post start and stop
 * timing beans labelled with the post text.
 */
package com.pelreren.client3.newcommunity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.pelreren.base.BaseActivity;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.burypoint.model.PageEnum;
import com.pelreren.client3.burypoint.model.TimePointRequest;
import com.pelreren.client3.newcommunity.adapter.NeighbourhoodDetailAdapter;
import com.pelreren.client3.newcommunity.adapter.NeighbourhoodImgAdapter;
import com.pelreren.client3.newcommunity.model.CommentListResult;
import com.pelreren.client3.newcommunity.model.CommunicatyEvent;
import com.pelreren.client3.newcommunity.model.CommunityCommentTool;
import com.pelreren.client3.newcommunity.model.CommunityConfig;
import com.pelreren.client3.newcommunity.model.IsBelaudeResult;
import com.pelreren.client3.newcommunity.model.NeighbourOrLeaveDetailResult;
import com.pelreren.client3.newcommunity.model.TopicAndLeaveInfo;
import com.pelreren.client3.newcommunity.view.CommunityHeaderView;
import com.pelreren.client3.newcommunity.view.KeyCommentDailog;
import com.pelreren.client3.share.ShareToolsDialogFragment;
import com.pelreren.client3.share.model.ShareInfo;
import com.pelreren.client3.user.profile.MainUserInfoActivity;
import com.pelreren.client3.util.PopupWindowUtils;
import com.pelreren.client3.util.eventUtil.ClickEventHelper;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.model.BaseResultModel;
import com.pelreren.lib3.util.DensityUtil;
import com.pelreren.lib3.util.DialogUtil;
import com.pelreren.lib3.util.StringUtil;
import com.pelreren.lib3.util.TimeUtil;
import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter;
import com.pelreren.lib3.view.imageloader.loader.ImageLoader;
import com.pelreren.lib3.view.picselect.PicShowActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Refresh and load-more come from SmartRefreshLayout. Load-more starts off and is switched on only
 * by showListView, when the comments loaded so far make up full pages.
 */
public class NeighbourhoodDetailActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    private RecyclerView rv_neigh_bour_detail;
    private NeighbourhoodDetailAdapter neighbourDetailAdatper;
    /**
     * Inflated once in initHeader and added to the comment adapter as its header. showListView
     * looks up the no-message tip inside it.
     */
    private View headView;
    //header
    private TextView tv_neighbour_time;
    private CommunityHeaderView cv_name;
    private RelativeLayout rl_attention_button;
    private TextView tv_attention_button;
    private TextView tv_laud_number;
    private TextView tv_neighbour_name;
    private ImageView iv_neighbour_img;
    private TextView tv_neighbourhood_content;
    private RecyclerView rv_imgs;
    private SmartRefreshLayout refreshLayout;
    //点赞动画
    private LottieAnimationView _evt_img_neighbor_detail_praise,iv_is_laud_text;

    /**
     * Comment page number, starting at 1. onLoadMore raises it before the request, a failed
     * request lowers it again, and refresh, like and new comment reset it to 1.
     */
    private int pageNo = 1;

    /**
     * Every comment page loaded so far. Page 1 replaces the list and later pages are appended to
     * it.
     */
    private List<CommentListResult.DetailCommentListInfo> mDatas;

    /**
     * Post id from the "id" extra. It is also the "pId" param of the like click event, while the
     * requests read the extra again directly.
     */
    private String id;
    private String source;
    /**
     * 0 until showHeader first sets the like icon from server data, then 1. This keeps later
     * header reloads from overwriting the icon that toIsBelaud has already set locally.
     */
    private int oneAnimation = 0;
    private boolean isCanAnimotion = false;//是否执行动画

    /**
     * Same as the full overload, with a null source.
     */
    public static void actionStart(Activity context, String id, String type, int position) {
        actionStart(context, id, type, position, null);
    }

    /**
     * The "position" extra is read back with a default of -1 and echoed in every CommunicatyEvent.
     * "type" is sent only with the comment-list request, and "source" only goes into share info
     * and click-event params.
     */
    public static void actionStart(Activity context, String id, String type, int position, String source) {
        Intent intent = new Intent(context, NeighbourhoodDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        intent.putExtra("position", position);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        setContentView(R.layout.ac_neighbourhood_detail);
        id = getIntent().getStringExtra("id");
        source = getIntent().getStringExtra("source");


        rv_neigh_bour_detail = findViewById(R.id.rv_neigh_bour_detail);
        _evt_img_neighbor_detail_praise = findViewById(R.id._evt_img_neighbor_detail_praise);
        iv_is_laud_text = findViewById(R.id.iv_is_laud_text);
        // Each comment row uses item_detail_commit. The header is added ahead of those rows.
        neighbourDetailAdatper = new NeighbourhoodDetailAdapter(R.layout.item_detail_commit);
        rv_neigh_bour_detail.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv_neigh_bour_detail.setAdapter(neighbourDetailAdatper);
        // initHeader must run before the grid setup below, because rv_imgs is assigned inside it
        // from the header layout.
        neighbourDetailAdatper.addHeaderView(initHeader());
        // Passes the caller's list position on to the adapter, or -1 when no extra was given.
        neighbourDetailAdatper.setPostion(getIntent().getIntExtra("position", -1));
        // Three columns, matching the modulo-3 column logic in SpaceItemDecoration.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        rv_imgs.setLayoutManager(manager);
        tv_send_message = findViewById(R.id.tv_send_message);
        //设置点赞埋的默认参数
        ClickEventHelper.putFilter(_evt_img_neighbor_detail_praise, "state", "0");
        ClickEventHelper.putParam(_evt_img_neighbor_detail_praise, "pId", id);
        ClickEventHelper.putParam(_evt_img_neighbor_detail_praise, "source", source);
        // Assigns refreshLayout, which both request callbacks call finishRefresh on.
        initRefreshLayout();
        initTopLister();
    }

    private void initRefreshLayout() {
        refreshLayout = findViewById(R.id.refreshLayout);
        // Load-more stays off until a comment response shows full pages.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    private View initHeader() {
        headView = LayoutInflater.from(this).inflate(R.layout.item_detail_header, null);
        tv_neighbour_time = headView.findViewById(R.id.tv_neighbour_time);
        tv_comment_tip = headView.findViewById(R.id.tv_comment_tip);
        ly_comment_tip = headView.findViewById(R.id.ly_comment_tip);
        cv_name = headView.findViewById(R.id.cv_name);
        tv_laud_number = headView.findViewById(R.id.tv_laud_number);
        // The header avatar strip gets the signed-in user's own head image, apart from the likers'
        // images set later.
        cv_name.setMyImageView(SelletorApplication.Instance().getUserInfo().getHeadImgUrl());//自己的图片
        tv_attention_button = headView.findViewById(R.id.tv_attention_button);
        rl_attention_button = headView.findViewById(R.id.rl_attention_button);
        rv_imgs = headView.findViewById(R.id.rv_imgs);
        tv_neighbourhood_content = headView.findViewById(R.id.tv_neighbourhood_content);
        tv_neighbour_name = headView.findViewById(R.id.tv_neighbour_name);
        iv_neighbour_img = headView.findViewById(R.id.iv_neighbour_img);
        // iv_more belongs to the activity layout, not the header, so it is found on the activity.
        iv_more = findViewById(R.id.iv_more);
        ViewGroup parent = (ViewGroup) headView.getParent();    //防止header重用被占用
        if (parent != null) {
            parent.removeAllViews();
        }
        return headView;
    }

    private void initTopLister() {
        // The left arrow simply closes the screen.
        findViewById(R.id.ivLeft).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.rl_share).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // checkVerifyInfo gates every user action here: share, follow, like, more menu,
                // sending and replying.
                if (!checkVerifyInfo()) return;
                // Share does nothing until the detail request has succeeded, because dataResults
                // is set only there.
                if (dataResults != null) {
                    ShareInfo shareInfo = new ShareInfo(0,
                            0,
                            "邻里互动",
                            dataResults.getResult().getContent());
                    shareInfo.setObjID(dataResults.getResult().getTopicId());
                    shareInfo.setEventType("NEIGHBOR");
                    shareInfo.setSource(source);
                    ShareToolsDialogFragment.newInstance(shareInfo).show(getSupportFragmentManager(), "ShareToolsDialogFragment");
                }
            }
        });
        TextView right_tv = (TextView) findViewById(R.id.title);
        right_tv.setText("动态详情");
    }

    /**
     * Both requests close the same loading dialog on success, so the dialog goes away when the
     * first of them returns.
     */
    @Override
    public void initData() {
        loadingDialog.showDialog();
        loadHeaderData();
        loadCommentData();
    }

    /**
     * Posts topicId, type and the current pageNo. A page-1 result replaces the list and any later
     * page is appended.
     */
    private void loadCommentData() {
        Map<String, Object> map = new HashMap<>();
        map.put("topicId", getIntent().getStringExtra("id"));
        map.put("type", getIntent().getStringExtra("type"));
        map.put("pageNo", pageNo);
        HttpClient.post("ghome/topic/findTopicCommentListByNew.do", map, new SimpleHttpListener<CommentListResult>() {
            @Override public void onSucceed(CommentListResult result) {
                loadingDialog.closeDialog();
                // Both refresh and load-more are finished no matter which gesture started the
                // request, since this callback cannot tell them apart.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (result.getCode() == 10000) {
                    showListView(result);
                } else {
                    showToast(result.getDesc());
                }
            }

            @Override public void onFailed(CommentListResult result) {
                loadingDialog.closeDialog();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Steps the page back so the next load-more asks for the same page again. For
                // example, if page 3 fails, pageNo drops to 2 and the next onLoadMore raises it to
                // 3 once more.
                if (pageNo > 1) pageNo--;
                showToast(result.getDesc(), result.getCode());
            }
        });
    }

    /**
     * On page 1 the server list becomes mDatas. On other pages the new rows are appended to mDatas
     * and the whole list is handed back to the adapter.
     */
    private void showListView(final CommentListResult result) {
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
        // Treats 20 as the page size: load-more stays on only when the total is a non-empty
        // multiple of 20. For example, 20 or 40 rows keep it on, while 37 turns it off because the
        // last page came back short.
        refreshLayout.setEnableLoadMore(mDatas != null && mDatas.size() % 20 == 0 && !mDatas.isEmpty());
        // These listeners are set again on every response, and each call replaces the one set
        // before.
        tv_send_message.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (!checkVerifyInfo()) return;
                sendDailog();

            }
        });
        neighbourDetailAdatper.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            // The position is used to index the adapter's data list directly.
            @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CommentListResult.DetailCommentListInfo item = (CommentListResult.DetailCommentListInfo) adapter.getData().get(position);
                // Tapping your own comment does nothing, and this check runs before verification,
                // so no verify prompt appears either.
                if (item.getFromUserId() == SelletorApplication.Instance().getUserInfo().getUserId()) {   //如果是自己的评论，不回复
                    return;
                }
                if (!checkVerifyInfo()) return;
                // The reply dialog gets the response that was current when this listener was set,
                // along with the tapped position.
                replyDailog(result, item, position);
            }
        });
        // With at least one comment, the header shows the comment-count row. With none, it shows
        // the no-message tip instead.
        if (mDatas != null && mDatas.size() >= 1) {
            headView.findViewById(R.id.tv_no_message_tip).setVisibility(View.GONE);
            ly_comment_tip.setVisibility(View.VISIBLE);
        } else {
            headView.findViewById(R.id.tv_no_message_tip).setVisibility(View.VISIBLE);
            ly_comment_tip.setVisibility(View.GONE);
        }
    }

    /**
     * Declared here but assigned in initHeader and initView, which both run before any request
     * returns.
     */
    private TextView tv_comment_tip;
    private LinearLayout ly_comment_tip;
    private ImageView iv_more;
    private TextView tv_send_message;

    /**
     * A null list hides the liker avatars and shows a zero count. Otherwise the count is the list
     * size, for example 5 likers give "5人点赞".
     */
    private void setNeighbors(List<NeighbourOrLeaveDetailResult.BelaudUserListInfo> belaudUserList1) {
        if (belaudUserList1 == null) {
            cv_name.setVisibility(View.GONE);
            tv_laud_number.setText("0人点赞");
            return;
        }
        cv_name.setVisibility(View.VISIBLE);
        tv_laud_number.setText(belaudUserList1.size() + "人点赞");

        // Right after a like, with more than three likers, the avatar strip plays its animation
        // instead of reloading images, and the flag is cleared so the next header load draws
        // images again. With three or fewer, for example 2 likers, it loads those 2 head URLs.
        if (isCanAnimotion && belaudUserList1.size() > 3) {
            cv_name.startAnimotion();
            isCanAnimotion = false;
        } else {
            List<String> imgList = new ArrayList<>();
            for (int i = 0; i < belaudUserList1.size(); i++) {
                imgList.add(belaudUserList1.get(i).getHeadImgUrl());
            }
            cv_name.initImageLast(imgList);
        }
    }

    /**
     * Opens the input dialog with a "参与讨论.." hint. Whatever text comes back is sent as a new
     * top-level comment.
     */
    private void sendDailog() {
        KeyCommentDailog keyCommentDailog = new KeyCommentDailog("参与讨论..", new KeyCommentDailog.SendBackListener() {
            @Override public void sendBack(String cotnent) {
                sendComment(cotnent);
            }
        });
        keyCommentDailog.show(getSupportFragmentManager(), "KeyCommentDailog");
    }

    /**
     * The last successful detail response, read by share and by the reply counter update.
     */
    private NeighbourOrLeaveDetailResult dataResults;

    /**
     * On success this closes the dialog, finishes refresh and redraws header and likers. On
     * failure it only shows a toast.
     */
    private void loadHeaderData() {
        Map<String, Object> map = new HashMap<>();
        map.put("topicId", getIntent().getStringExtra("id"));
        HttpClient.post("ghome/topic/topicDetail.do", map, new SimpleHttpListener<NeighbourOrLeaveDetailResult>() {
            @Override public void onSucceed(NeighbourOrLeaveDetailResult result) {
                loadingDialog.closeDialog();
                refreshLayout.finishRefresh();
                if (result.getCode() == 10000) {
                    dataResults = result;
                    showHeader(result);
                    setNeighbors(result.getResult().getNewBelaudUserList());

                } else {
                    showToast(result.getDesc());
                }
            }

            @Override public void onFailed(NeighbourOrLeaveDetailResult result) {
                showToast(result.getDesc(), result.getCode());
            }
        });
    }

    /**
     * Holds the last result passed to showHeader.
     */
    private NeighbourOrLeaveDetailResult resultsData;

    /**
     * Redraws the whole header from one detail result. It is called on load and again after a
     * follow change, and it rebuilds the image grid and every header listener each time.
     */
    private void showHeader(final NeighbourOrLeaveDetailResult results) {
        ImageLoader.with(this)
                .url(StringUtil.checkUrlProfix(results.getResult().getHeadImgUrl()))
                .placeholder(R.drawable.ic_default_head)
                .error(R.drawable.ic_default_head)
                .dontAnimate()
                .asCircle()
                .scale(1)
                .into(iv_neighbour_img);
        resultsData = results;
        // The shown count is wrapped in parentheses, for example 7 becomes "(7)".
        tv_comment_tip.setText("(" + results.getResult().getCommentCount() + ")");
        tv_neighbour_name.setText(results.getResult().getUserName());
        tv_neighbour_time.setText(TimeUtil.descDetailToNow(results.getResult().getCreateDate()));
        tv_neighbourhood_content.setText(results.getResult().getContent());
        // When the author is the signed-in user, both follow views are hidden.
        if (results.getResult().getUserId() == SelletorApplication.Instance().getUserInfo().getUserId()) {
            //自己的关注按钮不出现
            tv_attention_button.setVisibility(View.GONE);
            rl_attention_button.setVisibility(View.GONE);
        } else {
            //关注标记 “01” 是关注  “00”是取消  
            tv_attention_button.setVisibility(View.VISIBLE);
            rl_attention_button.setVisibility(View.VISIBLE);
            // "01" means already following, so the button offers to unfollow, using the white
            // outlined style and gray text. Any other value shows the follow label in the green
            // style.
            tv_attention_button.setText(("01".equals(results.getResult().getFollow()) ? "取消关注" : "关注"));
            if ("01".equals(results.getResult().getFollow())) {   //关注 选择边框
                tv_attention_button.setBackgroundResource(R.drawable.shape_cancle_attention_white);
                tv_attention_button.setTextColor(ContextCompat.getColor(this, R.color.gray_light_text_color));
            } else {
                tv_attention_button.setBackgroundResource(R.drawable.shape_cancle_attention_green);
                tv_attention_button.setTextColor(ContextCompat.getColor(this, R.color.lightblue_text_color));
            }
        }
        // Sets the like icon and click-event state from the server only the first time, because
        // toIsBelaud manages them locally after that.
        if (oneAnimation == 0) {
            if ("01".equals(results.getResult().getIsBelaud())) {  //0未邻里点赞
                ClickEventHelper.putFilter(_evt_img_neighbor_detail_praise, "state", "1");
                _evt_img_neighbor_detail_praise.setImageResource(R.drawable.ic_icon_h55_dp);
            } else {
                ClickEventHelper.putFilter(_evt_img_neighbor_detail_praise, "state", "0");
                _evt_img_neighbor_detail_praise.setImageResource(R.drawable.ic_icon_h55_d);
            }
            oneAnimation = 1;
        }

        // The listeners are rebuilt so they capture this results object, which attentionMan
        // changes in place.
        initHeaderViewImage(results);
        initHeaderListener(results);
    }

    /**
     * Every listener uses the results object captured here. Because attentionMan updates its
     * follow flag before calling showHeader, the next tap reads the new state.
     */
    private void initHeaderListener(final NeighbourOrLeaveDetailResult results) {
        iv_neighbour_img.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                MainUserInfoActivity.actionStart(NeighbourhoodDetailActivity.this, "" + results.getResult().getUserId());
            }
        });

        tv_attention_button.setOnClickListener(new View.OnClickListener() {//关注事件
            @Override public void onClick(View v) {
                if (!checkVerifyInfo()) return;
                // Sends the opposite of the current state: "01" sends false to unfollow, and any
                // other value sends true to follow.
                attentionMan(results, !("01".equals(results.getResult().getFollow())));
            }
        });
        _evt_img_neighbor_detail_praise.setOnClickListener(new View.OnClickListener() { //点赞事件
            @Override public void onClick(View v) {
                if (!checkVerifyInfo()) return;
                toIsBelaud(results);
            }
        });
        iv_more.setOnClickListener(new View.OnClickListener() { //更多按钮
            @Override public void onClick(View v) {
                if (!checkVerifyInfo()) return;
                showPopwindows(results);
            }
        });
    }

    /**
     * Splits the comma-separated image field into URLs, for example "a,b,c" gives three cells. An
     * empty field hides the grid but still sets an adapter with an empty list.
     */
    private void initHeaderViewImage(NeighbourOrLeaveDetailResult results) {
        //初始化图片
        ArrayList<String> allImagesList = new ArrayList<>();
        if (!TextUtils.isEmpty(results.getResult().getImgUrl())) { //拆图
            allImagesList = StringUtil.spitString(results.getResult().getImgUrl(), ",");
            rv_imgs.setVisibility(View.VISIBLE);
        } else {
            rv_imgs.setVisibility(View.GONE);
        }
        NeighbourhoodImgAdapter decorationAdapter = new NeighbourhoodImgAdapter(R.layout.item_gride_image, allImagesList);
        // Adds the spacing decoration only once. Without this check every header redraw would
        // stack another decoration and grow the gaps.
        if (rv_imgs.getItemDecorationCount() < 1) {
            rv_imgs.addItemDecoration(new SpaceItemDecoration(DensityUtil.dip2px(this, 8)));
        }
        decorationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(NeighbourhoodDetailActivity.this, PicShowActivity.class);
                // Opens the viewer in read-only mode on the full URL list from the adapter,
                // starting at the tapped cell.
                intent.putExtra("picList", ((NeighbourhoodImgAdapter) adapter).getCheadUrlData());
                intent.putExtra("index", position);
                intent.putExtra("isEdit", false);
                startActivity(intent);
            }
        });
        rv_imgs.setAdapter(decorationAdapter);
    }

    /**
     * Builds a one-entry menu: the author gets the delete entry and anyone else gets report. Since
     * there is only one entry, the tapped position is never checked.
     */
    private void showPopwindows(final NeighbourOrLeaveDetailResult results) {
        final String[] menuTitles;
        if (results.getResult().getUserId() == SelletorApplication.Instance().getUserInfo().getUserId()) {
            menuTitles = new String[]{"删除该贴"};  //自己删除
        } else {
            menuTitles = new String[]{"举报"};
        }
        PopupWindowUtils popupWindowUtils = new PopupWindowUtils();
        PopupWindowUtils.showBottomFunctionMenuList(this, menuTitles, new PopupWindowUtils.OnMenuItemClickListener() {
            @Override public void onMenuItemClick(int position) {
                // The confirm text is "是否" followed by the single menu title.
                DialogUtil.showDialog(NeighbourhoodDetailActivity.this, "是否" + menuTitles[0], getString(R.string.neighbour_cancel_str), getString(R.string.neighbour_sure_str), new DialogUtil.OnShowDialogListener() {
                    @Override public void onConfirmClick() {
                        // Ownership is checked again on confirm to choose between deleting and
                        // opening the report screen with the post type and id.
                        if (results.getResult().getUserId() == SelletorApplication.Instance().getUserInfo().getUserId()) {
                            deleteTip(results);
                        } else {
                            ReportPostActivity.actionStart(NeighbourhoodDetailActivity.this,results.getResult().getType(),results.getResult().getTopicId());
                        }
                    }

                    @Override public void onCancelClick() {

                    }
                });
            }
        });
    }

    /**
     * Sends the topic id as objectId along with businessType. On success it posts a delete event
     * with the list position so the caller can drop the row, then closes this screen.
     */
    private void deleteTip(final NeighbourOrLeaveDetailResult results) {
        Map<String, Object> map = new HashMap<>();
        map.put("objectId", results.getResult().getTopicId());
        map.put("businessType", results.getResult().getBusinessType());
        HttpClient.post("ghome/topic/topicDeleteCommunity.do", map, new SimpleHttpListener<BaseResultModel>() {
            @Override public void onSucceed(BaseResultModel result) {
                if (result.getCode() == 10000) {
                    showToast("删除成功");
                    EventBus.getDefault().post(new CommunicatyEvent("NeighbourhoodDetailActivity_Delete", getIntent().getIntExtra("position", -1)));
                    finish();
                } else {
                    showToast(result.getDesc(), result.getCode());
                }
            }

            @Override public void onFailed(BaseResultModel result) {
                showToast(result.getDesc(), result.getCode());
            }
        });
    }

    /**
     * Gives the three-column image grid its outer margins and gutters. It is an inner class so it
     * can use the activity as the context for dp conversion.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        /**
         * 设置间隔
         */
        private int space = 0;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Every cell gets the gap passed in, 8 dp as created in initHeaderViewImage, below it.
            outRect.bottom = space;
            // Column comes from the position modulo 3. Positions 0, 3, 6 get a 16 dp left margin,
            // and 2, 5, 8 get a 16 dp right margin. Middle cells such as 4, where 4 % 3 = 1 and 5
            // % 3 = 2, get 8 dp on both sides.
            if (parent.getChildLayoutPosition(view) % 3 == 0) { //行首左边间距为16
                outRect.left = DensityUtil.dip2px(NeighbourhoodDetailActivity.this, 16);
                outRect.right = 0;
            } else if ((parent.getChildLayoutPosition(view) + 1) % 3 == 0) {
                outRect.right = DensityUtil.dip2px(NeighbourhoodDetailActivity.this, 16);
                outRect.left = 0;
            } else {  //间距为8
                outRect.left = DensityUtil.dip2px(NeighbourhoodDetailActivity.this, 8);
                outRect.right = DensityUtil.dip2px(NeighbourhoodDetailActivity.this, 8);
            }
        }
    }

    /**
     * Posts the current and target user ids with follow set to "true" or "false". On success it
     * updates the local flag, tells the list screen and redraws the header. Failures only show a
     * toast.
     */
    private void attentionMan(final NeighbourOrLeaveDetailResult results, final boolean isFollow) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SelletorApplication.Instance().getUserInfo().getUserId());
        map.put("targetUserId", results.getResult().getUserId());
        map.put("follow", isFollow ? "true" : "false");  //true表示对目标用户进行关注；false表示取消关注；
        HttpClient.post("ghome/userfollow/followSomeone.do", map, new SimpleHttpListener<BaseResultModel>() {
            @Override public void onSucceed(BaseResultModel result) {
                if (result.getCode() == 10000) {
                    // The local flag is stored as "01" for following and "00" otherwise, so the
                    // button label flips and the next tap sends the opposite.
                    results.getResult().setFollow(isFollow ? "01" : "00");
                    //发送消息 改变界面状态
                    CommunicatyEvent event = new CommunicatyEvent("NeighbourhoodDetailActivity_ChangeStatus", getIntent().getIntExtra("position", -1), "00");
                    event.setComment(!isFollow ? "00" : "01");
                    event.neighbourId = results.getResult().getTopicId();
                    EventBus.getDefault().post(event);
                    // Redraws the header from the changed results. oneAnimation is already 1 by
                    // now, so the like icon is left as it is.
                    showHeader(results);
                } else {
                    CommunityConfig.showToast(result.getDesc(), result.getCode());
                }
            }

            @Override public void onFailed(BaseResultModel result) {
                CommunityConfig.showToast(result.getDesc(), result.getCode());
            }
        });
    }   //改变关注状态的接口

    /**
     * On success this tells the list screen, flips the icon and the click-event state locally, and
     * then reloads the whole screen through initData.
     */
    private void toIsBelaud(final NeighbourOrLeaveDetailResult item) {
        Map<String, Object> map = new HashMap<>();
        // Toggles the like: "01" sends "00", and any other value sends "01".
        map.put("status", "01".equals(item.getResult().getIsBelaud()) ? "00" : "01");
        map.put("type", item.getResult().getType());
        map.put("topicId", item.getResult().getTopicId());
        HttpClient.post("ghome/topic/topicBelaud.do", map, new SimpleHttpListener<IsBelaudeResult>() {
            @Override public void onSucceed(IsBelaudeResult result) {
                if (result.getCode() == 10000) {
                    EventBus.getDefault().post(new CommunicatyEvent("NeighbourhoodDetailActivity_ChangeStatus", getIntent().getIntExtra("position", -1), "01"));
                    // Keeps the reload's showHeader from overwriting the icon set just below.
                    oneAnimation = 1;
                    // This reads the state from before the toggle, since item has not been
                    // reloaded yet. Anything but "01" therefore means the user has just liked
                    // the post.
                    if (!"01".equals(item.getResult().getIsBelaud())) {
                        _evt_img_neighbor_detail_praise.setImageResource(R.drawable.ic_icon_h55_dp);
                        ClickEventHelper.putFilter(_evt_img_neighbor_detail_praise, "state", "1");
                        iv_is_laud_text.playAnimation();
                        // Lets the setNeighbors call made by the reload run the avatar animation
                        // when there are more than three likers.
                        isCanAnimotion = true;
                        cv_name.setSumeImage(false);
                    } else {
                        iv_is_laud_text.cancelAnimation();
                        _evt_img_neighbor_detail_praise.setImageResource(R.drawable.ic_icon_h55_d);
                        ClickEventHelper.putFilter(_evt_img_neighbor_detail_praise, "state", "0");
                        cv_name.setSumeImage(true);
                        isCanAnimotion = false;
                    }
                    // Resetting to page 1 makes the reload replace the comment list instead of
                    // appending to it.
                    pageNo = 1;
                    initData();
                } else {
                    CommunityConfig.showToast(result.getDesc(), result.getCode());
                }
            }

            @Override public void onFailed(IsBelaudeResult result) {
                CommunityConfig.showToast(result.getDesc(), result.getCode());
            }
        });

    }

    /**
     * Delegates the send to CommunityCommentTool. Once it reports back, this posts a comment event
     * with the text and no item, then reloads the header (comment count and likers) and page 1 of
     * the comments, without the loading dialog.
     */
    private void sendComment(final String cotnent) {
        CommunityCommentTool.newInstance().sendComment(cotnent, getIntent().getStringExtra("id"), new CommunityCommentTool.CommentToolResultComment() {
            @Override public void commentToolResultComment() {
                EventBus.getDefault().post(new CommunicatyEvent("NeighbourhoodDetailActivity_ChangeComment", getIntent().getIntExtra("position", -1), cotnent, null, null));
                pageNo = 1;
                loadHeaderData();                               //从新刷新下回复和被点赞的用户
                loadCommentData();
            }
        });
    }

    /**
     * The hint is "回复" plus the author of the tapped comment. The typed text goes to replyComment
     * together with that comment.
     */
    private void replyDailog(final CommentListResult result, final CommentListResult.DetailCommentListInfo item, final int posino) {
        KeyCommentDailog keyCommentDailog = new KeyCommentDailog("回复" + item.getFromUserName() + ":", new KeyCommentDailog.SendBackListener() {
            @Override public void sendBack(String cotnent) {
                replyComment(cotnent, result, item, posino);
            }
        });
        keyCommentDailog.show(getSupportFragmentManager(), "KeyCommentDailog");
    }

    /**
     * Sends the reply to the author of the tapped comment. On success it patches the list in place
     * instead of reloading: the reply is appended to the item, and the header count goes up by
     * one, for example from (7) to (8).
     */
    private void replyComment(final String cotnent, final CommentListResult resultList, final CommentListResult.DetailCommentListInfo item, final int posion) {
        CommunityCommentTool.newInstance().replyComment(cotnent, item.getFromUserId() + "", item.getCommentId(), item.getTopicId() + "", new CommunityCommentTool.CommentToolResultReply() {
            @Override public void commentToolResultReply() {
                // Changes the same item object the adapter holds, so notifyDataSetChanged below is
                // enough to show the reply.
                item.setToTopicCommentList(addReplyList(item, cotnent));
                EventBus.getDefault().post(new CommunicatyEvent("NeighbourhoodDetailActivity_ChangeComment", getIntent().getIntExtra("position", -1), cotnent, item, null));
                // The count is patched only when the detail has loaded, since dataResults stays
                // null until then.
                if (dataResults != null) {
                    dataResults.getResult().setCommentCount(dataResults.getResult().getCommentCount() + 1);
                    tv_comment_tip.setText("(" + dataResults.getResult().getCommentCount() + ")");
                }
                // Redraws the current list so the new reply is shown.
                neighbourDetailAdatper.notifyDataSetChanged();
            }
        });
    }

    /**
     * Reuses the item's existing reply list, or starts a new one when it is null, and appends a
     * reply from the signed-in user to the comment's author.
     */
    private List<TopicAndLeaveInfo.CommentListInfo> addReplyList(CommentListResult.DetailCommentListInfo item, String cotnent) {
        List<TopicAndLeaveInfo.CommentListInfo> replyList = item.getToTopicCommentList();
        if (replyList == null) {
            replyList = new ArrayList<>();
        }
        final TopicAndLeaveInfo.CommentListInfo comment = new TopicAndLeaveInfo.CommentListInfo();
        comment.setTopicId(item.getTopicId());
        comment.setFromUserId(SelletorApplication.Instance().getUserInfo().getUserId());
        comment.setFromNickName(SelletorApplication.Instance().getUserInfo().getNickName());
        comment.setToUserId(item.getFromUserId());  //被回复的人
        comment.setToNickName(item.getFromNickName());
        comment.setContent(cotnent);
        replyList.add(comment);
        return replyList;
    }

    /**
     * Pull-to-refresh resets the page and clears the like-animation flag, so the likers are drawn
     * as plain images, then reloads the header and page 1.
     */
    @Override public void onRefresh(RefreshLayout refreshLayout) {
        pageNo = 1;
        isCanAnimotion = false;
        loadHeaderData();
        loadCommentData();
    }

    /**
     * Raises the page before the request. loadCommentData lowers it again if the request fails.
     */
    @Override public void onLoadMore(RefreshLayout refreshLayout) {
        pageNo++;
        loadCommentData();
    }

    /**
     * While the post text is still empty, as on first open before the detail returns, the start
     * bean is posted after 500 ms, giving the request time to fill the text that addTimeBury
     * reads. If it is still empty by then, the bean carries empty text.
     */
    @Override protected void onResume() {
        super.onResume();
        if (TextUtils.isEmpty(tv_neighbourhood_content.getText())) {
            new Handler().postDelayed(new Runnable() {
                @Override public void run() {
                    addTimeBury("start");
                }
            }, 500);
        } else {
            addTimeBury("start");
        }
    }

    /**
     * Every pause posts a stop bean to pair with the start bean posted in onResume.
     */
    @Override protected void onPause() {
        super.onPause();
        addTimeBury("stop");
    }

    /**
     * Posts a timing bean on EventBus for the PA_DTXQ page, with the type "start" or "stop" and
     * the current post text in its company-name field.
     */
    private void addTimeBury(String sign) {
        TimePointRequest.DurationListBean bean = new TimePointRequest.DurationListBean();
        bean.setPage(PageEnum.PA_DTXQ);
        bean.setType(sign);
        bean.setCompanyName(tv_neighbourhood_content.getText().toString());
        EventBus.getDefault().post(bean);
    }
}
