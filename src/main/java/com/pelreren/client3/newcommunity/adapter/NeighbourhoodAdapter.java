/*
 * Binds community topic rows into a list: ordinary posts of type "01" and questions of type "12".
 * Each row gets an avatar, a nickname, a relative time, text, an image grid, a follow button, like
 * or "want to know" controls, and up to five comments with an expand link. For each row, convert
 * runs showView, then setReplyData, then initClickLister. Like and follow clicks post to the
 * server, and comment clicks open an input dialog that sends through CommunityCommentTool. On
 * success, the handlers change the bound TopicAndLeaveInfo in place and call notifyDataSetChanged,
 * so the next bind draws the new state. setItemStatus and setCommentStatus apply the same changes
 * when another screen reports them.
 */
package com.pelreren.client3.newcommunity.adapter;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.newcommunity.model.CommunicatyEvent;
import com.pelreren.client3.newcommunity.model.CommunityCommentTool;
import com.pelreren.client3.newcommunity.model.CommunityConfig;
import com.pelreren.client3.newcommunity.model.IsBelaudeResult;
import com.pelreren.client3.newcommunity.model.TopicAndLeaveInfo;
import com.pelreren.client3.newcommunity.view.KeyCommentDailog;
import com.pelreren.client3.user.profile.MainUserInfoActivity;
import com.pelreren.client3.util.eventUtil.ClickEventHelper;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.model.BaseResultModel;
import com.pelreren.lib3.util.ColorUtil;
import com.pelreren.lib3.util.StringUtil;
import com.pelreren.lib3.util.TimeUtil;
import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter;
import com.pelreren.lib3.view.baserecyclerview.BaseViewHolder;
import com.pelreren.lib3.view.imageloader.loader.ImageLoader;
import com.pelreren.lib3.view.picselect.PicShowActivity;
import com.pelreren.lib3.view.util.DisplayUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 新社区话题adapter
 */

public class NeighbourhoodAdapter extends BaseQuickAdapter<TopicAndLeaveInfo, BaseViewHolder> {

    public RelativeLayout image;

    /**
     * Set once at construction and written as the "type" click-tracking filter on every row and on
     * its like view, so all clicks in this list share one tag.
     */
    private final String eventType;

    public NeighbourhoodAdapter(int resLayout, String eventType) {
        super(resLayout);
        this.eventType = eventType;
    }

    /**
     * The order matters only in that listeners are attached last. Rows are recycled, so every bind
     * sets fresh listeners whose lambdas capture the item now bound.
     */
    @Override
    protected void convert(BaseViewHolder helper, final TopicAndLeaveInfo item) {
        //初始化数据
        showView(helper, item);
        //评论
        setReplyData(helper, item);
        //初始化监听事件
        initClickLister(helper, item);
    }

