/*
 * Binds community posts (TopicAndLeaveInfo) into one list row layout and wires each row's actions.
 * convert hands each item to initNeighbourhoodItem, which fills the header, the three-column image
 * grid and the bottom bar for the post's type, then calls setReplyData and initClickLister. Every
 * click handler first passes CommunityConfig.checkVerifyInfo, then opens a comment or reply
 * dialog, posts a like or "want to know" toggle, or shows a delete/report menu. Server callbacks
 * change the bound item in place and call notifyDataSetChanged, so the next bind redraws it.
 * mContext is cast to FragmentActivity for the dialogs and to Activity for reporting.
 */
package com.pelreren.client3.user.profile;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.message.rongim.ChatActivity;
import com.pelreren.client3.newcommunity.ReportPostActivity;
import com.pelreren.client3.newcommunity.adapter.NeighbourhoodImgAdapter;
import com.pelreren.client3.newcommunity.adapter.ReplyListAdapter;
import com.pelreren.client3.newcommunity.model.CommunityCommentTool;
import com.pelreren.client3.newcommunity.model.CommunityConfig;
import com.pelreren.client3.newcommunity.model.IsBelaudeResult;
import com.pelreren.client3.newcommunity.model.TopicAndLeaveInfo;
import com.pelreren.client3.newcommunity.view.KeyCommentDailog;
import com.pelreren.client3.util.PopupWindowUtils;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.model.BaseResultModel;
import com.pelreren.lib3.util.ColorUtil;
import com.pelreren.lib3.util.DensityUtil;
import com.pelreren.lib3.util.DialogUtil;
import com.pelreren.lib3.util.StringUtil;
import com.pelreren.lib3.util.TimeUtil;
import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter;
import com.pelreren.lib3.view.baserecyclerview.BaseViewHolder;
import com.pelreren.lib3.view.imageloader.loader.ImageLoader;
import com.pelreren.lib3.view.picselect.PicShowActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//    公共帖子
public class CommunicatyPublicAdapter extends BaseQuickAdapter<TopicAndLeaveInfo, BaseViewHolder> {


    /**
     * One layout serves every post type. Binding only shows or hides its sections, so the layout
     * holds the views used by the second-hand, "want to know" and dynamic variants alike.
     */
    public CommunicatyPublicAdapter(int layoutResId) {
        super(layoutResId);
    }


    /**
     * Called by the base adapter for each row bind; all of the work is delegated so the same
     * routine runs for every post type.
     */
    @Override
    protected void convert(BaseViewHolder holder, TopicAndLeaveInfo item) {

        initNeighbourhoodItem(holder, item);

    }

    //    初始化小区里item的控件数据
    private void initNeighbourhoodItem(BaseViewHolder holder, TopicAndLeaveInfo item) {
//  二手
        if ("03".equals(item.getType())) {
            // Only type "03" (the second-hand branch per the code's own comment) shows a price,
            // prefixed with a yuan sign. The new and no-bargaining badges show only when their
            // flags equal "01".
            holder.setText(R.id.item_second_price, "￥" + item.getLdlePrice());
            if ("01".equals(item.getIsBrandNew())) {
                holder.getView(R.id.iteam_second_new).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.iteam_second_new).setVisibility(View.GONE);
            }

            if ("01".equals(item.getIsNoBargaining())) {
                holder.getView(R.id.iteam_second_bargaining).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.iteam_second_bargaining).setVisibility(View.GONE);
            }


