/*
 * Binds each top-level comment on a topic detail page, with its author, time and text, plus a
 * nested list of replies built by setReplyData. Tapping a reply opens a text dialog; the sent text
 * is posted to the server with the reply's ids. On a success code it is appended locally to that
 * comment's reply list, and the whole adapter rebinds. userId is forwarded to every nested reply
 * adapter, so it should be set before rows are bound.
 */
package com.pelreren.client3.newcommunity.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.newcommunity.model.CommentListResult;
import com.pelreren.client3.newcommunity.model.CommunityConfig;
import com.pelreren.client3.newcommunity.model.TopicAndLeaveInfo.CommentListInfo;
import com.pelreren.client3.newcommunity.view.KeyCommentDailog;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.model.BaseResultModel;
import com.pelreren.lib3.util.StringUtil;
import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter;
import com.pelreren.lib3.view.baserecyclerview.BaseViewHolder;
import com.pelreren.lib3.view.imageloader.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 话题详情
 */
public class InerlocutionDetailAdapter extends BaseQuickAdapter<CommentListResult.DetailCommentListInfo, BaseViewHolder> {
    /**
     * Empty until setUserId is called; it is handed to each ReplyListAdapter that setReplyData
     * creates.
     */
    private String userId = "";

    public InerlocutionDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    protected void convert(BaseViewHolder holder, CommentListResult.DetailCommentListInfo item) {
        ImageLoader.with(mContext)
                .url(StringUtil.checkUrlProfix(item.getFromUserImg()))
                .placeholder(R.drawable.def_news_icon)
                .error(R.drawable.def_news_icon)
                .dontAnimate()
                .asCircle()
                .into((ImageView) holder.getView(R.id.user_icon));
        holder.setText(R.id.name, item.getFromUserName());
        holder.setText(R.id.time, item.getCreateDate());
        holder.setText(R.id.comment_content, item.getContent());
        setReplyData(holder, item);
    }

    /**
     * Hides the nested list when the reply list is null or empty and returns early; otherwise it
     * builds a new ReplyListAdapter for this row on every bind.
     */
    public void setReplyData(BaseViewHolder holder, CommentListResult.DetailCommentListInfo item) {
        List<CommentListInfo> commentListInfoList = item.getToTopicCommentList();
        if (commentListInfoList == null || commentListInfoList.size() < 1) {
            holder.getView(R.id.reply_listview).setVisibility(View.GONE);
            return;
        } else {
            holder.getView(R.id.reply_listview).setVisibility(View.VISIBLE);
        }
        ReplyListAdapter replyListAdapter = new ReplyListAdapter(R.layout.reply_detaill_item, commentListInfoList);
        replyListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Reads the tapped reply from the nested adapter's data at position i; the outer
                // comment item is captured so the reply can be stored under it later.
                CommentListInfo commentListInfo = (CommentListInfo) baseQuickAdapter.getData().get(i);
                replyDailog(item, commentListInfo);
            }
        });
        replyListAdapter.setUserId(userId);
        // A LayoutManager may belong to only one RecyclerView, so a new one is made for each bind
        // instead of being shared between rows.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        ((RecyclerView) holder.getView(R.id.reply_listview)).setLayoutManager(layoutManager);
        ((RecyclerView) holder.getView(R.id.reply_listview)).setAdapter(replyListAdapter);
    }

    private void replyDailog(CommentListResult.DetailCommentListInfo info, CommentListInfo commentListInfo) {
        // The dialog hint is "回复" followed by the tapped reply author's nickname; the text the
        // user sends comes back through sendBack.
        KeyCommentDailog keyCommentDailog = new KeyCommentDailog("回复" + commentListInfo.getFromNickName() + ":",
                new KeyCommentDailog.SendBackListener() {
                    @Override
                    public void sendBack(String s) {
                        replyComment(s, info, commentListInfo);
                    }

                });
        // mContext is cast to FragmentActivity to reach its fragment manager, so the adapter must
        // run inside one.
        keyCommentDailog.show(((FragmentActivity) mContext).getSupportFragmentManager(), "KeyCommentDailog");
    }

    private void replyComment(String cotnent, CommentListResult.DetailCommentListInfo info, CommentListInfo commentListInfo) {
        Map<String, Object> params = new HashMap<>();
        params.put("projectName", SelletorApplication.Instance().getUserInfo().getMainProjectName());
        params.put("projectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());
        // The reply is addressed to the tapped reply's author, but toCommentId is copied from that
        // reply's own toCommentId, so the new reply stays under the same parent comment.
        params.put("toUserId", commentListInfo.getFromUserId());
        params.put("toCommentId", commentListInfo.getToCommentId());
        params.put("content", cotnent);
        params.put("topicId", commentListInfo.getTopicId());
        HttpClient.post("ghome/topic/topicComment.do", params, new SimpleHttpListener<BaseResultModel>() {

            @Override
            public void onSucceed(BaseResultModel baseResultModel) {
                // Only code 10000 counts as success; any other code, and any failed request, shows
                // a toast with the server's description and code.
                if (baseResultModel.getCode() == 10000) {
                    info.setToTopicCommentList(addReplyList(info, cotnent, commentListInfo));
                    // Rebinds every row, which rebuilds each nested reply adapter so the appended
                    // reply appears.
                    notifyDataSetChanged();
                } else {
                    CommunityConfig.showToast(baseResultModel.getDesc(), baseResultModel.getCode());
                }

            }

            @Override
            public void onFailed(BaseResultModel baseResultModel) {
                CommunityConfig.showToast(baseResultModel.getDesc(), baseResultModel.getCode());
            }
        });
    }

    /**
     * Builds a local copy of the reply just sent, using the current user's id and nickname as
     * author and the tapped reply's author as target. For example, answering a reply by A adds an
     * entry whose toNickName is A. A null list is replaced by a new one, and the entry is always
     * added last.
     */
    private List<CommentListInfo> addReplyList(CommentListResult.DetailCommentListInfo info, String content, CommentListInfo commentListInfo) {
        List<CommentListInfo> toTopicCommentList = info.getToTopicCommentList();
        if (toTopicCommentList == null) {
            toTopicCommentList = new ArrayList<>();
        }
        CommentListInfo listInfo = new CommentListInfo();
        listInfo.setTopicId(commentListInfo.getTopicId());
        listInfo.setFromUserId(SelletorApplication.Instance().getUserInfo().getUserId());
        listInfo.setFromNickName(SelletorApplication.Instance().getUserInfo().getNickName());
        //toUserId
        listInfo.setToUserId(commentListInfo.getFromUserId());
        //toCommentId
        listInfo.setToCommentId(commentListInfo.getToCommentId());
        //toNickName
        listInfo.setToNickName(commentListInfo.getFromNickName());
        listInfo.setContent(content);
        toTopicCommentList.add(listInfo);
        return toTopicCommentList;

    }


}
