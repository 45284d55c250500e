/*
 * Shows one neighbourhood question with its answers: a header with the asker, text, images, a
 * follow button and a "want to know" toggle, above a paged list of answers that can be replied to.
 * initView must run before initData, because initHeader fills the header view fields that later
 * callbacks write into. initData shows the loading dialog and starts two independent requests: the
 * question detail fills headerResult and the header, and the comment list fills mDatas and the
 * adapter. pageNo is shared by refresh, load-more and the list callbacks to decide whether a page
 * replaces or extends mDatas. Follow and reply results are applied to the views locally, while
 * "want to know", a new answer and refresh fetch again from the server.
 */
package com.pelreren.client3.newcommunity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.base.BaseActivity;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.newcommunity.adapter.InerlocutionDetailAdapter;
import com.pelreren.client3.newcommunity.adapter.NeighbourhoodImgAdapter;
import com.pelreren.client3.newcommunity.model.CommentListResult;
import com.pelreren.client3.newcommunity.model.CommunicatyEvent;
import com.pelreren.client3.newcommunity.model.CommunityConfig;
import com.pelreren.client3.newcommunity.model.IsBelaudeResult;
import com.pelreren.client3.newcommunity.model.QuestionDetailResult;
import com.pelreren.client3.newcommunity.model.TopicAndLeaveInfo;
import com.pelreren.client3.newcommunity.view.KeyCommentDailog;
import com.pelreren.client3.user.profile.MainUserInfoActivity;
import com.pelreren.client3.util.PopupWindowUtils;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.model.BaseResultModel;
import com.pelreren.lib3.util.DensityUtil;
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
 * 邻里问答 详情页面
 */