            holder.getView(R.id.item_second_price).setVisibility(View.VISIBLE);
        } else {
            // Other types hide all three second-hand views. Rows are recycled, so a row that last
            // showed a second-hand post would otherwise keep its price and badges.
            holder.getView(R.id.item_second_price).setVisibility(View.GONE);
            holder.getView(R.id.iteam_second_new).setVisibility(View.GONE);
            holder.getView(R.id.iteam_second_bargaining).setVisibility(View.GONE);
        }


        // The avatar URL goes through StringUtil.checkUrlProfix and is drawn as a circle, with the
        // same default image as both placeholder and error image.
        ImageLoader.with(mContext).url(StringUtil.checkUrlProfix(item.getHeadImgUrl())).placeholder(R.mipmap.ic_peopel_huhe_default_square).error(R.mipmap.ic_peopel_huhe_default_square).dontAnimate().asCircle().scale(1).into((ImageView) holder.getView(R.id.item_head_icon));
        // TextUtils.isEmpty is true for both null and "", so either falls back to the user name.
        if (TextUtils.isEmpty(item.getNickName())) {
            holder.setText(R.id.tv_communicatypublic_nickname, item.getUserName());
        } else {
            holder.setText(R.id.tv_communicatypublic_nickname, item.getNickName());
        }
        holder.setText(R.id.item_tip_push_num, "推荐 " + item.getBelaudCount());
        // Both time views get the same relative text built from the creation date.
        holder.setText(R.id.tv_communicatypublic_time, TimeUtil.descDetailToNow(item.getCreateDate()));
        holder.setText(R.id.item_neighbourhood_second_time, TimeUtil.descDetailToNow(item.getCreateDate()));
        holder.setText(R.id.tv_communicatypublic_content, item.getContent());

        // A fresh three-column vertical grid manager is attached on every bind.
        GridLayoutManager layoutmanage = new GridLayoutManager(mContext, 3);
        layoutmanage.setOrientation(LinearLayoutManager.VERTICAL);
        ((RecyclerView) holder.getView(R.id.communicatypublic_rcy_img)).setLayoutManager(layoutmanage);

        // Image URLs come from one comma-separated string split by StringUtil.spitString; a new
        // image adapter is built on each bind.
        final NeighbourhoodImgAdapter neighbourhoodImgAdapter = new NeighbourhoodImgAdapter(R.layout.item_neighbourhood_img, StringUtil.spitString(item.getImgUrl(), ","));

        neighbourhoodImgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping an image opens PicShowActivity with the adapter's URL list, the tapped
                // index and editing turned off.
                Intent intent = new Intent(mContext, PicShowActivity.class);
                intent.putExtra("picList", ((NeighbourhoodImgAdapter) adapter).getCheadUrlData());
                intent.putExtra("index", position);
                intent.putExtra("isEdit", false);
                mContext.startActivity(intent);
            }
        });
        // Decorations pile up on a recycled RecyclerView. Checking the count means only the first
        // bind adds spacing, and later binds don't widen the gaps again.
        if (((RecyclerView) holder.getView(R.id.communicatypublic_rcy_img)).getItemDecorationCount() < 1) {
            ((RecyclerView) holder.getView(R.id.communicatypublic_rcy_img)).addItemDecoration(new CommunicatyPublicAdapter.SpaceItemDecoration(DensityUtil.dip2px(mContext, 8)));
        }
        ((RecyclerView) holder.getView(R.id.communicatypublic_rcy_img)).setAdapter(neighbourhoodImgAdapter);
        // The three type branches toggle the same three bottom sections, so exactly one of them is
        // visible for types "12", "01" and "03". Other types leave those sections as the recycled
        // row last set them.
        if ("12".equals(item.getType())) {
//            想知道
            holder.getView(R.id.neighbourhood_bottom).setVisibility(View.GONE);
            holder.getView(R.id.neighbourhood_want_to_know_bottom).setVisibility(View.VISIBLE);
            holder.getView(R.id.iteam_system_bottom).setVisibility(View.GONE);
            // The "want to know" and answer counts are shown as raw numbers, zero included.
            holder.setText(R.id.iteam_want_to_know_num, "我也想知道  " + item.getWantToKnowCount());
            holder.setText(R.id.iteam_answer_num, "回答  " + item.getAnswerCount());
            // Per the status comment in toIsBelaud, "01" means already marked. That state gets the
            // theme colour and blue background; any other value, null included, gets the grey
            // style.
            if ("01".equals(item.getIsBelaud())) {
                ((TextView) holder.getView(R.id.iteam_want_to_know_num)).setTextColor(ColorUtil.Color_Theme);
                ((TextView) holder.getView(R.id.iteam_want_to_know_num)).setBackgroundResource(R.mipmap.ic_neighbourhood_wanttoknow_blue);
            } else {
                ((TextView) holder.getView(R.id.iteam_want_to_know_num)).setTextColor(Color.parseColor("#FF959BA6"));
                ((TextView) holder.getView(R.id.iteam_want_to_know_num)).setBackgroundResource(R.mipmap.ic_neighbourhood_wanttoknow_defult);
            }
        } else if ("01".equals(item.getType())) {
//            动态
            holder.getView(R.id.neighbourhood_bottom).setVisibility(View.VISIBLE);
            holder.getView(R.id.neighbourhood_want_to_know_bottom).setVisibility(View.GONE);
            holder.getView(R.id.iteam_system_bottom).setVisibility(View.GONE);
            // A count below 1 shows blank text instead of "0"; for example, 0 gives "" and 3 gives
            // "3".
            if (item.getBelaudCount() < 1) {
                holder.setText(R.id.item_possible_num, "");
            } else {
                holder.setText(R.id.item_possible_num, "" + item.getBelaudCount());
            }
            // Progress is set straight to the last frame for a liked post or the first frame
            // otherwise. A rebind therefore shows the final state without replaying the animation.
            if ("01".equals(item.getIsBelaud())) {
                ((LottieAnimationView) holder.getView(R.id.item_possible_icon)).setProgress(1.0f);
            } else {
                ((LottieAnimationView) holder.getView(R.id.item_possible_icon)).setProgress(0.0f);
            }
            // The comment counter is the size of the locally held comment list, blank when it is
            // null or empty, so it grows when sendComment appends.
            if (item.getNewCommentList() == null || item.getNewCommentList().size() < 1) {
                ((TextView) holder.getView(R.id.item_share_tv)).setText("");
            } else {
                ((TextView) holder.getView(R.id.item_share_tv)).setText("" + item.getNewCommentList().size());
            }
        } else if ("03".equals(item.getType())) {
//            二手
            holder.getView(R.id.neighbourhood_bottom).setVisibility(View.GONE);
            holder.getView(R.id.neighbourhood_want_to_know_bottom).setVisibility(View.GONE);
            // Second-hand posts use the system bottom bar; the recommend count gets the same
            // marked/unmarked styling as "want to know".
            holder.getView(R.id.iteam_system_bottom).setVisibility(View.VISIBLE);

            if ("01".equals(item.getIsBelaud())) {
                ((TextView) holder.getView(R.id.item_tip_push_num)).setTextColor(ColorUtil.Color_Theme);
                ((TextView) holder.getView(R.id.item_tip_push_num)).setBackgroundResource(R.mipmap.ic_neighbourhood_wanttoknow_blue);
            } else {
                ((TextView) holder.getView(R.id.item_tip_push_num)).setTextColor(Color.parseColor("#FF959BA6"));
                ((TextView) holder.getView(R.id.item_tip_push_num)).setBackgroundResource(R.mipmap.ic_neighbourhood_wanttoknow_defult);
            }

            // The send view is hidden here. Its handler opens ChatActivity with the seller's IM
            // session id, type 1 and the nickname, or shows a toast when that id is empty or null.
            holder.getView(R.id.item_tip_to_send).setVisibility(View.GONE);
            holder.getView(R.id.item_tip_to_send).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When verification fails the handler stops, and nothing else happens.
                    if (!CommunityConfig.checkVerifyInfo(mContext)) {
                        return;
                    }
                    if (!TextUtils.isEmpty(item.getSelfImId())) {
                        Intent intent = new Intent(mContext, ChatActivity.class);
                        intent.putExtra("sessionId", item.getSelfImId());
                        intent.putExtra("type", 1);
                        intent.putExtra("name", item.getNickName());
                        mContext.startActivity(intent);
                    } else {
                        CommunityConfig.showToast("暂不支持聊天功能", 0);
                    }

                }
            });
        }
        // Replies are bound before the listeners; both read the same item.
        setReplyData(holder, item);

        initClickLister(holder, item);
    }

    /**
     * Listeners are reassigned on every bind and capture the current holder and item, so a
     * recycled row acts on the post it now shows. All four like-style views (count, icon, "want to
     * know", recommend) route to toIsBelaud; which fields change there depends on the item's type.
     */
    private void initClickLister(final BaseViewHolder holder, final TopicAndLeaveInfo item) {
        holder.getView(R.id.item_share_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommunityConfig.checkVerifyInfo(mContext)) {
                    return;
                }
                sendDailog(item);
            }
        });
        holder.getView(R.id.item_possible_num).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommunityConfig.checkVerifyInfo(mContext)) {
                    return;
                }
                toIsBelaud(holder, item);
            }
        });

        holder.getView(R.id.item_possible_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommunityConfig.checkVerifyInfo(mContext)) {
                    return;
                }
                toIsBelaud(holder, item);


            }
        });
        holder.getView(R.id.iteam_want_to_know_num).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommunityConfig.checkVerifyInfo(mContext)) {
                    return;
                }
                toIsBelaud(holder, item);
            }
        });

        holder.getView(R.id.item_tip_push_num).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommunityConfig.checkVerifyInfo(mContext)) {
                    return;
                }
                toIsBelaud(holder, item);
            }
        });
        holder.getView(R.id.tv_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommunityConfig.checkVerifyInfo(mContext)) {
                    return;
                }
                showPopwindow(holder, item);
            }
        });
    }

    /**
     * The dialog title names the author being replied to, and the entered text goes to
     * replyComment. mContext must be a FragmentActivity, or the cast throws ClassCastException.
     */
    private void replyDailog(final TopicAndLeaveInfo info, final TopicAndLeaveInfo.CommentListInfo comm) {
        KeyCommentDailog dailog = new KeyCommentDailog("回复" + comm.getFromNickName() + ":", new KeyCommentDailog.SendBackListener() {
            @Override
            public void sendBack(String str) {
                replyComment(str, info, comm);
            }
        });
        dailog.show(((FragmentActivity) mContext).getSupportFragmentManager(), "KeyCommentDailog");
    }

    //        发送评论弹窗
    private void sendDailog( final TopicAndLeaveInfo info) {
        // Same dialog as replyDailog but titled as a new comment; the text goes to sendComment for
        // this post.
        KeyCommentDailog dailog = new KeyCommentDailog("评论", new KeyCommentDailog.SendBackListener() {
            @Override
            public void sendBack(String str) {
                sendComment(str, info);
            }
        });


        dailog.show(((FragmentActivity) mContext).getSupportFragmentManager(), "KeyCommentDailog");

    }


    /**
     * 想知道按钮点击
     */
    private void toIsBelaud(final BaseViewHolder holder, final TopicAndLeaveInfo info) {

//        status 状态，是否点赞，想知道 00 否，01 是
//        topicId id为该条数据id
        Map<String, Object> map = new HashMap<>();
        // The requested status is the opposite of the current flag: "01" asks for "00", and any
        // other value, including "00" or null, asks for "01".
        map.put("status", !"01".equals(info.getIsBelaud()) ? "01" : "00");
        // The server receives the post type and id with the toggled status, so one endpoint
        // handles likes, "want to know" and recommends.
        map.put("type", info.getType());
        map.put("topicId", info.getTopicId());

        // Local state is changed only after the server answers, so a failed request leaves counts
        // and flags untouched.
        HttpClient.post("ghome/topic/topicBelaud.do", map, new SimpleHttpListener<IsBelaudeResult>() {
            @Override
            public void onSucceed(IsBelaudeResult model) {
                // Only code 10000 updates the item; any other code shows its description and code
                // as a toast.
                if (model.getCode() == 10000) {
//                    想知道
                    if ("12".equals(info.getType())) {
                        // Counts are adjusted before the flag flips because the branch reads the
                        // old flag. For example, flag "00" with count 4 becomes count 5 and flag
                        // "01"; flag "01" with 5 becomes 4 and "00".
                        if (!"01".equals(info.getIsBelaud())) {
                            info.setWantToKnowCount(info.getWantToKnowCount() + 1);

                        } else {
                            info.setWantToKnowCount(info.getWantToKnowCount() - 1);
                        }

                        // The flag flip maps "01" to "00" and every other value, including null,
                        // to "01". This matches the status that was sent.
                        info.setIsBelaud("01".equals(info.getIsBelaud()) ? "00" : "01");
                        notifyDataSetChanged();
                    } else if ("01".equals(info.getType())) {
                        // Dynamic posts also keep a liker list: liking appends the current user,
                        // and unliking removes every entry holding the current user's id,
                        // alongside the count change.
                        if (!"01".equals(info.getIsBelaud())) {
                            info.setNewBelaudUserList(addBelaudUser(info.getNewBelaudUserList()));
                            info.setBelaudCount(info.getBelaudCount() + 1);
                        } else {
                            info.setNewBelaudUserList(cutDowBelaudUser(info.getNewBelaudUserList()));
                            info.setBelaudCount(info.getBelaudCount() - 1);
                        }

                        // When liking, the flag flips and the Lottie icon plays. The refresh is
                        // deferred to the animation's end, because convert sets progress from the
                        // flag, and refreshing first would jump the icon to its last frame.
                        if (!"01".equals(info.getIsBelaud())) {
                            info.setIsBelaud("01".equals(info.getIsBelaud()) ? "00" : "01");
                            setAnimationLister(holder);
                            ((LottieAnimationView) holder.getView(R.id.item_possible_icon)).playAnimation();
                        } else {
                            // Unliking has no animation, so the list refreshes at once and convert
                            // sets the icon back to its first frame.
                            info.setIsBelaud("01".equals(info.getIsBelaud()) ? "00" : "01");
                            notifyDataSetChanged();
                        }

                    } else if ("03".equals(info.getType())) {
                        // Second-hand posts only track a count and the flag, with no liker list.
                        if (!"01".equals(info.getIsBelaud())) {
                            info.setBelaudCount(info.getBelaudCount() + 1);

                        } else {
                            info.setBelaudCount(info.getBelaudCount() - 1);
                        }
                        info.setIsBelaud("01".equals(info.getIsBelaud()) ? "00" : "01");
                        notifyDataSetChanged();
                    }
                } else {
                    CommunityConfig.showToast(model.getDesc(), model.getCode());
                }
            }

            @Override
            public void onFailed(IsBelaudeResult model) {
                // Transport failures show the model's description and code, the same as a rejected
                // request.
                CommunityConfig.showToast(model.getDesc(), model.getCode());
            }
        });

    }

    /**
     * A new listener is added on each like, so each one removes itself when the animation ends or
     * is cancelled to keep them from stacking. Only a normal end triggers the deferred refresh;
     * onAnimationStart resets progress to the first frame.
     */
    private void setAnimationLister(final BaseViewHolder holder) {
        ((LottieAnimationView) holder.getView(R.id.item_possible_icon)).addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                ((LottieAnimationView) holder.getView(R.id.item_possible_icon)).setProgress(0.0f);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                ((LottieAnimationView) holder.getView(R.id.item_possible_icon)).removeAnimatorListener(this);

                notifyDataSetChanged();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                ((LottieAnimationView) holder.getView(R.id.item_possible_icon)).removeAnimatorListener(this);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }


    /**
     * Edits the list in place and returns it; null stays null. Every entry with the current user's
     * id is removed, and i is stepped back after each removal so the element shifted into slot i
     * is checked. For example, [A, me, me, B] becomes [A, B].
     */
    private List<TopicAndLeaveInfo.BelaudUserListInfo> cutDowBelaudUser(List<TopicAndLeaveInfo.BelaudUserListInfo> belaudUserLists) {
        if (belaudUserLists == null) {
            return null;
        }
        for (int i = 0; i < belaudUserLists.size(); i++) {
            if (belaudUserLists.get(i).getUserId() == SelletorApplication.Instance().getUserInfo().getUserId()) {
                belaudUserLists.remove(i);
                i--;
            }
        }


        return belaudUserLists;
    }

    /**
     * A null list is replaced by a new one. The current user's head image, nickname and id are
     * appended without checking for an existing entry.
     */
    private List<TopicAndLeaveInfo.BelaudUserListInfo> addBelaudUser(List<TopicAndLeaveInfo.BelaudUserListInfo> belaudUserLists) {
        if (belaudUserLists == null) {
            belaudUserLists = new ArrayList<>();
        }
        TopicAndLeaveInfo.BelaudUserListInfo belaudUserListInfo = new TopicAndLeaveInfo.BelaudUserListInfo();
        belaudUserListInfo.setHeadImgUrl(SelletorApplication.Instance().getUserInfo().getHeadImgUrl());
        belaudUserListInfo.setNickName(SelletorApplication.Instance().getUserInfo().getNickName());
        belaudUserListInfo.setUserId(SelletorApplication.Instance().getUserInfo().getUserId());
        belaudUserLists.add(belaudUserListInfo);

        return belaudUserLists;
    }

    /**
     * 发送评论
     */
    private void sendComment(final String cotnent, final TopicAndLeaveInfo info) {
        // On success the comment is added locally rather than reloaded from the server, and the
        // refresh redraws the reply list and comment count.
        CommunityCommentTool.newInstance().sendComment(cotnent, info.getTopicId() + "", new CommunityCommentTool.CommentToolResultComment() {
            @Override
            public void commentToolResultComment() {
                info.setNewCommentList(addCommentList(info, cotnent));
                notifyDataSetChanged();

            }
        });
    }

    /**
     * Appends to the item's existing list or a new one. The topic id must parse as a long, or
     * Long.parseLong throws NumberFormatException.
     */
    private List<TopicAndLeaveInfo.CommentListInfo> addCommentList(TopicAndLeaveInfo info, String cotnent) {
        List<TopicAndLeaveInfo.CommentListInfo> commentListInfos = info.getNewCommentList();
        if (commentListInfos == null) {
            commentListInfos = new ArrayList<>();
        }
        TopicAndLeaveInfo.CommentListInfo commentListInfo = new TopicAndLeaveInfo.CommentListInfo();
        commentListInfo.setTopicId(Long.parseLong(info.getTopicId()));
        commentListInfo.setFromUserId(SelletorApplication.Instance().getUserInfo().getUserId());
        commentListInfo.setFromNickName(SelletorApplication.Instance().getUserInfo().getNickName());
        commentListInfo.setContent(cotnent);
        commentListInfos.add(commentListInfo);
        return commentListInfos;

    }

    /**
     * A reply takes its topic id from the comment being answered, and its target user and nickname
     * from that comment's author; the sender is the current user.
     */
    private List<TopicAndLeaveInfo.CommentListInfo> addReplyList(TopicAndLeaveInfo info, String cotnent, TopicAndLeaveInfo.CommentListInfo listInfo) {
        List<TopicAndLeaveInfo.CommentListInfo> commentListInfos = info.getNewCommentList();
        if (commentListInfos == null) {
            commentListInfos = new ArrayList<>();
        }
        TopicAndLeaveInfo.CommentListInfo commentListInfo = new TopicAndLeaveInfo.CommentListInfo();
        commentListInfo.setTopicId(listInfo.getTopicId());
        commentListInfo.setFromUserId(SelletorApplication.Instance().getUserInfo().getUserId());
        commentListInfo.setFromNickName(SelletorApplication.Instance().getUserInfo().getNickName());
        commentListInfo.setToUserId(listInfo.getFromUserId());
        commentListInfo.setToNickName(listInfo.getFromNickName());
        commentListInfo.setContent(cotnent);
        commentListInfos.add(commentListInfo);
        return commentListInfos;

    }

    /**
     * 回复评论
     *
     */
    private void replyComment(final String cotnent, final TopicAndLeaveInfo info, final TopicAndLeaveInfo.CommentListInfo commentListInfo) {
        // The server gets the replied comment's author id as target, that comment's id and the
        // post id; the local list changes only in the success callback.
        CommunityCommentTool.newInstance().replyComment(cotnent, commentListInfo.getFromUserId() + "", commentListInfo.getCommentId(), info.getTopicId() + "", new CommunityCommentTool.CommentToolResultReply() {
            @Override
            public void commentToolResultReply() {
                info.setNewCommentList(addReplyList(info, cotnent, commentListInfo));
                notifyDataSetChanged();

            }
        });
    }

    //    设置评论的静态，然后通过这个数据更改
    public void setReplyData(final BaseViewHolder holder, final TopicAndLeaveInfo info) {
        // Public because it only needs a holder and item; it rebuilds the reply adapter from the
        // item's comment list each time.
        final List<TopicAndLeaveInfo.CommentListInfo> commentListInfos = info.getNewCommentList();
        // A null or empty list hides the reply section and returns before any adapter is created.
        if (commentListInfos == null || commentListInfos.size() < 1) {
            holder.getView(R.id.neighbourhood_all_reply).setVisibility(View.GONE);
            return;
        }
        holder.getView(R.id.neighbourhood_all_reply).setVisibility(View.VISIBLE);
        final ReplyListAdapter replyListAdapter;
        // Up to five comments are shown in full. With more, the list is collapsed to five unless
        // the item's check-all flag is set. For example, seven comments show five plus the text
        // "查看全部 7 条评论".
        if (commentListInfos.size() <= 5) {
            replyListAdapter = new ReplyListAdapter(R.layout.item_reply_list, commentListInfos);
            ((TextView) holder.getView(R.id.tv_reply_more)).setVisibility(View.GONE);
        } else {
            if (info.isCheckAll()) {
                replyListAdapter = new ReplyListAdapter(R.layout.item_reply_list, commentListInfos);
                ((TextView) holder.getView(R.id.tv_reply_more)).setVisibility(View.GONE);
            } else {
                // subList returns a view of the first five entries of the item's own list, not a
                // copy.
                replyListAdapter = new ReplyListAdapter(R.layout.item_reply_list, commentListInfos.subList(0, 5));
                ((TextView) holder.getView(R.id.tv_reply_more)).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_reply_more, "查看全部 " + commentListInfos.size() + " 条评论");
            }


            ((TextView) holder.getView(R.id.tv_reply_more)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    info.setCheckAll(true);
                    replyListAdapter.setNewData(commentListInfos);
                    ((TextView) holder.getView(R.id.tv_reply_more)).setVisibility(View.GONE);
                }
            });
        }
        // The reply adapter is told the post author's user id.
        replyListAdapter.setUserId(info.getUserId());
        replyListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!CommunityConfig.checkVerifyInfo(mContext)) {
                    return;
                }
                // The comment is read from the adapter's current data, so the position matches
                // whether the list is collapsed or expanded. Tapping one's own comment does
                // nothing; any other opens the reply dialog.
                if (((TopicAndLeaveInfo.CommentListInfo) adapter.getData().get(position)).getFromUserId() != SelletorApplication.Instance().getUserInfo().getUserId()) {
                    replyDailog(info, (TopicAndLeaveInfo.CommentListInfo) adapter.getData().get(position));
                }
            }
        });
        ((RecyclerView) holder.getView(R.id.ry_reply)).setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

        ((RecyclerView) holder.getView(R.id.ry_reply)).setAdapter(replyListAdapter);


    }


    /**
     * Inner (non-static) so it can use the outer adapter's mContext to convert dp to pixels. space
     * is the bottom gap in pixels.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.bottom = space;

            //        调整图片的间距
            if (parent.getChildLayoutPosition(view) % 3 == 0) {
                outRect.left = DensityUtil.dip2px(mContext, 16);
                outRect.right = 0;
            } else if ((parent.getChildLayoutPosition(view) + 1) % 3 == 0) {
                outRect.right = DensityUtil.dip2px(mContext, 16);
                outRect.left = 0;
            } else {
                outRect.left = DensityUtil.dip2px(mContext, 8);
                outRect.right = DensityUtil.dip2px(mContext, 8);
            }
        }
    }

    /**
     * Sends the post id as objectId with its business type; only code 10000 removes the row, and
     * other codes or failures show a toast.
     */
    private void deleteTip(final BaseViewHolder holder, final TopicAndLeaveInfo info) {
        Map<String, Object> map = new HashMap<>();
        map.put("objectId", info.getTopicId());
        map.put("businessType", info.getBusinessType());

        HttpClient.post("ghome/topic/topicDeleteCommunity.do", map, new SimpleHttpListener<BaseResultModel>() {
            @Override
            public void onSucceed(BaseResultModel model) {
                if (model.getCode() == 10000) {
                    deleteItem(holder, info);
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
     * The deleted post is removed from the data list, and the whole list is then
     * reset so every row rebinds.
     */
    private void deleteItem(final BaseViewHolder holder, TopicAndLeaveInfo info) {
        mData.remove(info);
        setNewData(mData);
    }

    /**
     * Ownership is decided by comparing the post's user id string with the current user's id
     * turned into a string. The menu therefore holds one entry: delete for one's own post, report
     * otherwise.
     */
    private void showPopwindow(final BaseViewHolder holder, final TopicAndLeaveInfo item) {
//        如果是自己的贴
        final String[] menuTitles;
        if (TextUtils.equals(item.getUserId(), "" + SelletorApplication.Instance().getUserInfo().getUserId())) {
            menuTitles = new String[]{"删除该贴"};
        } else {
            menuTitles = new String[]{"举报该贴"};
        }

        PopupWindowUtils utils = new PopupWindowUtils();
        utils.showBottomFunctionMenuList(mContext, menuTitles, new PopupWindowUtils.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(int index) {

                // The tapped index is not read, since menuTitles has one entry. The confirm dialog
                // asks "是否" followed by that entry.
                DialogUtil.showDialog(mContext,
                        "是否" + menuTitles[0],
                        mContext.getResources().getString(R.string.community_cancel), mContext.getResources().getString(R.string.community_ok),
                        new DialogUtil.OnShowDialogListener() {
                            @Override
                            public void onConfirmClick() {
//                                    如果是自己的贴
                                if (TextUtils.equals(item.getUserId(), "" + SelletorApplication.Instance().getUserInfo().getUserId())) {
                                    deleteTip(holder, item);
                                } else {
                                    ReportPostActivity.actionStart((Activity) mContext, item.getType(), item.getObjectId());

                                }
                            }

                            @Override
                            public void onCancelClick() {
                            }
                        });
            }
        });
    }
}
