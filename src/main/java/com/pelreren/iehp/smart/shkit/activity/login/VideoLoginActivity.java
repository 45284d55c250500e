/*
 * Shows a full-screen background video with a password-login button and a WeChat-login button.
 * Nothing is played or fetched until the user accepts the privacy dialog. Once consent exists,
 * either in initData or from the dialog's confirm button, playVideo starts playback and
 * getIndexVideoInfo asks the server for the current video version. A newer video is downloaded
 * into a temp file, and its version is stored in MMKV. When a playback completes,
 * ChangeLoginVideoFileName copies the temp file over the active video, so the next playVideo uses
 * it. WeChat login registers a local broadcast receiver and sends an auth request; the success
 * broadcast runs thirdPartyLogin, which opens the main screen, routes to phone verification, or
 * reports the error.
 */
package com.pelreren.iehp.smart.shkit.activity.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrozo.iehp.pelreren.iehp.util.FileUtil;
import com.garrozo.iehp.pelreren.iehp.websocket.WsManager;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.SHUIKit;
import com.pelreren.iehp.smart.shkit.SHUIKitImpl;
import com.pelreren.iehp.smart.shkit.UIKitOptions;
import com.pelreren.iehp.smart.shkit.activity.MainKitActivity;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.constant.ConstantUtil;
import com.pelreren.iehp.smart.shkit.util.Activitystack;
import com.pelreren.iehp.smart.shkit.util.DelayedClickUtil;
import com.pelreren.iehp.smart.shkit.util.ToastUtils;
import com.pelreren.iehp.smart.shkit.util.changeEnvironment.ChangeEnvironmentActivity;
import com.pelreren.iehp.smart.shkit.view.CustomVideoView;
import com.pelreren.iehp.smart.shkit.view.SweetAlertDialog;
import com.pelreren.iehp.smart.shlib.bean.AppUserInfoBean;
import com.pelreren.iehp.smart.shlib.bean.FileFidBean;
import com.pelreren.iehp.smart.shlib.bean.GetVideoInfoBean;
import com.pelreren.iehp.smart.shlib.callback.FileFidCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetVideoInfoCallBack;
import com.pelreren.iehp.smart.shlib.callback.LoginCallBack;
import com.pelreren.iehp.smart.shlib.http.util.LogUtil;
import com.pelreren.iehp.smart.shlib.service.CommonService;
import com.pelreren.iehp.smart.shlib.service.UserService;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.io.IOException;

