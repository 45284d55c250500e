/*
 * Shows a bottom-sheet share page and sends a topic, activity, essence post, download link,
 * visitor image, H5 page or plain text to WeChat chat, WeChat Moments, QQ or SMS. Callers launch
 * it through the static actionStartFor… overloads, which all funnel into actionStart and pass
 * every value as an Intent extra. initData reads those extras back into fields and starts an async
 * thumbnail load. A tap on a channel calls initShareUrl, which either posts to the server for a
 * share path (types 0, 1, 5) or goes straight to dealUrlResult. dealUrlResult picks the WeChat, QQ
 * or SMS sender from currentChannel and type.
 */
package com.pelreren.client3.share;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelreren.client3.R;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.base.BaseActivity;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.share.model.ShareConfig;
import com.pelreren.client3.share.model.ShareMessageEvent;
import com.pelreren.client3.share.model.ShareResult;
import com.pelreren.client3.util.environment.ChangeEnvironmentActivity;
import com.pelreren.lib3.config.CommonLibConfig;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.util.ImageUtils;
import com.pelreren.lib3.util.LogUtil;
import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter;
import com.pelreren.lib3.view.baserecyclerview.BaseViewHolder;
import com.pelreren.lib3.view.imageloader.config.SingleConfig;
import com.pelreren.lib3.view.imageloader.loader.ImageLoader;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 分享工具页
 * <p>
 * 提供了默认的分享,访客分享，社区分享1，社区分享2，H5分享
 *
 * @see #actionStartForDefault(Activity, int, int, String, String)
 * @see #actionStartForDefault(Activity, String, int, int, String, String)
 * @see #actionStartForCommunityOne(Activity, int, int, String, String, String)
 * @see #actionStartForCommunityOne(Activity, String, int, int, String, String, String)
 * @see #actionStartForCommunityTwo(Activity, int, int, String, String, String, Integer, Integer)
 * @see #actionStartForCommunityTwo(Activity, String, int, int, String, String, String, Integer, Integer)
 * @see #actionStartForVisitor(Activity, int, int, String, String, Boolean)
 * @see #actionStartForVisitor(Activity, String, int, int, String, String, Boolean)
 * @see #actionStartForVisitor(Activity, int, int, String, String, String)
 * @see #actionStartForVisitor(Activity, String, int, int, String, String, String)
 * @see #actionStartForH5(Activity, int, int, String, String, String, String)
 * @see #actionStartForH5(Activity, String, int, int, String, String, String, String)
 * @see #actionStartForDefault(Activity, int, int, String, String, ArrayList)
 * @see #actionStartForDefault(Activity, String, int, int, String, String, ArrayList)
 * @see #actionStartForCommunityOne(Activity, int, int, String, String, String, ArrayList)
 * @see #actionStartForCommunityOne(Activity, String, int, int, String, String, String, ArrayList)
 * @see #actionStartForCommunityTwo(Activity, int, int, String, String, String, Integer, Integer, ArrayList)
 * @see #actionStartForCommunityTwo(Activity, String, int, int, String, String, String, Integer, Integer, ArrayList)
 * @see #actionStartForH5(Activity, int, int, String, String, String, String, ArrayList)
 * @see #actionStartForH5(Activity, String, int, int, String, String, String, String, ArrayList)
 */