public class InterlocutionDetailActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    private RecyclerView rv_interlocution_detail;
    private LinearLayoutManager dataManager;
    private InerlocutionDetailAdapter myAdapter;
    private View headerView;
    private RecyclerView rv_imgs;
    private TextView tv_want_know;
    private TextView tv_neighbourhood_content;
    private TextView tv_empty_tip;
    private TextView tv_neighbour_time;
    private TextView tv_neighbour_name;
    private ImageView iv_neighbour_img;
    private TextView tv_attention_button;
    /**
     * Current comment page; 1 means the next list response replaces mDatas instead of being
     * appended to it.
     */
    private int pageNo = 1;
    private SmartRefreshLayout refreshLayout;

    /**
     * Backing list handed to the adapter; later pages are appended to this same list.
     */
    private List<CommentListResult.DetailCommentListInfo> mDatas; //评论数据
    private ImageView iv_more;
    /**
     * Last successful question-detail response; it stays null until the header loads, and the more
     * menu depends on it.
     */
    private QuestionDetailResult headerResult;
    private CommentListResult listResults;
    private TextView tv_send_message;
    private TextView tv_comment_tip;

    @Override
    public void initView() {
        setContentView(R.layout.activity_interlocution_detail);
        rv_interlocution_detail = findViewById(R.id.rv_interlocution_detail);
        iv_more = findViewById(R.id.iv_more);
        tv_send_message = findViewById(R.id.tv_send_message);
        refreshLayout = findViewById(R.id.refreshLayout);
        // This activity receives both pull-to-refresh and load-more; showListView later switches
        // load-more off when no further page is expected.
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.setEnableRefresh(true); //开启刷新
        refreshLayout.setEnableLoadMore(true); //开启加载更多
        // Each answer row uses item_comment; the question itself is added as the adapter's header,
        // not as a row.
        myAdapter = new InerlocutionDetailAdapter(R.layout.item_comment);
        dataManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rv_interlocution_detail.setLayoutManager(dataManager);
        //添加头部
        myAdapter.addHeaderView(initHeader());
        //图片网格，三列
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        //设置滚动方向 垂直
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        // The image grid inside the header has three columns; SpaceItemDecoration below assumes
        // this count of 3.
        rv_imgs.setLayoutManager(gridLayoutManager);
        rv_interlocution_detail.setAdapter(myAdapter);
        initTopLister();
    }

    @Override
    public void initData() {
        // The dialog is closed by whichever of the two request callbacks succeeds first.
        loadingDialog.showDialog();
        loadHeaderData();
        loadCommentData();

    }

    /**
     * 初始化头部
     */
    private View initHeader() {
        // Inflated without a root, so the header keeps its own layout params until the adapter
        // attaches it.
        headerView = LayoutInflater.from(this).inflate(R.layout.item_interlocution_header, null);
        rv_imgs = headerView.findViewById(R.id.rv_imgs);
        iv_neighbour_img = headerView.findViewById(R.id.iv_neighbour_img);
        tv_neighbour_name = headerView.findViewById(R.id.tv_neighbour_name);
        tv_neighbour_time = headerView.findViewById(R.id.tv_neighbour_time);
        tv_attention_button = headerView.findViewById(R.id.tv_attention_button);
        tv_empty_tip = headerView.findViewById(R.id.tv_empty_tip);
        tv_neighbourhood_content = headerView.findViewById(R.id.tv_neighbourhood_content);
        tv_want_know = headerView.findViewById(R.id.tv_want_know);
         tv_comment_tip = headerView.findViewById(R.id.tv_comment_tip);

        //移除父布局
        ViewGroup parent = (ViewGroup) headerView.getParent();
        // If the header already had a parent, clearing that parent detaches it so it can be added
        // to the adapter again.
        if (parent != null) parent.removeAllViews();
        return headerView;
    }

    /**
     * 头部监听
     */
    private void initTopLister() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.iv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the detail request succeeds, headerResult is null and the more button
                // does nothing.
                if (headerResult != null) showPopwindows(headerResult);
            }
        });
        findViewById(R.id.iv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Share only shows a toast here.
                showToast("显示分享");
            }
        });

        TextView tv_title_center = findViewById(R.id.tv_title_center);
        tv_title_center.setText("问答详情");
    }

    //回答对话框
    private void sendDailog(CommentListResult headerResult) {
        // Opens the input dialog for a new top-level answer; the typed text goes to sendComment.
        KeyCommentDailog mKeyCommentDailog =
                new KeyCommentDailog("填写你的回答", new KeyCommentDailog.SendBackListener() {
                    @Override
                    public void sendBack(String inputText) {
                        sendComment(inputText, headerResult);
                    }
                });
        mKeyCommentDailog.show(getSupportFragmentManager(), "KeyCommentDailog");
    }

    /**
     * 加载问答详情
     */
    private void loadHeaderData() {
        Map<String, Object> paramas = new HashMap<>();
        // The same "id" extra is used as "topicId" for the comment list and for new answers.
        paramas.put("id", getIntent().getStringExtra("id"));
        HttpClient.post("ghome/topicThird/questionDetail.do", paramas, new SimpleHttpListener<QuestionDetailResult>() {
            @Override
            public void onSucceed(QuestionDetailResult result) {
                loadingDialog.closeDialog();
                refreshLayout.finishRefresh();
                // 10000 is the success code checked by every request in this class; any other code
                // shows the server's description.
                if (result.getCode() == 10000) {
                    headerResult = result;
                    // Only a successful response replaces headerResult, so a failed reload leaves
                    // the previous header data in place.
                    showHeaderView(result);
                } else {
                    showToast(result.getDesc());
                }
            }

            @Override
            public void onFailed(QuestionDetailResult result) {
                showToast(result.getDesc(), result.getCode());
            }
        });
    }


    /**
     * 显示头部
     */
    private void showHeaderView(final QuestionDetailResult result) {
        // The avatar URL is passed through StringUtil.checkUrlProfix and drawn as a circle, with
        // real_img shown while loading and on error.
        ImageLoader.with(this).url(StringUtil.checkUrlProfix(result.getResult().getHeadImgUrl())).placeholder(R.mipmap.real_img).error(R.mipmap.real_img).
                dontAnimate().asCircle().scale(1).into(iv_neighbour_img);
        iv_neighbour_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user id is turned into a String by concatenating it with an empty string.
                MainUserInfoActivity.actionStart(InterlocutionDetailActivity.this, "" + result.getResult().getUserId());
            }
        });

        tv_neighbour_name.setText(result.getResult().getUserName());
        tv_neighbour_time.setText(TimeUtil.getTimeNewData(result.getResult().getCreateDate()));
        tv_neighbourhood_content.setText(result.getResult().getContent());

        //是否隐藏关注按钮
        if (result.getResult().getUserId() == SelletorApplication.Instance().getUserInfo().getUserId()) {
            // Users cannot follow themselves, so the button is hidden on their own question.
            tv_attention_button.setVisibility(View.GONE);
        } else {
            tv_attention_button.setVisibility(View.VISIBLE);
        }

        // A follow value of "01" means already followed; any other value, null included, shows the
        // unfollowed text and style.
        tv_attention_button.setText("01".equals(result.getResult().getFollow()) ? "已关注" : "关注");
        //已关注以后颜色
        if ("01".equals(result.getResult().getFollow())) {
            tv_attention_button.setBackgroundResource(R.drawable.shape_common_stroke_ff8306_normal);
            tv_attention_button.setTextColor(ContextCompat.getColor(this, R.color.orange_f87f02));
        } else {
            tv_attention_button.setBackgroundResource(R.mipmap.focus_press);
            tv_attention_button.setTextColor(ContextCompat.getColor(this, R.color.white));
        }

        tv_attention_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // attentionMan returns at once when the user is already followed, so tapping a
                // followed button sends nothing.
                attentionMan(result);
            }
        });
        //是否显示图片
        ArrayList<String> imgList = new ArrayList<>();
        //初始化图片列表
        if (!TextUtils.isEmpty(result.getResult().getImgUrl())) {
            // Image URLs arrive as one comma-separated string, for example "a.jpg,b.jpg" gives two
            // grid cells.
            imgList = StringUtil.spitString(result.getResult().getImgUrl(), ",");
            rv_imgs.setVisibility(View.VISIBLE);
        } else {
            rv_imgs.setVisibility(View.GONE);
        }

        // A new adapter is built on every header load; with no images it gets an empty list while
        // the grid is hidden.
        NeighbourhoodImgAdapter neighbourhoodImgAdapter = new NeighbourhoodImgAdapter(R.layout.item_neighbourhood_img, imgList);
        if (rv_imgs.getItemDecorationCount() < 1) {
            // showHeaderView runs again on each refresh, so this check keeps the 8dp spacing from
            // being added more than once.
            rv_imgs.addItemDecoration(new SpaceItemDecoration(DensityUtil.dip2px(this, 8f)));
        }
        neighbourhoodImgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                NeighbourhoodImgAdapter items = (NeighbourhoodImgAdapter) adapter;
                Intent intent = new Intent(InterlocutionDetailActivity.this, PicShowActivity.class);
                // The viewer gets the adapter's getCheadUrlData result, the tapped index and
                // isEdit false, so it opens on the tapped image.
                intent.putExtra("picList", items.getCheadUrlData());
                intent.putExtra("index", position);
                intent.putExtra("isEdit", false);
                startActivity(intent);
            }
        });
        rv_imgs.setAdapter(neighbourhoodImgAdapter);

        // 我也想知道
        if ("01".equals(result.getResult().getIsWantToKnown())) {
            tv_want_know.setTextColor(getResources().getColor(R.color.blue_007DD2));
            tv_want_know.setBackgroundResource(R.drawable.shape_common_stroke_007dd2_normal);
        } else {
            tv_want_know.setTextColor(Color.parseColor("#FF959BA6"));
            tv_want_know.setBackgroundResource(R.drawable.shape_common_stroke_959ba6_normal);
        }
        tv_want_know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // toIsBelaud reloads the whole page on success, so the colours and count here are
                // redrawn from the server response.
                toIsBelaud(result);
            }
        });
        // The count follows the label after a space, for example "我也想知道 5".
        tv_want_know.setText("我也想知道 " + result.getResult().getWantToKnowCount());
    }

    /**
     * 加载评论列表
     */
    private void loadCommentData() {
        Map<String, Object> paramas = new HashMap<>();
        // type comes from the launching intent and is sent only with the comment list request.
        paramas.put("topicId", getIntent().getStringExtra("id"));
        paramas.put("type", getIntent().getStringExtra("type"));
        // pageNo is read when the request is built, so onLoadMore must change it before calling
        // this method.
        paramas.put("pageNo", pageNo);
        HttpClient.post("ghome/topic/findQuestionCommentList.do", paramas, new SimpleHttpListener<CommentListResult>() {
            @Override
            public void onSucceed(CommentListResult result) {
                loadingDialog.closeDialog();
                // Both refresh and load-more are finished here, because this request serves both
                // gestures.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (result.getCode() == 10000) {
                    listResults = result;
                    showListView(result);
                } else {
                    showToast(result.getDesc());
                }
            }

            @Override
            public void onFailed(CommentListResult result) {
                loadingDialog.closeDialog();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Undoes the increment from onLoadMore so the next load-more asks for the same
                // page again; pageNo never goes below 1 this way.
                if (pageNo > 1) pageNo--;
                showToast(result.getDesc(), result.getCode());
            }
        });

    }

    /**
     * 显示列表
     */
    private void showListView(final CommentListResult resultList) {
        // Page 1 replaces mDatas with the new result; any later page appends to the existing
        // mDatas and resets the adapter with it.
        if (myAdapter == null || pageNo == 1) {
            if (resultList != null) {
                mDatas = resultList.getResult();
            }
            myAdapter.setNewData(mDatas);
        } else {
            if (resultList != null) {
                mDatas.addAll(resultList.getResult());
                myAdapter.setNewData(mDatas);
            }
        }
        // Load-more stays on only when the list is non-empty and its size is a multiple of 20: 40
        // items keep it on, 37 or 0 turn it off.
        refreshLayout.setEnableLoadMore(mDatas != null && mDatas.size() % 20 == 0 && !mDatas.isEmpty());

        // Listeners are set again on each list load, so they always hold the latest response.
        tv_send_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendDailog(resultList);
            }
        });

        myAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int posino) {
                // The position comes from the adapter's data, so the item is read from
                // adapter.getData() at that index.
                CommentListResult.DetailCommentListInfo data = (CommentListResult.DetailCommentListInfo) adapter.getData().get(posino);
                replyDailog(resultList, data, posino);
            }
        });

        // With no answers the header shows the tv_did_not view and an invite to answer first, and
        // hides the comment heading.
        if (mDatas == null || mDatas.size() < 1) {
            headerView.findViewById(R.id.tv_did_not).setVisibility(View.VISIBLE);
            tv_empty_tip.setText("还没有任何人回答，来试试第一个回答吧");
            tv_comment_tip.setVisibility(View.GONE);
        } else {
            headerView.findViewById(R.id.tv_did_not).setVisibility(View.GONE);
            tv_comment_tip.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh goes back to page 1 and also reloads the header, so follow state and counts are
        // fetched again.
        pageNo = 1;
        loadHeaderData();
        loadCommentData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented first; loadCommentData's failure branch takes it back down.
        pageNo++;
        loadCommentData();
    }


    /**
     * Offers a single menu entry, delete for the asker's own question and report otherwise; the
     * report icon is used in both cases.
     */
    private void showPopwindows(final QuestionDetailResult headerResult) {
        String[] menuList;
        if (headerResult.getResult().getUserId() == SelletorApplication.Instance().getUserInfo().getUserId()) {
            menuList = new String[]{"删除该贴"};
        } else {
            menuList = new String[]{"举报该贴"};
        }
        int[] drawableID = new int[]{R.mipmap.report};

        PopupWindowUtils popup = new PopupWindowUtils();
        popup.showRightTopFunctionMenuWithMaskList(iv_more, this, menuList, drawableID, true, new PopupWindowUtils.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(int postion) {
                // The tapped index is not read; ownership is checked again to decide between
                // delete and report.
                if (headerResult.getResult().getUserId() == SelletorApplication.Instance().getUserInfo().getUserId()) {
                    deleteTip(headerResult);
                } else {
                    psteTopic(headerResult);
                }
            }
        });
    }

    /**
     * Files a report against the question, sending its questionId and type with the fixed content
     * "举报".
     */
    private void psteTopic(final QuestionDetailResult headresult) {
        Map<String, Object> mapParam = new HashMap<>();
        mapParam.put("objectId", headresult.getResult().getQuestionId());
        mapParam.put("type", headresult.getResult().getType());
        mapParam.put("content", "举报");
        HttpClient.post("ghome/tip/createTip.do", mapParam, new SimpleHttpListener<BaseResultModel>() {
            @Override
            public void onSucceed(BaseResultModel model) {
                if (model.getCode() == 10000) {
                    // The 0 passed with the success toast is the code argument of this showToast
                    // overload.
                    showToast("举报成功", 0);
                } else {
                    showToast(model.getDesc(), model.getCode());
                }
            }

            @Override
            public void onFailed(BaseResultModel model) {
                showToast(model.getDesc(), model.getCode());
            }
        });
    }

    /**
     * Deletes the asker's own question by its questionId, with its type sent as businessType.
     */
    private void deleteTip(final QuestionDetailResult headresult) {
        Map<String, Object> mapParam = new HashMap<>();
        mapParam.put("objectId", headresult.getResult().getQuestionId());
        mapParam.put("businessType", headresult.getResult().getType());
        HttpClient.post("ghome/topic/topicDeleteCommunity.do", mapParam, new SimpleHttpListener<BaseResultModel>() {
            @Override
            public void onSucceed(BaseResultModel model) {
                if (model.getCode() == 10000) {
                    showToast("删除成功");
                    // The event carries the "position" extra from the launching intent, or -1 when
                    // it was not given, before this screen closes.
                    EventBus.getDefault().post(new CommunicatyEvent("delete", getIntent().getIntExtra("position", -1)));
                    finish();
                } else {
                    showToast(model.getDesc(), model.getCode());
                }
            }

            @Override
            public void onFailed(BaseResultModel model) {
                showToast(model.getDesc(), model.getCode());
            }
        });
    }

    /**
     * 关注某人
     */
    private void attentionMan(final QuestionDetailResult result) {
        // Only following is supported: an already-followed user returns here and no unfollow
        // request is made.
        if ("01".equals(result.getResult().getFollow())) {
            return;
        }
        Map<String, Object> mapParams = new HashMap<>();
        mapParams.put("userId", SelletorApplication.Instance().getUserInfo().getUserId());
        mapParams.put("targetUserId", result.getResult().getUserId());
        // follow is sent as the string "true", alongside the current user's id and the asker's id
        // as target.
        mapParams.put("follow", "true");
        HttpClient.post("ghome/userfollow/followSomeone.do", mapParams, new SimpleHttpListener<BaseResultModel>() {
            @Override
            public void onSucceed(BaseResultModel model) {
                if (model.getCode() == 10000) {
                    showToast("关注成功");
                    // Only the button is restyled; headerResult keeps its old follow value until
                    // the header is loaded again.
                    tv_attention_button.setText("已关注");
                    tv_attention_button.setBackgroundResource(R.drawable.shape_common_stroke_ff8306_normal);
                    tv_attention_button.setTextColor(ContextCompat.getColor(InterlocutionDetailActivity.this, R.color.orange_f87f02));

                } else {
                    CommunityConfig.showToast(model.getDesc(), model.getCode());
                }
            }

            @Override
            public void onFailed(BaseResultModel model) {
                CommunityConfig.showToast(model.getDesc(), model.getCode());
            }
        });

    }

    /**
     * 想知道和不想知道接口
     */
    private void toIsBelaud(final QuestionDetailResult result) {
        // This dialog is closed in both callbacks; on success initData opens it again for the full
        // reload.
        loadingDialog.showDialog();
        Map<String, Object> params = new HashMap<>();
        // This flips the state. "01" sends "00", and any other value, null included, sends "01".
        params.put("status", "01".equals(result.getResult().getIsWantToKnown()) ? "00" : "01");
        params.put("type", result.getResult().getType());
        params.put("topicId", result.getResult().getQuestionId());
        HttpClient.post("ghome/topic/topicBelaud.do", params, new SimpleHttpListener<IsBelaudeResult>() {
            @Override
            public void onSucceed(IsBelaudeResult result) {
                loadingDialog.closeDialog();
                if (result.getCode() == 10000) {
                    // Resetting pageNo before initData makes the comment list replace its data
                    // instead of appending a page.
                    pageNo = 1;
                    initData();
                } else {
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

    //发表回答
    private void sendComment(String conent, final CommentListResult temp) {
        Map<String, Object> mapParams = new HashMap<>();
        mapParams.put("projectName", SelletorApplication.Instance().getUserInfo().getMainProjectName());
        mapParams.put("projectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());
        // Empty toUserId and toCommentId mark the text as a top-level answer to the question, not
        // a reply.
        mapParams.put("toUserId", "");
        mapParams.put("toCommentId", "");
        mapParams.put("content", conent);
        // Answers attach to the question by the intent "id", the same value used to load the
        // header and list.
        mapParams.put("topicId", getIntent().getStringExtra("id"));
        HttpClient.post("ghome/topic/topicComment.do", mapParams, new SimpleHttpListener<BaseResultModel>() {
            @Override
            public void onSucceed(BaseResultModel model) {
                if (model.getCode() == 10000) {
                    // After a new answer the comment list is fetched again from page 1
                    // instead of being inserted locally.
                    pageNo = 1;
                    loadCommentData();
                } else {
                    CommunityConfig.showToast(model.getDesc(), model.getCode());
                }
            }

            @Override
            public void onFailed(BaseResultModel model) {
                CommunityConfig.showToast(model.getDesc(), model.getCode());
            }
        });
    }

    //回复评论
    private void replyDailog(final CommentListResult listResults, final CommentListResult.DetailCommentListInfo beanInfo, final int posino) {
        // The dialog title names the user being replied to, for example "回复Tom:".
        KeyCommentDailog mKeyCommentDailog =
                new KeyCommentDailog("回复" + beanInfo.getFromUserName() + ":", new KeyCommentDailog.SendBackListener() {
                    @Override
                    public void sendBack(String inputText) {
                        replyComment(inputText, listResults, beanInfo, posino);
                    }
                });
        mKeyCommentDailog.show(getSupportFragmentManager(), "KeyCommentDailog");
    }

    //提交对评论的回复
    private void replyComment(final String conent, final CommentListResult resultList, final CommentListResult.DetailCommentListInfo info, final int posion) {
        Map<String, Object> mapParams = new HashMap<>();
        mapParams.put("projectName", SelletorApplication.Instance().getUserInfo().getMainProjectName());
        mapParams.put("projectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());
        // A reply sends toUserId "0" and the answered comment's id as toCommentId, so it attaches
        // under that answer.
        mapParams.put("toUserId", "0");
        mapParams.put("toCommentId", info.getCommentId());
        mapParams.put("content", conent);
        // topicId is taken from the comment itself, not from the intent.
        mapParams.put("topicId", info.getTopicId());
        HttpClient.post("ghome/topic/topicComment.do", mapParams, new SimpleHttpListener<BaseResultModel>() {
            @Override
            public void onSucceed(BaseResultModel model) {
                if (model.getCode() == 10000) {
                    // On success the reply is appended to the row's own list and the adapter
                    // redrawn, so the list is not fetched again and page and scroll position stay
                    // as they are.
                    info.setToTopicCommentList(addReplyList(info, conent));
                    myAdapter.notifyDataSetChanged();
                } else {
                    CommunityConfig.showToast(model.getDesc(), model.getCode());
                }
            }

            @Override
            public void onFailed(BaseResultModel model) {
                CommunityConfig.showToast(model.getDesc(), model.getCode());
            }
        });
    }

    //在本地回复列表中追加新回复
    private List<TopicAndLeaveInfo.CommentListInfo> addReplyList(CommentListResult.DetailCommentListInfo info, String content) {
        // The comment's existing reply list is extended in place; when it is null a new list is
        // made, and the caller sets it back on the comment.
        List<TopicAndLeaveInfo.CommentListInfo> replyLists = info.getToTopicCommentList();
        if (replyLists == null) {
            replyLists = new ArrayList<>();
        }
        TopicAndLeaveInfo.CommentListInfo beanInfo = new TopicAndLeaveInfo.CommentListInfo();
        beanInfo.setTopicId(info.getTopicId());
        // The local reply is authored by the current user; toUserId 0 and an empty toNickName
        // match the "0" target sent to the server.
        beanInfo.setFromUserId(SelletorApplication.Instance().getUserInfo().getUserId());
        beanInfo.setFromNickName(SelletorApplication.Instance().getUserInfo().getNickName());
        beanInfo.setToUserId(0L);
        beanInfo.setToNickName("");
        beanInfo.setContent(content);
        replyLists.add(beanInfo);
        return replyLists;
    }

    /**
     * 两边留空
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.bottom = space;
            //第一列
            if (parent.getChildLayoutPosition(view) % 3 == 0) {
                //第一列的时候  左侧填充宽度以外 右侧无
                outRect.left = DensityUtil.dip2px(InterlocutionDetailActivity.this, 16f);
                outRect.right = 0;
                //第三列  右侧填充宽度以外  左侧为0
            } else if ((parent.getChildLayoutPosition(view) + 1) % 3 == 0) {
                outRect.right = DensityUtil.dip2px(InterlocutionDetailActivity.this, 16f);
                outRect.left = 0;
            } else {
                //其他列
                outRect.left = DensityUtil.dip2px(InterlocutionDetailActivity.this, 8f);
                outRect.right = DensityUtil.dip2px(InterlocutionDetailActivity.this, 8f);
            }
        }
    }

    /**
     * 跳转到本页面
     * */
    public static void actionStart(Activity activity, String id, String type,int posion) {
        Intent intent = new Intent(activity, InterlocutionDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        intent.putExtra("position",posion);
        activity.startActivity(intent);
    }
}
