/*
 * Runs the chat screen for one IM session, whose id comes from the "sessionId" intent extra.
 * Outgoing messages (typed text, preset quick phrases and picked images) all get the chat type,
 * session id and a JSON extra holding the sender's name and avatar, and then go out through the IM
 * message service. Send-status callbacks and incoming messages for the session each post a delayed
 * handler message, which reloads the conversation list and scrolls to position 0. The block state
 * is loaded from the info service and changed through the popup, whose other choice looks up the
 * peer's user id over HTTP and opens their profile. The keyboard listener resizes the content area
 * from two heights: the height measured on first layout and the keyboard height captured on first
 * show.
 */
package com.pelreren.client3.message.rongim;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.countrygarden.imlibrary.ImInterface.ReceiverShowMessageListener;
import com.countrygarden.imlibrary.ImInterface.SendMessageListener;
import com.countrygarden.imlibrary.message.GIMImageMessage;
import com.countrygarden.imlibrary.message.GIMTextMessage;
import com.countrygarden.imlibrary.model.ImBlankSettingInfo;
import com.countrygarden.imlibrary.model.ImMessageInfoModel;
import com.countrygarden.imlibrary.model.ImUserInfo;
import com.countrygarden.imlibrary.service.GIMConversationService;
import com.countrygarden.imlibrary.service.GIMInfoDataService;
import com.countrygarden.imlibrary.service.GIMMessageService;
import com.countrygarden.imlibrary.service.ImGhomeIMClient;
import com.pelreren.base.BaseActivity;
import com.pelreren.base.adapter.ComAdapter;
import com.pelreren.base.adapter.ComHolder;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.message.GetUserInfoByRongUserIdResult;
import com.pelreren.client3.message.rongim.adapter.ChatMsgListAdapter;
import com.pelreren.client3.user.profile.MainUserInfoActivity;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.util.DialogUtil;
import com.pelreren.lib3.util.GsonUtil;
import com.pelreren.lib3.util.LogUtil;
import com.pelreren.lib3.util.SoftKeyBoardListener;
import com.pelreren.lib3.util.StringUtil;
import com.pelreren.lib3.util.ToastUtil;
import com.pelreren.lib3.util.vedio.MyQueue;
import com.pelreren.lib3.view.picselect.PicSelectActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 注释说明: 聊天界面的入口
 */
public class ChatActivity extends BaseActivity implements SendMessageListener {
    /**
     * Chat type stamped on every outgoing text and image message and used as a filter whenever the
     * conversation list is loaded.
     */
    private int conversersationType;   //会话类型
    private ChatMsgListAdapter adapter;
    /**
     * Overwritten from the "sessionId" extra, which can replace the empty default with null. It
     * serves as the message target, the blacklist key and the rongUserId in the profile lookup.
     */
    private String sessionId = "";
    //是否被拉入黑名单
    private boolean isInBlackList = false;
    /**
     * True while the quick-phrase panel is visible. switchInput flips it, and it is forced back to
     * false when the soft keyboard appears.
     */
    private boolean isShowHi = false;
    private List<String> shortcutList = new ArrayList<>();
    private ComAdapter<String> shortcutAdapter;
    /**
     * Request code for the picture picker; onActivityResult only handles results that carry this
     * code.
     */
    public static final int PICADD_TAG = 9527;

    /**
     * Only tested for null before a reload in the handler.
     */
    MyQueue queue = new MyQueue();

    /**
     * Upper limit handed to the picker as the "num" extra.
     */
    private int maxNum = 9;
    private int pos = 0;
    /**
     * Stays 0 until the first keyboardShow callback and is never updated after that, so later
     * layouts reuse the first measured keyboard height.
     */
    private int keyboardHeight = 0;

