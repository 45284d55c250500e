/*
 * Binds a list of stored IM messages to chat rows in a ListView-style BaseAdapter. getView picks a
 * branch by message type: a system tip, an image, a voice message, or plain text for any other
 * type. The sender's own messages go in the right-hand bubble and others' in the left. Avatars and
 * names come from GIMInfoDataService, and a send-status label comes from the message status.
 * Binding a row whose read status is 0 reports it as read through GIMMessageService and sets the
 * local flag. A long-press on own content recalls the message, a tap on the failure label passes
 * the message to UpdateListLister for resending, and voice taps go to one VoicePlayer that all
 * rows share.
 */
package com.pelreren.client3.message.rongim.adapter;

import com.pelreren.client3.R;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.countrygarden.imlibrary.db.ImMessageTable;
import com.countrygarden.imlibrary.model.ImUserInfo;
import com.countrygarden.imlibrary.service.GIMInfoDataService;
import com.countrygarden.imlibrary.service.GIMMessageService;
import com.countrygarden.imlibrary.service.ImGhomeIMClient;
import com.pelreren.client3.message.rongim.audio.VoicePlayer;
import com.pelreren.client3.message.rongim.model.AudioInfoModel;
import com.pelreren.client3.message.rongim.model.ImageInfoModel;
import com.pelreren.client3.message.rongim.model.SysContentModel;
import com.pelreren.lib3.view.imageloader.loader.ImageLoader;
import com.httplibrary.unit.GsonUtil;
import com.httplibrary.unit.ImLogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ChatListAdapter extends BaseAdapter {
    /**
     * The list is held by reference, not copied, so the caller's changes show after
     * notifyDataSetChanged. It may be null, and then getCount reports 0.
     */
    private List<ImMessageTable> mData;
    private Context context;
    /**
     * Id of the signed-in user for this screen. A message whose fromUserId equals it is drawn on
     * the right as the user's own.
     */
    private String rongId;
    private UpdateListLister updateListLister;
    /**
     * Separate list returned by getList. getView never adds to it, so it is not the list being
     * displayed.
     */
    private List<ImMessageTable> readData = new ArrayList<ImMessageTable>();


    public ChatListAdapter(Context context, List<ImMessageTable> mData, String rongId, UpdateListLister updateListLister) {
        this.context = context;
        this.mData = mData;
        this.rongId = rongId;
        this.updateListLister = updateListLister;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list asks for no rows until data is set. Once the
        // count is above 0, getView reads mData without a null check.
        int size = 0;
        if (mData != null) {
            size = mData.size();
        }
        return size;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Child views are inflated and looked up only for a fresh row. A recycled row reuses the
        // ViewHolder kept in its tag, so each branch below must reset every visibility and
        // listener it relies on, or state from the previous message type stays on screen.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_chat_list, null);
            viewHolder = new ViewHolder();
            viewHolder.rl_left_view = convertView.findViewById(R.id.rl_left_view);
            viewHolder.rl_right_view = convertView.findViewById(R.id.rl_right_view);
            viewHolder.tv_left_content = convertView.findViewById(R.id.tv_left_content);
            viewHolder.tv_right_content = convertView.findViewById(R.id.tv_right_content);

            viewHolder.iv_left_headerImg = convertView.findViewById(R.id.iv_left_header);
            viewHolder.iv_right_headerImg = convertView.findViewById(R.id.iv_right_header);
            viewHolder.tv_right_status = convertView.findViewById(R.id.tv_right_status);
            viewHolder.tv_left_name = convertView.findViewById(R.id.tv_left_name);
            viewHolder.tv_system_tip = convertView.findViewById(R.id.tv_system_tip);
            viewHolder.iv_image_message_left = convertView.findViewById(R.id.iv_image_message_left);
            viewHolder.iv_image_message_right = convertView.findViewById(R.id.iv_image_message_right);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }


        // Message type 0 is a system tip, 3 an image and 2 a voice message. Any other value falls
        // to the default branch and is drawn as plain text.
        switch (mData.get(position).getMessageType()) {
            case 0: //系统消息

                viewHolder.tv_system_tip.setVisibility(View.VISIBLE);
                viewHolder.tv_right_content.setVisibility(View.GONE);

                // The system content is JSON parsed into SysContentModel. A null result leaves the
                // tip text empty.
                SysContentModel sysModel = toObject(mData.get(position).getMessageContent());
                if (sysModel == null) {
                    viewHolder.tv_system_tip.setText("");
                } else if (sysModel.getType() == 51) {
                    if (TextUtils.equals(mData.get(position).getFromUserId(), ImGhomeIMClient.Instant().rongId)) {
                        viewHolder.tv_system_tip.setText("你的消息已撤回");
                    } else {
                        viewHolder.tv_system_tip.setText(sysModel.getOperatorUserId() + "的消息已撤回");
                    }
                } else if (sysModel.getType() == 1) {
                    viewHolder.tv_system_tip.setText(sysModel.getOperatorUserId() + "创建群聊");
                } else if (sysModel.getType() == 4) {
                    viewHolder.tv_system_tip.setText(sysModel.getOperatorUserId() + "把" + sysModel.getTargetUserIds() + "移除群聊");
                } else if (sysModel.getType() == 5) {
                    viewHolder.tv_system_tip.setText(sysModel.getOperatorUserId() + "邀请" + sysModel.getTargetUserIds() + "进群");
                } else {
                    viewHolder.tv_system_tip.setText(sysModel.getType() + "");
                }

                // Both bubbles are hidden, so only the centred tip stays visible for a system row.
                viewHolder.rl_left_view.setVisibility(View.GONE);
                viewHolder.rl_right_view.setVisibility(View.GONE);


                break;

            case 3: //图片消息类型
                viewHolder.tv_right_status.setVisibility(View.VISIBLE);
                viewHolder.tv_right_content.setVisibility(View.GONE);
                viewHolder.tv_left_content.setVisibility(View.GONE);

                // The image content is parsed from JSON. Unlike inputAudioMessage,
                // inputImageMessage has no try/catch around the parse.
                final ImageInfoModel imageModel = inputImageMessage(mData.get(position).getMessageContent());
                // Sender profile used for the avatar and the group name. If it is null, avatars
                // get an empty URL and names fall back to the raw sender id.
                ImUserInfo userInfoData = ((GIMInfoDataService) ImGhomeIMClient.Instant().getService(GIMInfoDataService.class)).getUserInfoData(mData.get(position).getFromUserId());

                viewHolder.tv_system_tip.setVisibility(View.GONE);
                if (TextUtils.equals(mData.get(position).getFromUserId(), rongId)) {  //自己
                    viewHolder.rl_left_view.setVisibility(View.GONE);
                    viewHolder.rl_right_view.setVisibility(View.VISIBLE);
                    viewHolder.iv_image_message_right.setVisibility(View.VISIBLE);
                    if (imageModel != null && !TextUtils.isEmpty(imageModel.getName())) {
                        // Own images load from the local file path stored in the model's name
                        // field. Without that path, an empty URL is still passed so the recycled
                        // view gets rebound.
                        ImageLoader.with(this.context).file(new File(imageModel.getName())).scale(1).into(viewHolder.iv_image_message_right);
                    } else {
                        ImageLoader.with(this.context).url("").scale(1).into(viewHolder.iv_image_message_right);
                    }
                    ImageLoader.with(this.context).url((null != userInfoData) ? userInfoData.getHeadImg() : "").scale(1).into(viewHolder.iv_right_headerImg);
                    final String msgId = mData.get(position).getMessageId();
                    // A long-press recalls this message by id. msgId is captured at bind time, so
                    // the handler targets the message bound now. Returning false leaves the
                    // long-press unconsumed.
                    viewHolder.iv_image_message_right.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            toRevokeMsg(msgId);
                            return false;
                        }
                    });

                } else {
                    viewHolder.rl_left_view.setVisibility(View.VISIBLE);
                    viewHolder.rl_right_view.setVisibility(View.GONE);
                    viewHolder.iv_image_message_left.setVisibility(View.VISIBLE);
                    // Others' images load from the remote URL rather than from a local file. If
                    // the model or its URL is missing, an empty URL is passed.
                    ImageLoader.with(this.context).url((imageModel != null && !TextUtils.isEmpty(imageModel.getUrl())) ? imageModel.getUrl() : "").scale(1).into(viewHolder.iv_image_message_left);
                    ImageLoader.with(this.context).url((null != userInfoData) ? userInfoData.getHeadImg() : "").scale(1).into(viewHolder.iv_left_headerImg);
                    // Chat type 1 hides the sender name. Any other chat type shows the profile
                    // name, or the sender id when no profile is found.
                    if (mData.get(position).getChatType() == 1) {  //单聊
                        viewHolder.tv_left_name.setVisibility(View.GONE);
                    } else {  //群聊
                        viewHolder.tv_left_name.setVisibility(View.VISIBLE);
                        viewHolder.tv_left_name.setText(userInfoData == null ? mData.get(position).getFromUserId() : userInfoData.getName());
                    }
                }

                // Status 1 maps to "sent", -1 to "failed", and anything else (for example 0) to
                // "sending". The tap handler below compares against this exact failure text.
                if (mData.get(position).getStatus() == 1) {
                    viewHolder.tv_right_status.setText("已发送");
                } else if (mData.get(position).getStatus() == -1){
                    viewHolder.tv_right_status.setText("发送失败");
                } else {
                    viewHolder.tv_right_status.setText("发送中");
                }

                // An unread message is reported as read only once. After the service call the
                // local readStatus becomes 1, so a later rebind of the same row, for example after
                // scrolling back, skips the call. A message already bound with status 1 never
                // triggers it.
                if (mData.get(position).getReadStatus() == 0) {
                    List<String> msgId = new ArrayList<>();
                    msgId.add(mData.get(position).getMessageId());
                    ((GIMMessageService) ImGhomeIMClient.Instant().getService(GIMMessageService.class)).setMessageReaded(msgId);
                    mData.get(position).setReadStatus(1);

                }
                final ViewHolder finalHolder = viewHolder;
                // Tapping the status label resends only when the label shows the failure text. The
                // message is fetched from mData by the captured position at tap time, so after
                // setNewData it is taken from the new list.
                viewHolder.tv_right_status.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.equals(finalHolder.tv_right_status.getText(), "发送失败")) {
                            if (updateListLister != null) {
                                updateListLister.reSend(mData.get(position));
                            }
                        }
                    }
                });

                break;

            case 2: //语音消息类型
                userInfoData = ((GIMInfoDataService) ImGhomeIMClient.Instant().getService(GIMInfoDataService.class)).getUserInfoData(mData.get(position).getFromUserId());

                viewHolder.tv_system_tip.setVisibility(View.GONE);
                // Voice rows use the text bubbles as the play control. Both image views are hidden
                // because an image row may have left them visible on this recycled view.
                viewHolder.tv_right_content.setVisibility(View.VISIBLE);
                viewHolder.tv_left_content.setVisibility(View.VISIBLE);
                viewHolder.iv_image_message_right.setVisibility(View.GONE);
                viewHolder.iv_image_message_left.setVisibility(View.GONE);

                // inputAudioMessage returns null when parsing throws. For that reason both tap
                // handlers check for null before playing.
                final AudioInfoModel model = inputAudioMessage(mData.get(position).getMessageContent());

                viewHolder.tv_right_status.setVisibility(View.VISIBLE);
                if (TextUtils.equals(mData.get(position).getFromUserId(), rongId)) {  //自己
                    viewHolder.rl_left_view.setVisibility(View.GONE);
                    viewHolder.rl_right_view.setVisibility(View.VISIBLE);
                    // The own voice bubble shows fixed placeholder text, not any detail taken from
                    // the audio model.
                    viewHolder.tv_right_content.setText("语音--------");
                    ImageLoader.with(this.context).url((null != userInfoData) ? userInfoData.getHeadImg() : "").scale(1).into(viewHolder.iv_right_headerImg);

                    final String msgId = mData.get(position).getMessageId();
                    viewHolder.tv_right_content.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            toRevokeMsg(msgId);
                            return false;
                        }
                    });
                    // A tap plays the model's URL through the shared player. A long-press on the
                    // same view triggers the recall handler set just above.
                    viewHolder.tv_right_content.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (model != null) {
                                playAudio(model.getUrl());
                            }
                        }
                    });


                } else {
                    viewHolder.rl_left_view.setVisibility(View.VISIBLE);
                    viewHolder.rl_right_view.setVisibility(View.GONE);
                    viewHolder.tv_left_content.setText("--------语音");
                    viewHolder.tv_left_content.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (model != null) {
                                playAudio(model.getUrl());
                            }
                        }
                    });
                    ImageLoader.with(this.context).url((null != userInfoData) ? userInfoData.getHeadImg() : "").scale(1).into(viewHolder.iv_left_headerImg);
                    if (mData.get(position).getChatType() == 1) {  //单聊
                        viewHolder.tv_left_name.setVisibility(View.GONE);
                    } else {  //群聊
                        viewHolder.tv_left_name.setVisibility(View.VISIBLE);
                        viewHolder.tv_left_name.setText(userInfoData == null ? mData.get(position).getFromUserId() : userInfoData.getName());
                    }
                }

                if (mData.get(position).getStatus() == 1) {
                    viewHolder.tv_right_status.setText("已发送");
                } else if (mData.get(position).getStatus() == -1) {
                    viewHolder.tv_right_status.setText("发送失败");
                } else {
                    viewHolder.tv_right_status.setText("发送中");
                }

                if (mData.get(position).getReadStatus() == 0) {
                    List<String> msgId = new ArrayList<>();
                    msgId.add(mData.get(position).getMessageId());
                    ((GIMMessageService) ImGhomeIMClient.Instant().getService(GIMMessageService.class)).setMessageReaded(msgId);
                    mData.get(position).setReadStatus(1);
                }
                final ViewHolder finalHolder2 = viewHolder;
                viewHolder.tv_right_status.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.equals(finalHolder2.tv_right_status.getText(), "发送失败")) {
                            if (updateListLister != null) {
                                updateListLister.reSend(mData.get(position));
                            }
                        }
                    }
                });

                break;
            default:  // 默认为文字消息

                userInfoData = ((GIMInfoDataService) ImGhomeIMClient.Instant().getService(GIMInfoDataService.class)).getUserInfoData(mData.get(position).getFromUserId());

                viewHolder.tv_system_tip.setVisibility(View.GONE);
                viewHolder.tv_right_content.setVisibility(View.VISIBLE);
                viewHolder.tv_left_content.setVisibility(View.VISIBLE);
                viewHolder.iv_image_message_right.setVisibility(View.GONE);
                viewHolder.iv_image_message_left.setVisibility(View.GONE);


                viewHolder.tv_right_status.setVisibility(View.VISIBLE);
                if (TextUtils.equals(mData.get(position).getFromUserId(), rongId)) {  //自己
                    viewHolder.rl_left_view.setVisibility(View.GONE);
                    viewHolder.rl_right_view.setVisibility(View.VISIBLE);
                    viewHolder.tv_right_content.setText(mData.get(position).getMessageContent());
                    // This clears any play handler that a recycled voice row attached, so tapping
                    // a text bubble does nothing.
                    viewHolder.tv_right_content.setOnClickListener(null);
                    ImageLoader.with(this.context).url((null != userInfoData) ? userInfoData.getHeadImg() : "").scale(1).into(viewHolder.iv_right_headerImg);

                    final String msgId = mData.get(position).getMessageId();
                    viewHolder.tv_right_content.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            toRevokeMsg(msgId);
                            return false;
                        }
                    });

                } else {
                    viewHolder.rl_left_view.setVisibility(View.VISIBLE);
                    viewHolder.rl_right_view.setVisibility(View.GONE);
                    viewHolder.tv_left_content.setText(mData.get(position).getMessageContent());
                    // Same reset for the left bubble, which voice rows also give a play handler.
                    viewHolder.tv_left_content.setOnClickListener(null);
                    ImageLoader.with(this.context).url((null != userInfoData) ? userInfoData.getHeadImg() : "").scale(1).into(viewHolder.iv_left_headerImg);
                    if (mData.get(position).getChatType() == 1) {  //单聊
                        viewHolder.tv_left_name.setVisibility(View.GONE);
                    } else {  //群聊
                        viewHolder.tv_left_name.setVisibility(View.VISIBLE);
                        viewHolder.tv_left_name.setText(userInfoData == null ? mData.get(position).getFromUserId() : userInfoData.getName());
                    }
                }

                if (mData.get(position).getStatus() == 1) {
                    viewHolder.tv_right_status.setText("已发送");
                } else if (mData.get(position).getStatus() == -1){
                    viewHolder.tv_right_status.setText("发送失败");
                } else {
                    viewHolder.tv_right_status.setText("发送中");
                }


                 if (mData.get(position).getReadStatus() == 0) {
                    List<String> msgId = new ArrayList<>();
                    msgId.add(mData.get(position).getMessageId());
                    ((GIMMessageService) ImGhomeIMClient.Instant().getService(GIMMessageService.class)).setMessageReaded(msgId);
                    mData.get(position).setReadStatus(1);
                }
                final ViewHolder finalHolder3 = viewHolder;
                viewHolder.tv_right_status.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.equals(finalHolder3.tv_right_status.getText(), "发送失败")) {
                            if (updateListLister != null) {
                                updateListLister.reSend(mData.get(position));
                            }
                        }
                    }
                });


        }
        return convertView;
    }

    public ImageInfoModel inputImageMessage(String messageContent) {
        return GsonUtil.jsonToObj(messageContent, ImageInfoModel.class);
    }

    /**
     * Parses voice message JSON. If parsing throws, it logs the raw content and returns null, so a
     * malformed payload gives a voice row that does not play instead of an exception.
     */
    public AudioInfoModel inputAudioMessage(String messageContent) {

        AudioInfoModel msg = null;
        try{
            msg = GsonUtil.jsonToObj(messageContent, AudioInfoModel.class);
        }catch (Exception e){
            ImLogUtil.e(messageContent);
        }
        return msg;
    }




    /**
     * Replaces the list reference and triggers a full rebind. The caller keeps the list and can
     * still change it.
     */
    public void setNewData(List<ImMessageTable> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }


    /**
     * Callback to the hosting screen. This adapter calls only reSend, from a tap on the failure
     * label.
     */
    public interface UpdateListLister {
        public void upDate();

        public void reSend(ImMessageTable data);
    }

    /**
     * Asks the message service to recall the message with this id. The adapter does not change
     * mData itself.
     */
    private void toRevokeMsg(String msgId) {
        ((GIMMessageService) ImGhomeIMClient.Instant().getService(GIMMessageService.class)).reCallMessage(msgId);
    }


    public List<ImMessageTable> getList() {
        return readData;
    }

    /**
     * Child views of one inflated row, cached in the row's tag. tv_left_status is not looked up in
     * getView, so it stays null.
     */
    static class ViewHolder {
        RelativeLayout rl_left_view;
        ImageView iv_left_headerImg;
        TextView tv_left_name;
        TextView tv_left_content;
        TextView tv_left_status;

        RelativeLayout rl_right_view;
        ImageView iv_right_headerImg;
        TextView tv_right_content;
        TextView tv_right_status;
        TextView tv_system_tip;

        ImageView iv_image_message_right;
        ImageView iv_image_message_left;
    }

    private SysContentModel toObject(String data) {
        return GsonUtil.jsonToObj(data, SysContentModel.class);
    }

    /**
     * One player per adapter, shared by every voice row.
     */
    VoicePlayer voicePlayer = new VoicePlayer();

    /**
     * Passes the URL to the player, then starts playback only when it is not already playing. A
     * tap during playback therefore does not call play again.
     */
    private void playAudio(String url) {
        voicePlayer.playUrl(url);
        if (!voicePlayer.isPlaying())
            voicePlayer.play();
    }
}
