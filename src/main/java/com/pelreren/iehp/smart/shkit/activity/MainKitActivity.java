/*
 * Hosts the main screen. Four tab fragments sit in a pager, and every switch goes through
 * checkTab, which animates the chosen Lottie icon and moves the pager. The activity also holds a
 * family drawer run by FamilyManagerVM, a floating window and an app update flow. initView builds
 * the pager and registers with EventBus. initData binds the online session, registers push,
 * creates work directories, checks the version when online and selects tab 0. Back, the close icon
 * and onDestroy share releaseResource for teardown.
 */
package com.pelreren.iehp.smart.shkit.activity;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.garrozo.iehp.pelreren.iehp.util.FileUtil;
import com.garrozo.iehp.pelreren.iehp.websocket.WsManager;
import com.syvito.base.HostApplication;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.SHUIKitImpl;
import com.pelreren.iehp.smart.shkit.activity.main.view.IHomeDrawer;
import com.pelreren.iehp.smart.shkit.activity.main.vm.FamilyManagerVM;
import com.pelreren.iehp.smart.shkit.activity.my.update.ApkFileUtil;
import com.pelreren.iehp.smart.shkit.activity.my.update.VersionUtil;
import com.pelreren.iehp.smart.shkit.adapter.CommonFragmentPagerAdapter;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.constant.ConstantUtil;
import com.pelreren.iehp.smart.shkit.eventbus.MsgEventBean;
import com.pelreren.iehp.smart.shkit.eventbus.SelectHomePageEvent;
import com.pelreren.iehp.smart.shkit.fragments.HomePageFragment;
import com.pelreren.iehp.smart.shkit.fragments.MyPageFragment;
import com.pelreren.iehp.smart.shkit.fragments.PlayFragment;
import com.pelreren.iehp.smart.shkit.fragments.ScenePageFragment;
import com.pelreren.iehp.smart.shkit.util.Activitystack;
import com.pelreren.iehp.smart.shkit.util.DateTimeUtil;
import com.pelreren.iehp.smart.shkit.util.DelayedClickUtil;
import com.pelreren.iehp.smart.shkit.util.DeviceUtils;
import com.pelreren.iehp.smart.shkit.util.ToastUtils;
import com.pelreren.iehp.smart.shkit.view.FloatWindow;
import com.pelreren.iehp.smart.shkit.view.NoScrollViewPager;
import com.pelreren.iehp.smart.shlib.SHSDK;
import com.pelreren.iehp.smart.shlib.bean.AppVersionInfo;
import com.pelreren.iehp.smart.shlib.bean.FileFidBean;
import com.pelreren.iehp.smart.shlib.bean.HomePageFamilyListBean;
import com.pelreren.iehp.smart.shlib.callback.CheckVersionCallBack;
import com.pelreren.iehp.smart.shlib.callback.FileFidCallBack;
import com.pelreren.iehp.smart.shlib.http.util.LogUtil;
import com.pelreren.iehp.smart.shlib.service.CommonService;
import com.pelreren.iehp.smart.shlib.service.UserService;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The IHomeDrawer calls, openDrawer and updateFamilyList, are passed straight on to
 * familyManagerVM.
 */
public class MainKitActivity extends BaseActivity implements IHomeDrawer {

    @BindView(R2.id.tv_home_text)
    TextView tvHomeText;
    @BindView(R2.id.tv_scene_text)
    TextView tvSceneText;
    @BindView(R2.id.tv_play_text)
    TextView tvPlayText;
    @BindView(R2.id.tv_me_text)
    TextView tvMeText;

    @BindView(R2.id.viewPage)
    NoScrollViewPager viewPage;

    /**
     * Built in initView and used by checkTab and onDestroy, so initView must run before either of
     * them.
     */
    private FamilyManagerVM familyManagerVM;

    @BindView(R2.id.iv_close_sdk)
    ImageView iv_close_sdk;


    @BindView(R2.id.vs_update)
    ViewStub vs_update;

    /**
     * These three stay null until initUpdateLayout inflates vs_update; downloadApp calls it first,
     * so onProgress can use progressText and progressBar.
     */
    RelativeLayout upgradwLayout;
    // 进度
    TextView progressText;
    ProgressBar progressBar;


