/*
 * Sets up the smart-home UI kit once per process and then serves as the shared access point for
 * login state, push, notifications, third-party SDKs and user data. init reads the current process
 * name to decide how far to go: a ":channel" process stops at once, a ":ps" plugin process gets
 * AutoSize and plugin setup only, and the main process also starts push, refresh-layout defaults,
 * SDKs and analytics. Most of this waits until the user has accepted the privacy terms. User info
 * is cached in a field and backed by a multi-process MMKV store that init opens, so the store
 * getters and setters need init to have run first. reLoginIfNeed feeds a LiveData that callers
 * watch through observerReLogin.
 */
package com.pelreren.iehp.smart.shkit;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.garrozo.iehp.pelreren.iehp.websocket.ForegroundCallbacks;
import com.garrozo.iehp.pelreren.iehp.websocket.WsManager;
import com.garrozo.iehp.pelreren.iehp.websocket.WsStatus;
import com.android.pelreren.iehp.imageloader.loader.ImageLoader;
import com.syvito.utils.PluginManager;
import com.pelreren.iehp.smart.shkit.activity.MainKitActivity;
import com.pelreren.iehp.smart.shkit.activity.linkage.LinkageEventHelper;
import com.pelreren.iehp.smart.shkit.autosize.AutoSizeCompat;
import com.pelreren.iehp.smart.shkit.autosize.AutoSizeConfig;
import com.pelreren.iehp.smart.shkit.bean.GetAuthBean;
import com.pelreren.iehp.smart.shkit.callback.GetAuthCallBack;
import com.pelreren.iehp.smart.shkit.constant.ConstantUtil;
import com.pelreren.iehp.smart.shkit.eventbus.InfoClearEvent;
import com.pelreren.iehp.smart.shkit.eventbus.plugin.AppInfoChangeEvent;
import com.pelreren.iehp.smart.shkit.fragments.HomePageFragment;
import com.pelreren.iehp.smart.shkit.util.AppUtils;
import com.pelreren.iehp.smart.shkit.util.ProcessNameUtil;
import com.pelreren.iehp.smart.shkit.util.SPUtil;
import com.pelreren.iehp.smart.shkit.util.changeEnvironment.EnvironmentUtil;
import com.pelreren.iehp.smart.shkit.view.RefreshLottieHeader;
import com.pelreren.iehp.smart.shlib.SHSDK;
import com.pelreren.iehp.smart.shlib.bean.AppUserInfoBean;
import com.pelreren.iehp.smart.shlib.bean.AuthBean;
import com.pelreren.iehp.smart.shlib.callback.AuthCallBack;
import com.pelreren.iehp.smart.shlib.callback.LoginCallBack;
import com.pelreren.iehp.smart.shlib.callback.QueryUserInfoCallBack;
import com.pelreren.iehp.smart.shlib.constants.ConstantUrl;
import com.pelreren.lib3.config.CommonLibConfig;
import com.pelreren.iehp.smart.shlib.http.HttpClient;
import com.pelreren.iehp.smart.shlib.service.LinkService;
import com.pelreren.iehp.smart.shlib.service.UserService;
import com.hzy.tvmao.KookongSDK;
import com.iflytek.cloud.SpeechUtility;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import xiaofei.library.hermeseventbus.HermesEventBus;

public final class SHUIKitImpl {
    private static final String MULTI_PROCESS_MMKV_ID = "MULTI_PROCESS_MMKV_ID";
    private static final String KEY_USER_ACCEPT_PRIVATE = "KEY_USER_ACCEPT_PRIVATE";

    /**
     * Created lazily by getInstance; every caller shares this one object.
     */
    private static SHUIKitImpl mInstance = null;

    public UIKitOptions mOptions;
    private Context mContext;
    // 重新登录的结果
    private MutableLiveData<NetResult> reLoginLiveData = new MutableLiveData<>();
    /**
     * True while a re-login request is running, which stops reLoginIfNeed from sending a second
     * one.
     */
    private boolean gettingLogin = false;

    private SHUIKitImpl() {
    }

    /**
     * Clears the running flag. Passing true also posts null, so a later reLoginIfNeed treats the
     * held result as gone and can log in again even after an earlier SUC.
     */
    public void resetGettingLogin(boolean setNull) {
        gettingLogin = false;
        if (setNull)
            reLoginLiveData.postValue(null);
    }

