/*
 * Binds each listing item in a community list: the poster's avatar, nickname, relative time,
 * price, flag badges, a three-column image grid and up to ten inline comments, plus click handlers
 * for belaud, chat and the avatar. convert runs showView, setReplyData and initListener in that
 * order on every bind. Item objects are changed in place by the belaud request callback,
 * setItemStatus and setCommentStatus. Each of these then calls notifyDataSetChanged, so the next
 * bind redraws from the changed fields. The inner SpaceItemDecoration sets the gaps in the image
 * grid.
 */
package com.pelreren.client3.newcommunity.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.message.rongim.ChatActivity;
import com.pelreren.client3.newcommunity.LeaveUnusedDetailActivity;
import com.pelreren.client3.newcommunity.model.CommunityConfig;
import com.pelreren.client3.newcommunity.model.IsBelaudeResult;
import com.pelreren.client3.newcommunity.model.TopicAndLeaveInfo;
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

public class LeaveUnusedAdapter extends BaseQuickAdapter<TopicAndLeaveInfo, BaseViewHolder> {
    public LeaveUnusedAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Runs on every bind, including rebinds after notifyDataSetChanged. Each step therefore sets
     * both the shown and the hidden state, so a reused holder drops what it showed for an earlier
     * item.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder holder, TopicAndLeaveInfo item) {
        showView(holder, item);
        setReplyData(holder, item);
        initListener(holder, item);
    }

    private void showView(BaseViewHolder holder, TopicAndLeaveInfo item) {
        // Loads the head image as a circle. The same gray shape serves as both placeholder and
        // error image.
        ImageLoader.with(mContext).url(StringUtil.checkUrlProfix(item.getHeadImgUrl())).placeholder(R.drawable.shape_bg_gray_100_above)
                .error(R.drawable.shape_bg_gray_100_above).dontAnimate().asCircle()
                .scale(1).into((ImageView) holder.getView(R.id.iv_topheader));
        holder.setText(R.id.tv_nickname, item.getNickName());
        holder.setText(R.id.tv_subtitle, TimeUtil.descToNow(item.getCreateDate()));
        // Html.fromHtml turns the "&yen" entity into the currency sign, and the raw price is
        // appended after it.
        holder.setText(R.id.tv_price, Html.fromHtml("&yen").toString() + item.getLdlePrice());
        holder.setText(R.id.tv_leavecontent, item.getContent());
        // Each badge shows only for the exact string "01". Null, "00" or any other value hides it.
        // The else branches matter because holders are reused.
        if ("01".equals(item.getIsBrandNew())) {
            holder.getView(R.id.tv_new).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tv_new).setVisibility(View.GONE);
        }
        if ("01".equals(item.getIsNoBargaining())) {
            holder.getView(R.id.tv_bargaining).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tv_bargaining).setVisibility(View.GONE);
        }
        if ("01".equals(item.getIsSold())) {
            holder.getView(R.id.tv_leaveout).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tv_leaveout).setVisibility(View.GONE);
        }
        // The belaud button switches between the theme color with one background selector and a
        // fixed gray with another, under the same "01" rule.
        if ("01".equals(item.getIsBelaud())) {
            ((TextView) holder.getView(R.id.tv_belaud)).setTextColor(ColorUtil.Color_Theme);
            ((TextView) holder.getView(R.id.tv_belaud)).setBackgroundResource(R.drawable.selector_unused_belaud);
        } else {
            ((TextView) holder.getView(R.id.tv_belaud)).setTextColor(Color.parseColor("#FF959BA6"));
            ((TextView) holder.getView(R.id.tv_belaud)).setBackgroundResource(R.drawable.selector_unused_unbelaud);
        }

        // A count of zero or below hides the label. A count of 3 shows "3人推荐".
        if (item.getBelaudCount() < 1) {
            holder.getView(R.id.tv_belaudnumber).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.tv_belaudnumber).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_belaudnumber, item.getBelaudCount() + "人推荐");
        }

        // A new three-column grid manager and a new image adapter are built on every bind. The
        // image list comes from splitting the item's image URL string on commas.
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        manager.setOrientation(RecyclerView.VERTICAL);
        ((RecyclerView) holder.getView(R.id.rl_img)).setLayoutManager(manager);


        NeighbourhoodImgAdapter adapter = new NeighbourhoodImgAdapter(R.layout.item_neighbourhoodnine_img, StringUtil.spitString(item.getImgUrl(), ","));
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the picture viewer read-only, passing the grid adapter's URL list and the
                // tapped position as the start index.
                Intent intent = new Intent(mContext, PicShowActivity.class);
                intent.putExtra("picList", ((NeighbourhoodImgAdapter) adapter).getCheadUrlData());
                intent.putExtra("index", position);
                intent.putExtra("isEdit", false);
                mContext.startActivity(intent);
            }
        });
        // The decoration is added only when none exists yet. The RecyclerView belongs to a reused
        // holder, so adding one on every bind would stack the offsets.
        if (((RecyclerView) holder.getView(R.id.rl_img)).getItemDecorationCount() < 1) {
            ((RecyclerView) holder.getView(R.id.rl_img)).addItemDecoration(new SpaceItemDecoration(DensityUtil.dip2px(mContext, 8)));
        }
        ((RecyclerView) holder.getView(R.id.rl_img)).setAdapter(adapter);
        if (item.getNewCommentList() != null && item.getNewCommentList().size() >= 1) {
            holder.getView(R.id.ll_comment).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.ll_comment).setVisibility(View.GONE);
        }

        // The current user's id is joined to "" so it can be compared as text with the item's user
        // id. On a match the chat button is hidden, otherwise it is shown. tv_follow is hidden in
        // both branches.
        if (TextUtils.equals(item.getUserId(), SelletorApplication.Instance().getUserInfo().getUserId() + "")) {
            holder.getView(R.id.tv_chat).setVisibility(View.GONE);
            holder.getView(R.id.tv_follow).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.tv_chat).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_follow).setVisibility(View.GONE);
        }
    }

    /**
     * Listeners are set again on every bind so they capture the holder and item of the current
     * bind.
     */
    private void initListener(@NonNull BaseViewHolder holder, TopicAndLeaveInfo item) {
        holder.getView(R.id.tv_belaud).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Belaud and chat both stop early when CommunityConfig.checkVerifyInfo returns
                // false.
                if (!CommunityConfig.checkVerifyInfo(mContext)) {
                    return;
                }
                toIsBelaud(holder, item);
            }
        });
        holder.getView(R.id.tv_chat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommunityConfig.checkVerifyInfo(mContext)) {
                    return;
                }
                // Chat opens only when the item has a non-empty IM id, passed with type 1 and the
                // nickname. Otherwise a toast is shown.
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
        holder.getView(R.id.iv_topheader).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Casts mContext to Activity, so the adapter must be created with an Activity
                // context.
                MainUserInfoActivity.actionStart((Activity) mContext, "" + item.getUserId());
            }
        });
    }

    /**
     * 设置评论的数据
     */
    public void setReplyData(BaseViewHolder holder, TopicAndLeaveInfo info) {
        // A null or empty comment list hides the whole reply block and skips the rest of the
        // setup.
        List<TopicAndLeaveInfo.CommentListInfo> newCommentList = info.getNewCommentList();
        if (newCommentList == null || newCommentList.size() < 1) {
            holder.getView(R.id.rl_replylist).setVisibility(View.GONE);
            return;
        }
        ReplyListAdapter adapter;
        holder.getView(R.id.rl_replylist).setVisibility(View.VISIBLE);
        // Up to ten comments are shown in full with the count link hidden. Above ten, the item's
        // checkAll flag decides: if false, only the first ten are shown and the link reads, for 15
        // comments, "查看全部 15 条评论"; if true, all are shown.
        if (newCommentList.size() <= 10) {
            adapter = new ReplyListAdapter(R.layout.item_replyview, newCommentList);
            ((TextView) holder.getView(R.id.tv_replycount)).setVisibility(View.GONE);
        } else {
            if (info.isCheckAll()) {
                adapter = new ReplyListAdapter(R.layout.item_replyview, newCommentList);
                ((TextView) holder.getView(R.id.tv_replycount)).setVisibility(View.GONE);
            } else {
                // subList is a view over the first ten entries of the same list, not a separate
                // copy.
                adapter = new ReplyListAdapter(R.layout.item_replyview, newCommentList.subList(0, 10));
                ((TextView) holder.getView(R.id.tv_replycount)).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_replycount, "查看全部 " + newCommentList.size() + " 条评论");
            }
            ((TextView) holder.getView(R.id.tv_replycount)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Records checkAll on the item so later rebinds keep showing every comment. It
                    // then swaps the full list into the existing adapter without rebinding the
                    // row.
                    info.setCheckAll(true);
                    adapter.setNewData(newCommentList);
                    ((TextView) holder.getView(R.id.tv_replycount)).setVisibility(View.GONE);
                }
            });
        }
        // The nested adapter receives the poster's user id.
        adapter.setUserId(info.getUserId());
        LinearLayoutManager manager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        ((RecyclerView) holder.getView(R.id.rv_replylist)).setLayoutManager(manager);
        ((RecyclerView) holder.getView(R.id.rv_replylist)).setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                // Tapping any comment opens the detail screen with the topic id as text, the item
                // type and the holder's adapter position at the time of the tap.
                LeaveUnusedDetailActivity.actionStart((Activity) mContext, "" + info.getTopicId(), info.getType(), holder.getAdapterPosition());
            }
        });
    }

    /**
     * 推荐帖子的请求
     */
    private void toIsBelaud(BaseViewHolder holder, TopicAndLeaveInfo item) {
        // Posts a belaud toggle for one topic. The item changes only after a response with code
        // 10000.
        Map<String, Object> map = new HashMap<>();
        // The request carries the target state: current "01" sends "00", anything else sends "01".
        final String status = "01".equals(item.getIsBelaud()) ? "00" : "01";
        map.put("status", status);
        map.put("type", item.getType());
        map.put("topicId", item.getTopicId());
        HttpClient.post("ghome/topic/topicBelaud.do", map, new SimpleHttpListener<IsBelaudeResult>() {
            @Override
            public void onSucceed(IsBelaudeResult response) {
                if (response.getCode() == 10000) {
                    // The count and flag change only when the flag is not already at the requested
                    // state. Example: "00" with 3 likes becomes "01" with 4.
                    if (!status.equals(item.getIsBelaud())) {
                        if ("01".equals(status)) {
                            item.setBelaudCount(item.getBelaudCount() + 1);
                        } else {
                            item.setBelaudCount(item.getBelaudCount() - 1);
                        }
                        item.setIsBelaud(status);
                    }
                    // Runs on every 10000 response, even when the flag already matched, and
                    // redraws all rows.
                    notifyDataSetChanged();
                } else {
                    // Any other code shows the response description in a toast together with that
                    // code.
                    CommunityConfig.showToast(response.getDesc(), response.getCode());
                }
            }

            @Override
            public void onFailed(IsBelaudeResult response) {
                CommunityConfig.showToast(response.getDesc(), response.getCode());
            }
        });
    }

    /**
     * Toggles the belaud flag and count locally without a request. A flag other than "01" becomes
     * "01" and the count rises by one; "01" becomes "00" and the count falls by one. Example: a
     * null flag with a count of 0 becomes "01" with 1.
     */
    public void setItemStatus(TopicAndLeaveInfo item) {
        if (!"01".equals(item.getIsBelaud())) {
            item.setBelaudCount(item.getBelaudCount() + 1);
        } else {
            item.setBelaudCount(item.getBelaudCount() - 1);
        }
        // The flag changes last, so both the count branch above and this test read the old value.
        item.setIsBelaud("01".equals(item.getIsBelaud()) ? "00" : "01");
        notifyDataSetChanged();
    }

    /**
     * 添加一条评论或者回复
     */
    public void setCommentStatus(String type, TopicAndLeaveInfo info, String commentContent, TopicAndLeaveInfo.CommentListInfo commentListInfo) {
        // Type "00" adds a top-level comment and "01" adds a reply to commentListInfo. Any other
        // type changes nothing and skips the refresh.
        if ("00".equals(type)) {
            info.setNewCommentList(addCommentList(info, commentContent));
            notifyDataSetChanged();
        } else if ("01".equals(type)) {
            info.setNewCommentList(addReplyList(info, commentContent, commentListInfo));
            notifyDataSetChanged();
        }
    }

    /**
     * 添加一条评论
     */
    private List<TopicAndLeaveInfo.CommentListInfo> addCommentList(TopicAndLeaveInfo info, String commentContent) {
        // Appends to the item's existing list, changing it in place, or to a new list when it is
        // null. The caller sets the result back on the item.
        List<TopicAndLeaveInfo.CommentListInfo> list = info.getNewCommentList();
        if (list == null) {
            list = new ArrayList<>();
        }
        TopicAndLeaveInfo.CommentListInfo commentListInfo = new TopicAndLeaveInfo.CommentListInfo();
        // Long.parseLong throws NumberFormatException when the topic id is null or not numeric.
        commentListInfo.setTopicId(Long.parseLong(info.getTopicId()));
        // The author fields come from the logged-in user. No id or date is set on this local
        // entry.
        commentListInfo.setFromUserId(SelletorApplication.Instance().getUserInfo().getUserId());
        commentListInfo.setFromNickName(SelletorApplication.Instance().getUserInfo().getNickName());
        commentListInfo.setContent(commentContent);
        list.add(commentListInfo);
        return list;
    }

    /**
     * 添加回复
     */
    private List<TopicAndLeaveInfo.CommentListInfo> addReplyList(TopicAndLeaveInfo info, String commentContent, TopicAndLeaveInfo.CommentListInfo commentListInfo) {
        // The reply is addressed to the author of commentListInfo: that entry's from-user becomes
        // the new entry's to-user, and its topic id is copied.
        List<TopicAndLeaveInfo.CommentListInfo> list = info.getNewCommentList();
        if (list == null) {
            list = new ArrayList<>();
        }
        TopicAndLeaveInfo.CommentListInfo commentObj = new TopicAndLeaveInfo.CommentListInfo();
        commentObj.setTopicId(commentListInfo.getTopicId());
        commentObj.setFromUserId(SelletorApplication.Instance().getUserInfo().getUserId());
        commentObj.setFromNickName(SelletorApplication.Instance().getUserInfo().getNickName());
        commentObj.setToUserId(commentListInfo.getFromUserId());
        commentObj.setToNickName(commentListInfo.getFromNickName());
        commentObj.setContent(commentContent);
        list.add(commentObj);
        return list;
    }


    /**
     * Gives each cell of the three-column image grid a fixed bottom gap, and left and right
     * margins that depend on its column.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        /**
         * The bottom gap in pixels. The adapter passes 8dp converted with dip2px.
         */
        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

            // Example: position 4 gives 4%3=1 and 5%3=2, so it is a middle cell with 8dp on each
            // side. Position 5 gives 6%3=0, so it is a last cell.
            outRect.bottom = space; //设置item的底部间距
            //每行第一个左边距16dp，最后一个右边距16dp，中间的左右各8dp
            if (parent.getChildLayoutPosition(view) % 3 == 0) {//第一个
                outRect.left = DensityUtil.dip2px(mContext, 16);
                outRect.right = 0;
            } else if ((parent.getChildLayoutPosition(view) + 1) % 3 == 0) {//最后一个
                outRect.right = DensityUtil.dip2px(mContext, 16);
                outRect.left = 0;
            } else {
                outRect.left = DensityUtil.dip2px(mContext, 8);
                outRect.right = DensityUtil.dip2px(mContext, 8);
            }
        }
    }
}
