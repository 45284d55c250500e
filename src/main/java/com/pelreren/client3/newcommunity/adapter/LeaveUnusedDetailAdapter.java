/*
 * Binds comments on a detail screen: each row shows the commenter's avatar, name, relative time
 * and text, plus a nested reply list. Tapping a reply can open KeyCommentDailog. Sending posts
 * through CommunityCommentTool, and in its callback the reply is appended locally, a
 * CommunicatyEvent carrying postion is posted on EventBus and the list redraws. userId starts
 * empty and postion starts at -1 until setUserId and setPostion are called.
 */
package com.pelreren.client3.newcommunity.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.newcommunity.model.CommentListResult;
import com.pelreren.client3.newcommunity.model.CommunicatyEvent;
import com.pelreren.client3.newcommunity.model.CommunityCommentTool;
import com.pelreren.client3.newcommunity.model.CommunityConfig;
import com.pelreren.client3.newcommunity.model.TopicAndLeaveInfo;
import com.pelreren.client3.newcommunity.view.KeyCommentDailog;
import com.pelreren.client3.user.profile.MainUserInfoActivity;
import com.pelreren.lib3.util.StringUtil;
import com.pelreren.lib3.util.TimeUtil;
import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter;
import com.pelreren.lib3.view.baserecyclerview.BaseViewHolder;
import com.pelreren.lib3.view.imageloader.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

//闲时留言详情评论的adapter
public class LeaveUnusedDetailAdapter extends BaseQuickAdapter<CommentListResult.DetailCommentListInfo, BaseViewHolder> {
    /**
     * The position sent in the EventBus event after a reply. It stays -1 until setPostion is
     * called.
     */
    private int postion = -1;
    /**
     * Passed to every nested ReplyListAdapter. It stays empty until setUserId is called.
     */
    private String userId = "";

    public LeaveUnusedDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CommentListResult.DetailCommentListInfo item) {
        ImageLoader.with(mContext).url(StringUtil.checkUrlProfix(item.getFromUserImg())).placeholder(R.drawable.shape_bg_gray_100_above)
                .error(R.drawable.shape_bg_gray_100_above).dontAnimate().asCircle().into((ImageView) holder.getView(R.id.iv_topheader));
        holder.setText(R.id.tv_nickname, item.getFromUserName());
        holder.setText(R.id.tv_subtitle, TimeUtil.descDetailToNow(item.getCreateDate()));
        holder.setText(R.id.tv_comment, item.getContent());
        setReplyData(holder, item);
        if (mData != null && mData.size() == holder.getAdapterPosition()) {
            holder.getView(R.id.rl_more).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.rl_more).setVisibility(View.GONE);
        }
        holder.getView(R.id.iv_topheader).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainUserInfoActivity.actionStart((Activity) mContext, "" + item.getFromUserId());
            }
        });
    }

    /**
     * 设置评论的数据
     */
    public void setReplyData(BaseViewHolder holder, CommentListResult.DetailCommentListInfo info) {
        // A null or empty reply list makes the view INVISIBLE rather than GONE, so it still takes
        // up layout space.
        List<TopicAndLeaveInfo.CommentListInfo> toTopicCommentList = info.getToTopicCommentList();
        if (toTopicCommentList == null || toTopicCommentList.size() < 1) {
            holder.getView(R.id.rv_reply_list).setVisibility(View.INVISIBLE);
            return;
        }
        holder.getView(R.id.rv_reply_list).setVisibility(View.VISIBLE);
        // A new ReplyListAdapter is built on every bind over this comment's own reply list.
        ReplyListAdapter adapter = new ReplyListAdapter(R.layout.item_replyview, toTopicCommentList);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                // The tapped reply is read from the nested adapter's data, not from this
                // adapter's.
                TopicAndLeaveInfo.CommentListInfo commentListInfo = (TopicAndLeaveInfo.CommentListInfo) baseAdapter.getData().get(position);
                // The dialog opens only when this != test against the current user's id passes and
                // the verification check succeeds.
                if (commentListInfo.getFromUserId() != SelletorApplication.Instance().getUserInfo().getUserId()) {
                    if (!CommunityConfig.checkVerifyInfo(mContext)) {
                        return;
                    }
                    replyDailog(info, commentListInfo);
                }
            }
        });
        adapter.setUserId(userId);
        LinearLayoutManager manager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        ((RecyclerView) holder.getView(R.id.rv_reply_list)).setLayoutManager(manager);
        ((RecyclerView) holder.getView(R.id.rv_reply_list)).setAdapter(adapter);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    //回复列表的回复评论
    private void replyDailog(CommentListResult.DetailCommentListInfo info, TopicAndLeaveInfo.CommentListInfo commentListInfo) {

        // The dialog title is "回复" followed by the target's nickname. The entered text goes to
        // replyComment.
        KeyCommentDailog dailog = new KeyCommentDailog("回复" + commentListInfo.getFromNickName() + ":", new KeyCommentDailog.SendBackListener() {
            @Override
            public void sendBack(String commentContent) {
                replyComment(commentContent, info, commentListInfo);
            }
        });
        // Needs mContext to be a FragmentActivity to reach the support fragment manager.
        FragmentManager fragmentManager = ((FragmentActivity) mContext).getSupportFragmentManager();
        dailog.show(fragmentManager, "KeyCommentDailog");
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }

    private void replyComment(String commentContent, CommentListResult.DetailCommentListInfo info, TopicAndLeaveInfo.CommentListInfo commentListInfo) {
        // Sends the text addressed to the target's from-user id, with the target's toCommentId and
        // its topic id as a string. The callback appends locally, notifies other listeners through
        // EventBus, then redraws.
        CommunityCommentTool.newInstance().replyComment(commentContent, commentListInfo.getFromUserId() + "", commentListInfo.getToCommentId(), commentListInfo.getTopicId() + "", new CommunityCommentTool.CommentToolResultReply() {
            @Override
            public void commentToolResultReply() {
                //回复成功 通知刷新列表
                info.setToTopicCommentList(addReplyList(info, commentContent, commentListInfo));
                // The event carries its key, postion, the text, null and the target reply.
                EventBus.getDefault().post(new CommunicatyEvent("LeaveUnusedDetailActivity_ChangeComment", postion, commentContent, null, commentListInfo));
                notifyDataSetChanged();
            }
        });
    }

    /**
     * 添加回复
     */
    private List<TopicAndLeaveInfo.CommentListInfo> addReplyList(CommentListResult.DetailCommentListInfo info, String commentContent, TopicAndLeaveInfo.CommentListInfo commentListInfo) {
        // Builds the reply like the list adapter does, and also copies the target's toCommentId
        // onto the new entry. It appends to the existing list in place, or to a new list when it
        // is null.
        List<TopicAndLeaveInfo.CommentListInfo> list = info.getToTopicCommentList();
        if (list == null) {
            list = new ArrayList<>();
        }
        TopicAndLeaveInfo.CommentListInfo commentObj = new TopicAndLeaveInfo.CommentListInfo();
        commentObj.setTopicId(commentListInfo.getTopicId());
        commentObj.setFromUserId(SelletorApplication.Instance().getUserInfo().getUserId());
        commentObj.setFromNickName(SelletorApplication.Instance().getUserInfo().getNickName());
        commentObj.setToUserId(commentListInfo.getFromUserId());
        commentObj.setToCommentId(commentListInfo.getToCommentId());
        commentObj.setToNickName(commentListInfo.getFromNickName());
        commentObj.setContent(commentContent);
        list.add(commentObj);
        return list;
    }
}
