/*
 * Shows a bottom dialog that shares a ShareInfo item by SMS, WeChat moments, WeChat chat or QQ,
 * plus an optional list of extra actions that are passed on through EventBus. A channel click
 * dismisses the dialog and calls getShareUrl with a channel index, which is stored in
 * currentChannel. Share types 0, 1 and 5 first get or check a link over HTTP; the other handled
 * types go straight to setResultToShare, which picks the SMS intent, the WeChat SDK request or the
 * QQ share from currentChannel. mShareInfo comes from the arguments set by newInstance, and wxApi
 * and mTencent are created in initData, so both must exist before any share runs.
 */
package com.pelreren.client3.share;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelreren.base.BaseDialogFragment;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.share.model.ShareConfig;
import com.pelreren.client3.share.model.ShareInfo;
import com.pelreren.client3.share.model.ShareMessageEvent;
import com.pelreren.client3.share.model.ShareResult;
import com.pelreren.client3.util.environment.ChangeEnvironmentActivity;
import com.pelreren.client3.util.eventUtil.ClickEventHelper;
import com.pelreren.lib3.config.CommonLibConfig;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.util.ImageUtils;
import com.pelreren.lib3.util.LogUtil;
import com.pelreren.lib3.util.StringUtil;
import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 分享工具类弹窗
 */