    public static SHUIKitImpl getInstance() {
        if (mInstance == null)
            synchronized (SHUIKitImpl.class) {
                if (mInstance == null)
                    mInstance = new SHUIKitImpl();
            }
        return mInstance;
    }

    /**
     * Stored through SPUtil with a default of false, so a new install counts as not accepted;
     * mContext must already be set by init.
     */
    public boolean hasUserAcceptPrivate() {
        return SPUtil.getBoolean(mContext, KEY_USER_ACCEPT_PRIVATE, false);
    }

    public void setUserAcceptPrivate() {
        SPUtil.putBoolean(mContext, KEY_USER_ACCEPT_PRIVATE, true);
    }

    public void init(Context context) {
        init(context, new UIKitOptions());
    }

    private boolean appInited = false;
    private boolean mmkvInited = false;

    /**
     * Call this from the Application. Lines below cast the passed context itself to Application,
     * so a plain Activity or service context would throw ClassCastException.
     */
    public void init(Context context, UIKitOptions uiKitOptions) {
        // Keeps the application context so the singleton never holds on to an Activity.
        mContext = context.getApplicationContext();
        mOptions = uiKitOptions;

        // Every branch below depends on this name's suffix, so the same method does different work
        // in each process.
        String currentProcessName = getCurProcessName(context);

        //push进程不初始化
        if (currentProcessName.endsWith(":channel")) {
            return;
        }

        //插件进程初始化Autosize
        if (currentProcessName.endsWith(":ps")) {
            // This sits before the appInited check, so AutoSize is set up again each time init
            // runs in the plugin process.
            AutoSizeConfig.getInstance().setLog(mOptions.isDebug).init((Application) context.getApplicationContext()).setUseDeviceSize(false);
        }

        // appInited only turns true at the end of the main-process path. In the plugin process, or
        // before privacy is accepted, it stays false, so a second init call, for example after the
        // user accepts, repeats the shared steps below.
        if (appInited) return;

        //都要初始化的init
        SHSDK.init(context);
        // A separate guard because the shared steps can run more than once; MMKV is initialized
        // and the shared store opened only on the first pass.
        if (!mmkvInited) {
            //以多进程模式初始化插件共享的mmkv
            mmkvInited = true;
            MMKV.initialize(context);
            pluginMMKV = MMKV.mmkvWithID(MULTI_PROCESS_MMKV_ID, MMKV.MULTI_PROCESS_MODE);
        }

        //初始化判断环境的内容
        int environmentMode = MMKV.defaultMMKV().getInt("CUR_ENVIRONMENT_MODE", 2);
        if (environmentMode == 0) {
            EnvironmentUtil.initCustomUrl(context);
        } else {
            if (environmentMode < 0 || environmentMode > 6)
                environmentMode = 2;
            SHSDK.setDebugMode(mOptions.isDebug, environmentMode);
        }
        // Runs after the environment choice, so when the server setting is present its three base
        // URLs are the last ones written.
        applyServerSetting();

        // 用户还没同意隐私协议,到此结束初始化
        if (!hasUserAcceptPrivate())
            return;

        //需要同意隐私协议才能初始化的init
        SHSDK.setShowLog(mOptions.showLog);

        // Crash collection is skipped in the plugin process. getCrashData only installs the crash
        // handler when ConstantUrl.isDebug is true.
        if (!currentProcessName.endsWith(":ps") && mOptions.initTencentBugly) {
            setTencentBugly();
            getCrashData();
        }

        PluginManager.init((Application) context.getApplicationContext());
        // The empty init call exists to load the class. Loading it creates the static instance,
        // whose constructor registers for InfoClearEvent.
        InfoClearInstance.init();

        if (currentProcessName.endsWith(":ps")) {
            return;
        }

        //主进程初始化的东西
        isOpenPush = mOptions.enablePushService;
        if (mOptions.enablePushService)
            SdkInitHelper.getInstance().asyncInitPush((Application) context);
        if (mOptions.initSmartRefreshLayout)
            initSmartRefreshLayout();
        if (mOptions.initEZOpenSDK)
            SdkInitHelper.getInstance().asyncInitEZ((Application) context);
        if (mOptions.initIflytekSDK)
            SdkInitHelper.getInstance().asyncInitSpeech();
        if (mOptions.initKookongSDK)
            SdkInitHelper.getInstance().asyncInitKooKong();
        if (mOptions.initUMengSDK) {
            UMConfigure.init((Application) context, UMConfigure.DEVICE_TYPE_PHONE, null);
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
            UMConfigure.setLogEnabled(false);
        }
        LinkageEventHelper.INSTANCE.init();

        //最后初始化image loader
        ImageLoader.init(context);

        // IS_BACKSTAGE starts counting only from this point, so activities started before init are
        // not counted.
        ActivityLifecycleCallbacksImpl lifecycleCallbacks = new ActivityLifecycleCallbacksImpl();
        ((Application) context).registerActivityLifecycleCallbacks(lifecycleCallbacks);
        appInited = true;
    }