    @BindView(R.id.btn_right)
    ImageButton btnRight;
    @BindView(R.id.rv_chat)
    RecyclerView rvChat;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.iv_input)
    ImageView ivInput;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.rv_hi)
    RecyclerView rvHi;
    @BindView(R.id.ll_hi)
    LinearLayout llHi;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.rl_rarent)
    RelativeLayout rlRarent;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.btn_send)
    Button btnSend;


    @Override
    public void initView() {
        // HttpClient is initialised before any HttpClient.post call this class can make.
        HttpClient.init(getApplicationContext());
        setContentView(R.layout.activity_chat);
        ButterKnife.bind(this);

        // Reads the extras and then shows a notice and closes the screen, so nothing else is set
        // up from here.
        pos = getIntent().getIntExtra("pos",0);
        sessionId = getIntent().getStringExtra("sessionId");


        showToast("暂不支持聊天功能");
        finish();
    }

    // 初始化相关监听处理
    private void initListener() {

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Swaps the panel toggle for the send button: non-empty text hides the toggle and
                // shows send, and empty text reverses this.
                ivInput.setVisibility(s.length() > 0 ? View.GONE : View.VISIBLE);
                btnSend.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });

        // 点击聊天列表处理键盘列表消失
        rvChat.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets the touch carry on to the RecyclerView, so scrolling still
                // works while the keyboard is dismissed.
                hideSoftKeyboard();
                return false;
            }
        });

        //监听键盘事件
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // Closes an open quick-phrase panel and puts back the keyboard icon, so the panel
                // and the keyboard are not shown together.
                if (isShowHi) {
                    isShowHi = !isShowHi;
                    ivInput.setImageResource(isShowHi ? R.mipmap.tusconversation_ic_voice_n : R.mipmap.tusconversation_ic_keyboard);
                    llHi.setVisibility(isShowHi ? View.VISIBLE : View.GONE);
                }

                //获取键盘高度
                if (keyboardHeight == 0) keyboardHeight = height;

                //对根布局进行调整，使输入框紧紧在键盘上方
                LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) rlRarent.getLayoutParams();
                // Shrinks the area so the input row sits just above the keyboard. For example,
                // parentHeight 1600 minus keyboardHeight 700 gives 900. This depends on
                // parentHeight already being set by the global-layout listener.
                param.height = parentHeight - keyboardHeight;
                rlRarent.setLayoutParams(param);
                llParent.requestLayout();

                // An uptime of 0 is already past, so the scroll message is handled on the next
                // loop turn, after the layout request above.
                handler.sendEmptyMessageAtTime(1, 0);
            }

            @Override
            public void keyBoardHide(int height) {
                //调整为原始高度
                LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) rlRarent.getLayoutParams();
                // Restores the full height measured on first layout.
                param.height = parentHeight;
                rlRarent.setLayoutParams(param);
                llParent.requestLayout();
            }
        });


        //获取根布局实际高度，作为计算软键盘高度基础
        rlRarent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Unregisters itself so the height is measured only once. The base stays the
                // original height even after the keyboard resizes the layout.
                rlRarent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                parentHeight = rlRarent.getMeasuredHeight();
            }
        });

    }

    /**
     * Base height for both keyboard callbacks, measured on first layout; it is 0 until then.
     */
    private int parentHeight;//界面布局实际高度
    private int screenHeight;// 屏幕高度


    /**
     * Builds the quick-phrase adapter, in which tapping a phrase sends it as a text message. It
     * then creates the chat list adapter and fills it with the same history query that handler
     * case 0 runs.
     */
    private void getAdapter() {
        shortcutList.add("你好，我是你的邻居。");
        shortcutList.add("你好，我有一些事情想要咨询你。");
        shortcutList.add("你好，我在社区看到你的帖子，我觉得你说说得不错。");
        shortcutList.add("你好，我有一些事情想要咨询你。");

        shortcutAdapter = new ComAdapter<String>(this, R.layout.item_chat_hi, shortcutList) {
            @Override
            public void convert(ComHolder holder, final String bean) {
                holder.setText(R.id.tv_content, bean);
                holder.setOnItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Builds the same "userInfo" extra as send and imageSend, from the
                        // logged-in user's name and prefixed avatar URL.
                        SendUserInfo userInfo = new SendUserInfo(SelletorApplication.Instance().getUserInfo().getUserName(),
                                StringUtil.checkUrlProfix(SelletorApplication.Instance().getUserInfo().getHeadImgUrl()));
                        Map<String, Object> info = new HashMap();
                        info.put("userInfo", userInfo);


                        GIMTextMessage message = GIMTextMessage.messageInstance()
                                .setTextChatType(conversersationType)
                                .setTextContent(bean)
                                .setTextSessionId(sessionId);
                        message.setExtra(GsonUtil.objToString(info));

                        ImGhomeIMClient.Instant().getService(GIMMessageService.class).setMessage(message).send();
                    }
                });
            }
        };

        List<ImMessageInfoModel> list = ImGhomeIMClient.Instant().getService(GIMConversationService.class)
                .getConversionChatList(sessionId, conversersationType, 0L, 5000L);
        // The adapter is given the client's rongId alongside the item layout.
        adapter = new ChatMsgListAdapter(this, R.layout.item_chat_list, ImGhomeIMClient.Instant().rongId);
        rvChat.setAdapter(adapter);
        rvHi.setAdapter(shortcutAdapter);

        adapter.setNewData(list);
    }

    //切换文字输入和快捷语面板
    private void switchInput() {
        // Showing the panel hides the keyboard; hiding the panel reopens the keyboard on
        // etContent.
        isShowHi = !isShowHi;
        ivInput.setImageResource(isShowHi ? R.mipmap.tusconversation_ic_voice_n : R.mipmap.tusconversation_ic_keyboard);
        llHi.setVisibility(isShowHi ? View.VISIBLE : View.GONE);
        if (isShowHi) hideSoftKeyboard();
        else showSoftKeyboard(etContent);
    }

    /**
     * Case 0 re-queries the whole conversation and replaces the adapter data before scrolling;
     * case 1 only scrolls. Other codes are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    if (queue == null) return;
                    List<ImMessageInfoModel> list = ImGhomeIMClient.Instant().getService(GIMConversationService.class)
                            .getConversionChatList(sessionId, conversersationType, 0L, 5000L);
                    adapter.setNewData(list);
                    // Every reload and every keyboard show scroll to this same position.
                    rvChat.scrollToPosition(0);

                    break;
                case 1:
                    rvChat.scrollToPosition(0);
                    break;
            }
        }
    };


    @Override
    public void initData() {
        // Each incoming message for this session posts its own reload 500 ms later, so a burst of
        // messages causes several reloads.
        ImGhomeIMClient.Instant().getService(GIMMessageService.class).addReceiverShowMessage(sessionId, new ReceiverShowMessageListener() {
            @Override
            public void messageReceiver(ImMessageInfoModel model) {
                handler.sendEmptyMessageDelayed(0, 500);
            }
        });
        // Registers this activity so that sendMessageStatus is called for sent messages.
        ImGhomeIMClient.Instant().getService(GIMMessageService.class).sendSendMessageListener(this);

        getShieldStatus();


    }

    private void getShieldStatus() {
        ImBlankSettingInfo info = new ImBlankSettingInfo();
        info.setRongIds(sessionId);
        // The result arrives through a callback; until then isInBlackList keeps its false default,
        // and the popup label reflects that.
        ImGhomeIMClient.Instant().getService(GIMInfoDataService.class).checkBlankChat(info, new GIMInfoDataService.CheckBlankListener() {
            @Override
            public void checkBlankListener(boolean isAdd) {
                isInBlackList = isAdd;

            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes and empty results. Each returned path is sent as a separate
        // image message, in list order.
        if (requestCode == PICADD_TAG && null != data) {
            ArrayList<String> images = data.getStringArrayListExtra("picList");
            if (images == null) return;
            for (String str : images) {
                imageSend(str);
            }

        }

    }


    /**
     * Sends one image URL as an image message with the same "userInfo" extra as text messages.
     */
    public void imageSend(String url) {
        SendUserInfo userInfo = new SendUserInfo(SelletorApplication.Instance().getUserInfo().getUserName(),
                StringUtil.checkUrlProfix(SelletorApplication.Instance().getUserInfo().getHeadImgUrl()));
        Map<String, Object> info = new HashMap();
        info.put("userInfo", userInfo);


        GIMImageMessage message = GIMImageMessage.messageInstance()
                .setImageChatType(conversersationType)
                .setImageSessionId(sessionId)
                .setImageUrl(url);
        message.setExtra(GsonUtil.objToString(info));

        ImGhomeIMClient.Instant().getService(GIMMessageService.class).setMessage(message).send();
    }



    private void showPopwindow() {
        // The popup label shows the opposite of the current block state.
        String shieldStr = isInBlackList ? "取消屏蔽Ta" : "屏蔽Ta";
        ChatPopwindowWindowUtil.getInstance().makePopupWindow(this)
                .showAnimation(this, btnRight, R.style.AnimTools, shieldStr)
                .setOnMsgListener(new ChatPopwindowWindowUtil.OnMsgListener() {
                    @Override
                    public void choose(int pos) {
                        // Index 0 leads to the block/unblock dialog, and any other index leads to
                        // the profile lookup.
                        if (pos == 0) {
                            //屏蔽他
                            onShieldTAClick();
                        } else {
                            getUserIdByTargetId();
                        }
                    }
                });
    }

    private void onShieldTAClick() {
        DialogUtil.showDialog(this, isInBlackList ? "是否确认取消屏蔽Ta？" : "是否确认屏蔽Ta？", "取消", "确定", new DialogUtil.OnShowDialogListener() {
            @Override
            public void onConfirmClick() {
                toShieldTA();
            }

            @Override
            public void onCancelClick() {
            }
        });
    }

    /**
     * Chooses remove or add from the current flag. Both callbacks close the loading dialog, and
     * the flag changes only when the call succeeds, so a failure keeps the old state.
     */
    private void toShieldTA() {//屏蔽或取消屏蔽
        loadingDialog.showDialog();
        ImBlankSettingInfo info = new ImBlankSettingInfo();
        info.setRongIds(sessionId);
        if (isInBlackList) {
            ImGhomeIMClient.Instant().getService(GIMInfoDataService.class).removeBlankChat(info, new GIMInfoDataService.RemoveBlankListener() {
                @Override
                public void removeBlankListener(boolean isSuccess) {
                    loadingDialog.closeDialog();
                    if (isSuccess) {
                        isInBlackList = false;
                        ToastUtil.showToastToCenter(ChatActivity.this, "取消屏蔽成功");
                    } else {
                        ToastUtil.showToastToCenter(ChatActivity.this, "取消屏蔽失败");
                    }
                }
            });
        } else {
            ImGhomeIMClient.Instant().getService(GIMInfoDataService.class).addBlankChat(info, new GIMInfoDataService.AddBlankListener() {
                @Override
                public void addBlankListener(boolean isSuccess) {
                    loadingDialog.closeDialog();
                    if (isSuccess) {
                        isInBlackList = true;
                        ToastUtil.showToastToCenter(ChatActivity.this, "屏蔽成功");
                    } else {
                        ToastUtil.showToastToCenter(ChatActivity.this, "屏蔽失败");
                    }
                }
            });
        }
    }


    private void getUserIdByTargetId() {
        Map<String, Object> map = new HashMap<>();
        map.put("rongUserId", sessionId);
        // A code of 10000 with a non-null result opens the peer's profile; any other non-null
        // result shows its description and code. A null success result does nothing.
        HttpClient.post("ghome/user/getUserInfoByRongUserId.do", map, new SimpleHttpListener<GetUserInfoByRongUserIdResult>() {
            @Override
            public void onSucceed(GetUserInfoByRongUserIdResult result) {
                if (result != null && result.getCode() == 10000 && result.getResult() != null) {
                    MainUserInfoActivity.actionStart(ChatActivity.this, result.getResult().getUserId());
                } else if (result != null) {
                    showToast(result.getDesc(), result.getCode());
                }
            }

            @Override
            public void onFailed(GetUserInfoByRongUserIdResult result) {
                showToast(result.getDesc(), result.getCode());
            }
        });
    }


    @OnClick({R.id.btn_right, R.id.iv_img, R.id.iv_input, R.id.btn_send})
    public void onViewClicked(View view) {
        // Dispatches the four views bound in ChatActivity_ViewBinding.
        switch (view.getId()) {
            case R.id.btn_right:
                showPopwindow();
                break;
            case R.id.iv_img:
                toSelectImg();
                break;
            case R.id.iv_input:
                switchInput();
                break;
            case R.id.btn_send:
                send();
                break;
        }
    }


    //跳转到图片选择界面
    private void toSelectImg() {
        Intent intent = new Intent(this, PicSelectActivity.class);
        // getImageList always returns an empty list, so the picker starts with no preselection.
        intent.putExtra("select_count_mode", 1);
        intent.putExtra("default_list", getImageList());
        intent.putExtra("num", maxNum);
        startActivityForResult(intent, PICADD_TAG);
    }

    private void send() {
        // Returns without sending when the text is empty or the session id is null or empty; the
        // typed text is kept.
        if (TextUtils.isEmpty(etContent.getText())) return;
        if (TextUtils.isEmpty(sessionId)) return;
        //调用发送消息接口
        SendUserInfo userInfo = new SendUserInfo(SelletorApplication.Instance().getUserInfo().getUserName(),
                StringUtil.checkUrlProfix(SelletorApplication.Instance().getUserInfo().getHeadImgUrl()));
        Map<String, Object> info = new HashMap();
        info.put("userInfo", userInfo);


        GIMTextMessage message = GIMTextMessage.messageInstance()
                .setTextChatType(conversersationType)
                .setTextContent(etContent.getText().toString())
                .setTextSessionId(sessionId);
        message.setExtra(GsonUtil.objToString(info));

        ImGhomeIMClient.Instant().getService(GIMMessageService.class).setMessage(message).send();
        // Clears the input as soon as the send is started. The list is refreshed later through
        // sendMessageStatus.
        etContent.setText("");

    }

    @Override
    public void sendMessageStatus(String s, int i, String s1) {
        // Ignores all three arguments, so every status, success or not, schedules the same delayed
        // reload.
        handler.sendEmptyMessageDelayed(0, 500);
    }


    /**
     * Sender details serialised with GsonUtil into each message's extra under the "userInfo" key.
     */
    public static class SendUserInfo {
        private String name;
        private String headImg;

        public SendUserInfo(String name, String headImg) {
            this.name = name;
            this.headImg = headImg;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }
    }


    /**
     * Always returns a new, empty list.
     */
    public ArrayList<String> getImageList() {
        return new ArrayList<>();
    }


    /**
     * Posts rongId as both rongUserId and selfImId with path "userDetail". A non-null result is
     * stored in the IM info data as name, avatar and session id, and the title is set once that
     * store call succeeds. Failures are ignored.
     */
    private void getUserInfoByRongId(String rongId) {
        Map<String, Object> map = new HashMap<>();
        map.put("rongUserId", rongId);
        map.put("selfImId", rongId);
        map.put("path", "userDetail");
        HttpClient.post("im/v2/operation.do", map, new SimpleHttpListener<GetUserInfoByRongIdResult>() {
            @Override
            public void onSucceed(GetUserInfoByRongIdResult result) {
                if (result != null && result.getResult() != null) {
                    LogUtil.e("刷新用户信息:" + rongId);
                    ImUserInfo user = new ImUserInfo();
                    user.setName(result.getResult().getName());
                    user.setHeadImg(result.getResult().getImageUrl());
                    user.setSessionId(result.getResult().getSelfImId());
                    ImGhomeIMClient.Instant().getService(GIMInfoDataService.class).putInfoData(user, new GIMInfoDataService.PutInfoDataListener() {
                        @Override
                        public void putInfoDataListener(boolean isSuccess) {
                            //更新标题
                            if(isSuccess) setTitle(result.getResult().getName());
                        }
                    });
                }
            }

            @Override
            public void onFailed(GetUserInfoByRongIdResult result) {

            }
        });
    }



}