    /**
     * Fills every view of one row from the item; it sets no listeners and changes no item data.
     */
    private void showView(final BaseViewHolder holder, final TopicAndLeaveInfo item) {
        // 头像
        ClickEventHelper.putFilter(holder.itemView, "type", eventType);
        // The topic id goes on the row view as the "pId" filter, next to the list-wide "type"
        // filter.
        ClickEventHelper.putFilter(holder.itemView, "pId", item.getTopicId());
        // Uses userAvatar when it is non-empty and falls back to headImgUrl otherwise; the default
        // head image covers both the loading and the error state.
        ImageLoader.with(mContext)
                .url(StringUtil.checkUrlProfix(TextUtils.isEmpty(item.getUserAvatar()) ? item.getHeadImgUrl() : item.getUserAvatar()))
                .placeholder(R.mipmap.ic_default_userhead)
                .error(R.mipmap.ic_default_userhead)
                .dontAnimate()
                .scale(1)
                .into((ImageView) holder.getView(R.id.iv_neighbour_head));
        // 用户昵称
        holder.setText(R.id.tv_nick_name, item.getNickName());
        // 时间
        holder.setText(R.id.tv_time, TimeUtil.descToNow(item.getCreateDate()));
        // 文本
        TextView content = holder.getView(R.id.tv_context);
        // Hides the text view when the content is null or "", so an image-only topic leaves no
        // blank gap.
        if (TextUtils.isEmpty(item.getContent())) {
            content.setVisibility(View.GONE);
        } else {
            content.setVisibility(View.VISIBLE);
            content.setText(item.getContent());
        }

        // 关注按钮
        if (!TextUtils.equals(item.getUserId(), SelletorApplication.Instance().getUserInfo().getUserId() + "")) {
            // The follow button's style is set only when the topic's user id differs from the
            // current user's id, which is turned into a string for the comparison. The current
            // user's own topics take the setGone(..., false) branch below.
            holder.setGone(R.id.attention_man, true);
            // Follow state "01" shows the filled style with white text and the unfollow label. Any
            // other value, null included, shows the outlined "follow" style.
            if ("01".equals(item.getFollow())) {
                holder.setBackgroundRes(R.id.attention_man, R.drawable.shape_main_bg);
                holder.setTextColor(R.id.attention_man, ContextCompat.getColor(mContext, R.color.color_ffffff));
                holder.setText(R.id.attention_man, "取消关注");
            } else {
                holder.setBackgroundRes(R.id.attention_man, R.drawable.shape_stroke_main_bg);
                holder.setTextColor(R.id.attention_man, ContextCompat.getColor(mContext, R.color.color_font_main));
                holder.setText(R.id.attention_man, "关注");
            }
        } else {
            holder.setGone(R.id.attention_man, false);
        }

        //点赞
        LottieAnimationView lottieAnimationView = holder.getView(R.id.lottieAnimationView);
        // The like view always starts with tracking state "0". Type "01" topics overwrite it
        // below, and toIsBelaudAfter overwrites it after a successful toggle.
        ClickEventHelper.putParam(lottieAnimationView, "pId", item.getTopicId());
        ClickEventHelper.putFilter(lottieAnimationView, "type", eventType);
        ClickEventHelper.putFilter(lottieAnimationView, "state", "0");


        //图片
        RecyclerView image_rcv = holder.getView(R.id.image_rcv);
        // imgUrl is split on commas into the list behind the image grid; the result may be null,
        // which the visibility check below allows for.
        List<String> spitImg = StringUtil.spitString(item.getImgUrl(), ",");
        NeighbourhoodImgAdapter imgAdapter = new NeighbourhoodImgAdapter(R.layout.item_neighbourhood_img, spitImg);
        // Opens the full-screen viewer at the tapped index, read-only. The picture list comes from
        // the image adapter, not from spitImg.
        imgAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mContext, PicShowActivity.class);
            intent.putExtra("picList", ((NeighbourhoodImgAdapter) adapter).getCheadUrlData());
            intent.putExtra("index", position);
            intent.putExtra("isEdit", false);
            mContext.startActivity(intent);
        });

        // The RecyclerView is reused with the row, so a decoration is added only the first time.
        // Adding one on each bind would stack the offsets and widen the gaps every time the row is
        // recycled.
        if (image_rcv.getItemDecorationCount() < 1) {
            image_rcv.addItemDecoration(new SpaceItemDecoration());
        }
        // A new image adapter is created on every bind, so the grid never shows images left from
        // the item previously bound to this holder.
        image_rcv.setAdapter(imgAdapter);
        if (spitImg != null && !spitImg.isEmpty()) {
            image_rcv.setVisibility(View.VISIBLE);
        } else {
            image_rcv.setVisibility(View.GONE);
        }

        TextView tvAttentionThem = holder.getView(R.id.tv_attention_them);
        TextView tvCommentNum = holder.getView(R.id.tv_comment_num);
        // Defaults taken from the like and comment counts. Question rows replace both labels just
        // below with the want-to-know and answer counts.
        tvAttentionThem.setText(String.format("我也想知道 %d", item.getBelaudCount()));
        tvCommentNum.setText(String.format("回答 %d", item.getCommentCount()));
        //如果是提问
        if ("12".equals(item.getType())) {
            //显示回答
            holder.getView(R.id.rl_question).setVisibility(View.VISIBLE);
            tvAttentionThem.setText(String.format("我也想知道 %d", item.getWantToKnowCount()));
            tvCommentNum.setText(String.format("回答 %d", item.getAnswerCount()));
            // Question rows are highlighted with the theme color and the purple background only
            // when isBelaud is "01". Any other value gets the gray style.
            if ("01".equals(item.getIsBelaud())) {
                tvAttentionThem.setTextColor(ColorUtil.Color_Theme);
                tvAttentionThem.setBackgroundResource(R.drawable.shape_bg_purple_60c);
            } else {
                tvAttentionThem.setTextColor(Color.parseColor("#FF959BA6"));
                tvAttentionThem.setBackgroundResource(R.drawable.shape_bg_gray_60c);
            }
        } else if ("01".equals(item.getType())) {
            //隐藏回答
            holder.getView(R.id.rl_question).setVisibility(View.GONE);
            //显示点赞

            if ("01".equals(item.getIsBelaud())) {
                // A liked post shows the last frame of the like animation (progress 1.0), and an
                // unliked one shows the first frame (0.0). The tracking state follows as "1" or
                // "0".
                ClickEventHelper.putFilter(lottieAnimationView, "state", "1");
                lottieAnimationView.setProgress(1.0f);
            } else {
                ClickEventHelper.putFilter(lottieAnimationView, "state", "0");
                lottieAnimationView.setProgress(0.0f);
            }
            // A like count below 1 shows an empty label instead of "0"; for example, 0 shows ""
            // and 3 shows "3".
            if (item.getBelaudCount() < 1) {
                ((TextView) holder.getView(R.id.tv_like_num)).setText("");
            } else {
                ((TextView) holder.getView(R.id.tv_like_num)).setText(String.valueOf(item.getBelaudCount()));
            }
            // This counter shows the size of the locally held comment list, not getCommentCount.
            // Two loaded comments show "2", and an empty or null list shows "".
            if (item.getNewCommentList() != null && item.getNewCommentList().size() >= 1) {
                holder.setText(R.id.tv_comment_num1, item.getNewCommentList().size() + "");
            } else {
                holder.setText(R.id.tv_comment_num1, "");
            }
        }

    }

    /**
     * Every handler first calls CommunityConfig.checkVerifyInfo and does nothing when it returns
     * false.
     */
    private void initClickLister(final BaseViewHolder holder, final TopicAndLeaveInfo item) {
        //评论
        holder.getView(R.id.riv_comment).setOnClickListener(v -> {
            if (CommunityConfig.checkVerifyInfo(mContext))
                sendDialog(item);
        });
        //点赞
        holder.getView(R.id.lottieAnimationView).setOnClickListener(v -> {
            // The animation, the like count and the "want to know" label all call toIsBelaud, so
            // posts and questions share one toggle path.
            if (CommunityConfig.checkVerifyInfo(mContext))
                toIsBelaud(item, holder);
        });
        holder.getView(R.id.tv_like_num).setOnClickListener(v -> {
            if (CommunityConfig.checkVerifyInfo(mContext))
                toIsBelaud(item, holder);
        });
        //点击想知道
        holder.getView(R.id.tv_attention_them).setOnClickListener(v -> {
            if (CommunityConfig.checkVerifyInfo(mContext))
                toIsBelaud(item, holder);
        });
        //关注
        holder.getView(R.id.attention_man).setOnClickListener(v -> {
            if (!CommunityConfig.checkVerifyInfo(mContext)) {
                return;
            }
            // Asks for the opposite of the current state: anything other than "01" follows, and
            // "01" unfollows.
            if (!"01".equals(item.getFollow())) {
                attentionMan(item, holder, holder.getAdapterPosition(), true);
            } else {
                attentionMan(item, holder, holder.getAdapterPosition(), false);
            }
        });
        //头像
        holder.getView(R.id.iv_neighbour_head).setOnClickListener(v -> MainUserInfoActivity.actionStart((Activity) mContext, item.getUserId() + ""));
    }


    /**
     * Shows at most five comments unless the item is marked checkAll. With eight comments and
     * checkAll false, the first five are shown and the link reads "查看全部 8 条评论".
     */
    public void setReplyData(final BaseViewHolder holder, final TopicAndLeaveInfo item) {
        List<TopicAndLeaveInfo.CommentListInfo> newCommentList = item.getNewCommentList();
        // A null or empty comment list hides the whole comment block and skips building its
        // adapter.
        if (newCommentList == null || newCommentList.size() < 1) {
            holder.getView(R.id.rl_comment).setVisibility(View.GONE);
            return;
        }
        holder.getView(R.id.rl_comment).setVisibility(View.VISIBLE);
        ReplyListAdapter replyListAdapter;
        if (newCommentList.size() <= 5) {
            replyListAdapter = new ReplyListAdapter(R.layout.item_neighbourhood_comment, newCommentList);
            holder.getView(R.id.tv_reply_all).setVisibility(View.GONE);
        } else {
            if (item.isCheckAll()) {
                replyListAdapter = new ReplyListAdapter(R.layout.item_neighbourhood_comment, newCommentList);
                holder.getView(R.id.tv_reply_all).setVisibility(View.GONE);
            } else {
                // subList is a view backed by the item's own list, so comments added to that list
                // later show up through it.
                replyListAdapter = new ReplyListAdapter(R.layout.item_neighbourhood_comment, newCommentList.subList(0, 5));
                holder.getView(R.id.tv_reply_all).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_reply_all, "查看全部 " + newCommentList.size() + " 条评论");
            }

            ReplyListAdapter finalReplyListAdapter = replyListAdapter;
            // Setting checkAll on the item keeps the full list after the next
            // notifyDataSetChanged; setNewData expands this row right away without waiting for a
            // rebind.
            holder.getView(R.id.tv_reply_all).setOnClickListener(v -> {
                item.setCheckAll(true);
                finalReplyListAdapter.setNewData(newCommentList);
                holder.getView(R.id.tv_reply_all).setVisibility(View.GONE);
            });

        }
        // Hands the topic author's id to the reply adapter.
        replyListAdapter.setUserId(item.getUserId());
        replyListAdapter.setOnItemClickListener((adapter, view, position) -> {
            TopicAndLeaveInfo.CommentListInfo item1 = (TopicAndLeaveInfo.CommentListInfo) adapter.getData().get(position);
            if (!CommunityConfig.checkVerifyInfo(mContext)) {
                return;
            }

            // No reply dialog opens for the current user's own comments or for comments whose
            // sender id reads "-1".
            if (item1.getFromUserId() == SelletorApplication.Instance().getUserInfo().getUserId()) {
                return;
            }
            if (TextUtils.equals(item1.getFromUserId() + "", "-1")) {
                return;
            }

            replyDialog(item, item1);
        });
        // A new vertical layout manager and adapter are set on each bind, replacing whatever the
        // recycled row held.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        ((RecyclerView) holder.getView(R.id.rcv_repeat)).setLayoutManager(linearLayoutManager);
        ((RecyclerView) holder.getView(R.id.rcv_repeat)).setAdapter(replyListAdapter);
    }

    private void replyDialog(final TopicAndLeaveInfo item, final TopicAndLeaveInfo.CommentListInfo item1) {
        // The prompt names the comment's sender, and the text typed is passed with the topic and
        // the target comment to replyComment.
        KeyCommentDailog keyCommentDailog = new KeyCommentDailog("回复" + item1.getFromNickName() + ":", new KeyCommentDailog.SendBackListener() {
            @Override
            public void sendBack(String s) {
                replyComment(s, item, item1);
            }
        });
        // mContext must be a FragmentActivity, because the dialog is shown through its support
        // fragment manager; any other context throws ClassCastException here.
        keyCommentDailog.show(((FragmentActivity) mContext).getSupportFragmentManager(), "KeyCommentDailog");
    }

    /**
     * Opens the same dialog with a plain "评论" (comment) prompt; sent text goes to sendComment as a
     * top-level comment.
     */
    private void sendDialog(final TopicAndLeaveInfo item) {
        KeyCommentDailog keyCommentDailog = new KeyCommentDailog("评论", new KeyCommentDailog.SendBackListener() {
            @Override
            public void sendBack(String content) {
                sendComment(content, item);
            }
        });
        keyCommentDailog.show(((FragmentActivity) mContext).getSupportFragmentManager(), "KeyCommentDailog");
    }

    private void toIsBelaud(final TopicAndLeaveInfo item, final BaseViewHolder holder) {
        Map<String, Object> map = new HashMap<>();
        // Sends the requested new state: "01" asks for "00", and any other value, null included,
        // asks for "01". The item itself is changed only after the server answers with 10000.
        map.put("status", !"01".equals(item.getIsBelaud()) ? "01" : "00");
        // The topic type goes with the request, so the server gets the same "01" or "12" that
        // toIsBelaudAfter branches on.
        map.put("type", item.getType());
        map.put("topicId", item.getTopicId());
        HttpClient.post("ghome/topic/topicBelaud.do",
                map,
                new SimpleHttpListener<IsBelaudeResult>() {
                    @Override
                    public void onSucceed(IsBelaudeResult result) {
                        // Any code other than 10000 shows the server's message and leaves the item
                        // and the row unchanged.
                        if (result.getCode() != 10000) {
                            CommunityConfig.showToast(result.getDesc(), result.getCode());
                            return;
                        }
                        //如果已赞，就不播放动画
                        if (holder.getView(R.id.lottieAnimationView).getVisibility() == View.VISIBLE && !"01".equals(item.getIsBelaud())) {
                            // The animation plays only when liking, not unliking, and only while
                            // the like view is visible. The data is flipped first, and the
                            // listener is added before playAnimation, so the refresh at the end of
                            // the animation binds the liked state.
                            toIsBelaudAfter(item, holder);
                            setAnimationLister(holder, item);
                            ((LottieAnimationView) holder.getView(R.id.lottieAnimationView)).playAnimation();
                        } else {
                            // When unliking, or when the like view is hidden, the refresh happens
                            // at once with no animation.
                            toIsBelaudAfter(item, holder);
                            notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailed(IsBelaudeResult result) {
                        // A transport-level failure shows the same toast as a server-side
                        // rejection.
                        CommunityConfig.showToast(result.getDesc(), result.getCode());
                    }
                });
    }

    /**
     * 设置动画监听器
     */
    private void setAnimationLister(final BaseViewHolder holder, final TopicAndLeaveInfo item) {
        ((LottieAnimationView) holder.getView(R.id.lottieAnimationView)).addAnimatorListener(new Animator.AnimatorListener() {
            // Rewinds to the first frame so the like animation always plays in full.
            @Override
            public void onAnimationStart(Animator animation) {
                ((LottieAnimationView) holder.getView(R.id.lottieAnimationView)).setProgress(0f);
            }

            // The listener removes itself, so each like adds exactly one and none pile up on the
            // recycled view. The rebind then sets progress 1.0, because isBelaud is now "01".
            @Override
            public void onAnimationEnd(Animator animation) {
                ((LottieAnimationView) holder.getView(R.id.lottieAnimationView)).removeAnimatorListener(this);
                //播放结束刷新数据
                notifyDataSetChanged();
            }

            // A cancelled animation removes the listener without refreshing, so the row keeps its
            // frames until the next bind.
            @Override
            public void onAnimationCancel(Animator animation) {
                ((LottieAnimationView) holder.getView(R.id.lottieAnimationView)).removeAnimatorListener(this);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * 点赞成功 处理数据
     */
    private void toIsBelaudAfter(TopicAndLeaveInfo item, final BaseViewHolder holder) {
        // Counts are changed from the old isBelaud before it is flipped, so the flip must come
        // after them. For example, a question with count 4 and isBelaud null becomes 5, "01" and
        // tracking state "1".
        if ("12".equals(item.getType())) {
            //赞
            if (!"01".equals(item.getIsBelaud())) {
                item.setWantToKnowCount(item.getWantToKnowCount() + 1);
            } else {
                item.setWantToKnowCount(item.getWantToKnowCount() - 1);
            }
            item.setIsBelaud(!"01".equals(item.getIsBelaud()) ? "01" : "00");
            ClickEventHelper.putFilter(holder.getView(R.id.lottieAnimationView), "state", "00".equals(item.getIsBelaud()) ? "0" : "1");
        } else if ("01".equals(item.getType())) {
            //赞
            if (!"01".equals(item.getIsBelaud())) {
                // For posts, the current user is also added to or removed from the likers list,
                // keeping it in step with the count.
                item.setNewBelaudUserList(addBelaudUser(item.getNewBelaudUserList()));
                item.setBelaudCount(item.getBelaudCount() + 1);
            } else {
                item.setNewBelaudUserList(cutDowBelaudUser(item.getNewBelaudUserList()));
                item.setBelaudCount(item.getBelaudCount() + -1);
            }
            item.setIsBelaud(!"01".equals(item.getIsBelaud()) ? "01" : "00");
            ClickEventHelper.putFilter(holder.getView(R.id.lottieAnimationView), "state", "00".equals(item.getIsBelaud()) ? "0" : "1");
        }
    }

    /**
     * 减除点赞人员集合
     */
    private List<TopicAndLeaveInfo.BelaudUserListInfo> cutDowBelaudUser(List<TopicAndLeaveInfo.BelaudUserListInfo> newBelaudUserList) {
        // A null list stays null; there is nothing to remove.
        if (newBelaudUserList == null) {
            return null;
        }
        // Removes every entry with the current user's id. The i-- makes the element that shifted
        // into index i get checked too: for [A, me, me, B], both "me" entries go.
        for (int i = 0; i < newBelaudUserList.size(); i++) {
            if (newBelaudUserList.get(i).getUserId() == SelletorApplication.Instance().getUserInfo().getUserId()) {
                newBelaudUserList.remove(i);
                i--;
            }
        }
        return newBelaudUserList;
    }

    /**
     * 增加点赞人员集合
     */
    private List<TopicAndLeaveInfo.BelaudUserListInfo> addBelaudUser(List<TopicAndLeaveInfo.BelaudUserListInfo> newBelaudUserList) {
        // Creates the list when it is null. The current user is appended even if already present,
        // so two calls give two entries.
        if (newBelaudUserList == null) {
            newBelaudUserList = new ArrayList<>();
        }
        TopicAndLeaveInfo.BelaudUserListInfo belaudUserListInfo = new TopicAndLeaveInfo.BelaudUserListInfo();
        belaudUserListInfo.setHeadImgUrl(SelletorApplication.Instance().getUserInfo().getHeadImgUrl());
        belaudUserListInfo.setNickName(SelletorApplication.Instance().getUserInfo().getNickName());
        belaudUserListInfo.setUserId(SelletorApplication.Instance().getUserInfo().getUserId());
        newBelaudUserList.add(belaudUserListInfo);
        return newBelaudUserList;
    }

    /**
     * The local list is changed only from the success callback, so a comment the tool does not
     * confirm never appears.
     */
    private void sendComment(String content, final TopicAndLeaveInfo ttem) {
        CommunityCommentTool.newInstance().sendComment(content, ttem.getTopicId() + "",
                new CommunityCommentTool.CommentToolResultComment() {
                    @Override
                    public void commentToolResultComment() {
                        ttem.setNewCommentList(addCommentList(ttem, content));
                        notifyDataSetChanged();
                    }
                });
    }

    /**
     * 加入一条评论
     */
    private List<TopicAndLeaveInfo.CommentListInfo> addCommentList(TopicAndLeaveInfo ttem, String content) {
        // Changes and returns the item's own list when there is one, so the setter call gets back
        // the same object.
        List<TopicAndLeaveInfo.CommentListInfo> newCommentList = ttem.getNewCommentList();
        if (newCommentList == null) {
            newCommentList = new ArrayList<>();
        }
        TopicAndLeaveInfo.CommentListInfo commentListInfo = new TopicAndLeaveInfo.CommentListInfo();
        // The topic id is parsed as a long, so a non-numeric topic id throws
        // NumberFormatException. Only sender, topic and content are filled in on the local copy.
        commentListInfo.setTopicId(Long.parseLong(ttem.getTopicId()));
        commentListInfo.setFromUserId(SelletorApplication.Instance().getUserInfo().getUserId());
        commentListInfo.setFromNickName(SelletorApplication.Instance().getUserInfo().getNickName());
        commentListInfo.setContent(content);
        newCommentList.add(commentListInfo);
        return newCommentList;
    }

    /**
     * 加入一条回复
     */
    private List<TopicAndLeaveInfo.CommentListInfo> addReplyList(TopicAndLeaveInfo ttem, String content, TopicAndLeaveInfo.CommentListInfo commentListInfo) {
        // Builds a local reply addressed to the target comment's sender, reusing the target's
        // topic id, and appends it to the item's list.
        List<TopicAndLeaveInfo.CommentListInfo> newCommentList = ttem.getNewCommentList();
        if (newCommentList == null) {
            newCommentList = new ArrayList<>();
        }
        TopicAndLeaveInfo.CommentListInfo commentListInfo1 = new TopicAndLeaveInfo.CommentListInfo();
        commentListInfo1.setTopicId(commentListInfo.getTopicId());
        commentListInfo1.setFromUserId(SelletorApplication.Instance().getUserInfo().getUserId());
        commentListInfo1.setFromNickName(SelletorApplication.Instance().getUserInfo().getNickName());
        commentListInfo1.setToUserId(commentListInfo.getFromUserId());
        commentListInfo1.setToNickName(commentListInfo.getFromNickName());
        commentListInfo1.setContent(content);
        newCommentList.add(commentListInfo1);
        return newCommentList;
    }

    private void replyComment(String content, final TopicAndLeaveInfo ttem, final TopicAndLeaveInfo.CommentListInfo commentListInfo) {
        // A target with an empty or "0" toCommentId is replied to by its own commentId; otherwise
        // its toCommentId is reused. Target ids 55/"0" give "55", and ids 60/"55" also give "55".
        String toCommentId = TextUtils.isEmpty(commentListInfo.getToCommentId()) || "0".equals(commentListInfo.getToCommentId()) ? commentListInfo.getCommentId() : commentListInfo.getToCommentId();
        // The target comment's sender is sent as the recipient of the reply.
        CommunityCommentTool.newInstance().replyComment(content, commentListInfo.getFromUserId() + "",
                toCommentId, ttem.getTopicId() + "",
                new CommunityCommentTool.CommentToolResultReply() {
                    @Override
                    public void commentToolResultReply() {
                        ttem.setNewCommentList(addReplyList(ttem, content, commentListInfo));
                        notifyDataSetChanged();
                    }
                });
    }

    /**
     * Sends the current user, the topic's author and the wanted follow state as the strings "true"
     * or "false".
     */
    private void attentionMan(final TopicAndLeaveInfo ttem, final BaseViewHolder holder, final int pos, final boolean isFollow) {

        Map<String, Object> map = new HashMap<>();
        map.put("userId", SelletorApplication.Instance().getUserInfo().getUserId());
        map.put("targetUserId", ttem.getUserId());
        map.put("follow", isFollow ? "true" : "false");
        HttpClient.post("ghome/userfollow/followSomeone.do",
                map, new SimpleHttpListener<BaseResultModel>() {
                    @Override
                    public void onSucceed(BaseResultModel model) {
                        // Codes other than 10000 show the server message; nothing changes locally.
                        if (model.getCode() != 10000) {
                            CommunityConfig.showToast(model.getDesc(), model.getCode());
                            return;
                        }
                        ttem.setFollow(isFollow ? "01" : "00");
                        // Every topic by this user in the list gets the new follow state, so every
                        // row is redrawn.
                        attentionList(Integer.parseInt(ttem.getUserId()), isFollow);
                        notifyDataSetChanged();
                        //postEvent
                        CommunicatyEvent communicatyEvent = new CommunicatyEvent("NeighbourhoodDetailActivity_ChangeStatus", -1, "00");
                        communicatyEvent.setComment(isFollow ? "01" : "00");
                        communicatyEvent.neighbourId = String.valueOf(ttem.getTopicId());
                        EventBus.getDefault().post(communicatyEvent);
                    }

                    @Override
                    public void onFailed(BaseResultModel model) {
                        CommunityConfig.showToast(model.getDesc(), model.getCode());
                    }
                });
    }

    /**
     * Spaces a three-column image grid so that all columns get equal total horizontal insets and
     * rows are separated by 8dp.
     */
    private static class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int space;         //列之间的间隔
        private int lineSpace;     //行之间的间隔
        private int doubleSpace;

        public SpaceItemDecoration() {

        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // A lineSpace of 0 means the sizes are not computed yet. At density 3, lineSpace is
            // 24px, space is 8 and doubleSpace is 16, so each column gets 16px of side insets and
            // each gap between columns is 24px.
            if (lineSpace == 0) {
                lineSpace = DisplayUtil.dip2px(view.getContext(), 8);
                space = (int) (lineSpace / 3f);
                doubleSpace = space * 2;
            }

            int position = parent.getChildLayoutPosition(view);
            int column = position % 3;
            int end = position / 3;
            // lineMax is the item count divided by 3, rounded down, and each row whose index
            // differs from it gets bottom spacing. With 7 items only the row holding item 6 has
            // none. With 6 items lineMax is 2, so both existing rows get bottom spacing.
            int lineMax = (parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount() / 3);
            if (end != lineMax) {
                outRect.bottom = lineSpace;
            }

            if (column == 0) {
                outRect.right = doubleSpace;
                outRect.left = 0;
            } else if (column == 2) {
                outRect.left = doubleSpace;
                outRect.right = 0;
            } else {
                outRect.left = space;
                outRect.right = space;
            }
        }
    }

    //同步该用户所有条目的关注状态
    private void attentionList(int UserId, boolean isFollow) {
        // Matches by turning the id back into a string, so 42 matches "42"; every matching topic
        // in the adapter data gets the new state.
        for (int i = 0; i < getData().size(); i++) {
            if (TextUtils.equals(UserId + "", getData().get(i).getUserId())) {
                getData().get(i).setFollow(isFollow ? "01" : "00");
            }
        }
    }


    /**
     * Syncs a change made on another screen. Type "00" sets the follow state for all of this
     * user's topics. Type "01" toggles the like using the same count rules as type "01" topics in
     * toIsBelaudAfter, except that any flag but "01" counts as not liked, as the detail screen
     * sends it. The click-tracking state is left untouched.
     */
    public void setItemStatus(String type, TopicAndLeaveInfo ttem, String isFollow) {
        if ("00".equals(type)) {
            ttem.setFollow(isFollow);
            // The incoming follow string becomes a boolean, so only "01" counts as followed for
            // the other topics by this user; the id is parsed as an int.
            attentionList(Integer.parseInt(ttem.getUserId()), "01".equals(isFollow));
            notifyDataSetChanged();
        } else if ("01".equals(type)) {
            //赞
            if (!"01".equals(ttem.getIsBelaud())) {
                ttem.setNewBelaudUserList(addBelaudUser(ttem.getNewBelaudUserList()));
                ttem.setBelaudCount(ttem.getBelaudCount() + 1);
            } else {
                ttem.setNewBelaudUserList(cutDowBelaudUser(ttem.getNewBelaudUserList()));
                ttem.setBelaudCount(ttem.getBelaudCount() + -1);
            }
            // The flip comes after the count update, so the count change still reads the old like
            // state.
            ttem.setIsBelaud("01".equals(ttem.getIsBelaud()) ? "00" : "01");
            notifyDataSetChanged();
        }
    }

    /**
     * type=00增加评论
     * type=01增加回复
     */
    public void setCommentStatus(String type, TopicAndLeaveInfo ttem, String content, TopicAndLeaveInfo.CommentListInfo commentListInfo) {
        // Only the local list changes, and nothing is sent to the server. commentListInfo is read
        // only for type "01", and other type values change nothing.
        if ("00".equals(type)) {
            ttem.setNewCommentList(addCommentList(ttem,content));
            notifyDataSetChanged();
        } else if ("01".equals(type)) {
            ttem.setNewCommentList(addReplyList(ttem, content, commentListInfo));
            notifyDataSetChanged();
        }
    }

}