    private static String getCurProcessName(Context context) {
        return ProcessNameUtil.getCurrentProcessName(context);
    }

    public static boolean isPluginProcess(Context context) {
        String currentProcessName = getCurProcessName(context);
        return currentProcessName.endsWith(":ps");
    }

    public void reLoginIfNeed() {
        boolean gotLogin = false;
        // A login is only tried when the app is in online mode, privacy is accepted, and a stored
        // user has a non-empty session id. These checks read the shared MMKV, so init must have
        // run.
        if (getInstance().getOnlineModeFlag() && hasUserAcceptPrivate() && getAppUserInfo() != null && !TextUtils.isEmpty(getAppUserInfo().getSessionId())) {
            NetResult result = reLoginLiveData.getValue();
            // Once a result is held, no new login starts, including after SUC, until
            // resetGettingLogin(true) clears it.
            if (result == null && !gettingLogin) {
                gotLogin = true;
                gettingLogin = true;
                // The request runs on the single-thread executor, so re-logins never overlap. Each
                // callback clears the running flag before posting its result.
                AppThreadPoolExecutor.getExecutorSingleServiceInstance().execute(() -> UserService.getInstance().login("0", getAppUserInfo().getPhone(), getAppUserInfo().getSessionId(), "9", new LoginCallBack() {

                    @Override
                    public void onSuccess(AppUserInfoBean appUserInfoBean) {
                        resetGettingLogin(false);
                        // Clearing comes before saving, because clearing afterwards would delete
                        // the new data. If the clear event reaches InfoClearInstance late and
                        // nulls the cache, getAppUserInfo simply reads the saved data back from
                        // MMKV.
                        getInstance().clearAppUserInfo();
                        getInstance().saveAppUserInfo(appUserInfoBean.getData());
                        reLoginLiveData.postValue(new NetResult(0, "", Result.SUC));
                    }

                    @Override
                    public void onError(Context context, AppUserInfoBean bean) {
                        resetGettingLogin(false);
                        // Carries the server's code and message so observers can tell a rejected
                        // login apart from a transport failure.
                        reLoginLiveData.postValue(new NetResult(bean.getCode(), bean.getMsg(), Result.ERROR));
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        resetGettingLogin(false);
                        reLoginLiveData.postValue(new NetResult(code, msg, Result.ERROR));
                    }
                }));
            }
        }
        // Whenever no login was started and none is running, ERROR is posted unless the held
        // result is already SUC.
        // Example: after an earlier success observers keep SUC; after an earlier error, or with no
        // user session, they get a fresh ERROR.
        NetResult result = reLoginLiveData.getValue();
        if (!gotLogin && !gettingLogin && (result == null || result.result != Result.SUC)) {
            reLoginLiveData.postValue(new NetResult(0, "", Result.ERROR));
        }
    }

    /**
     * Runs the check before subscribing. LiveData hands its current value to a newly active
     * observer, so a result that is already held arrives at once.
     */
    public void observerReLogin(LifecycleOwner lifecycleOwner, Observer<NetResult> observer) {
        reLoginIfNeed();
        reLoginLiveData.observe(lifecycleOwner, observer);
    }

    public enum Result {SUC, ERROR,
        FAILED}

    /**
     * Value posted to re-login observers. Both success and the no-attempt ERROR use code 0 and an
     * empty message, so callers must read result, not code.
     */
    public static class NetResult {
        public int code;
        public String msg;
        public Result result;