public class VideoLoginActivity extends BaseActivity {
    @BindView(R2.id.videoview)
    CustomVideoView videoview;
    @BindView(R2.id.btn_environment)
    Button btn_environment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_videologin;
    }

    @Override
    public void initView() {
        // Closes the shared websocket, then finishes every other activity on the stack, so this
        // screen is the only one left when it appears.
        WsManager.getInstance().disconnect();
        setViewColorStatusBar(false, R.color.transparent);
        setStatusBarPlaceVisible(false);
        Activitystack.finishWithoutMe(this);
        // The dialog flag is cleared only by the dialog's confirm button, so the dialog appears
        // each time this screen is created until the user agrees.
        if(SHUIKitImpl.getInstance().getUserProtocolDialog()){
            showProtocolDialog();
        }

    }

    @Override
    public void initData() {

        // Without prior consent nothing happens here; the dialog's confirm handler runs the same
        // playVideo and getIndexVideoInfo steps once consent is given.
        if(SHUIKitImpl.getInstance().hasUserAcceptPrivate()){
            // Unbinds the push account; thirdPartyLogin binds it again to the user id after a
            // successful login.
            SHUIKitImpl.getInstance().pushUnbindAccount();
            playVideo();
            getIndexVideoInfo();
        }

    }

    /**
     * Prefers the downloaded video, which ChangeLoginVideoFileName puts at LOGIN_VIDEO_PATH. It
     * falls back to the bundled raw resource when that file is missing, as on a first run or after
     * a failed copy.
     */
    private void playVideo(){
        File localVideo = new File(ConstantUtil.LOGIN_VIDEO_PATH +  "local_login_video.mp4");
        if(localVideo.exists()){
            LogUtil.e("使用SDCard文件播放");
            videoview.setVideoURI(Uri.parse(localVideo.toString()));
        }else{
            LogUtil.e("使用内嵌文件播放");
            videoview.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.done));
        }
        videoview.start();
    }

    @Override
    public void initListener() {
        videoview.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                mediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
                    @Override
                    public void onVideoSizeChanged(MediaPlayer mediaPlayer, int i, int i1) {
                        int videoWidth = mediaPlayer.getVideoWidth();
                        int videoHeight = mediaPlayer.getVideoHeight();
                        // Fits the video to the real display height and derives the width from the
                        // aspect ratio. A 1080x1920 video gives a proportion of 0.5625, so on a
                        // 2400-pixel-high display rWidth is (int)(2400 * 0.5625) = 1350.
                        float videoProportion = (float) videoWidth / (float) videoHeight;
                        //获取屏幕尺寸
                        DisplayMetrics realMetrics = new DisplayMetrics();
                        getWindowManager().getDefaultDisplay().getRealMetrics(realMetrics);
                        int rHeight = realMetrics.heightPixels;
                        //设置surfaceView的宽高
                        int rWidth = (int)(rHeight * videoProportion);
                        // The surface buffer and the view's measure (through
                        // CustomVideoView.setMeasure) get the same size, and requestLayout makes
                        // the new size take effect.
                        videoview.getHolder().setFixedSize(rWidth,rHeight);
                        videoview.setMeasure(rWidth, rHeight);
                        videoview.requestLayout();
                    }
                });
                mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                    @Override
                    public boolean onInfo(MediaPlayer mp, int what, int extra) {
                        // The view keeps its background until the first video frame is drawn and
                        // then turns transparent so the frame shows through; returning true marks
                        // every info event as handled.
                        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                            videoview.setBackgroundColor(Color.TRANSPARENT);
                        }

                        return true;
                    }
                });

            }
        });

            // The downloaded temp video is moved into place only after a playback completes, so
            // the active file is not replaced while it may be open for playing; the new file is
            // used the next time playVideo runs.
            videoview.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    ChangeLoginVideoFileName();
                }
            });

    }

    private void openChangeEnvironment(View view){
        start(ChangeEnvironmentActivity.class);
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // Resumes playback when the activity returns from being stopped, pairing with stopPlayback
        // in onStop.
        videoview.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        videoview.stopPlayback();
    }

    @Override
    protected void onLocPermissionGranted(int requestCode) {

    }

    /**
     * At most one receiver is registered at a time: loginToWechat unregisters the previous one
     * before creating a new one, and onDestroy unregisters the last one.
     */
    private MyReceiver receiver;

    @OnClick({R2.id.btn_login, R2.id.btn_wechat})
    public void onViewClicked(View view) {

        int id = view.getId();
        // Password login opens LoginActivity with request code 1; the WeChat button goes through
        // loginToWechat.
        if (id == R.id.btn_login) {
            Intent intent = new Intent(this, LoginActivity.class);

            startActivityForResult(intent, 1);

        } else if (id == R.id.btn_wechat) {

            loginToWechat();

        }
    }

    private   void showProtocolDialog(){
        SweetAlertDialog dialog = new SweetAlertDialog(this, true);
        dialog.setTitleText("智享Home隐私政策");
        dialog.setLinkContentText("欢迎使用“智享Home”! 我们非常重视您的个人信息和隐私保护。在您使用“智享Home”服务之前，请仔细阅读《智享Home用户协议》和《智享Home隐私政策》，我们将严格按照经您同意的各项条款使用您的个人信息，以便为您提供更好的服务。");
        dialog.setCancelText("不同意");
        dialog.setCancelTextColor(getResources().getColor(R.color.mainTextColor));
        // Refusing kills the whole process, not just this activity, so the app cannot be used
        // without consent.
        dialog.setCancelClickListener(sweetAlertDialog -> {
            sweetAlertDialog.dismiss();
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        });

        dialog.setConfirmText("同意");
        dialog.setConfirmTextColor(getResources().getColor(R.color.mainColor));
        // Accepting records consent and clears the dialog flag, then initialises the UI kit with
        // buildUIKitOptions. After that it starts the same video and version check that initData
        // runs when consent already exists.
        dialog.setConfirmClickListener(sweetAlertDialog -> {
            SHUIKitImpl.getInstance().setUserAcceptPrivate();
            SHUIKitImpl.getInstance().setUserProtocolDialog(false);
            SHUIKit.init(getApplicationContext(),buildUIKitOptions());
            sweetAlertDialog.dismiss();
            playVideo();

            getIndexVideoInfo();


        });
        // The dialog is not cancelable, so the back key cannot dismiss it without a choice.
        dialog.setCancelable(false);
        dialog.show();
    }

    private UIKitOptions buildUIKitOptions(){
        // Debug mode and logging are turned off, and each listed SDK and push service is enabled
        // for SHUIKit.init.
        UIKitOptions options = new UIKitOptions();
        options.isDebug = false;
        options.showLog = false;
        options.initSmartRefreshLayout = true;
        options.enablePushService = true;
        options.enableSbk = true;
        options.initEZOpenSDK = true;
        options.initTencentBugly = true;
        options.initKookongSDK = true;
        options.initIflytekSDK = true;
        options.initUMengSDK = true;
        return  options;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // When DelayedClickUtil.isFastClick returns true, the press is consumed with a toast.
        // Otherwise the websocket is closed, every stacked activity and this one are finished, and
        // the key still reaches super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (DelayedClickUtil.isFastClick()) {
                ToastUtils.showToast(this, R.string.text_again_exit);
                return true;
            } else {
                WsManager.getInstance().disconnect();
                Activitystack.finishAll();
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void loginToWechat() {
        // The WeChat API is created and registered with the app id on every attempt.
        final IWXAPI wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxapi.registerApp("YOUR_WECHAT_APP_ID");
        //检查是否已安装微信
        if (wxapi.isWXAppInstalled()) {

            // Unregistering the earlier receiver first keeps repeated taps from leaving several
            // receivers that would each run thirdPartyLogin for one broadcast.
            if (receiver != null) {
                LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
            }
            receiver = new MyReceiver();
            IntentFilter filter = new IntentFilter();
            // Both actions are prefixed with the package name, and MyReceiver compares against the
            // same strings.
            filter.addAction(getPackageName() + ".wechat.success");
            filter.addAction(getPackageName() + ".wechat.fail");
            // Registered with the app's local broadcasts, so other apps cannot deliver these actions.
            LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);


            // The snsapi_userinfo scope requests profile access, and WeChat returns the state
            // value unchanged with its response; the result is expected as one of the two
            // broadcasts registered above.
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_smarthomeapp";
            wxapi.sendReq(req);

        } else {
            ToastUtils.showToastLong(this, R.string.text_install_wechat);
        }
    }

    /**
     * Passes the profile to UserService.thirdPartLogin, whose argument order puts userType before
     * loginType. A success with a non-empty session id saves the user, binds push to the user id
     * and replaces this screen with MainKitActivity. An empty session id leaves the user here with
     * no message.
     */
    private void thirdPartyLogin(final String openid,
                                 final String userName, final int loginType, final int userType, final String headimgurl) {


        UserService.getInstance().thirdPartLogin(openid, userName, userType, loginType, headimgurl, new LoginCallBack() {
            @Override
            public void onSuccess(AppUserInfoBean baseDataBean) {
                if (!TextUtils.isEmpty(baseDataBean.getData().getSessionId())) {
                    SHUIKitImpl.getInstance().saveAppUserInfo(baseDataBean.getData());
                    SHUIKitImpl.getInstance().pushBindAccount(String.valueOf(baseDataBean.getData().getUserId()));
                    start(MainKitActivity.class);
                    finish();
                }
            }

            @Override
            public void onError(Context context, AppUserInfoBean baseDataBean) {
                // Code 101 forwards every profile value to CheckPhoneActivity as extras, with
                // forgetPassword false; other error codes are ignored.
                if (baseDataBean.getCode() == 101) {
                    Intent intent = new Intent(VideoLoginActivity.this, CheckPhoneActivity.class);
                    intent.putExtra("openid", openid);
                    intent.putExtra("userName", userName);
                    intent.putExtra("type", loginType);
                    intent.putExtra("userType", userType);
                    intent.putExtra("headimgurl", headimgurl);
                    intent.putExtra("forgetPassword", false);
                    startActivity(intent);
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                // Codes 29 and 117 go to signOutView with the server message, and 100 shows a
                // generic server-error toast; any other failure is silent.
                if (code == 29 || code == 117) {
                    signOutView(errorMsg);
                }else if(code==100){
                    ToastUtils.showToastLong(VideoLoginActivity.this.context,
                            getString(R.string.text_server_error));
                }
            }
        });


    }

    public class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // An intent with no action is dropped before the equals checks, which would throw on a
            // null action.
            if (intent == null || intent.getAction() == null) {
                return;
            }
            if (intent.getAction().equals(getPackageName() + ".wechat.fail")) {
                ToastUtils.showToastLong(VideoLoginActivity.this, R.string.text_fail_to_login_by_wechat);

            } else if (intent.getAction().equals(getPackageName() + ".wechat.success")) {
                String openid = intent.getStringExtra("openid");
                String nickname = intent.getStringExtra("nickname");
                String headimgurl = intent.getStringExtra("headimgurl");

                // A WeChat login is sent as loginType 2 and userType 1, with the nickname as the
                // user name.
                thirdPartyLogin(openid, nickname, 2, 1, headimgurl);

            }
        }
    }

    @Override
    protected void onDestroy() {

        // The receiver is unregistered before super.onDestroy so that no broadcast reaches a
        // destroyed activity.
        if (receiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        }

        super.onDestroy();

    }

    @Override
    protected boolean useSwipeLayout() {
        return false;
    }

    @Override
    protected void finishAnim() {
    }

    /**
     * The screen enters and exits with the push-down animations.
     */
    @Override
    protected int enterAnim() {
        return R.anim.push_down_in;
    }

    @Override
    protected int exitAnim() {
        return R.anim.push_down_out;
    }


    /**
     * Requests the video info with argument 1, then compares the server version with the one
     * stored in MMKV; a null body or data, an error and a failure all leave things unchanged.
     */
    private void getIndexVideoInfo(){
        UserService.getInstance().getIndexVideoInfo(1, new GetVideoInfoCallBack() {
            @Override
            public void onSuccess(GetVideoInfoBean baseDataBean) {
                if(baseDataBean!= null && baseDataBean.getData()!= null){
                    int localVersion = MMKV.defaultMMKV().getInt("LoginVideoVersion",-1);
                    File local = new File(ConstantUtil.LOGIN_VIDEO_PATH + "local_login_video.mp4");

                    // A download starts when no version is stored (default -1), when the server
                    // version is higher, or when the active file is missing. Stored 3 with server
                    // 4 downloads; stored 4 with server 4 and the file present only logs.
                    if(localVersion < 0 || localVersion < baseDataBean.getData().getVersion() || !local.exists()){
                        downloadLoginVideo(baseDataBean.getData().getVideoUrl(), baseDataBean.getData().getVersion());
                    }else{
                        LogUtil.e("登录视频是最新的，不需要下载");
                    }
                }

            }

            @Override
            public void onError(Context context, GetVideoInfoBean baseDataBean) {

            }

            @Override
            public void onFailure(int code, String errorMsg) {

            }
        });
    }

    /**
     * An empty URL shows a toast and returns with the stored version unchanged, so the next check
     * tries again.
     */
    private void downloadLoginVideo(String videoPath, final int videoVersion){
        if(TextUtils.isEmpty(videoPath)){
            ToastUtils.showToast(this,"视频的url为空");
            return;
        }
        FileFidBean fileFidBean = new FileFidBean();
        fileFidBean.setUrl(videoPath);
        fileFidBean.setFilePath(ConstantUtil.LOGIN_VIDEO_PATH);
        // The download goes to a temp name beside the active file instead of overwriting it. The
        // version is stored as soon as the download succeeds, before ChangeLoginVideoFileName
        // copies the temp file into place.
        fileFidBean.setFileName("local_login_video_temp.mp4");
        CommonService.getInstance().downloadFile(this, fileFidBean, new FileFidCallBack() {
            @Override
            public void onSuccess(FileFidBean fileFidBean) {
                MMKV.defaultMMKV().putInt("LoginVideoVersion",videoVersion);
            }

            @Override
            public void onError(Context context, Exception e) {

            }


            @Override
            public void onError(Context context, String errorMsg) {

            }

            @Override
            public void onFailure(int code, String errorMsg) {

            }
        });
    }

    private void ChangeLoginVideoFileName(){

        String localPath = ConstantUtil.LOGIN_VIDEO_PATH + "local_login_video" + ".mp4";
        File local = new File(localPath);
        File temp = new File(ConstantUtil.LOGIN_VIDEO_PATH  + "local_login_video_temp.mp4");
        // Does nothing unless a downloaded temp file is waiting.
        if(!temp.exists()){
            return;
        }
        // The old file is deleted before the copy. If copyFile then throws, the active file is
        // gone and the temp file stays: playVideo falls back to the bundled video,
        // getIndexVideoInfo downloads again because the file is missing, and the next completion
        // retries the copy.
        if(local.exists()){
            local.delete();
        }
        try {
            FileUtil.copyFile(temp,localPath);
            temp.delete();
        }catch (IOException e){
            e.printStackTrace();
        }

    }
}
