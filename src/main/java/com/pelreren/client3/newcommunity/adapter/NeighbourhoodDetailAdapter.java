/*
 * Binds each top-level comment to a row showing its avatar, name, relative time and text, plus a
 * nested list of its replies. convert fills the row, then setReplyData builds a new
 * ReplyListAdapter over that comment's own reply list. Tapping a reply can open a reply dialog,
 * and replyComment sends the text through CommunityCommentTool. On success, addReplyList appends a
 * local copy of the reply to the same list, an EventBus event carries the stored postion, and the
 * whole adapter redraws. The adapter assumes mContext is a FragmentActivity, because it casts it
 * to Activity and FragmentActivity; setUserId and setPostion should be called before rows are
 * bound or replies are sent.
 */
package com.pelreren.client3.newcommunity.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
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

public class NeighbourhoodDetailAdapter extends BaseQuickAdapter<CommentListResult.DetailCommentListInfo, BaseViewHolder> {

    /**
     * Stays -1 until setPostion is called. It is only forwarded, unchanged, in the event posted
     * after a successful reply.
     */
    private int postion = -1;
    /**
     * Handed to every nested ReplyListAdapter, which compares it with reply sender and target ids
     * to decide where the 楼主 label replaces a name.
     */
    private String userId = "";

    public NeighbourhoodDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentListResult.DetailCommentListInfo item) {
        // A sender id of -1 gets a fixed icon instead of a loaded avatar, the 目标线 name color
        // instead of 主标题文字, and no profile navigation on tap.
        if (item.getFromUserId() == -1) {
            helper.setImageResource(R.id.iv_userImgAppreciate, R.mipmap.icon_xgtz);
        } else {
            ImageLoader.with(mContext).url(StringUtil.checkUrlProfix(item.getFromUserImg())).placeholder(R.mipmap.icon_user_default).error(R.mipmap.icon_user_default).dontAnimate().asCircle().into((ImageView) helper.getView(R.id.iv_userImgAppreciate));
        }

        helper.setText(R.id.tv_userappreciate, item.getFromUserName());
        helper.setTextColor(R.id.tv_userappreciate, item.getFromUserId() == -1 ? mContext.getResources().getColor(R.color.color目标线) : mContext.getResources().getColor(R.color.color主标题文字));
        // An empty createDate shows a blank time, so TimeUtil.descDetailToNow is only given
        // non-empty input.
        helper.setText(R.id.tv_time, TextUtils.isEmpty(item.getCreateDate()) ? "" : TimeUtil.descDetailToNow(item.getCreateDate()));
        helper.setText(R.id.tv_content, item.getContent());
        helper.getView(R.id.iv_userImgAppreciate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getFromUserId() == -1) {
                    return;
                }
                MainUserInfoActivity.actionStart((Activity) mContext, item.getFromUserId() + "");
            }
        });
        setReplyData(helper, item);

    }

    /**
     * Rows are recycled, so the nested list's visibility is set in both branches. Otherwise a row
     * with no replies could keep showing the previous comment's replies.
     */
    public void setReplyData(BaseViewHolder helper, final CommentListResult.DetailCommentListInfo commentListInfo) {
        final List<TopicAndLeaveInfo.CommentListInfo> mReplyList = commentListInfo.getToTopicCommentList();
        if (mReplyList == null || mReplyList.size() < 1) {
            helper.getView(R.id.rv_preview).setVisibility(View.GONE);
            return;
        }
        helper.getView(R.id.rv_preview).setVisibility(View.VISIBLE);
        // A new adapter is created on each bind. It wraps the comment's own list object, so a
        // reply that addReplyList appends shows up once notifyDataSetChanged rebinds the row.
        ReplyListAdapter mAdapter = new ReplyListAdapter(R.layout.item_fragment_replylist_view, mReplyList);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TopicAndLeaveInfo.CommentListInfo item = (TopicAndLeaveInfo.CommentListInfo) adapter.getData().get(position);
                // Tapping one of the current user's own replies does nothing, and neither does a
                // tap when the verification check fails.
                if (item.getFromUserId() == SelletorApplication.Instance().getUserInfo().getUserId()) {
                    return;
                }
                if (!CommunityConfig.checkVerifyInfo(mContext)) {
                    return;
                }
                replyDailog(commentListInfo, item);
            }
        });
        mAdapter.setUserId(userId);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);

        ((RecyclerView) helper.getView(R.id.rv_preview)).setLayoutManager(layoutManager);
        ((RecyclerView) helper.getView(R.id.rv_preview)).setAdapter(mAdapter);
    }

    /**
     * The dialog prompt is "回复" plus the tapped reply's nickname and a colon. The typed text
     * reaches replyComment only through the sendBack callback.
     */
    private void replyDailog(final CommentListResult.DetailCommentListInfo info, final TopicAndLeaveInfo.CommentListInfo commentListInfo) {

        KeyCommentDailog mDialog = new KeyCommentDailog("回复" + commentListInfo.getFromNickName() + ":", new KeyCommentDailog.SendBackListener() {
            @Override
            public void sendBack(String content) {
                replyComment(content, info, commentListInfo);
            }
        });
        mDialog.show(((FragmentActivity) mContext).getSupportFragmentManager(), "KeyCommentDailog");
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }

    /**
     * The request uses the parent comment's sender id, comment id and topic id, not the tapped
     * reply's ids. Nothing changes locally unless the tool calls back.
     */
    private void replyComment(final String cotnent, final CommentListResult.DetailCommentListInfo info, final TopicAndLeaveInfo.CommentListInfo commentListInfo) {
        CommunityCommentTool.newInstance().replyComment(cotnent, info.getFromUserId() + "", info.getCommentId(), info.getTopicId() + "", new CommunityCommentTool.CommentToolResultReply() {
            @Override
            public void commentToolResultReply() {
                // The list is updated before the event is posted and before the redraw, so the
                // rebind already includes the new reply.
                info.setToTopicCommentList(addReplyList(info, cotnent, commentListInfo));
                EventBus.getDefault().post(new CommunicatyEvent("NeighbourhoodDetailActivity_ChangeComment", postion, cotnent, null, commentListInfo));
                notifyDataSetChanged();
            }
        });
    }

    /**
     * A null list is replaced by a new one, and the returned list is stored back with
     * setToTopicCommentList. For example, a comment with 2 replies ends with 3. The new entry has
     * the current user as sender, the tapped reply's sender as target, and the tapped reply's
     * toCommentId and topicId.
     */
    private List<TopicAndLeaveInfo.CommentListInfo> addReplyList(CommentListResult.DetailCommentListInfo info, String cotnent, TopicAndLeaveInfo.CommentListInfo commentListInfo) {
        List<TopicAndLeaveInfo.CommentListInfo> mReplyList = info.getToTopicCommentList();
        if (mReplyList == null) {
            mReplyList = new ArrayList<>();
        }
        TopicAndLeaveInfo.CommentListInfo temp = new TopicAndLeaveInfo.CommentListInfo();
        temp.setTopicId(commentListInfo.getTopicId());
        temp.setFromUserId(SelletorApplication.Instance().getUserInfo().getUserId());
        temp.setFromNickName(SelletorApplication.Instance().getUserInfo().getNickName());
        temp.setToUserId(commentListInfo.getFromUserId());
        temp.setToCommentId(commentListInfo.getToCommentId());
        temp.setToNickName(commentListInfo.getFromNickName());
        temp.setContent(cotnent);
        mReplyList.add(temp);
        return mReplyList;
    }
}