        NetResult(int code, String msg, Result result) {
            this.code = code;
            this.msg = msg;
            this.result = result;
        }
    }

    /**
     * These waits go to SdkInitHelper. The matching async init is only started by init in the main
     * process when its option is on.
     */
    public void waitForEZInit() {
        SdkInitHelper.getInstance().waitForEZInit();
    }

    public void waitForKooKongInit() {
        SdkInitHelper.getInstance().waitForKooKongInit();
    }

    public void waitForSpeechInit() {
        SdkInitHelper.getInstance().waitForSpeechInit();
    }

    public boolean isOpenPush() {
        return isOpenPush;
    }

    /**
     * Set from the options in init and set true when an account bind succeeds.
     */
    private boolean isOpenPush;
    /**
     * Set by the register callbacks and cleared when an account unbind succeeds.
     */
    private boolean isRegisterPushSuccess;

    public boolean isRegisterPushSuccess() {
        return isRegisterPushSuccess;
    }

    public void setRegisterPushSuccess(boolean isRegisterPushSuccess) {
        this.isRegisterPushSuccess = isRegisterPushSuccess;
    }

    /**
     * Sets global defaults that any SmartRefreshLayout without its own header or footer picks up:
     * a Lottie header with white and app-main colors, and a classic footer that moves with the
     * content.
     */
    private void initSmartRefreshLayout() {
        //全局设置（优先级最低）
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.white, R.color.appMainColor);//全局设置主题颜色
                RefreshLottieHeader header = new RefreshLottieHeader(context);
                return header;
            }
        });
        //设置全局的Footer构造器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //指定为经典Footer
                return new ClassicsFooter(context).setSpinnerStyle(SpinnerStyle.Translate).setAccentColorId(R.color.appMainColor);
            }
        });
    }
    /**
     * Reads the first line of /proc/<pid>/cmdline. String.trim drops characters at or below
     * U+0020, which includes the NUL padding that file contains. Any error is printed and the
     * method returns null, while the reader is always closed in finally.
     */
    private String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }

    private void getCrashData() {
        if (ConstantUrl.isDebug) {
            CrashHandler.getInstance().init(mContext);
        }
    }
    // region 推送SDK
    public static class InfoClearInstance {
        /**
         * Built when the class loads, and the constructor registers with EventBus right then;
         * InfoClearInstance.init exists only to cause that load.
         */
        private static InfoClearInstance instance = new InfoClearInstance();

        private InfoClearInstance() {
            EventBus.getDefault().register(this);
        }

        public static void init() {
        }

        @Subscribe
        public void onInfoClear(InfoClearEvent event) {
            getInstance().userInfoBean = null;
        }
    }
    /**
     * Filled by setPushService or initCloudChannel. The bind and unbind calls also fetch it from
     * PushServiceFactory if it is still null.
     */
    private CloudPushService mPushService;

    public void setPushService(CloudPushService cloudPushService) {
        this.mPushService = cloudPushService;
    }

    public CloudPushService getPushService() {
        return this.mPushService;
    }

    /**
     * 初始化云推送
     */
    private void initCloudChannel() {
        // 初始化推送服务
        PushServiceFactory.init(mContext);
        // The service must be stored before registerPush runs, because registerPush calls it
        // directly.
        mPushService = PushServiceFactory.getCloudPushService();
        registerPush();
    }

    /**
     * 向阿里云推送注册设备
     */
    public void registerPush() {
        // Needs mPushService to be set. The result is only recorded in isRegisterPushSuccess and
        // logged.
        mPushService.register(mContext, new CommonCallback() {
            /**
             * 注册成功回调
             */
            @Override
            public void onSuccess(String s) {
                isRegisterPushSuccess = true;
                Log.d("ALIYUN—registerPush", "初始化成功");
            }

            /**
             * 失败回调
             */
            @Override
            public void onFailed(String s, String s1) {
                isRegisterPushSuccess = false;
                Log.d("ALIYUN—registerPush", "初始化失败 -- errorcode:" + s + " -- errorMessage:" + s1);
            }
        });
    }

    //region web socket TAG
    public static int IS_BACKSTAGE = 0;
    private static class ActivityLifecycleCallbacksImpl implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            IS_BACKSTAGE++;

            Log.i("IS_BACKSTAGE", "onActivityStarted=" + IS_BACKSTAGE);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            IS_BACKSTAGE++;
            Log.i("IS_BACKSTAGE", "onActivityResumed=" + IS_BACKSTAGE);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            IS_BACKSTAGE--;
            Log.i("IS_BACKSTAGE", "onActivityPaused=" + IS_BACKSTAGE);
        }

        @Override
        public void onActivityStopped(Activity activity) {
            IS_BACKSTAGE--;
            Log.i("IS_BACKSTAGE", "onActivityStopped=" + IS_BACKSTAGE);
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }

    }
    //endregion

    /**
     * notification notify id
     */
    public void clearNotifications(Integer notifyId) {
        // Removes just the notification posted with this id, through the system
        // NotificationManager.
        NotificationManager notificationManager =
                (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(notifyId);
    }


    /**
     * 绑定推送账号
     */
    public void pushBindAccount(String thid) {
        //先等待初始化
        SdkInitHelper.getInstance().waitForPushInit();
        //传入账号id，并注册回调
        if (mPushService == null) {
            mPushService = PushServiceFactory.getCloudPushService();
        }
        mPushService.bindAccount(thid, new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                isOpenPush = true;
                Log.d("ALIYUN—pushBindAccount", "绑定成功");
            }

            @Override
            public void onFailed(String s, String s1) {
                Log.d("ALIYUN—pushBindAccount", "绑定失败");
            }
        });
    }

    /**
     * Waits for push init like bind. On success the registration flag is cleared, while a failure
     * is only logged.
     */
    public void pushUnbindAccount() {
        //先等待初始化
        SdkInitHelper.getInstance().waitForPushInit();
        if (mPushService == null) {
            mPushService = PushServiceFactory.getCloudPushService();
        }
        mPushService.unbindAccount(new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                isRegisterPushSuccess = false;
                Log.d("ALIYUN—unbindAccount", "解绑成功");
            }

            @Override
            public void onFailed(String s, String s1) {
                Log.d("ALIYUN—unbindAccount", "解绑失败");
            }
        });
    }


    /**
     * 清除当前通知栏所有通知。
     */
    public void clearAllNotifications() {
        //先等待初始化
        SdkInitHelper.getInstance().waitForPushInit();
        // Unlike bind and unbind, this uses mPushService without fetching it first, so a service
        // must already be stored.
        mPushService.clearNotifications();
    }
    // endregion

    public void setKookongSDK(String AppKey) {
        if (mContext != null) {
            KookongSDK.init(mContext, AppKey, "", 1);
            KookongSDK.setDebugMode(ConstantUrl.isDebug);
        } else {
            throw new IllegalStateException("SDK not initialized!");
        }
    }

    public void setSpeechUtility(String appId) {
        if (mContext != null) {
            // The app id is passed as an "appid=<id>" parameter string.
            SpeechUtility.createUtility(mContext, "appid=" + appId);
        } else {
            throw new IllegalStateException("SDK not initialized!");
        }
    }

    public Context getContext() {
        return mContext;
    }

    // region ----------------------------------------------------------plugin
    private MMKV pluginMMKV;

    /**
     * A version of 0 is ignored, so a missing version never overwrites a stored one. The getter
     * returns 26 when nothing has been stored.
     */
    public void saveNewestManagerVersion(int version) {
        if (version != 0)
            pluginMMKV.putInt("MANAGER_NEWEST_VERSION", version);
    }

    public int getNewestManagerVersion() {
        return pluginMMKV.getInt("MANAGER_NEWEST_VERSION", 26);
    }

    public Integer getFamilyPermission() {
        return pluginMMKV.getInt("GSH_KEY_FAMILY_PERMISSION", 0);
    }

    public void setFamilyPermission(Integer integer) {
        pluginMMKV.putInt("GSH_KEY_FAMILY_PERMISSION", integer);
    }

    public boolean isFamilyManager() {
        return getInstance().getFamilyPermission() == ConstantUtil.FamilyPermission.FAMILY_MANAGER;
    }

    private static final String KEY_USER_INFO = "gsh_appUserInfo";
    private AppUserInfoBean.DataBean userInfoBean;

    /**
     * Updates the memory cache and the stored Parcelable together, so other processes see the
     * change on their next load or refresh.
     */
    public void saveAppUserInfo(AppUserInfoBean.DataBean appUserInfoBean) {
        this.userInfoBean = appUserInfoBean;
        pluginMMKV.encode(KEY_USER_INFO, appUserInfoBean);
    }

    /**
     * Loads from MMKV only when the cache is empty. Returns null if no user has been saved.
     */
    public AppUserInfoBean.DataBean getAppUserInfo() {
        if (userInfoBean == null)
            userInfoBean = pluginMMKV.decodeParcelable(KEY_USER_INFO, AppUserInfoBean.DataBean.class);
        return userInfoBean;
    }

    /**
     * Always reloads from MMKV, for example to pick up a change written by another process.
     */
    public void refreshAppUserInfo() {
        userInfoBean = pluginMMKV.decodeParcelable(KEY_USER_INFO, AppUserInfoBean.DataBean.class);
    }

    /**
     * Needs a stored user, since getAppUserInfo must not be null. The change is saved and then
     * announced with AppInfoChangeEvent on HermesEventBus.
     */
    public void setCurFamilyId(long curFamilyId) {
        getAppUserInfo().setCurrentFamilyId(curFamilyId);
        saveAppUserInfo(getAppUserInfo());
        AppInfoChangeEvent event = new AppInfoChangeEvent();
        HermesEventBus.getDefault().post(event);
    }

    /**
     * Posts the clear event first, then drops the cache and the stored key, so listeners and later
     * reads both see no user.
     */
    public void clearAppUserInfo() {
        InfoClearEvent event = new InfoClearEvent();
        HermesEventBus.getDefault().post(event);
        userInfoBean = null;
        pluginMMKV.remove(KEY_USER_INFO);
    }

    public void setOnlineModeFlag(boolean onlineModeFlag) {
        pluginMMKV.putBoolean("isonline", onlineModeFlag);
    }

    /**
     * Defaults to true, so online mode applies until something stores false.
     */
    public boolean getOnlineModeFlag() {
        return pluginMMKV.getBoolean("isonline", true);
    }

    public void setGatewayIp(String gatewayIp) {
        pluginMMKV.putString("gateway_ip", gatewayIp);
    }

    public String getGatewayIp() {
        return pluginMMKV.getString("gateway_ip", "");
    }

    public void setCurrentFloorPosition(int index) {
        pluginMMKV.putInt("current_floor_position", index);
    }

    public int getCurrentFloorPosition() {
        return pluginMMKV.getInt("current_floor_position", 0);
    }
    // endregion

    /**
     * 第一次加载App
     */
    public boolean getFirstLoading() {
        // versionName keeps the value read here, so the upgrade check below still sees the old
        // version after setFirstLoading stores the new one. Example: stored A and package B gives
        // flag true plus an upgrade event; stored empty (new install) gives flag true and no
        // event; stored B gives the flag unchanged.
        String versionName = MMKV.defaultMMKV().getString("versionName", "");
        if (!versionName.equals(AppUtils.getPackageVersion(mContext))) {
            setFirstLoading(true);
        }
        if (!TextUtils.isEmpty(versionName) && !versionName.equals(AppUtils.getPackageVersion(mContext))) {
            MobclickAgent.onEvent(mContext, "public_sjapp", "全局_升级APP");
        }
        return MMKV.defaultMMKV().getBoolean("isFirstLoading", false);
    }

    public void setFirstLoading(boolean isFirstLoading) {
        MMKV.defaultMMKV().putBoolean("isFirstLoading", isFirstLoading);
        MMKV.defaultMMKV().putString("versionName", AppUtils.getPackageVersion(mContext));
    }

    public boolean getUserProtocolDialog() {
        // Same version check as getFirstLoading: a new package version sets the protocol flag back
        // to true and records the version.
        String versionName = MMKV.defaultMMKV().getString("userProtocolVersionName", "");
        if (!versionName.equals(AppUtils.getPackageVersion(mContext))) {
            setUserProtocolDialog(true);
        }
        return MMKV.defaultMMKV().getBoolean("userProtocol", false);
    }

    public void setUserProtocolDialog(boolean isOK) {
        MMKV.defaultMMKV().putBoolean("userProtocol", isOK);
        MMKV.defaultMMKV().putString("userProtocolVersionName", AppUtils.getPackageVersion(mContext));
    }

    // region app切回前台时调用reconnect()重连网关websocket
    public void initAppStatusListener() {
        // The cast works because init stores the application context. Call this only after init.
        ForegroundCallbacks.init((Application) mContext).addListener(new ForegroundCallbacks.Listener() {
            @Override
            public void onBecameForeground() {
                // app切到前台时再次进行尝试网关的websocket重连
                if ((WsManager.getInstance().getmStatus() != null) && (WsManager.getInstance().getmStatus() == WsStatus.CONNECT_FAIL)  && HomePageFragment.gatewayOnlineStatus == 1) {
                    WsManager.getInstance().reconnect();
                }
            }

            @Override
            public void onBecameBackground() {

            }
        });
    }
    // endregion

    /**
     * 授权账号信息
     */
    public void auth(String appId, String thirdToken, String tokenExpirationTime, GetAuthCallBack callBack) {
        // On success the app id and user/session are bound to HttpClient, and the user id is
        // written into the cached user info, which must exist. getUserInfo is then started, and
        // the caller's callback gets the ids. Errors and failures are only passed to the callback.
        LinkService.getInstance().auth(appId, thirdToken, tokenExpirationTime, new AuthCallBack() {
            @Override
            public void onSuccess(AuthBean authBean) {
                //登陆成功，并绑定对应的sessionId
                HttpClient.getInstance().setAppId(appId);
                HttpClient.getInstance().bind(authBean.getData().getUserId(), authBean.getData().getSessionId());
                getAppUserInfo().setUserId(authBean.getData().getUserId());
                getUserInfo();
                if (callBack != null) {
                    callBack.onSuccess(new GetAuthBean(authBean.getData().getUserId(), authBean.getData().getSessionId()));
                }
            }

            @Override
            public void onError(Context context, AuthBean bean) {
                if (callBack != null) {
                    callBack.onError(bean.getCode(), bean.getMsg());
                }
            }

            @Override
            public void onFailure(int i, String s) {
                if (callBack != null) {
                    callBack.onFailure(i, s);
                }
            }
        });
    }

    /**
     * 查询用户信息,保存后进入主页
     */
    private void getUserInfo() {
        // On a reply that has data, replaces the stored user and opens MainKitActivity. NEW_TASK
        // is needed because mContext is the application context. Errors and failures are ignored.
        UserService.getInstance().queryUserInfo(new QueryUserInfoCallBack() {
            @Override
            public void onSuccess(AppUserInfoBean appUserInfoBean) {
                if (appUserInfoBean != null && appUserInfoBean.getData() != null) {
                    clearAppUserInfo();
                    saveAppUserInfo(appUserInfoBean.getData());
                    Intent intent = new Intent(mContext, MainKitActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                }
            }

            @Override
            public void onError(Context context, AppUserInfoBean appUserInfoBean) {

            }

            @Override
            public void onFailure(int i, String s) {

            }
        });
    }

    /**
     * 用于Sdk退出后，解除与服务端的关联
     */
    public void unbindSDK() {
        // Binds user 0 and a null session to clear the server link, and deletes the stored
        // third-party token and expiry. Cached user info is kept.
        HttpClient.getInstance().bind(0L, null);
        MMKV.defaultMMKV().remove("thirdToken");
        MMKV.defaultMMKV().remove("tokenExpirationTime");
    }

    public static void cancelSize(Resources resources) {
        // Undoes AutoSize's changes to these resources.
        AutoSizeCompat.cancelAdapt(resources);
    }

    private void setTencentBugly() {
    }

    /**
     * Points the smart-home servers at the one the "community.server" setting names, if it is set.
     */
    private void applyServerSetting() {
        String setting = CommonLibConfig.SERVER_SETTING;
        if (TextUtils.isEmpty(setting)) {
            return;
        }
        // Each suffix is appended directly to the setting. Example: a setting "X" gives "Xsh",
        // "Xdfs" and "Xshh5", so any separator must already be part of the setting.
        ConstantUrl.IP_BASE_URL = setting + "sh";
        ConstantUrl.IP_BASE_SCENE_URL = setting + "dfs";
        ConstantUrl.IP_BASE_H5_URL = setting + "shh5";
    }
}