public class ShareToolsDialogFragment extends BaseDialogFragment {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_share_message)
    TextView tv_share_message;
    @BindView(R.id._evt_tv_share_tool_wechat_circle)
    TextView _evt_tv_share_tool_wechat_circle;
    @BindView(R.id._evt_tv_share_tool_wechat_friend)
    TextView _evt_tv_share_tool_wechat_friend;
    @BindView(R.id.tv_share_qq)
    TextView tv_share_qq;
    @BindView(R.id.rv_other)
    RecyclerView rv_other;
    @BindView(R.id.ll_other_function)
    LinearLayout ll_other_function;
    /**
     * Values are 0 SMS, 1 WeChat moments, 2 WeChat chat and 3 QQ; the same index picks the entry
     * in ShareConfig.SHARE_CHANNEL sent to the server and the branch in setResultToShare.
     */
    private int currentChannel = 0;//记录当前所分享的渠道

    private IWXAPI wxApi;
    private Tencent mTencent;
    private ShareInfo mShareInfo;
    private OtherFunctionAdater mAdapter;
    /**
     * Set only when initData starts a WeChat-chat-only share, so onResume closes the dialog when
     * the user comes back from WeChat.
     */
    private boolean needDismiss;

    @Override
    public int getLayoutResID() {
        return R.layout.dialog_share_tools;
    }

    @Override
    public int setGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int setWindowAnimations() {
        return R.style.WindowStyleBottomToTop;
    }

    /**
     * The ShareInfo is stored under the "shareInfo" key that initView reads back, so it must be
     * Serializable.
     */
    public static ShareToolsDialogFragment newInstance(ShareInfo shareInfo) {
        ShareToolsDialogFragment shareToolsDialogFragment = new ShareToolsDialogFragment();
        Bundle b = new Bundle();
        b.putSerializable("shareInfo", shareInfo);
        shareToolsDialogFragment.setArguments(b);
        return shareToolsDialogFragment;
    }

    @Override
    public void initView() {
        mShareInfo = (ShareInfo) getArguments().get("shareInfo");
        // With no ShareInfo the toast is the only setup: titles, click tracking params and the
        // extra-function list are left as the layout defines them.
        if (mShareInfo == null) {
            showToast("请检查配置参数是否出错了~~~");
            return;
        }
        if (!TextUtils.isEmpty(mShareInfo.getViewTitle())) {
            tv_title.setText(mShareInfo.getViewTitle());
        }
        // Both WeChat buttons get the object id, source and event type, so click events from
        // either carry the same context.
        ClickEventHelper.putParam(_evt_tv_share_tool_wechat_circle, "pId", mShareInfo.getObjID());
        ClickEventHelper.putParam(_evt_tv_share_tool_wechat_circle, "source", mShareInfo.getSource());
        ClickEventHelper.putFilter(_evt_tv_share_tool_wechat_circle, "type", mShareInfo.getEventType());

        ClickEventHelper.putParam(_evt_tv_share_tool_wechat_friend, "pId", mShareInfo.getObjID());
        ClickEventHelper.putParam(_evt_tv_share_tool_wechat_friend, "source", mShareInfo.getSource());
        ClickEventHelper.putFilter(_evt_tv_share_tool_wechat_friend, "type", mShareInfo.getEventType());

        showOtherFunction();
    }

    //初始化其他功能，若有，则展开显示
    private void showOtherFunction(){
        // The list is shown only when it has at least one item; a null or empty list hides the
        // whole section.
        if (mShareInfo.getmOtherFunctionDatas() != null && mShareInfo.getmOtherFunctionDatas().size() > 0) {
            ll_other_function.setVisibility(View.VISIBLE);
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            mAdapter = new OtherFunctionAdater(R.layout.item_share_tools, mShareInfo.getmOtherFunctionDatas(), mShareInfo.getObjID(), mShareInfo.getEventType(), mShareInfo.getSource());
            rv_other.setLayoutManager(manager);
            rv_other.setAdapter(mAdapter);
        }else {
            ll_other_function.setVisibility(View.GONE);
        }

        // mAdapter is non-null only when the list was built above, so an empty list gets no
        // listener.
        if (mAdapter != null) {
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The dialog does not run the action itself; it posts the clicked position,
                    // and whoever subscribes to ShareMessageEvent must map it back to the same
                    // list of items.
                    EventBus.getDefault().post(new ShareMessageEvent(position));
                    dismiss();
                }
            });
        }
    }

    @Override
    public void initData() {
        // The SDK clients are created before the early return, so they exist even when the
        // arguments are missing.
        initPlatformsConfig();
        if (mShareInfo == null) {
            return;
        }
        // Starts a share with no button press: WeChat chat (channel 2) takes precedence over QQ
        // (channel 3) if both flags are set.
        if (mShareInfo.isOnlyUseWeChatFriend()) {
            this.getShareUrl(2);
            needDismiss = true;
        } else if (mShareInfo.isOnlyUseQQ()) {
            this.getShareUrl(3);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the WeChat-chat-only path sets needDismiss, so a QQ-only dialog stays open after
        // the user returns.
        if (needDismiss && (mShareInfo.isOnlyUseWeChatFriend() || mShareInfo.isOnlyUseQQ())) {
            dismiss();
        }
    }


    /**
     * 初始化第三方分享
     */
    private void initPlatformsConfig() {
        wxApi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        // Tells the QQ SDK that permission has been granted, passing the device model, before the
        // Tencent instance is created.
        Tencent.setIsPermissionGranted(true, Build.MODEL);
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", mContext, "com.selletor.client.FileProvider");

    }

    @OnClick(R.id.tv_share_message)
    public void onShareMessageClick() {
        // Each channel handler closes the dialog first; the share still goes on with the fields
        // kept on this fragment.
        dismiss();
        getShareUrl(0);
    }

    @OnClick(R.id._evt_tv_share_tool_wechat_circle)
    public void onShareWechatCircleClick() {
        dismiss();
        getShareUrl(1);
    }

    @OnClick(R.id._evt_tv_share_tool_wechat_friend)
    public void onShareWechatFriendClick() {
        dismiss();
        getShareUrl(2);
    }

    @OnClick(R.id.tv_share_qq)
    public void onShareQQClick() {
        dismiss();
        getShareUrl(3);
    }

    /***
     * 获取分享的链接
     */
    private void getShareUrl(int channelIndex) {
        // Must be stored before branching, because the HTTP callbacks and setResultToShare read
        // currentChannel later instead of taking it as an argument.
        currentChannel = channelIndex;
        // Types 0 (topic), 1 (activity) and 5 (essence) need a server call; type 2 uses a fixed
        // download page chosen by environment; types 3, 4, 6, 7 and 8 share the ShareInfo as
        // given. Any other type only updates currentChannel and shares nothing.
        if (mShareInfo.getType() == 0) {
            getTopicShare();
        } else if (mShareInfo.getType() == 1) {
            getActivityShare();
        }else if (mShareInfo.getType() == 5){
            getEssenceShare();
        }else if (mShareInfo.getType() == 2) {
            mShareInfo.setLinkURL(ChangeEnvironmentActivity.isDebugEnv(SelletorApplication.Instance()) ? "https://static-test.app.example/ghome/ghdownload/" : "https://static.app.example/ghome/ghdownload/");
            setResultToShare();
        } else if (mShareInfo.getType() == 3) {
            setResultToShare();
        } else if (mShareInfo.getType() == 4) {
            setResultToShare();
        } else if (mShareInfo.getType() == 6) {
            setResultToShare();
        } else if (mShareInfo.getType() == 7) {
            setResultToShare();
        } else if(mShareInfo.getType() == 8){
          setResultToShare();
        }
    }

    /**
     * 获取分享链接(话题详情的分享需调用接口获取)
     */
    private void getTopicShare() {
        Map<String, Object> params = new HashMap<>();
        params.put("topicId", mShareInfo.getObjID());
        params.put("channel", ShareConfig.SHARE_CHANNEL[currentChannel]);
        params.put("shareType", mShareInfo.getShareType());
        params.put("projectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());
        HttpClient.post("ghome/topic/topicShare.do", params, new SimpleHttpListener<ShareResult>() {
            @Override
            public void onSucceed(ShareResult shareResult) {
                // 10000 is the success code; on any other code the server message is shown, and
                // the dialog is also closed when that message contains "删除".
                if (shareResult.getCode() != 10000) {
                    showToast(shareResult.getDesc());
                    if (shareResult.getDesc().contains("删除")) {
                        dismiss();
                    }
                    return;
                }
                // The link returned by the server is passed through StringUtil.checkLinkUrlProfix
                // before it replaces the ShareInfo link.
                mShareInfo.setLinkURL(StringUtil.checkLinkUrlProfix(shareResult.getResult()));
                setResultToShare();
            }

            @Override
            public void onFailed(ShareResult shareResult) {
                showToast(shareResult.getDesc());
            }
        });
    }

    /**
     * 获取分享链接(活动详情的分享需调用接口获取)
     */
    private void getActivityShare() {
        Map<String, Object> params = new HashMap<>();
        params.put("activityId", mShareInfo.getObjID());
        params.put("channel", ShareConfig.SHARE_CHANNEL[currentChannel]);
        params.put("shareType", mShareInfo.getShareType());
        params.put("projectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());
        HttpClient.post("ghome/activity/activityShare.do", params, new SimpleHttpListener<ShareResult>() {
            @Override
            public void onSucceed(ShareResult shareResult) {
                if (shareResult.getCode() != 10000) {
                    showToast(shareResult.getDesc());
                    if (shareResult.getDesc().contains("删除")) {
                        dismiss();
                    }
                    return;
                }
                // The server result is not used here: a success code only allows the share, and
                // the link is built locally, e.g. id 42 and user 7 give activitiesTopics detail
                // "...activityDetail.html?id=42&userId=7&shareSign=01" after H5_URL.
                mShareInfo.setLinkURL(CommonLibConfig.H5_URL + "activitiestopics/html/activityDetail.html" + "?id=" + mShareInfo.getObjID() + "&userId=" + SelletorApplication.Instance().getUserInfo().getUserId()+"&shareSign=01");
                setResultToShare();
            }

            @Override
            public void onFailed(ShareResult shareResult) {
                showToast(shareResult.getDesc());
            }
        });
    }

    /**
     * 获取精华的分享链接
     */
    private void getEssenceShare() {
        Map<String, Object> params = new HashMap<>();
        params.put("essenceId", mShareInfo.getObjID());
        params.put("channel", ShareConfig.SHARE_CHANNEL[currentChannel]);
        params.put("shareType", mShareInfo.getShareType());
        // Essence type and count are sent only for shareType 2, and the count only when the
        // essence type is 0.
        if (mShareInfo.getShareType() == 2) {
            params.put("essenceType", mShareInfo.getEssenceType());
            if (mShareInfo.getEssenceType() == 0) {
                params.put("essenceNum", mShareInfo.getEssenceNum());
            }
        }
        params.put("projectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());
        HttpClient.post("ghome/shareEssence/essenceShare.do", params, new SimpleHttpListener<ShareResult>() {
            @Override
            public void onSucceed(ShareResult shareResult) {
                if (shareResult.getCode() != 10000) {
                    showToast(shareResult.getDesc());
                    if (shareResult.getDesc().contains("删除")) {
                        dismiss();
                    }
                    return;
                }
                mShareInfo.setLinkURL(StringUtil.checkLinkUrlProfix(shareResult.getResult()));
                setResultToShare();
            }

            @Override
            public void onFailed(ShareResult shareResult) {
                showToast(shareResult.getDesc());
            }
        });
    }


    /**
     * 各渠道分享
     */
    private void setResultToShare() {
        if (currentChannel == 0) {   // message分享
            toMessageShare();
        } else if (currentChannel == 1) {   // 微信朋友圈分享
            // The channel index and wxCode are reversed: channel 1 (moments) maps to wxCode 1 and
            // channel 2 (chat) to wxCode 0.
            toWechatShare(1);
        } else if (currentChannel == 2) {   // 微信好友分享
            toWechatShare(0);
        } else if (currentChannel == 3) { //QQ分享
            toQQShare();
        }
    }

    /**
     * message分享
     */
    private void toMessageShare() {
        Uri smsToUri = Uri.parse("smsto:");
        Intent sendIntent = new Intent(Intent.ACTION_VIEW, smsToUri);
        // A missing phone number becomes an empty address so the SMS screen opens with no
        // recipient; the content is the message body.
        sendIntent.putExtra("address", TextUtils.isEmpty(mShareInfo.getPhoneNum()) ? "" : mShareInfo.getPhoneNum());
        sendIntent.putExtra("sms_body", mShareInfo.getContent());
        sendIntent.setType("vnd.android-dir/mms-sms");
        startActivity(sendIntent);
    }

    /**
     * 微信分享
     * wxCode : 0 微信好友
     * wxCode : 1 微信朋友圈
     */
    private void toWechatShare(int wxCode) {
        // Checked before any message is built, so nothing is sent when WeChat is absent; the toast
        // wording depends on the target.
        if (!wxApi.isWXAppInstalled()) {
            showToast(wxCode == 0 ? "您尚未安装微信，无法分享给好友哦~" : "您尚未安装微信，无法分享到朋友圈哦~");
            return;
        }

        WXMediaMessage msg = null;
        // Type 6 sends plain text, type 3 a local image whose path is held in the content field,
        // type 8 a mini program, and every other type a web page with a thumbnail.
        if (mShareInfo.getType() == 6) {
            WXTextObject textObj = new WXTextObject();
            textObj.text = mShareInfo.getContent();

            msg = new WXMediaMessage();
            msg.mediaObject = textObj;
            msg.title = mShareInfo.getTitle();
            msg.description = mShareInfo.getContent();
        } else if (mShareInfo.getType() == 3) {
            // An empty path or missing file ends the share silently, with no toast.
            if (TextUtils.isEmpty(mShareInfo.getContent())) return;
            File file = new File(mShareInfo.getContent());
            if (!file.exists()) return;

            WXImageObject imgObj = new WXImageObject();
            // On Android Q and later, with a WeChat that reports a high enough API level, the
            // image is copied into this app's external files dir as <userId>_<millis>.jpg under
            // shareData and handed over as a FileProvider URI with read permission granted to
            // WeChat; otherwise the raw file path is passed.
            if (checkVersionValid() && Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q) {
                String filePath = (requireContext().getExternalFilesDir(null)).getAbsolutePath()
                        + "/shareData/"
                        + SelletorApplication.Instance().getUserInfo().getUserId()+"_"+System.currentTimeMillis()
                        + ".jpg";
                File copyFile = new File(filePath);
                if(copyFile.getParentFile()!=null && !copyFile.getParentFile().exists()){
                    copyFile.getParentFile().mkdirs();
                }
                copyFile(file,copyFile,true);
                // copyFile reports no errors, so a missing copy or a length that differs from the
                // source is how a failed or partial copy is caught.
                if (!copyFile.exists() || copyFile.length() != file.length()) {
                    showToast("图片分享失败，请稍后重试~");
                    return;
                }

                Uri fileUri = FileProvider.getUriForFile(requireContext(),requireContext().getPackageName()+".FileProvider",copyFile);
                requireContext().grantUriPermission("com.tencent.mm",fileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                imgObj.setImagePath(fileUri.toString());
            }else {
                imgObj.setImagePath(mShareInfo.getContent());
            }


            msg = new WXMediaMessage(imgObj);
            try {
                // The thumbnail is read from the original path and scaled with 400 and 565; on an
                // IOException the message is sent without one.
                msg.setThumbImage(ImageUtils.revitionImageSize(mShareInfo.getContent(), 400, 565));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }else if(mShareInfo.getType() == 8) {
            WXMiniProgramObject wxMiniProgramObject = new WXMiniProgramObject();
            wxMiniProgramObject.path = mShareInfo.mpPath;
            wxMiniProgramObject.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
            wxMiniProgramObject.userName = mShareInfo.mpId;
            wxMiniProgramObject.webpageUrl = mShareInfo.getLinkURL();
            msg = new WXMediaMessage(wxMiniProgramObject);
            msg.title = mShareInfo.getTitle();
            msg.description = mShareInfo.getContent();
            msg.setThumbImage(checkSharePicturesToBitmap());
        }else {
            WXWebpageObject webPage = new WXWebpageObject();
            webPage.webpageUrl = mShareInfo.getLinkURL();

            msg = new WXMediaMessage(webPage);
            msg.title = mShareInfo.getTitle();
            msg.description = mShareInfo.getContent();
            msg.setThumbImage(checkSharePicturesToBitmap());
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the request's transaction string.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // Image shares hard-code scene 0 whatever wxCode is, so both WeChat buttons send an image
        // to the same scene.
        if (mShareInfo.getType() == 3) {
            req.scene = 0;
        } else {
            req.scene = wxCode == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        }
        wxApi.sendReq(req);
    }
    /**
     * Returns true when the installed WeChat reports a supported API level at or above the fixed
     * threshold; it gates the FileProvider path for images.
     */
    public boolean checkVersionValid(){
        int wxSdkVersion = wxApi.getWXAppSupportAPI();
        int valid = 654314752;
        boolean isValid = false;
        if (wxSdkVersion >= valid) {
            isValid = true;
        }
        return isValid;
    }

    private Bitmap checkSharePicturesToBitmap() {
        Bitmap thumb = null;
        // A null share icon falls back to the bundled share_thumb drawable, so WeChat web page and
        // mini program messages always carry a thumbnail.
        if (mShareInfo.getShareIcon() == null) {
            /**如果没有分享图，就以默认显示*/
            thumb = BitmapFactory.decodeResource(SelletorApplication.Instance().getResources(),
                    R.drawable.share_thumb);
        } else {
            thumb = mShareInfo.getShareIcon();
        }
        return thumb;
    }


    //qq分享
    private void toQQShare() {
        //文本类型通过系统分享直接发给QQ
        if (mShareInfo.getType() == 6){
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, mShareInfo.getTitle());
            shareIntent.putExtra(Intent.EXTRA_TEXT, mShareInfo.getContent());
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            shareIntent.setComponent(new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity"));
            if (checkBrowser("com.tencent.mobileqq")){
                startActivity(shareIntent);
            }else {
                showToast("系统未安装QQ,无法进行分享");
            }

        }else {
            Bundle params = new Bundle();
            // Type 3 shares the local image at the content path with the QZone item hidden; other
            // types share a link card whose image falls back to a fixed icon URL when none is set.
            if (mShareInfo.getType() == 3) {
                params.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, mShareInfo.getContent());
                params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_IMAGE);
                params.putInt(QQShare.SHARE_TO_QQ_EXT_INT,  QQShare.SHARE_TO_QQ_FLAG_QZONE_ITEM_HIDE);
            } else {
                params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, mShareInfo.getLinkURL());
                params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, TextUtils.isEmpty(mShareInfo.getShareImgUrl()) ? "http://img.app.example/ic_launcher.png" : mShareInfo.getShareImgUrl());
                params.putString(QQShare.SHARE_TO_QQ_TITLE, mShareInfo.getTitle());
                params.putString(QQShare.SHARE_TO_QQ_SUMMARY,  mShareInfo.getContent());
            }
            params.putString(QQShare.SHARE_TO_QQ_APP_NAME, "想家");
            // mContext is cast to Activity, so the dialog must be hosted by an Activity; the
            // listener only logs the outcome.
            mTencent.shareToQQ((Activity) mContext, params, new IUiListener() {
                @Override
                public void onComplete(Object result) {
                    LogUtil.e("QQ_share_complete...");
                }

                @Override
                public void onCancel() {
                    LogUtil.e("QQ_share_cancel...");
                }

                @Override
                public void onError(UiError error) {
                    LogUtil.e("QQ_share_error:"+error.errorDetail+"_"+error.errorMessage);
                }

                @Override
                public void onWarning(int i) {

                }
            });
        }

    }

    /**
     * Returns true when the package manager knows the package, including ones flagged by
     * GET_UNINSTALLED_PACKAGES, and false for a null or empty name or an unknown package.
     */
    public boolean checkBrowser(String packageName) {
        if (packageName == null || "".equals(packageName)) {
            return false;
        }
        try {
            ApplicationInfo info = mContext.getPackageManager()
                    .getApplicationInfo(packageName,
                            PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }



    @OnClick(R.id.tv_close)
    public void onCloseDialogClick() {
        dismiss();
    }

    //文件拷贝
    public static void copyFile(File source, File dest, Boolean overWrite) {
        // A missing, non-file or unreadable source returns without writing anything and without
        // telling the caller.
        if (!source.exists()) return;
        if (!source.isFile()) return;
        if (!source.canRead()) return;
        if (!dest.getParentFile().exists()) {
            dest.getParentFile().mkdirs();
        }
        // When overWrite is false an existing dest is still truncated and rewritten by the output
        // stream below.
        if (dest.exists() && overWrite) {
            dest.delete();
        }
        try (FileInputStream fis = new FileInputStream(source);
             FileOutputStream fos = new FileOutputStream(dest)) {
            byte[] buf = new byte[1024];
            int i = 0;
            // Copies in 1024-byte chunks until read returns no more data; any exception is only
            // printed, which can leave a partial file behind.
            while ((i = fis.read(buf)) > 0) {
                fos.write(buf, 0, i);
            }
            fis.close();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
