/*
 * Binds IM message models to a RecyclerView through BaseQuickAdapter, where convert runs once for
 * each bound row. Own messages, whose sender equals rongId, go on the right and others on the
 * left. A loading or failure icon reflects the send status. A time header appears on the first
 * row, or when TimeUtil judges the gap from the previous row large enough. Text, image and system
 * messages each switch their own views, images open full-screen in PicShowActivity on tap, and
 * every bind reports the message as read.
 */
package com.pelreren.client3.message.rongim.adapter;

import com.pelreren.client3.R;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.countrygarden.imlibrary.model.ImMessageInfoModel;
import com.countrygarden.imlibrary.model.ImUserInfo;
import com.countrygarden.imlibrary.service.GIMInfoDataService;
import com.countrygarden.imlibrary.service.GIMMessageService;
import com.countrygarden.imlibrary.service.ImGhomeIMClient;
import com.pelreren.client3.message.rongim.model.ImageInfoModel;
import com.pelreren.client3.message.rongim.model.SysContentModel;
import com.pelreren.lib3.util.DensityUtil;
import com.pelreren.lib3.util.TimeUtil;
import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter;
import com.pelreren.lib3.view.baserecyclerview.BaseViewHolder;
import com.pelreren.lib3.view.imageloader.loader.ImageLoader;
import com.pelreren.lib3.view.picselect.PicShowActivity;
import com.httplibrary.unit.GsonUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ChatMsgListAdapter extends BaseQuickAdapter<ImMessageInfoModel, BaseViewHolder> {
    private Context context;
    private String rongId;

    public ChatMsgListAdapter(Context context, int layoutResId, String rongId) {
        super(layoutResId);
        this.context = context;
        this.rongId = rongId;

    }

    @Override
    protected void convert(BaseViewHolder helper, final ImMessageInfoModel item) {
        // Uses equals on the sender id, so every item must have a non-null fromUserId.
        boolean isSelf = item.getFromUserId().equals(rongId);
        ImUserInfo userInfoData = ((GIMInfoDataService) ImGhomeIMClient.Instant().getService(GIMInfoDataService.class)).getUserInfoData(item.getFromUserId());
        // Defaults are set first: tips hidden and content shown. The system branch below overrides
        // both, and a recycled row needs these reset for every other type.
        helper.setGone(R.id.tv_tips, false);



        helper.setGone(R.id.rl_content,true);
        helper.setGone(R.id.rl_left_view, !isSelf);
        helper.setGone(R.id.rl_right_view, isSelf);

            // The status always sets the right bubble's maximum width, even for others' messages.
            // Status 0 shows the spinner with 250dp, -1 shows the fail icon with 200dp, and any
            // other status shows neither icon with 400dp.
            final TextView content = helper.getView(R.id.tv_right_content);

            if (item.getStatus() == 0){
                helper.setGone(R.id.iv_loading,true);
                helper.setGone(R.id.iv_fail,false);
                content.setMaxWidth(DensityUtil.dip2px(mContext,250));
            }else if(item.getStatus() == -1){
                helper.setGone(R.id.iv_fail,true);  //消息发送失败
                helper.setGone(R.id.iv_loading,false);
                content.setMaxWidth(DensityUtil.dip2px(mContext,200));
            }else {
                content.setMaxWidth(DensityUtil.dip2px(mContext,400));
                helper.setGone(R.id.iv_fail,false);
                helper.setGone(R.id.iv_loading,false);
            }


        // Position 0 always shows a date. Each later row compares its updateTime with the previous
        // item's, so row 5 shows a header only if isShowDate returns true for the pair of rows 4
        // and 5.
        if (helper.getAdapterPosition() == 0) {  //第一条消息显示消息日期
            helper.setGone(R.id.tv_time, true);
            helper.setText(R.id.tv_time, TimeUtil.imChatDate(item.getUpdateTime(), "yyyy-MM-dd HH:mm:ss"));
        } else {
            long pretime = getData().get(helper.getAdapterPosition() - 1).getUpdateTime();
            long time2 = getData().get(helper.getAdapterPosition()).getUpdateTime();
            boolean isShow = TimeUtil.isShowDate(pretime, time2);

            if (isShow) {
                helper.setGone(R.id.tv_time, true);
                helper.setText(R.id.tv_time, TimeUtil.imChatDate(item.getUpdateTime(), "yyyy-MM-dd HH:mm:ss"));
            } else {
                helper.setGone(R.id.tv_time, false);
            }
        }
        // Type 1 shows the text bubble on the sender's side and hides that side's image. Type 3
        // does the reverse.
        if (item.getMessageType() == 1) {  //文字

            helper.setText(isSelf ? R.id.tv_right_content : R.id.tv_left_content, item.getMessageContent());
            helper.setGone(isSelf?R.id.iv_image_message_right:R.id.iv_image_message_left,false);
            helper.setGone(isSelf?R.id.tv_right_content:R.id.tv_left_content,true);

        } else if (item.getMessageType() == 3) {  //图片
            final ImageInfoModel imageModel = inputImageMessage(item.getMessageContent());
            helper.setGone(isSelf?R.id.iv_image_message_right:R.id.iv_image_message_left,true);
            helper.setGone(isSelf?R.id.tv_right_content:R.id.tv_left_content,false);


            if (isSelf) {  //自己
                // Own images prefer the local file path in the name field, fall back to the remote
                // URL, and then to an empty URL.
                if (imageModel != null && !TextUtils.isEmpty(imageModel.getName())) {
                    ImageLoader.with(this.context).file(new File(imageModel.getName())).scale(1).into((ImageView) helper.getView(R.id.iv_image_message_right));
                } else {
                    ImageLoader.with(this.context).url((imageModel != null && !TextUtils.isEmpty(imageModel.getUrl())) ? imageModel.getUrl() : "").scale(1).into((ImageView) helper.getView(R.id.iv_image_message_right));
                }
                // A tap opens PicShowActivity with a one-item list holding the remote URL under
                // "picList". Nothing happens when the content did not parse.
                helper.setOnClickListener(R.id.iv_image_message_right, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (imageModel == null) return;
                        Intent intent = new Intent(ChatMsgListAdapter.this.context, PicShowActivity.class);
                        ArrayList list = new ArrayList<String>();
                        list.add(imageModel.getUrl());
                        intent.putExtra("picList", list);
                        ChatMsgListAdapter.this.context.startActivity(intent);
                    }
                });
            } else {

                ImageLoader.with(this.context).url((imageModel != null && !TextUtils.isEmpty(imageModel.getUrl())) ? imageModel.getUrl() : "").scale(1).into((ImageView) helper.getView(R.id.iv_image_message_left));
                helper.setOnClickListener(R.id.iv_image_message_left, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (imageModel == null) return;
                        Intent intent = new Intent(ChatMsgListAdapter.this.context, PicShowActivity.class);
                        ArrayList list = new ArrayList<String>();
                        list.add(imageModel.getUrl());
                        intent.putExtra("picList", list);
                        ChatMsgListAdapter.this.context.startActivity(intent);
                    }
                });

            }

        }else if (item.getMessageType() == 0){
            SysContentModel sysModel = toObject(item.getMessageContent());
            // A system message hides the whole bubble area. The tip shows only for sub-type 52,
            // and its text is not set here.
            helper.setGone(R.id.tv_tips,sysModel != null && sysModel.getType()==52);
            helper.setGone(R.id.rl_content, false);
        }


        // The avatar goes on the sender's side, with the default avatar drawable as the error
        // image. An empty URL is passed when no profile was found.
        ImageLoader.with(this.context)
                .url((userInfoData != null) ? userInfoData.getHeadImg() : "")
                .scale(1)
                .error(R.drawable.ic_mine_default_avatar)
                .into(isSelf? (ImageView)helper.getView(R.id.iv_right_header):helper.getView(R.id.iv_left_header));


        // The message is marked read on every bind with no check of its read state, so scrolling
        // back to a row reports it again.
        List<String> msgId = new ArrayList<>();
        msgId.add(item.getMessageId());
        ((GIMMessageService) ImGhomeIMClient.Instant().getService(GIMMessageService.class)).setMessageReaded(msgId);



    }

    public ImageInfoModel inputImageMessage(String messageContent) {
        return GsonUtil.jsonToObj(messageContent, ImageInfoModel.class);
    }


    private SysContentModel toObject(String data){
        return GsonUtil.jsonToObj(data,SysContentModel.class);
    }
}
