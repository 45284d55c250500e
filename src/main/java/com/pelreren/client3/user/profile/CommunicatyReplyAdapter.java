/*
 * Binds rows of a user's comments: avatar, first attached image, comment text with an optional
 * coloured reply-to nickname, commenter name, relative time, and text from the post that was
 * commented on. Rows written by the logged-in user get a delete control that opens a one-entry
 * bottom menu, then a confirm dialog, then a delete request; on code 10000 the row is removed from
 * mData and the list rebound. Rows whose status is "00" show a deleted-post message instead of the
 * post text and image.
 */
package com.pelreren.client3.user.profile;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.newcommunity.model.CommunityConfig;
import com.pelreren.client3.newcommunity.model.TopicAndLeaveInfo;
import com.pelreren.client3.util.PopupWindowUtils;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.model.BaseResultModel;
import com.pelreren.lib3.util.DialogUtil;
import com.pelreren.lib3.util.StringUtil;
import com.pelreren.lib3.util.TimeUtil;
import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter;
import com.pelreren.lib3.view.baserecyclerview.BaseViewHolder;
import com.pelreren.lib3.view.imageloader.loader.ImageLoader;

import java.util.HashMap;
import java.util.Map;

/**
 * 圈子回复适配器
 */

public class CommunicatyReplyAdapter extends BaseQuickAdapter<TopicAndLeaveInfo, BaseViewHolder> {
    /**
     * The layout must contain every view id used in convert.
     */
    public CommunicatyReplyAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, TopicAndLeaveInfo item) {
        // The avatar url is normalised by checkUrlProfix, shown as a circle, and falls back to the
        // person image while loading or on error.
        ImageLoader.with(mContext)
                .url(StringUtil.checkUrlProfix(item.getHeadImgUrl()))
                .placeholder(R.mipmap.person)
                .error(R.mipmap.person)
                .dontAnimate()
                .asCircle()
                .scale(1).into((ImageView) holder.getView(R.id.hearder_img));


        // imgUrl may list several comma-separated urls; only index 0 is loaded, so "a.jpg,b.jpg"
        // shows a.jpg.
        if (TextUtils.isEmpty(item.getImgUrl())) {
            holder.getView(R.id.reply_img).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.reply_img).setVisibility(View.VISIBLE);
            // 有图片
            if (!TextUtils.isEmpty(item.getImgUrl())) {
                ImageLoader.with(mContext)
                        .url(StringUtil.checkUrlProfix((String) StringUtil.spitString(item.getImgUrl(), ",").get(0)))
                        .placeholder(R.mipmap.default_img)
                        .error(R.mipmap.default_img)
                        .dontAnimate()
                        .scale(1).into((ImageView) holder.getView(R.id.reply_img));
            }
        }


        // Plain comment text when there is no target user id, or an id but no nickname to show.
        if (TextUtils.isEmpty(item.getToUserId())) {
            holder.setText(R.id.binjiao_content,  item.getCommentContent());
        } else {
            if (TextUtils.isEmpty(item.getToUserNickName())) {
                holder.setText(R.id.binjiao_content,  item.getCommentContent());
            } else {
                // The nickname and the comment are escaped and inserted into HTML markup, so each
                // part gets its own colour.
                holder.setText(R.id.binjiao_content,
                        Html.fromHtml("<font color=\"#FD7051\">" + TextUtils.htmlEncode(item.getToUserNickName()) + "</font>"
                                + "<font color=\"#101010\">：" + TextUtils.htmlEncode(item.getCommentContent() == null ? "" : item.getCommentContent()) + "</font>"));
            }
        }

        holder.setText(R.id.name, item.getFromUserNickName());
        // Shows the comment's creation date formatted relative to now.
        holder.setText(R.id.time_tv, TimeUtil.descDetailToNow(item.getCommentCreateDate()));
        // Title for types "05" and "07", body for "01" and "03"; any other type leaves art_content
        // as the reused view last had it.
        if ("05".equals(item.getType()) || "07".equals(item.getType())) {
            //  活动 || 专题
            holder.setText(R.id.art_content, item.getTitle());
        } else if ("01".equals(item.getType()) || "03".equals(item.getType())) {
            holder.setText(R.id.art_content, item.getContent());
        }

        // The delete control is shown only for the logged-in user's own rows; the else branch
        // hides it again because views are reused between rows.
        if (TextUtils.equals(item.getUserId(), SelletorApplication.Instance().getUserInfo().getUserId() + "")) {
            holder.getView(R.id.delete_tip_click).setVisibility(View.VISIBLE);
            holder.getView(R.id.delete_tip_click).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When checkVerifyInfo returns false the menu is not opened.
                    if(!CommunityConfig.checkVerifyInfo(mContext)){
                        return;
                    }
                    showPopwindow(holder, item);
                }
            });
        } else {
            holder.getView(R.id.delete_tip_click).setVisibility(View.GONE);
        }

        // Runs after the image block and overrides it: status "00" hides the image and replaces
        // the post text; otherwise the image is shown again when a url exists.
        if("00".equals(item.getStatus())){
            holder.getView(R.id.reply_img).setVisibility(View.GONE);
            holder.setText(R.id.art_content, "该贴已删除");
        }else if (!TextUtils.isEmpty(item.getImgUrl())) {
            holder.getView(R.id.reply_img).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends objectId and businessType; code 10000 removes the row, and any other code or a failed
     * request shows the server's message.
     */
    private void deleteTip(BaseViewHolder holder, TopicAndLeaveInfo item) {
        Map<String, Object> map = new HashMap<>();
        map.put("objectId", item.getObjectId());
        map.put("businessType", item.getBusinessType());

        HttpClient.post("ghome/topic/topicDeleteCommunity.do", map, new SimpleHttpListener<BaseResultModel>() {
            @Override
            public void onSucceed(BaseResultModel result) {
                if (result.getCode() == 10000) {
                    deleteItem(holder, item);
                } else {
                    CommunityConfig.showToast(result.getDesc(), result.getCode());
                }
            }

            @Override
            public void onFailed(BaseResultModel result) {
                CommunityConfig.showToast(result.getDesc(), result.getCode());
            }
        });
    }

    private void deleteItem(BaseViewHolder holder, TopicAndLeaveInfo item) {
        // Removes the deleted item when the response arrives, then rebinds the
        // whole list.
        mData.remove(item);
        setNewData(mData);
    }

    private void showPopwindow(BaseViewHolder holder, TopicAndLeaveInfo topicAndLeaveInfo) {
        // The menu has one entry, so the position passed back is not checked.
        String[] menuItems = new String[]{"删除该贴"};
        PopupWindowUtils popupWindowUtils = new PopupWindowUtils();
        popupWindowUtils.showBottomFunctionMenuList(mContext, menuItems, new PopupWindowUtils.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(int position) {

                // Cancel does nothing; only confirm sends the delete request.
                DialogUtil.showDialog(mContext, "是否删除该贴",
                        mContext.getResources()
                                .getString(R.string.cancel), mContext.getResources()
                                .getString(R.string.confirm), new DialogUtil.OnShowDialogListener() {
                            @Override
                            public void onConfirmClick() {
                                deleteTip(holder,topicAndLeaveInfo);
                            }

                            @Override
                            public void onCancelClick() {
                            }
                        });
            }
        });
    }


}
