/*
 * Renders each chat message row from a list of ImMessageInfoModel. convert picks the side by
 * comparing the sender id with rongId, shows a date header based on the previous item's time,
 * fills text, image or custom content by message type, loads the sender's avatar from the IM user
 * info service, and finally marks the message read through the IM message service. Image and
 * custom contents arrive as JSON strings parsed with GsonUtil. setNewData swaps in a new list and
 * redraws every row.
 */
package com.pelreren.client3.message.rongim.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.countrygarden.imlibrary.model.ImMessageInfoModel;
import com.countrygarden.imlibrary.model.ImUserInfo;
import com.countrygarden.imlibrary.service.GIMInfoDataService;
import com.countrygarden.imlibrary.service.GIMMessageService;
import com.countrygarden.imlibrary.service.ImGhomeIMClient;
import com.pelreren.base.adapter.ComAdapter;
import com.pelreren.base.adapter.ComHolder;
import com.pelreren.client3.R;
import com.pelreren.client3.message.rongim.model.ImageInfoModel;
import com.pelreren.client3.message.rongim.model.SysContentModel;
import com.pelreren.lib3.util.TimeUtil;
import com.pelreren.lib3.view.imageloader.loader.ImageLoader;
import com.pelreren.lib3.view.picselect.PicShowActivity;
import com.httplibrary.unit.GsonUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ChatContentAdapter extends ComAdapter<ImMessageInfoModel> {

    /**
     * The current user's IM id; messages whose fromUserId equals it are drawn on the right as
     * sent.
     */
    private String rongId;
    private Context context;
    private List<ImMessageInfoModel> mData;
    public ChatContentAdapter(Context context,List<ImMessageInfoModel> data, String rongId) {
        super(context, R.layout.rong_message_list_item, data);
        this.mData=data;
        this.context=context;
        this.rongId=rongId;
    }

    @Override
    public void convert(ComHolder holder, final ImMessageInfoModel messageInfoModel) {
        // equals is called on the sender id, so getFromUserId must be non-null for every message.
        boolean isSelf = messageInfoModel.getFromUserId().equals(rongId);

        GIMInfoDataService infoDataService= (GIMInfoDataService) ImGhomeIMClient.Instant().getService(GIMInfoDataService.class);
        ImUserInfo imUserInfo=infoDataService.getUserInfoData(messageInfoModel.getFromUserId());
        //右边自己
        holder.setVisiable(R.id.ll_received_content, isSelf ? View.GONE : View.VISIBLE);
        holder.setVisiable(R.id.ll_send_content, isSelf ? View.VISIBLE : View.GONE);
        // Status -1 marks a failed send and shows the failure icon; any other status hides it,
        // which also resets a recycled row.
        holder.setVisiable(R.id.iv_send_failure, messageInfoModel.getStatus() == -1 ? View.VISIBLE : View.GONE);
        // The first row always gets a date header; later rows pass the previous and current update
        // times to TimeUtil.isShowDate and hide the header when it returns false.
        if (holder.getAdapterPosition() == 0) {
            holder.setVisiable(R.id.tv_item_date, View.VISIBLE);
            holder.setText(R.id.tv_item_date, TimeUtil.imChatDate(messageInfoModel.getUpdateTime(), "yyyy-MM-dd HH:mm:ss"));
        } else if (TimeUtil.isShowDate(getData().get(holder.getAdapterPosition() - 1).getUpdateTime(),
                getData().get(holder.getAdapterPosition()).getUpdateTime())) {
            holder.setVisiable(R.id.tv_item_date, View.VISIBLE);
            holder.setText(R.id.tv_item_date, TimeUtil.imChatDate(messageInfoModel.getUpdateTime(), "yyyy-MM-dd HH:mm:ss"));
        } else {
            holder.setVisiable(R.id.tv_item_date, View.GONE);
        }
        // Type codes handled here: 1 is text, 3 is an image described by JSON, 0 is a custom
        // message.
        if (messageInfoModel.getMessageType() == 1) {//文字消息
            // Showing the text view and hiding the image view on the same side resets a recycled
            // row that earlier showed an image.
            holder.setVisiable(isSelf ? R.id.tv_send_msg:R.id.tv_received_msg, View.VISIBLE);
            holder.setVisiable(isSelf ? R.id.snd_img_iv:R.id.rcv_img_iv, View.GONE);
            holder.setText(isSelf ? R.id.tv_send_msg:R.id.tv_received_msg, messageInfoModel.getMessageContent());
        }else if (messageInfoModel.getMessageType() == 3) {//自定义消息(图片消息)

            // imageModel may be null; the loads below then use an empty path or URL, and the click
            // handlers return without opening anything.
            ImageInfoModel imageModel = inputImageMessage(messageInfoModel.getMessageContent());

            holder.setVisiable(isSelf ? R.id.snd_img_iv:R.id.rcv_img_iv, View.VISIBLE);
            holder.setVisiable(isSelf ? R.id.tv_send_msg:R.id.tv_received_msg, View.GONE);

            if (isSelf){//右边自己
                // Sent images load from the local file path stored in the model's name, while
                // received ones load from its url.
                ImageLoader.with(context).file(new File(imageModel == null || TextUtils.isEmpty(imageModel.getName()) ? "" : imageModel.getName())).scale(1).into(holder.getView(R.id.snd_img_iv));
                //点击图片
                holder.setOnClickListener(R.id.snd_img_iv, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (imageModel == null) {
                            return;
                        }
                        Intent intent = new Intent(context, PicShowActivity.class);
                        ArrayList<String> list = new ArrayList<>();
                        // The viewer gets a one-item picList holding the remote url, even for a
                        // sent image displayed from a local file.
                        list.add(imageModel.getUrl());
                        intent.putExtra("picList", list);
                        context.startActivity(intent);
                    }
                });
            }else {
                ImageLoader.with(context).url(imageModel == null || TextUtils.isEmpty(imageModel.getUrl()) ? "" : imageModel.getUrl()).scale(1).into(holder.getView(R.id.rcv_img_iv));
                holder.setOnClickListener(R.id.rcv_img_iv, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (imageModel == null) {
                            return;
                        }
                        Intent intent = new Intent(context, PicShowActivity.class);
                        ArrayList<String> list = new ArrayList<>();
                        list.add(imageModel.getUrl());
                        intent.putExtra("picList", list);
                        context.startActivity(intent);
                    }
                });
            }
        } else if(messageInfoModel.getMessageType() == 0){//自定义消息
            SysContentModel sysContent = toObject(messageInfoModel.getMessageContent());
            // The system label shows only when the parsed content has type 52; a null parse result
            // or any other type hides it.
            holder.setVisiable(R.id.tv_item_sys,sysContent != null && sysContent.getType() == 52?View.VISIBLE:View.GONE);

            // Custom messages hide the sent-content block even when isSelf is true.
            holder.setVisiable(R.id.ll_send_content, View.GONE);
        }

        //头像，展示收发
        ImageLoader.with(context).url(imUserInfo != null ? imUserInfo.getHeadImg():"").scale(1).error(R.drawable.ic_message_header_rongcloud).into(holder.getView(isSelf?R.id.img_right :R.id.img_left));
        // Each bind marks this message read, so scrolling it into view again repeats the call with
        // the same single id.
        List<String> messageIds = new ArrayList<>();
        messageIds.add(messageInfoModel.getMessageId());
        GIMMessageService messageService= (GIMMessageService) ImGhomeIMClient.Instant().getService(GIMMessageService.class);
        messageService.setMessageReaded(messageIds);
    }

    /**
     * Casts GsonUtil's result to ImageInfoModel, so the content is expected to be JSON for that
     * class.
     */
    public ImageInfoModel inputImageMessage( String content){
        ImageInfoModel imageModel = (ImageInfoModel) GsonUtil.jsonToObj(content, ImageInfoModel.class);
        return imageModel;
    }
    private SysContentModel toObject(String sysContentModel){
        return (SysContentModel)GsonUtil.jsonToObj(sysContentModel, SysContentModel.class);
    }

    /**
     * Both mData and the base adapter's data now point at the new list, and notifyDataSetChanged
     * rebinds every row, which also reruns the read marking.
     */
    public void setNewData(List<ImMessageInfoModel> content){
        this.mData=content;
        this.setData(mData);
        notifyDataSetChanged();
    }
}