    @BindView(R2.id.lav_home_view)
    LottieAnimationView lavHomeView;
    @BindView(R2.id.lav_scene_view)
    LottieAnimationView lavSceneView;
    @BindView(R2.id.lav_play_view)
    LottieAnimationView lavPlayView;
    @BindView(R2.id.lav_me_view)
    LottieAnimationView lavMeView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LogUtil.e("f main create ");
        // Window features must be requested before any content view is set, so this call comes
        // ahead of super.onCreate.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void generateView() {

        // The layout is set directly here, so getLayoutId returns 0.
        setContentView(R.layout.activity_main_commercial);
    }

    @Override
    protected boolean asyncInflate() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }


    @Override
    public void initView() {
        // 注册事件的接收者
        EventBus.getDefault().register(this);
        familyManagerVM = new FamilyManagerVM((DrawerLayout) findViewById(R.id.drawer_layout));
        iv_close_sdk.setVisibility(View.VISIBLE);
        setViewColorStatusBar(false, R.color.transparent);
        setStatusBarPlaceVisible(false);
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(HomePageFragment.newInstance());
        fragmentList.add(ScenePageFragment.newInstance());
        fragmentList.add(PlayFragment.newInstance());
        fragmentList.add(MyPageFragment.newInstance());

        CommonFragmentPagerAdapter mainTabAdapter = new CommonFragmentPagerAdapter(getSupportFragmentManager(), fragmentList);
        viewPage.setAdapter(mainTabAdapter);
        // With four pages and a limit of 3, every fragment stays within range of any current page,
        // so switching tabs keeps all four alive instead of recreating them.
        viewPage.setOffscreenPageLimit(3);
    }

    @Override
    public void initData() {
        // In online mode the SDK is bound with the stored user id and session id; onNewIntent
        // repeats this bind.
        if (SHUIKitImpl.getInstance().getOnlineModeFlag()) {
            SHSDK.bind(SHUIKitImpl.getInstance().getAppUserInfo().getUserId(), SHUIKitImpl.getInstance().getAppUserInfo().getSessionId());
        }
        if (SHUIKitImpl.getInstance().isOpenPush()) {
            // Push is registered only when enabled and not already registered, and the alias is
            // bound only when userInfo exists and its id renders as non-empty text.
            if (!SHUIKitImpl.getInstance().isRegisterPushSuccess()) {
                SHUIKitImpl.getInstance().registerPush();
                if (!(userInfo == null || TextUtils.isEmpty(String.valueOf(userInfo.getUserId())))) {
                    // 绑定别名，推送的时候通过别名发送。
                    SHUIKitImpl.getInstance().pushBindAccount(String.valueOf(userInfo.getUserId()));
                }
            }
        }

        // Both directories are created on every initData call.
        FileUtil.createDir(new File(ConstantUtil.AUTOPATH));
        FileUtil.createDir(new File(ConstantUtil.SCENEPATH));

        if (SHUIKitImpl.getInstance().getOnlineModeFlag()) {
            // The floating window is created only online and only when the voice status equals 2;
            // onRestart and onNewIntent use the same test.
            if (userInfo.getVoiceStatus() == 2) {
                FloatWindow.getInstance().createFloatView(this);
            }
            checkVersion();
        }
        // Selects tab 0 so the first page, its text and its icon start in the selected state.
        initMyTabLister();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(SelectHomePageEvent event) {
        // Only event number 0 is acted on; any other number is ignored.
        if (event.getNumber() == 0) {
            checkTab(0);
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {

        // A new intent re-binds the session and returns to tab 0. Offline, it hides the floating
        // window and shows a toast. Online, it shows the window for voice status 2 and reposts a
        // non-empty gatewayStatus extra as a MsgEventBean.
        if (SHUIKitImpl.getInstance().getOnlineModeFlag()) {
            SHSDK.bind(SHUIKitImpl.getInstance().getAppUserInfo().getUserId(), SHUIKitImpl.getInstance().getAppUserInfo().getSessionId());
        }
        checkTab(0);
        if (!SHUIKitImpl.getInstance().getOnlineModeFlag()) {
            FloatWindow.getInstance().setFloatViewVisibility(false);
            ToastUtils.showToastLong(this, R.string.is_not_network_mode, R.drawable.icon_hint_cry);
        } else {
            if (userInfo.getVoiceStatus() == 2) {
                FloatWindow.getInstance().setFloatViewVisibility(true);
            }
            if (!TextUtils.isEmpty(intent.getStringExtra("gatewayStatus"))) {
                // 发送事件
                EventBus.getDefault().post(new MsgEventBean(intent.getStringExtra("gatewayStatus")));
            }
        }
        super.onNewIntent(intent);
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Landscape sets fullscreen and portrait clears it; any other orientation value leaves the
        // flags unchanged. Exceptions are printed and swallowed.
        try {
            super.onConfigurationChanged(newConfig);
            // 检测屏幕的方向：纵向或横向
            if (this.getResources().getConfiguration().orientation
                    == Configuration.ORIENTATION_LANDSCAPE) {
                this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else if (this.getResources().getConfiguration().orientation
                    == Configuration.ORIENTATION_PORTRAIT) {
                this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onRestart() {
        // Pairs with onStop, which always hides the floating window, so the window shows again
        // only for voice status 2.
        if (userInfo.getVoiceStatus() == 2) {
            FloatWindow.getInstance().setFloatViewVisibility(true);
        }
        super.onRestart();
    }

    @Override
    protected void onStop() {
        FloatWindow.getInstance().setFloatViewVisibility(false);
        super.onStop();
    }

    private void initMyTabLister() {

        checkTab(0);
    }

    @Override
    protected void finishAnim() {

    }

    @OnClick({R2.id.tv_home_text, R2.id.tv_scene_text, R2.id.tv_play_text, R2.id.tv_me_text})
    public void onTabClick(View view) {
        // Each tab TextView must carry a String tag holding its index, 0 to 3; a missing or
        // non-numeric tag makes the cast or parseInt throw.
        checkTab(Integer.parseInt((String) view.getTag()));
    }

    private void checkTab(int position) {


        // The family drawer is usable only while the home tab is selected.
        familyManagerVM.setEnable(position == 0);
        // Each case logs its own analytics event and sets the status bar colour; case 2 does not
        // change the status bar placeholder.
        switch (position) {
            case 0:
                MobclickAgent.onEvent(this, "sy_dbdh", "首页_底部导航");
                setViewColorStatusBar(true, R.color.transparent);
                setStatusBarPlaceVisible(false);
                checkTabChange(tvHomeText, lavHomeView);
                break;
            case 1:
                MobclickAgent.onEvent(this, "cj_dbdh", "场景_底部导航");
                setViewColorStatusBar(true, R.color.transparent);
                setStatusBarPlaceVisible(false);
                checkTabChange(tvSceneText, lavSceneView);
                break;
            case 2:
                MobclickAgent.onEvent(this, "wz_dbdh", " 玩转_底部导航");
                setViewColorStatusBar(true, R.color.transparent);
                checkTabChange(tvPlayText, lavPlayView);
                break;
            case 3:
                MobclickAgent.onEvent(this, "wd_dbdh", "我的_底部导航");
                setViewColorStatusBar(true, R.color.transparent);
                setStatusBarPlaceVisible(false);
                checkTabChange(tvMeText, lavMeView);
                break;
            default:
                break;
        }
        // Jumps without a smooth scroll, and runs even when checkTabChange returned early.
        viewPage.setCurrentItem(position, false);
    }

    private void checkTabChange(TextView titleText, LottieAnimationView lottieAnimationView) {
        // Reselecting a tab does nothing to the icons, because its icon is no longer at progress
        // 0. For example, with home showing, tapping scene finds scene at 0, resets all four icons
        // and plays scene; tapping scene again finds it past 0 and returns.
        if (lottieAnimationView.getProgress() != 0f) {
            return;
        }
        tvHomeText.setSelected(false);
        tvSceneText.setSelected(false);
        tvPlayText.setSelected(false);
        tvMeText.setSelected(false);
        // All icons play at double speed, and every icon is cancelled and reset to 0 so only the
        // chosen one animates.
        lavHomeView.setSpeed(2.0f);
        lavSceneView.setSpeed(2.0f);
        lavPlayView.setSpeed(2.0f);
        lavMeView.setSpeed(2.0f);
        lavHomeView.cancelAnimation();
        lavHomeView.setProgress(0f);
        lavSceneView.cancelAnimation();
        lavSceneView.setProgress(0f);
        lavPlayView.cancelAnimation();
        lavPlayView.setProgress(0f);
        lavMeView.cancelAnimation();
        lavMeView.setProgress(0f);

        titleText.setSelected(true);
        // Old listeners are removed first so repeated selections do not stack listeners on the
        // same view.
        lottieAnimationView.removeAllAnimatorListeners();
        lottieAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Each run restarts from the first frame.
                lottieAnimationView.setProgress(0f);
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        lottieAnimationView.playAnimation();
    }

    /**
     * Animates the window alpha from one value to another over 500 ms, writing each value into the
     * window's layout params.
     */
    private void dimBackground(final float from, final float to) {

        final Window window = getWindow();
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(from, to);
        valueAnimator.setDuration(500);

        valueAnimator.addUpdateListener(animation -> {
            WindowManager.LayoutParams params = window.getAttributes();
            params.alpha = (Float) animation.getAnimatedValue();
            window.setAttributes(params);

        });
        valueAnimator.start();
    }

    @Override
    public void onBackPressed() {

        DelayedClickUtil.isFastClick();
        // Back does not navigate back: it tears down like the close icon, finishing every stacked
        // activity and exiting the plugin.
        releaseResource(true);
    }

    @OnClick(R2.id.iv_close_sdk)
    public void onCloseSDK() {
        releaseResource(true);
    }

    /**
     * Always destroys the floating window, disconnects the websocket and clears the stored user
     * info. Only when isFinish is true does it also finish all activities and exit the plugin.
     */
    private void releaseResource(boolean isFinish) {
        FloatWindow.getInstance().destroyFloatView();
        WsManager.getInstance().disconnect();
        SHUIKitImpl.getInstance().clearAppUserInfo();
        if (isFinish) {
            Activitystack.finishAll();
            HostApplication.exitPlugin(false);
        }

    }

    @Override
    protected void onDestroy() {
        // Passes false, so teardown during destruction does not finish the activity stack or exit
        // the plugin again.
        releaseResource(false);
        SHUIKitImpl.getInstance().resetGettingLogin(true);
        // 解绑定
        EventBus.getDefault().unregister(this);
        familyManagerVM.destroy();
        super.onDestroy();
    }

    @Override
    protected boolean useSwipeLayout() {
        return true;
    }

    @Override
    protected void setDefaultBackGround() {
    }

    @Override
    protected int enterAnim() {
        return R.anim.icon_alpha_in;
    }

    @Override
    protected int exitAnim() {
        return R.anim.icon_alpha_out;
    }


    /**
     * 检出升级
     */
    public void checkVersion() {
        String osType = "3";
        // The fixed OS type string and the current version name are sent to the version check.
        UserService.getInstance().checkVersion(osType, DeviceUtils.getVersionName(this), new CheckVersionCallBack() {
            @Override
            public void onSuccess(AppVersionInfo bean) {
                if (bean != null && bean.getData() != null) {
                    // For force value 1, a true MMKV flag stored under the version string skips
                    // the prompt; any other force value always reaches VersionUtil.
                    if (bean.getData().getForce() == 1) {
                        boolean flag = MMKV.defaultMMKV().getBoolean(bean.getData().getVersion(), false);
                        if (flag) {
                            // 已经点了升级选项
                            return;
                        }
                    }
                    // 提示是否升级
                    new VersionUtil().checkVersion(MainKitActivity.this, 0, bean.getData(), new VersionUtil.CheckVersionResultListener() {
                        @Override
                        public void onNoNewVersion() {
                        }

                        @Override
                        public void onUpgradeVersion() {

                            // Without a download URL the upgrade stops with a failure toast.
                            if (TextUtils.isEmpty(bean.getData().getUrl())) {
                                ToastUtils.showToast(context, R.string.download_fail);
                                return;
                            }
                            // A cached APK is reused when its name has a dot and the text before
                            // the last dot passes the 24-hour check: for stamp.apk, "stamp" is the
                            // time that is tested. If the check fails or the file is gone, the
                            // directory is cleared and a fresh download starts.
                            String apkName = ApkFileUtil.getFileNameFromDirectory(ConstantUtil.APKPATH);
                            if (!TextUtils.isEmpty(apkName) && apkName.contains(".")) {
                                String apkPath = ConstantUtil.APKPATH + apkName;
                                String apkTime = apkName.substring(0, apkName.lastIndexOf("."));
                                if (DateTimeUtil.compareTimeLessThan24(apkTime) && FileUtil.isExistFile(apkPath)) {
                                    DeviceUtils.installAPK(context, new File(apkPath));
                                } else {
                                    // 如果是过期的apk，则删除或者不存在则下载
                                    ApkFileUtil.deleteAPKFile(ConstantUtil.APKPATH);
                                    downloadApp(bean.getData().getUrl());
                                }
                            } else {
                                downloadApp(bean.getData().getUrl());
                            }
                        }

                        @Override
                        public void onNoUpgradeVersion() {

                        }

                        @Override
                        public void onOther(String msg) {
                            ToastUtils.showToast(MainKitActivity.this, msg);
                        }
                    });
                }
            }

            @Override
            public void onError(Context context, AppVersionInfo errorInfo) {
                ToastUtils.showToast(MainKitActivity.this, errorInfo.getMsg());

            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                // Codes 29 and 117 lead to the sign-out view and 100 to a network error toast;
                // other codes are ignored.
                switch (errorCode) {
                    case 29:
                    case 117:
                        signOutView(errorMsg);
                        break;
                    case 100:
                        ToastUtils.showToastLong(context, getString(R.string.net_error));
                        break;
                }
            }
        });
    }

    /**
     * 初始化升级视图
     */
    private void initUpdateLayout() {
        // A ViewStub can be inflated only once, so the null check makes later downloads reuse the
        // views found the first time.
        if (progressText == null || upgradwLayout == null) {
            View view = vs_update.inflate();
            progressText = view.findViewById(R.id.tv_upgrade_progress);
            upgradwLayout = view.findViewById(R.id.rl_upgrade_progress);
            progressBar = view.findViewById(R.id.progressBar);
        }
    }

    /**
     * 升级下载
     */
    private void downloadApp(String url) {

        this.initUpdateLayout();
        // 下载更新
        String timeStr = DateTimeUtil.getTimeStamp();
        ApkFileUtil.createFile(timeStr);
        String apkTempName = timeStr + ".apk_temp";
        FileFidBean fileFidBean = new FileFidBean();
        fileFidBean.setUrl(url);
        fileFidBean.setFilePath(ConstantUtil.APKPATH);
        fileFidBean.setFileName(apkTempName);
        CommonService.getInstance().downloadFile(this, fileFidBean, new FileFidCallBack() {

            @Override
            public void onSuccess(FileFidBean bean) {
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                // After inflation, setVisibility on the stub applies to the inflated layout, so
                // each failure path hides the progress view.
                vs_update.setVisibility(View.GONE);
                ToastUtils.showToast(MainKitActivity.this, R.string.download_fail);
            }

            @Override
            public void onError(Context context, String error) {
                vs_update.setVisibility(View.GONE);
                ToastUtils.showToast(MainKitActivity.this, R.string.download_fail);
            }

            @Override
            public void onError(Context context, Exception e) {
                vs_update.setVisibility(View.GONE);
                ToastUtils.showToast(MainKitActivity.this, R.string.download_fail);
            }

            @Override
            public void onProgress(int progress) {
                // For example, 42 shows as "42%" and sets the bar to 42.
                progressText.setText(String.valueOf(progress).concat("%"));
                progressBar.setProgress(progress);
                // At 100 the view is hidden and the temp file renamed. The APK name is read back
                // from the directory and installed; install errors are printed, not shown.
                if (progress == 100) {
                    // 文件下载完毕，删除临时标志并将文件名称将其修改
                    vs_update.setVisibility(View.GONE);
                    ApkFileUtil.renameFile(ApkFileUtil.updateTempFile);
                    String apkName = ApkFileUtil.getFileNameFromDirectory(ConstantUtil.APKPATH);
                    String apkPath = ConstantUtil.APKPATH + apkName;
                    try {
                        DeviceUtils.installAPK(MainKitActivity.this, new File(apkPath));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
            }
        });
    }


    @Override
    public void openDrawer() {
        // The drawer is opened through familyManagerVM, which owns the DrawerLayout passed in
        // initView.
        familyManagerVM.openDrawer();
    }


    @Override
    public void updateFamilyList(List<? extends HomePageFamilyListBean.DataBean.ListBean> data) {
        familyManagerVM.updateFamilyList(data);
    }
}