@Deprecated
public class ShareToolsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Share kind that drives both the link source in initShareUrl and the layout variant in
     * initListener; only values 0 to 7 lead to a share, any other value does nothing when tapped.
     */
    private int type = 0;
    /**
     * Sent unchanged to the server share endpoints; in getEssenceShare the value 2 also adds the
     * essence fields.
     */
    private int shareType;

    private int essenceType;
    private int essenceNum;

    /**
     * Id of the shared topic, activity or essence post, sent as the id field of the matching
     * endpoint.
     */
    private String objID;
    private String shareImgUrl;
    /**
     * Link put in WeChat webpage and QQ shares; starts as the "shareUrl" extra and is overwritten
     * for types 0, 1, 2 and 5 before sending.
     */
    private String linkURL;
    private String viewTitle;
    private String title;
    /**
     * Share description or SMS body; for visitor shares (type 3) it holds a local image file path
     * instead.
     */
    private String content;
    private String phoneNum;

    /**
     * Stays null until the async load in getImagerUrlBitmap succeeds, so a share made before then
     * falls back to the default thumbnail.
     */
    private Bitmap shareIcon;

    private IWXAPI wxApi;
    /**
     * Created only in addQqPlatform, so it stays null when isOnlyUsedChat skips QQ setup; that
     * path never reaches a QQ share.
     */
    public Tencent mTencent;

    private TextView tv_title;
    private LinearLayout ll_other_function;
    private RecyclerView rv_other;
    private OtherFunctionAdater mAdapter;

    /**
     * When true, configPlatforms shares to WeChat chat as soon as the page opens and closes it
     * without waiting for a tap.
     */
    private boolean isOnlyUsedChat = false;
    /**
     * Extra action labels shown in a list below the share icons; null or empty hides that section.
     */
    private List<String> mOtherFunctionDatas;
    /**
     * Channel of the pending share as dealUrlResult reads it: 0 WeChat chat, 1 Moments, 2 no
     * action, 3 QQ, 4 SMS; also indexes ShareConfig.SHARE_CHANNEL.
     */
    private int currentChannel = 0;

    @Override
    protected boolean setStatusBarColorViaTitleBar() {
        return true;
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_share_tools);
        tv_title = findViewById(R.id.tv_title);
        ll_other_function = findViewById(R.id.ll_other_function);
        rv_other = findViewById(R.id.rv_other);
        // The title view keeps its layout text unless a non-empty viewTitle extra was passed.
        viewTitle = getIntent().getStringExtra("viewTitle");
        if (!TextUtils.isEmpty(viewTitle)) {
            tv_title.setText(viewTitle);
        }
    }

    @Override
    public void initData() {
        // Extras that actionStart left out come back as 0, null or false here, so these defaults
        // stand for an absent value.
        type = getIntent().getIntExtra("type", 0);
        shareType = getIntent().getIntExtra("shareType", 0);
        essenceType = getIntent().getIntExtra("essenceType", 0);
        essenceNum = getIntent().getIntExtra("essenceNum", 0);
        content = getIntent().getStringExtra("content");
        title = getIntent().getStringExtra("title");

        // Empty or missing title and content become "" so the WeChat, QQ and SMS builders never
        // get null text.
        if (TextUtils.isEmpty(title)) {
            title = "";
        }
        if (TextUtils.isEmpty(content)) {
            content = "";
        }

        objID = getIntent().getStringExtra("objID");
        phoneNum = getIntent().getStringExtra("phoneNum");
        shareImgUrl = getIntent().getStringExtra("shareImgUrl");
        isOnlyUsedChat = getIntent().getBooleanExtra("isOnlyUsedChat", false);
        mOtherFunctionDatas = getIntent().getStringArrayListExtra("mOtherFunctionDatas");

        // Starts the async thumbnail load early so it has the best chance to finish before a
        // channel is tapped.
        if (!TextUtils.isEmpty(shareImgUrl)) {
            getImagerUrlBitmap(shareImgUrl);
        }
        linkURL = getIntent().getStringExtra("shareUrl");

        // Must follow the extra reads, because initListener reads type and mOtherFunctionDatas.
        initListener();
        // Runs last because with isOnlyUsedChat it shares at once and finishes, which needs title,
        // content and linkURL already set.
        configPlatforms();
    }

    /**
     * Wires the share buttons and shows or hides rows by type; it needs the layout from initView
     * already inflated, or findViewById returns null.
     */
    private void initListener() {
        findViewById(R.id.iv_wechat).setOnClickListener(this);
        findViewById(R.id.iv_wechat_moments).setOnClickListener(this);
        findViewById(R.id.iv_qq).setOnClickListener(this);
        findViewById(R.id.message).setOnClickListener(this);

        // back, view_back and iv_photo all fall into the else branch of onClick, which just closes
        // the page.
        findViewById(R.id.back).setOnClickListener(this);

        findViewById(R.id.view_back).setOnClickListener(this);

        findViewById(R.id.iv_photo).setOnClickListener(this);

        // Type 6 (plain text) shows view_message and hides the Moments row; every other type shows
        // Moments; llMessage is hidden in both.
        if (type == 6) {
            findViewById(R.id.view_message).setVisibility(View.VISIBLE);
            findViewById(R.id.llWXround).setVisibility(View.GONE);
            findViewById(R.id.llMessage).setVisibility(View.GONE);
        } else {
            findViewById(R.id.view_message).setVisibility(View.GONE);
            findViewById(R.id.llWXround).setVisibility(View.VISIBLE);
            findViewById(R.id.llMessage).setVisibility(View.GONE);
        }
        // Visitor shares (type 3) hide the Moments row again and swap in viewCurrentLinear through
        // hintView.
        if (type == 3) {
            hintView();
        }

        if (mOtherFunctionDatas != null && mOtherFunctionDatas.size() > 0) {
            ll_other_function.setVisibility(View.VISIBLE);
            LinearLayoutManager manager = new LinearLayoutManager(this);
            mAdapter = new OtherFunctionAdater(R.layout.item_share_tools_other, mOtherFunctionDatas);
            rv_other.setLayoutManager(manager);
            rv_other.setAdapter(mAdapter);
        } else {
            ll_other_function.setVisibility(View.GONE);
        }
        // Only non-null when the list above was built; a tap posts the item position as a
        // ShareMessageEvent so a subscriber elsewhere can act on it, then the page closes.
        if (mAdapter != null) {
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    EventBus.getDefault().post(new ShareMessageEvent(position));
                    finish();
                }
            });
        }
    }

    /**
     * llMessage is made INVISIBLE rather than GONE so it keeps its space, and both rows are
     * disabled as well as hidden.
     */
    private void hintView() {
        findViewById(R.id.llWXround).setVisibility(View.GONE);
        findViewById(R.id.llMessage).setVisibility(View.INVISIBLE);
        findViewById(R.id.llWXround).setEnabled(false);
        findViewById(R.id.llMessage).setEnabled(false);
        findViewById(R.id.viewCurrentLinear).setVisibility(View.VISIBLE);
    }

    /**
     * 获取分享的url
     */
    private void initShareUrl(int channel) {
        // Stored first because getTopicShare, getActivityShare, getEssenceShare and dealUrlResult
        // all read currentChannel and not a parameter.
        currentChannel = channel;
        if (type == 0) {
            //话题分享
            getTopicShare();
        } else if (type == 1) {
            //活动分享
            getActivityShare();
        } else if (type == 5) {
            //精华帖分享
            getEssenceShare();
        } else if (type == 2) {
            //下载页分享
            linkURL = ChangeEnvironmentActivity.isDebugEnv(SelletorApplication.Instance()) ? "https://static-test.homeshare.example/ghome/ghdownload/"
                    : "https://static.homeshare.example/ghome/ghdownload/";
            // The debug-environment check picks the test or live download page; the server is not
            // asked.
            dealUrlResult();
        } else if (type == 3) {
            //访客分享
            dealUrlResult();
        } else if (type == 4) {
            // Types 4 and 7 share the link that came in the "shareUrl" extra unchanged.
            dealUrlResult();
        } else if (type == 6) {
            //普通信息分享
            dealUrlResult();
        } else if (type == 7) {
            dealUrlResult();
        }
    }


    /**
     * 获取话题分享
     */
    private void getTopicShare() {
        // currentChannel indexes ShareConfig.SHARE_CHANNEL directly, so that array needs an entry
        // at every index up to 4, since SMS uses 4.
        Map<String, Object> map = new HashMap<>();
        map.put("topicId", objID);
        map.put("channel", ShareConfig.SHARE_CHANNEL[currentChannel]);
        map.put("shareType", shareType);
        map.put("projectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());
        HttpClient.post("ghome/topic/topicShare.do", map, new SimpleHttpListener<ShareResult>() {
            @Override
            public void onSucceed(ShareResult shareResult) {
                // Only code 10000 counts as success here; any other code shows the server text,
                // and when that text contains "删除" the page closes because the topic can no longer
                // be shared.
                if (shareResult.getCode() != 10000) {
                    showToast(shareResult.getDesc(), shareResult.getCode());
                    if (shareResult.getDesc().contains("删除")) {
                        finish();
                    }

                    return;
                }
                linkURL = CommonLibConfig.SERVER_URL + shareResult.getResult();
                dealUrlResult();
            }

            @Override
            public void onFailed(ShareResult shareResult) {
                // A failed request only shows a toast; no share is sent and the page stays as it
                // is.
                showToast(shareResult.getDesc(), shareResult.getCode());
            }
        });
    }

    /**
     * 获取活动分享
     */
    private void getActivityShare() {
        // Same request shape and result handling as getTopicShare, keyed by activityId on the
        // activity endpoint.
        Map<String, Object> map = new HashMap<>();
        map.put("activityId", objID);
        map.put("channel", ShareConfig.SHARE_CHANNEL[currentChannel]);
        map.put("shareType", shareType);
        map.put("projectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());
        HttpClient.post("ghome/activity/activityShare.do", map, new SimpleHttpListener<ShareResult>() {
            @Override
            public void onSucceed(ShareResult shareResult) {
                if (shareResult.getCode() != 10000) {
                    showToast(shareResult.getDesc(), shareResult.getCode());
                    if (shareResult.getDesc().contains("删除")) {
                        finish();
                    }

                    return;
                }
                linkURL = CommonLibConfig.SERVER_URL + shareResult.getResult();
                dealUrlResult();
            }

            @Override
            public void onFailed(ShareResult shareResult) {
                showToast(shareResult.getDesc(), shareResult.getCode());
            }
        });
    }

    /**
     * 获取精华帖分享
     */
    private void getEssenceShare() {
        // Same flow as getTopicShare on the essence endpoint, plus essenceType and, in one case,
        // essenceNum.
        Map<String, Object> map = new HashMap<>();
        map.put("essenceId", objID);
        map.put("channel", ShareConfig.SHARE_CHANNEL[currentChannel]);
        map.put("shareType", shareType);
        // essenceNum is sent only when shareType is 2 and essenceType is 0; the unconditional put
        // below writes the same essenceType, since the field was read from the same extra with the
        // same default.
        if (shareType == 2) {
            map.put("essenceType", getIntent().getIntExtra("essenceType", 0));
            if (getIntent().getIntExtra("essenceType", 0) == 0) {
                map.put("essenceNum", essenceNum);
            }
        }
        map.put("essenceType", essenceType);
        map.put("projectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());
        HttpClient.post("ghome/shareEssence/essenceShare.do", map, new SimpleHttpListener<ShareResult>() {
            @Override
            public void onSucceed(ShareResult shareResult) {
                // Same success rule as the other endpoints: any code but 10000 shows a toast, and
                // a "删除" message closes the page.
                if (shareResult.getCode() != 10000) {
                    showToast(shareResult.getDesc(), shareResult.getCode());
                    if (shareResult.getDesc().contains("删除")) {
                        finish();
                    }
                    return;
                }
                linkURL = CommonLibConfig.SERVER_URL + shareResult.getResult();
                dealUrlResult();
            }

            @Override
            public void onFailed(ShareResult shareResult) {
                showToast(shareResult.getDesc(), shareResult.getCode());
            }
        });
    }

    /**
     * 根据分享的类型处理分享内容
     */
    private void dealUrlResult() {
        // Channel 2 has no branch body, so tapping nothing leads there now; the visitor type 3
        // gets image senders for WeChat chat and QQ but the normal webpage sender for Moments.
        if (currentChannel == 0) {
            //微信
            if (type == 3) {
                //访客分享
                wechatShareVisitor();
            } else {
                wechatShare(0);
            }
        } else if (currentChannel == 1) {
            //微信朋友圈
            wechatShare(1);
        } else if (currentChannel == 2) {
            //微博

        } else if (currentChannel == 3) {
            //QQ
            if (type == 3) {
                //访客分享
                qqShareVisitor();
            } else {
                qqShare();
            }
        } else if (currentChannel == 4) {
            //短信
            messageShare();
        }
    }

    /**
     * 获取图片的bitmap
     */
    private void getImagerUrlBitmap(String imgUrl) {
        // The placeholder and error images only matter to the loader; onSuccess fires with the
        // bitmap, and a failure leaves shareIcon null so the default thumbnail is used.
        ImageLoader.with(this).url(imgUrl).placeholder(R.mipmap.app_icon_selletor).error(R.mipmap.app_icon_selletor)
                .asBitmap(new SingleConfig.BitmapListener() {
                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        // The source bitmap is kept (needRecycle false) because the loader may
                        // still hold it.
                        shareIcon = createBitmapThumbnail(bitmap, false);
                    }

                    @Override
                    public void onFail() {

                    }
                });
    }

    /**
     * Scales each axis on its own to 80x80 without keeping aspect ratio: a 400x200 image gets
     * scale 0.2 by 0.4 and comes out 80x80, stretched; with needRecycle the source is recycled
     * after copying.
     */
    public static Bitmap createBitmapThumbnail(Bitmap bitmap, boolean needRecycle) {
        int THUMB_SIZE = 80;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int newWidth = THUMB_SIZE;
        int newHeight = THUMB_SIZE;
        float scaleWidth = newWidth * 1.0f / width;
        float scaleHeight = newHeight * 1.0f / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap newBitMap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        if (needRecycle) bitmap.recycle();
        return newBitMap;
    }

    public void setLinkURL(String url) {
        linkURL = url;
        if (!linkURL.startsWith("http")) {
            linkURL = "http://" + linkURL;
        }
    }

    /**
     * The chat-only path sets up WeChat alone, shares to channel 0 and closes; the normal path
     * sets up WeChat and QQ and waits for a tap.
     */
    private void configPlatforms() {
        if (isOnlyUsedChat) {
            addWXPlatform();
            onWeixinShare();
            finish();
        } else {
            addWXPlatform();
            addQqPlatform();
        }
    }

    private void addWXPlatform() {
        // Creates the WeChat API client and registers the app id with WeChat; wxApi must exist
        // before any WeChat share or checkVersionValid runs.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    private void addQqPlatform() {
        //添加qq支持
        Tencent.setIsPermissionGranted(true, Build.MODEL);
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this, "com.example.client.FileProvider");
    }

    /**
     * @param flag( 0: 分享到微信好友 1：分享到微信朋友圈)
     */
    private void wechatShare(int flag) {
        // Without WeChat installed only a toast is shown, with text matching the target (chat for
        // flag 0, Moments for 1).
        if (!wxApi.isWXAppInstalled()) {
            showToast(flag == 0 ? "您尚未安装微信，无法分享给好友哦~" : "您尚未安装微信，无法分享到朋友圈哦~");
            return;
        }
        WXMediaMessage msg;
        // Type 6 sends plain text with no link or thumbnail; every other type sends a webpage card
        // built from linkURL, title, content and a thumbnail.
        if (type == 6) {
            WXTextObject textObj = new WXTextObject();
            textObj.text = content;
            msg = new WXMediaMessage();
            msg.mediaObject = textObj;
            msg.title = title;
            msg.description = content;
        } else {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = linkURL;
            msg = new WXMediaMessage(webpage);
            msg.title = title;
            msg.description = content;
            msg.setThumbImage(checkSharePicturesToBitmap());
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as a transaction string that tells one request
        // apart from another.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = (flag == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline);
        wxApi.sendReq(req);
    }

    /**
     * Decodes the default drawable whenever the downloaded thumbnail is not ready, so webpage
     * cards always carry an image.
     */
    private Bitmap checkSharePicturesToBitmap() {
        return shareIcon == null ? BitmapFactory.decodeResource(getResources(), R.mipmap.share_thumb_default) : shareIcon;
    }

    /**
     * Sends the local image at path content to a WeChat chat; a missing file returns quietly with
     * no message.
     */
    private void wechatShareVisitor() {
        if (!wxApi.isWXAppInstalled()) {
            showToast("您尚未安装微信，无法分享给好友哦~");
            return;
        }
        File file = new File(content);
        if (!file.exists()) {
            return;
        }
        WXImageObject imgObj = new WXImageObject();
        // On Android 10 and later, with a WeChat version that passes checkVersionValid, the image
        // is copied into app-specific storage and shared as a content Uri; older cases pass the
        // raw path.
        if (checkVersionValid()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // The copy goes to shareData/<userId>_<millis>.jpg under the app's external files
                // dir, so each share gets a new file name.
                String url = getExternalFilesDir(null).getAbsolutePath() + "/shareData/" + SelletorApplication.Instance().getUserInfo().getUserId() + "_" + System.currentTimeMillis() + ".jpg";
                File targetFile = new File(url);
                if (targetFile.getParentFile() != null && !targetFile.getParentFile().exists()) {
                    targetFile.getParentFile().mkdirs();
                }
                ShareToolsDialogFragment.copyFile(file, targetFile, true);
                Uri fileUri = FileProvider.getUriForFile(this, getPackageName() + ".FileProvider", targetFile);
                // WeChat cannot open a file private to this app, so it gets read permission on
                // this content Uri alone.
                grantUriPermission("com.tencent.mm", fileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                //此处为用Content Uri共享Scoped Storage下的私有文件
                imgObj.setImagePath(fileUri.toString());
            } else {
                imgObj.setImagePath(content);
            }
        } else {
            imgObj.setImagePath(content);
        }

        WXMediaMessage msg = new WXMediaMessage(imgObj);
        try {
            // The thumbnail is always built from the original path; if that throws an IOException
            // the message goes out without a thumbnail.
            msg.setThumbImage(ImageUtils.revitionImageSize(content, 400, 565));
        } catch (IOException e) {
            e.printStackTrace();
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        wxApi.sendReq(req);
    }

    /**
     * 检验微信版本是否支持Content Uri分享
     */
    public boolean checkVersionValid() {
        // True only when the API level WeChat reports is at least the constant below; a lower
        // level makes wechatShareVisitor fall back to the plain path.
        int wxSdkVersion = wxApi.getWXAppSupportAPI();
        if (wxSdkVersion >= 0x27000D00) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 微信分享
     */
    public void onWeixinShare() {
        // The four entry points differ only in the channel number they pass to initShareUrl.
        this.initShareUrl(0);
    }

    /**
     * 微信朋友圈
     */
    public void onWeixinCircleShare() {
        this.initShareUrl(1);
    }

    /**
     * QQ
     */
    public void onQQShare() {
        this.initShareUrl(3);
    }

    /**
     * 短信
     */
    private void onMessageShare() {
        this.initShareUrl(4);
    }

    /**
     * 短信分享
     */
    private void messageShare() {
        //提供短信界面
        Uri smsUri = Uri.parse("smsto:");
        // Opens the SMS app with the recipient (or "" when phoneNum is empty) and content as the
        // body; nothing is sent until the user sends it there.
        Intent sendIntent = new Intent(Intent.ACTION_VIEW, smsUri);
        sendIntent.putExtra("address", TextUtils.isEmpty(phoneNum) ? "" : phoneNum);
        sendIntent.putExtra("sms_body", content);
        sendIntent.setType("vnd.android-dir/mms-sms");
        startActivity(sendIntent);
    }


    private void qqShare() {
        // Type 6 hands plain text to QQ through an explicit ACTION_SEND Intent aimed at its
        // JumpActivity, and only after checkBrowser finds QQ installed.
        if (type == 6) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, title);
            intent.putExtra(Intent.EXTRA_TEXT, content);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ComponentName comp = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
            intent.setComponent(comp);
            if (checkBrowser("com.tencent.mobileqq")) {
                startActivity(intent);
            } else {
                showToast("系统未安装QQ,无法进行分享");
            }
        } else {
            // Other types use the QQ SDK link share: target URL, image (a fixed default when
            // shareImgUrl is empty), title and summary.
            Bundle bundle = new Bundle();
            //默认跳转地址
            bundle.putString("targetUrl", linkURL);
            //默认显示的图片
            bundle.putString("imageUrl", TextUtils.isEmpty(shareImgUrl) ? "http://img.homeshare.example/ic_launcher.png" : shareImgUrl);
            //标题
            bundle.putString("title", title);
            //描述内容
            bundle.putString("summary", content);

            bundle.putString("appName", "想家");
            bundle.putString("appName", "想家");
            // Every callback only logs, so the page shows nothing for cancel, success or error.
            mTencent.shareToQQ(this, bundle, new IUiListener() {
                @Override
                public void onCancel() {
                    LogUtil.e("QQ_share_cancel...");
                }

                @Override
                public void onComplete(Object o) {
                    LogUtil.e("QQ_share_complete...");
                }

                @Override
                public void onError(UiError e) {
                    LogUtil.e("QQ_share_error:" + e.errorDetail + "_" + e.errorMessage);
                }

                @Override
                public void onWarning(int i) {

                }
            });
        }
    }

    /**
     * 检查手机是否安装了指定包名的应用
     */
    public boolean checkBrowser(String packageName) {
        // Null or empty names return false; otherwise true only when getApplicationInfo finds the
        // package, since NameNotFoundException leaves the flag false.
        boolean isContains = false;
        if (packageName == null || "".equals(packageName)) return false;

        try {
            getPackageManager().getApplicationInfo(packageName, PackageManager
                    .GET_UNINSTALLED_PACKAGES);
            isContains = true;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return isContains;
    }

    /**
     * QQ 图片分享
     */
    private void qqShareVisitor() {
        // Visitor QQ share sends the image at local path content as an image-only share instead of
        // a link.
        Bundle params = new Bundle();
        params.putString("imageLocalUrl", content);
        params.putString("appName", "想家");//应用名称
        params.putInt("cflag", 2);//分享标志
        params.putInt("req_type", 5);//设置分享的为纯图片

        // As in qqShare, the callbacks only log, with the error code added here.
        mTencent.shareToQQ(this, params, new IUiListener() {
            @Override
            public void onCancel() {
                LogUtil.e("QQ_share_cancel...");
            }

            @Override
            public void onComplete(Object o) {
                LogUtil.e("QQ_share_complete...");
            }

            @Override
            public void onError(UiError e) {
                LogUtil.e("QQ_share_error:" + e.errorCode + "_" + e.errorDetail + "_" + e.errorMessage);
            }

            @Override
            public void onWarning(int i) {

            }
        });
    }


    @Override
    public void onClick(View v) {
        // Each share button starts the share then calls finish at once, so the network types still
        // send from their HTTP callback after finish has been called.
        int vId = v.getId();
        if (vId == R.id.iv_wechat) {
            onWeixinShare();
            finish();
        } else if (vId == R.id.iv_wechat_moments) {
            onWeixinCircleShare();
            finish();
        } else if (vId == R.id.iv_qq) {
            // QQ install is checked before any work so a missing app gives a toast and closes
            // without contacting the server.
            boolean browser = checkBrowser("com.tencent.mobileqq");
            if (!browser) {
                showToast("您尚未安装QQ客户端，无法分享给好友哦~");
                finish();
                return;
            }
            onQQShare();
            finish();
        } else if (vId == R.id.message) {
            onMessageShare();
            finish();
        } else {
            //点击半透明取消
            finish();
            // The slide animation runs only for the cancel and close taps; share taps close
            // without it.
            overridePendingTransition(R.anim.activity_slide_bottom_in, R.anim.activity_slide_bottom_out);
        }
    }

    /****************           启动该Activity方法      **********************/

    /******************* 默认 *********************/
    /**
     * 默认启动页
     */
    public static void actionStartForDefault(Activity activity, int type, int shareType, String title, String content) {
        // Overloads without otherFunctionDatas pass null, which actionStart treats like an empty
        // list and leaves out.
        actionStartForDefault(activity, type, shareType, title, content, null);
    }

    public static void actionStartForDefault(Activity activity, String viewTitle, int type, int shareType, String title, String content) {
        actionStartForDefault(activity, viewTitle, type, shareType, title, content, null);
    }

    /**
     * 默认启动页
     */
    public static void actionStartForDefault(Activity activity, int type, int shareType, String title, String content, ArrayList<String> otherFunctionDatas) {
        // Default shares pass no objID, essence values, link, image or phone, so later only types
        // that need none of these (2, 3, 6) make sense here.
        actionStart(activity, "", type, shareType, title, content, "", null, null, "", "", "", null, otherFunctionDatas);
    }

    public static void actionStartForDefault(Activity activity, String viewTitle, int type, int shareType, String title, String content, ArrayList<String> otherFunctionDatas) {
        actionStart(activity, viewTitle, type, shareType, title, content, "", null, null, "", "", "", null, otherFunctionDatas);
    }


    /*************** 社区分享 *******************/
    /**
     * 社区分享1
     */
    public static void actionStartForCommunityOne(Activity activity, int type, int shareType, String title, String content, String objID) {
        // Community share one adds objID so types 0 and 1 can ask the server for a topic or
        // activity link.
        actionStartForCommunityOne(activity, type, shareType, title, content, objID, null);
    }

    public static void actionStartForCommunityOne(Activity activity, String viewTitle, int type, int shareType, String title, String content, String objID) {
        actionStartForCommunityOne(activity, viewTitle, type, shareType, title, content, objID, null);
    }

    /**
     * 社区分享1
     */
    public static void actionStartForCommunityOne(Activity activity, int type, int shareType, String title, String content, String objID, ArrayList<String> otherFunctionDatas) {
        actionStart(activity, "", type, shareType, title, content, objID, null, null, "", "", "", null, otherFunctionDatas);
    }

    public static void actionStartForCommunityOne(Activity activity, String viewTitle, int type, int shareType, String title, String content, String objID, ArrayList<String> otherFunctionDatas) {
        actionStart(activity, viewTitle, type, shareType, title, content, objID, null, null, "", "", "", null, otherFunctionDatas);
    }


    /**
     * 社区分享2
     */
    public static void actionStartForCommunityTwo(Activity activity, int type, int shareType, String title, String content, String objID, Integer essenceType, Integer essenceNum) {
        // Community share two also passes essenceType and essenceNum for the essence endpoint
        // (type 5); a null Integer leaves the extra out and initData reads 0.
        actionStartForCommunityTwo(activity, type, shareType, title, content, objID, essenceType, essenceNum, null);
    }

    public static void actionStartForCommunityTwo(Activity activity, String viewTitle, int type, int shareType, String title, String content, String objID, Integer essenceType, Integer essenceNum) {
        actionStartForCommunityTwo(activity, viewTitle, type, shareType, title, content, objID, essenceType, essenceNum, null);
    }

    /**
     * 社区分享2
     */
    public static void actionStartForCommunityTwo(Activity activity, int type, int shareType, String title, String content, String objID, Integer essenceType, Integer essenceNum, ArrayList<String> otherFunctionDatas) {
        actionStart(activity, "", type, shareType, title, content, objID, essenceType, essenceNum, "", "", "", null, otherFunctionDatas);
    }

    public static void actionStartForCommunityTwo(Activity activity, String viewTitle, int type, int shareType, String title, String content, String objID, Integer essenceType, Integer essenceNum, ArrayList<String> otherFunctionDatas) {
        actionStart(activity, viewTitle, type, shareType, title, content, objID, essenceType, essenceNum, "", "", "", null, otherFunctionDatas);
    }

    /**************** 访客分享************************/
    /**
     * 访客分享
     */
    public static void actionStartForVisitor(Activity activity, int type, int shareType, String title, String content, Boolean isOnlyUsedChat) {
        // This overload sets isOnlyUsedChat; passing true opens WeChat chat right away instead of
        // showing the sheet.
        actionStart(activity, "", type, shareType, title, content, "", null, null, "", "", "", isOnlyUsedChat, null);
    }

    public static void actionStartForVisitor(Activity activity, String viewTitle, int type, int shareType, String title, String content, Boolean isOnlyUsedChat) {
        actionStart(activity, viewTitle, type, shareType, title, content, "", null, null, "", "", "", isOnlyUsedChat, null);
    }

    /**
     * 访客分享（短信）
     */
    public static void actionStartForVisitor(Activity activity, int type, int shareType, String title, String content, String phoneNum) {
        // This overload sets phoneNum so the SMS composer opens with a recipient filled in.
        actionStart(activity, "", type, shareType, title, content, "", null, null, "", "", phoneNum, null, null);
    }

    public static void actionStartForVisitor(Activity activity, String viewTitle, int type, int shareType, String title, String content, String phoneNum) {
        actionStart(activity, viewTitle, type, shareType, title, content, "", null, null, "", "", phoneNum, null, null);
    }

    /****************** H5分享*********************************/
    /**
     * 适用于H5分享
     */
    public static void actionStartForH5(Activity activity, int type, int shareType, String title, String content, String shareUrl, String shareImgUrl) {
        // H5 shares pass the page URL and image URL; the URL stays in linkURL only for types that
        // do not fetch or build their own link.
        actionStartForH5(activity, type, shareType, title, content, shareUrl, shareImgUrl, null);
    }

    public static void actionStartForH5(Activity activity, String viewTitle, int type, int shareType, String title, String content, String shareUrl, String shareImgUrl) {
        actionStartForH5(activity, viewTitle, type, shareType, title, content, shareUrl, shareImgUrl, null);
    }

    /**
     * 适用于H5分享
     */
    public static void actionStartForH5(Activity activity, int type, int shareType, String title, String content, String shareUrl, String shareImgUrl, ArrayList<String> otherFunctionDatas) {
        actionStart(activity, "", type, shareType, title, content, "", null, null, shareUrl, shareImgUrl, null, null, otherFunctionDatas);
    }

    public static void actionStartForH5(Activity activity, String viewTitle, int type, int shareType, String title, String content, String shareUrl, String shareImgUrl, ArrayList<String> otherFunctionDatas) {
        actionStart(activity, viewTitle, type, shareType, title, content, "", null, null, shareUrl, shareImgUrl, null, null, otherFunctionDatas);
    }

    /**************其他**********************************/
    private static void actionStart(Activity activity, String viewTitle, int type, int shareType, String title, String content, String objID, Integer essenceType, Integer essenceNum, String shareUrl, String shareImgUrl, String phoneNum, Boolean isOnlyUsedChat, ArrayList<String> otherFunctionDatas) {
        // Every extra is skipped when its value is empty or null, so initData's defaults ("" text,
        // 0 ints, false) stand for absent values.
        Intent intent = new Intent(activity, ShareToolsActivity.class);
        if (!TextUtils.isEmpty(viewTitle)) {
            intent.putExtra("viewTitle", viewTitle);
        }
        intent.putExtra("type", type);
        intent.putExtra("shareType", shareType);
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra("title", title);
        }
        if (!TextUtils.isEmpty(content)) {
            intent.putExtra("content", content);
        }
        if (!TextUtils.isEmpty(objID)) {
            intent.putExtra("objID", objID);
        }
        if (essenceType != null) {
            intent.putExtra("essenceType", essenceType);
        }
        if (essenceNum != null) {
            intent.putExtra("essenceNum", essenceNum);
        }
        if (!TextUtils.isEmpty(shareUrl)) {
            intent.putExtra("shareUrl", shareUrl);
        }
        if (!TextUtils.isEmpty(shareImgUrl)) {
            intent.putExtra("shareImgUrl", shareImgUrl);
        }
        if (!TextUtils.isEmpty(phoneNum)) {
            intent.putExtra("phoneNum", phoneNum);
        }
        if (isOnlyUsedChat != null) {
            intent.putExtra("isOnlyUsedChat", isOnlyUsedChat);
        }
        if (otherFunctionDatas != null && otherFunctionDatas.size() > 0) {
            intent.putStringArrayListExtra("mOtherFunctionDatas", otherFunctionDatas);
        }
        // Starts the page with a slide-in animation to match the slide used when it closes from a
        // cancel tap.
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.activity_slide_bottom_in, R.anim.activity_slide_bottom_out);
    }

    /**
     * Adapter for the extra actions list; binds each label string to tv_name in
     * item_share_tools_other, and taps are handled by the listener set in initListener.
     */
    class OtherFunctionAdater extends BaseQuickAdapter<String, BaseViewHolder> {

        public OtherFunctionAdater(int layoutResId, List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_name, item);
        }
    }
}
