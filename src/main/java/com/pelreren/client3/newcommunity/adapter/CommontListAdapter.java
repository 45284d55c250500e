/*
 * Binds each ActivityAndTopicInfo into a post row with the author, relative time, text, an
 * optional three-column image grid, a Belaud count with a toggle, and a nested list of comments.
 * The Belaud toggle posts to the server and changes the item's count and state only when the reply
 * code is 10000, then redraws the whole list. Comments and replies are typed in KeyCommentDailog
 * and sent through CommunityCommentTool. Its callbacks append a locally built CommentListInfo to
 * the item's newCommentList before a redraw. Dialogs and profile navigation cast mContext, so the
 * adapter needs a FragmentActivity context.
 */
package com.pelreren.client3.newcommunity.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.newcommunity.model.ActivityAndTopicUsedResult;
import com.pelreren.client3.newcommunity.model.CommunityCommentTool;
import com.pelreren.client3.newcommunity.model.CommunityConfig;
import com.pelreren.client3.newcommunity.model.IsBelaudeResult;
import com.pelreren.client3.newcommunity.model.TopicAndLeaveInfo;
import com.pelreren.client3.newcommunity.view.KeyCommentDailog;
import com.pelreren.client3.user.profile.MainUserInfoActivity;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.util.ColorUtil;
import com.pelreren.lib3.util.DensityUtil;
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

public class CommontListAdapter extends BaseQuickAdapter<ActivityAndTopicUsedResult.ActivityAndTopicInfo, BaseViewHolder> {
    /**
     * No data list is passed here, so rows appear only once the base adapter is given data.
     */
    public CommontListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityAndTopicUsedResult.ActivityAndTopicInfo item) {
        // The same default avatar serves as placeholder and error image, and the URL goes through
        // checkUrlProfix first.
        ImageLoader.with(mContext)
                .url(StringUtil.checkUrlProfix(item.getHeadImgUrl()))
                .placeholder(R.mipmap.ic_avatar_default)
                .error(R.mipmap.ic_avatar_default)
                .dontAnimate()
                .asCircle()
                .into((ImageView) helper.getView(R.id.iv_adapter_user_head));
        helper.setText(R.id.tv_adapter_user_name, item.getNickName());
        helper.setText(R.id.tv_adapter_user_time, TimeUtil.descDetailToNow(item.getCreateDate()));
        helper.setText(R.id.tv_adapter_user_content, item.getContent());
        // TextUtils.isEmpty also treats a null imgUrl as empty, so posts without pictures hide the
        // grid.
        if (TextUtils.isEmpty(item.getImgUrl())){
            helper.getView(R.id.rv_adapter_user_image).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.rv_adapter_user_image).setVisibility(View.VISIBLE);
            // Holders are recycled, so a fresh layout manager and image adapter are set on every
            // bind and replace whatever the previous item left behind.
            GridLayoutManager manager = new GridLayoutManager(mContext, 3);
            manager.setOrientation(OrientationHelper.VERTICAL);
            ((RecyclerView) helper.getView(R.id.rv_adapter_user_image)).setLayoutManager(manager);
           // The comma-separated imgUrl becomes one cell per entry, e.g. "a.jpg,b.jpg" gives two
           // cells in the first grid row.
           final NeighbourhoodImgAdapter adapter = new NeighbourhoodImgAdapter(R.layout.adapter_neighbourhood_img, StringUtil.spitString(item.getImgUrl(), ","));
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(mContext, PicShowActivity.class);
                    // The viewer gets the nested adapter's getCheadUrlData list and the tapped
                    // cell index, with editing turned off.
                    intent.putExtra("picList", ((NeighbourhoodImgAdapter)adapter).getCheadUrlData());
                    intent.putExtra("index",position);
                    intent.putExtra("isEdit",false);
                    mContext.startActivity(intent);
                }
            });
            // The grid RecyclerView is reused across binds, so the spacing decoration is added
            // only when none is present; adding one per bind would stack the gaps.
            if (((RecyclerView) helper.getView(R.id.rv_adapter_user_image)).getItemDecorationCount()<1){
                ((RecyclerView) helper.getView(R.id.rv_adapter_user_image)).addItemDecoration(new SpaceItemDecoration(DensityUtil.dip2px(mContext,8)));
            }
            ((RecyclerView) helper.getView(R.id.rv_adapter_user_image)).setAdapter(adapter);
        }
        // INVISIBLE rather than GONE keeps the count's space in the layout when it is zero.
        if (item.getBelaudCount() == 0) {
            helper.getView(R.id.tv_adapter_user_comment_count).setVisibility(View.INVISIBLE);
        }else {
            helper.getView(R.id.tv_adapter_user_comment_count).setVisibility(View.VISIBLE);
            // Counts are capped for display: 1000 shows "999+", while 999 shows "999".
            if (item.getBelaudCount() > 999) {
                helper.setText(R.id.tv_adapter_user_comment_count, "999+");
            }else {
                helper.setText(R.id.tv_adapter_user_comment_count, item.getBelaudCount()+"");
            }
        }
        // Only "01" gets the theme color and orange icon; any other value, null included, gets
        // gray.
        if ("01".equals(item.getIsBelaud())){
            helper.setTextColor(R.id.tv_adapter_user_comment_count,ColorUtil.Color_Theme);
            ((ImageView) helper.getView(R.id.iv_adapter_user_comment)).setBackgroundResource(R.mipmap.ic_neighbourhood_statuslike_org);
        }else {
            helper.setTextColor(R.id.tv_adapter_user_comment_count, Color.parseColor("#FF959BA6"));
            ((ImageView) helper.getView(R.id.iv_adapter_user_comment)).setBackgroundResource(R.mipmap.ic_neighbourhood_statuslike_gray);
        }

        // Reply list and click listeners are rebuilt on every bind so that they capture the item
        // now shown in this recycled holder.
        setReplyData(helper,item);
        initLister(helper,item);
    }
    /**
     * Reply and Belaud taps do nothing when CommunityConfig.checkVerifyInfo returns false. The
     * avatar tap is not gated and opens the author's profile by userId.
     */
    private void initLister(BaseViewHolder helper, final ActivityAndTopicUsedResult.ActivityAndTopicInfo item){
        helper.getView(R.id.tv_adapter_user_reply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommunityConfig.checkVerifyInfo(mContext) == false) {
                    return;
                }
                sendDailog(item);
            }
        });
        helper.getView(R.id.iv_adapter_user_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommunityConfig.checkVerifyInfo(mContext) == false) {
                    return;
                }
                toIsBelaud(item);
            }
        });
        helper.getView(R.id.iv_adapter_user_head).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainUserInfoActivity.actionStart((Activity) mContext, item.getUserId()+"");
            }
        });
    }
    /**
     * The local item is left untouched until the server answers, so a failed request leaves the
     * row as it was.
     */
    private void  toIsBelaud(final ActivityAndTopicUsedResult.ActivityAndTopicInfo item){
        Map<String, Object> map = new HashMap<>();
        // A current state of "01" sends "00"; any other value, including null, sends "01".
        map.put("status", !"01".equals(item.getIsBelaud())? "01":"00");
        map.put("type",item.getType());
        // Project code and name come from the signed-in user's main project, and the item's
        // topicId is sent as commentId.
        map.put("projectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());
        map.put("projectName", SelletorApplication.Instance().getUserInfo().getMainProjectName());
        map.put("activityId",item.getActivityId());
        map.put("commentId",item.getTopicId());

        HttpClient.post("ghome/activity/activityBelaudThird.do", map, new SimpleHttpListener<IsBelaudeResult>() {

            @Override
            public void onSucceed(IsBelaudeResult model) {
                // The count is adjusted from the state before the flip, so it must change before
                // setIsBelaud. For example, "00" with count 5 becomes 6 and then "01".
                if (model.getCode() == 10000) {
                    if (!"01".equals(item.getIsBelaud()))
                        item.setBelaudCount(item.getBelaudCount() + 1);
                    else
                        item.setBelaudCount(item.getBelaudCount() - 1);
                    item.setIsBelaud(!"01".equals(item.getIsBelaud())? "01":"00");
                    // The whole list is redrawn, not just this row.
                    CommontListAdapter.this.notifyDataSetChanged();
                }else{
                    // Any other code shows the server's desc together with the code.
                    CommunityConfig.showToast(model.getDesc(), model.getCode());
                }
            }

            @Override
            public void onFailed(IsBelaudeResult model) {
                CommunityConfig.showToast(model.getDesc(), model.getCode());
            }
        });
    }

    /**
     * A null or empty newCommentList hides the reply list and returns early. Otherwise a new
     * ReplyListAdapter is built over the item's own list.
     */
    public void setReplyData(BaseViewHolder helper,ActivityAndTopicUsedResult.ActivityAndTopicInfo item){
        List<TopicAndLeaveInfo.CommentListInfo> mDataList = item.getNewCommentList();
        if (mDataList == null || mDataList.size() < 1) {
            helper.getView(R.id.rv_adapter_user_reply).setVisibility(View.GONE);
            return;
        }
        helper.getView(R.id.rv_adapter_user_reply).setVisibility(View.VISIBLE);
        final ReplyListAdapter replyListAdapter = new ReplyListAdapter(R.layout.adapter_commont_item, mDataList);
        replyListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TopicAndLeaveInfo.CommentListInfo commentInfo = (TopicAndLeaveInfo.CommentListInfo) adapter.getData().get(position);
                // Tapping a comment opens a reply only when its author differs from the signed-in
                // user, and only after the verify check passes.
                if (commentInfo.getFromUserId() != SelletorApplication.Instance().getUserInfo().getUserId()) {
                    if (CommunityConfig.checkVerifyInfo(mContext) == false) {
                        return;
                    }
                    replyDailog(item,commentInfo);
                }
            }
        });
        // The post author's id is passed as a string to the reply adapter.
        replyListAdapter.setUserId(item.getUserId()+"");
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        ((RecyclerView) helper.getView(R.id.rv_adapter_user_reply)).setLayoutManager(layoutManager);
        ((RecyclerView) helper.getView(R.id.rv_adapter_user_reply)).setAdapter(replyListAdapter);
    }
    private void replyDailog(final ActivityAndTopicUsedResult.ActivityAndTopicInfo item,final TopicAndLeaveInfo.CommentListInfo commentInfo){
        // The dialog title is prefixed with the nickname of the comment being answered.
        KeyCommentDailog keyCommentDailog = new KeyCommentDailog("回复" + commentInfo.getFromNickName() + ":", new KeyCommentDailog.SendBackListener() {
            @Override
            public void sendBack(String msg) {

                replyComment(msg,item,commentInfo);
            }
        });
        keyCommentDailog.show(((FragmentActivity) mContext).getSupportFragmentManager(), "KeyCommentDailog");
    }
    /**
     * In the callback, the second string argument becomes the content of the appended entry, and
     * the list is then redrawn.
     */
    private void replyComment(String comment, ActivityAndTopicUsedResult.ActivityAndTopicInfo item,final TopicAndLeaveInfo.CommentListInfo commentInfo) {
        CommunityCommentTool.newInstance().replyComment(comment, item, commentInfo, new CommunityCommentTool.CommentToolResultActivityReply() {
            @Override
            public void commentToolResultActivityReply(ActivityAndTopicUsedResult.ActivityAndTopicInfo activityInfo, String replyId, TopicAndLeaveInfo.CommentListInfo commentInfo) {
                activityInfo.setNewCommentList(addReplyList(activityInfo,replyId,commentInfo));
                CommontListAdapter.this.notifyDataSetChanged();
            }
        });
    }
    /**
     * A null list is replaced by a new one. Otherwise the entry is added to the item's existing
     * list, which is also returned. The sender is the signed-in user, the receiver is the replied
     * comment's author, and topicId is copied from that comment.
     */
    private List<TopicAndLeaveInfo.CommentListInfo> addReplyList(ActivityAndTopicUsedResult.ActivityAndTopicInfo item, String  data,TopicAndLeaveInfo.CommentListInfo commentInfo) {
        List<TopicAndLeaveInfo.CommentListInfo> mData = item.getNewCommentList();
        if (mData == null)
            mData=new ArrayList<>();
        TopicAndLeaveInfo.CommentListInfo replyComment = new TopicAndLeaveInfo.CommentListInfo();
        replyComment.setTopicId(commentInfo.getTopicId());
        replyComment.setFromUserId(SelletorApplication.Instance().getUserInfo().getUserId());
        replyComment.setFromNickName(SelletorApplication.Instance().getUserInfo().getNickName());
        replyComment.setToUserId(commentInfo.getFromUserId());
        replyComment.setToNickName(commentInfo.getFromNickName());
        replyComment.setContent(data);
        mData.add(replyComment);
        return mData;
    }
    private void sendDailog(final ActivityAndTopicUsedResult.ActivityAndTopicInfo item){
        // Unlike replies, this dialog has a fixed title and no target user.
        KeyCommentDailog keyCommentDailog = new KeyCommentDailog("评论", new KeyCommentDailog.SendBackListener() {
            @Override
            public void sendBack(String msg) {
                sendComment(msg,item);
            }
        });
        keyCommentDailog.show(((FragmentActivity) mContext).getSupportFragmentManager(), "KeyCommentDailog");
    }
    private void sendComment(String comment, ActivityAndTopicUsedResult.ActivityAndTopicInfo item) {
        CommunityCommentTool.newInstance().sendComment(comment, item, new CommunityCommentTool.CommentToolResultActivityComment() {
            @Override
            public void commentToolResultActivityComment(ActivityAndTopicUsedResult.ActivityAndTopicInfo activityInfo, String data) {
                activityInfo.setNewCommentList(addCommentList(activityInfo,data));
                CommontListAdapter.this.notifyDataSetChanged();
            }
        });

    }
    /**
     * item.getTopicId() must be a decimal long string, or Long.parseLong throws
     * NumberFormatException. The entry has no toUserId, which separates a top-level comment from a
     * reply.
     */
    private List<TopicAndLeaveInfo.CommentListInfo> addCommentList(ActivityAndTopicUsedResult.ActivityAndTopicInfo item, String  data) {
        List<TopicAndLeaveInfo.CommentListInfo> mData = item.getNewCommentList();
        if (mData == null)
            mData=new ArrayList<>();
        TopicAndLeaveInfo.CommentListInfo info = new TopicAndLeaveInfo.CommentListInfo();
        info.setTopicId(Long.parseLong(item.getTopicId()));
        info.setFromUserId(SelletorApplication.Instance().getUserInfo().getUserId());
        info.setFromNickName(SelletorApplication.Instance().getUserInfo().getNickName());
        info.setContent(data);
        mData.add(info);
        return mData;
    }

    /**
     * Kept as an inner class so it can read the adapter's mContext. The bottom gap is the
     * constructor value (8dp in convert), the right gap is a fixed 7dp, and left and top stay 0.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.bottom = space;
            outRect.right = DensityUtil.dip2px(mContext,7);
        }


    }


}
