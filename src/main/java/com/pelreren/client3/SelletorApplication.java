/*
 * Process-wide hub reached through the static Instance(). onCreate sets up key-value storage, the
 * environment and server addresses, registers a lifecycle counter and restores the stored user
 * into memory and HttpUtil; it runs init only once the agreement flag is set. The user lives in
 * two places, the in-memory userInfo and a JSON copy in private preferences. The static getters
 * read the stored copy, while setAndSaveUserInfo, saveSessionId and saveMobile write to it. A list
 * of activities, pruned on destroy, is what logout, restart and the main-page helpers finish in
 * bulk.
 */
package com.pelreren.client3;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.OSS;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.pelreren.client3.door.bluetooth.InitLiFangSdk;
import com.pelreren.client3.door.bluetooth.InitLopeSdk;
import com.pelreren.client3.door.bluetooth.InitScreenOnOffOpen;
import com.pelreren.client3.index.model.DesKeyResult;
import com.pelreren.client3.index.model.IndexConfig;
import com.pelreren.client3.index.model.SPUtils;
import com.pelreren.client3.linphone.LinPhoneSDK;
import com.pelreren.client3.main.model.NewHomePageResult;
import com.pelreren.client3.main.model.home.UserAdModel;
import com.pelreren.client3.user.model.UserInfo;
import com.pelreren.client3.util.MMKVUtil;
import com.pelreren.client3.util.environment.ChangeEnvironmentActivity;
import com.pelreren.client3.util.eventUtil.EventMap;
import com.pelreren.client3.util.eventUtil.PageEventHelper;
import com.pelreren.iehp.smart.shkit.SHUIKit;
import com.pelreren.iehp.smart.shkit.SHUIKitImpl;
import com.pelreren.iehp.smart.shkit.UIKitOptions;
import com.pelreren.lib3.config.CommonLibConfig;
import com.pelreren.lib3.config.SystemConfig;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.http.rsa.HttpUtil;
import com.pelreren.lib3.util.MD5Util;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: holds the logged-in user, the stack of open activities and the flags that
 * pages hand to each other (payment results, caches).
 */
public class SelletorApplication extends Application {

    /**
     * Set at the start of onCreate; every static helper that touches preferences or instance
     * fields throws NullPointerException if called before that.
     */
    private static SelletorApplication instance;

    /**
     * All user keys below, and the debug option, share this one private preferences file.
     */
    private static final String SP_NAME = "selletor_user";
    private static final String KEY_USER_INFO = "userInfo";
    private static final String KEY_NEED_GUIDE = "needGuide";
    private static final String KEY_DES_KEY = "desKey";
    private static final String KEY_DES_KEY_MD5 = "desKeyMd5";
    private static final String KEY_CHOSE_CITY_NAME = "choseCityName";
    private static final String KEY_DEBUG_OPTION = "debugOption";

    /**
     * Runtime permission sets for callers to request; the Android 12 set pairs the newer scan and
     * connect permissions with fine location.
     */
    public static final String[] PERMISSION_BLUE_TOOTH_ANDROID_12 = {
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION};
    public static final String[] PERMISSIONS_LOCATION = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    //H5 当前页面域名，授权弹框按域名记录
    public static String CurrentUrl = "";
    public String allCurrenUrl = "";
    private static String windowAddUrl;

    //统一支付结果
    public static boolean unifyPaySuc = false;
    public static boolean unifyPayCancel = false;
    public static boolean unifyPayExpired = false;
    /**
     * One-shot flag: paySuc sets it and usePaySuc clears it on the first read. isPaySuc is set at
     * the same time but usePaySuc does not reset it.
     */
    private static boolean paySucUnused = false;
    public boolean isPaySuc = false;
    //预缴活动 id
    public String infoId;

    public boolean isComplaintFunction = false;
    public OSS oss;
    /**
     * Created lazily by getmMediaPlayer and kept for reuse.
     */
    public MediaPlayer mMediaPlayer;

    private UserInfo userInfo;
    //首页数据缓存，切换房屋后首页先显示它
    private NewHomePageResult homePageResultCache;
    //开门弹框广告（taskChannel "03"）
    private List<UserAdModel> openDoorAdCache;
    /**
     * Memory only, so it is false again in each new process.
     */
    private boolean hasUpdateAppVersion = false;
    /**
     * Finished and cleared by closeAllActivity; entries also drop out when ActivityCounter sees
     * them destroyed, and addActivity ignores duplicates.
     */
    private final List<Activity> allActivity = new ArrayList<>();
    /**
     * Set on resume and cleared only when that same activity is destroyed, so it can still point
     * to a paused or stopped activity.
     */
    private Activity currentActivity;
    /**
     * Started minus stopped activities; above zero means some activity is visible.
     */
    private static int startedActivityCount = 0;

    public static SelletorApplication Instance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, because the stored-user read below and every static helper go through
        // instance.
        instance = this;
        // MMKV must be initialized before MMKVUtil.defaultMMKV can be read.
        MMKV.initialize(this);
        MMKVUtil.defaultMMKV = MMKV.defaultMMKV();
        ChangeEnvironmentActivity.Companion.initEnvironment(this);
        // Runs before init, so anything init starts sees the final addresses.
        applyServerSetting();
        // Registered in onCreate so the counter sees the very first activity; registering later
        // would miss starts and let stops drive the count below zero.
        registerActivityLifecycleCallbacks(new ActivityCounter());

        UserInfo stored = getUserInfoFromDb();
        if (stored != null) {
            userInfo = stored;
            // Restores the user and session that HttpUtil holds, so a stored login carries over to
            // a new process; with nothing stored they are left untouched.
            HttpUtil.USER_ID = "" + stored.getUserId();
            HttpUtil.SESSION_ID = stored.getSessionId();
        }
        // 同意隐私政策后才初始化，首次同意时由 IndexActivity 调用
        if (SPUtils.getBoolean(this, "isAgreeAgreement", false)) {
            init();
        }
    }

    /**
     * Points every server at the one the "community.server" setting names, if it is set.
     */
    private void applyServerSetting() {
        // The setting is joined with no separator, so it needs its own trailing slash: a value
        // ending in "/x/" yields "/x/api/", "/x/h5/", "/x/warranty/" and "/x/img/".
        String setting = CommonLibConfig.SERVER_SETTING;
        if (TextUtils.isEmpty(setting)) {
            return;
        }
        CommonLibConfig.SERVER_URL = setting + "api/";
        CommonLibConfig.H5_URL = setting + "h5/";
        CommonLibConfig.HOUSE_WARRANTY_SEVER_URL = setting + "warranty/";
        SystemConfig.IMG_SERVER = setting + "img/";
    }

    /**
     * 初始化应用（用户同意隐私政策之后）：网络请求、通讯密钥与埋点
     */
    public void init() {
        // Set up first, because loadDesKey sends a request through it right after.
        HttpClient.init(this);
        // 图片加载：GlideCache 的磁盘缓存目录（外部缓存目录/imageCache，二维码等也写在这里）随之建好
        Glide.get(this);
        loadDesKey();
        // 页面与点击埋点
        EventMap.init();
        PageEventHelper.INSTANCE.attach(this);
    }

    /**
     * Encrypted requests wait for this key (they answer -6 without it). The answer carries the key
     * wrapped in 3 + 5 filler characters, and its MD5.
     */
    private void loadDesKey() {
        HttpClient.get3desKey(IndexConfig.GET_DES_KEY_URL, new SimpleHttpListener<DesKeyResult>() {
            @Override
            public void onSucceed(DesKeyResult result) {
                String privateKey = result.getPrivateKey();
                // A length over 8 leaves at least one character after stripping: length 9 gives
                // substring(3, 4), one character, and length 12 gives substring(3, 7), four.
                if (result.getCode() == 0 && privateKey != null && privateKey.length() > 8) {
                    String key = privateKey.substring(3, privateKey.length() - 5);
                    // The key is taken only if its MD5 matches, in any letter case. On a mismatch
                    // or a failed request DES_KEY keeps its previous value, and nothing here
                    // retries.
                    if (MD5Util.getMD5Str(key).equalsIgnoreCase(result.getMd5())) {
                        HttpUtil.DES_KEY = key;
                    }
                }
            }

            @Override
            public void onFailed(DesKeyResult result) {
            }
        });
    }

    /**
     * 蓝牙开门：SDK 空闲时交回的诺普顿（Lope）监听
     */
    public static InitLopeSdk workLessListener;

    /**
     * 诺普顿（Lope）蓝牙开门 SDK
     */
    public void startLopeLockSdk() {
        // Kept in the static field so the same listener can be handed back later; each call
        // replaces it.
        workLessListener = new InitLopeSdk(this);
        InitLopeSdk.createLope(workLessListener);
    }

    /**
     * 诺普顿 SDK，扫描结果回给钥匙页（number：要开的门的序号）
     */
    public void startLopeLockSkdForEmpty(Context ctx, int number) {
        // ctx must implement the SDK's empty-result callback interface, or this cast throws
        // ClassCastException.
        InitLopeSdk.createLope(new InitLopeSdk(ctx, (InitLopeSdk.LopeForEmpty) ctx, number));
    }

    /**
     * 立方蓝牙开门 SDK（绑定其蓝牙服务）
     */
    public void startLiFangSdk() {
        new InitLiFangSdk();
    }

    /**
     * 立方 SDK，扫描结果回给钥匙页
     */
    public void startLiFangSdkForEmpty(Context ctx, int number) {
        // Same rule: ctx must implement the callback interface, or the cast throws.
        new InitLiFangSdk((InitLiFangSdk.LiFangForEmpty) ctx, number);
    }

    /**
     * 亮屏开门：亮屏时扫描开门
     */
    public void startOnoffOpen() {
        InitScreenOnOffOpen.setPhoneScreenLister(this);
    }

    public void StopOnoffOpen() {
        InitScreenOnOffOpen.UnregisterReceiver(this);
    }

    /**
     * 智能家居：用户在启动页同意的隐私政策已含智能家居，初始化 SHUIKit
     */
    public static void initSHKit() {
        // If acceptance was not yet recorded, it is recorded and the kit is initialized a second
        // time, so the second init sees it.
        SHUIKit.init(instance, new UIKitOptions());
        if (!SHUIKitImpl.getInstance().hasUserAcceptPrivate()) {
            SHUIKitImpl.getInstance().setUserAcceptPrivate();
            SHUIKit.init(instance, new UIKitOptions());
        }
    }

    public void toggleDebugOption() {
        SharedPreferences sp = getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // Flips the stored flag; commit writes before returning, so the next isDebugOption reads
        // the new value.
        sp.edit().putBoolean(KEY_DEBUG_OPTION, !sp.getBoolean(KEY_DEBUG_OPTION, false)).commit();
    }

    public boolean isDebugOption() {
        return getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getBoolean(KEY_DEBUG_OPTION, false);
    }

    // ---------------------------------------------------------------- user

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setAndSaveUserInfo(UserInfo userInfo) {
        // Memory and storage are updated together, so the static getters, which read storage,
        // agree with getUserInfo.
        this.userInfo = userInfo;
        saveUserInfo(userInfo);
    }

    private static SharedPreferences userSp() {
        return instance.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores the user; the stored copy is what a new process starts from.
     */
    public static void saveUserInfo(UserInfo userInfo) {
        // Putting null removes the entry, after which getUserInfoFromDb returns null.
        userSp().edit().putString(KEY_USER_INFO, userInfo == null ? null : new Gson().toJson(userInfo)).commit();
    }

    /**
     * A fresh copy of the stored user, or null when nobody is logged in.
     */
    public static UserInfo getUserInfoFromDb() {
        String json = userSp().getString(KEY_USER_INFO, null);
        // Missing and empty both mean nobody is logged in.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return new Gson().fromJson(json, UserInfo.class);
    }

    /**
     * Reads the stored copy, not userInfo, so a login counts here only once it has been saved.
     */
    public static boolean isUserLogin() {
        return !TextUtils.isEmpty(getSessionId());
    }

    public static String getSessionId() {
        UserInfo stored = getUserInfoFromDb();
        return stored == null ? null : stored.getSessionId();
    }

    public static String getUserId_2() {
        UserInfo stored = getUserInfoFromDb();
        // No stored user gives null, not the string "null".
        return stored == null ? null : String.valueOf(stored.getUserId());
    }

    public static String getMobile() {
        UserInfo stored = getUserInfoFromDb();
        return stored == null ? null : stored.getMobile();
    }

    public static void saveSessionId(String sessionId) {
        // The stored copy and the in-memory user are updated separately. With no stored user only
        // memory changes and nothing is saved.
        UserInfo stored = getUserInfoFromDb();
        if (stored != null) {
            stored.setSessionId(sessionId);
            saveUserInfo(stored);
        }
        if (instance.userInfo != null) {
            instance.userInfo.setSessionId(sessionId);
        }
    }

    public static void saveMobile(String mobile) {
        UserInfo stored = getUserInfoFromDb();
        if (stored != null) {
            stored.setMobile(mobile);
            saveUserInfo(stored);
        }
        if (instance.userInfo != null) {
            instance.userInfo.setMobile(mobile);
        }
    }

    public static String getDesKey() {
        // Separate from HttpUtil.DES_KEY, which loadDesKey sets; nothing here copies one to the
        // other.
        return userSp().getString(KEY_DES_KEY, null);
    }

    public static void saveDesKey(String desKey) {
        userSp().edit().putString(KEY_DES_KEY, desKey).commit();
    }

    public static String getDesKeyMd5() {
        return userSp().getString(KEY_DES_KEY_MD5, null);
    }

    public static void saveDesKeyMd5(String desKeyMd5) {
        userSp().edit().putString(KEY_DES_KEY_MD5, desKeyMd5).commit();
    }

    public static void cacheChoseCityName(String cityName) {
        userSp().edit().putString(KEY_CHOSE_CITY_NAME, cityName).commit();
    }

    /**
     * The intro guide shows until the user has gone through it once.
     */
    public static boolean isNeedGuide() {
        return userSp().getBoolean(KEY_NEED_GUIDE, true);
    }

    public static void disableNeedGuide() {
        userSp().edit().putBoolean(KEY_NEED_GUIDE, false).commit();
    }

    /**
     * Forgets the user and the session, here and in storage, and stops the intercom.
     */
    public void clearData() {
        LinPhoneSDK.newInstance().exitSDK();
        // Clears both the in-memory user and the stored copy, then blanks HttpUtil's fields, so no
        // user or session is left in this process.
        userInfo = null;
        saveUserInfo(null);
        HttpUtil.USER_ID = "";
        HttpUtil.SESSION_ID = "";
    }

    /**
     * 退出登录（会话失效 -10001 也走这里）：清除用户信息，回到登录页
     */
    public void logout() {
        clearData();
        Intent intent = new Intent();
        // Named by string, so a renamed login class fails only at run time.
        intent.setClassName(this, "com.pelreren.client3.user.login.LoginActivity");
        // NEW_TASK is required when starting an activity from the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        // Only tracked activities are finished; any page not in allActivity stays open.
        closeAllActivity();
    }

    /**
     * 重新启动应用（运行错误 -6）：从启动页重新进入
     */
    public void restart() {
        // Null when the package has no launcher entry; then nothing starts, but the tracked pages
        // are still closed.
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (intent != null) {
            // CLEAR_TASK with NEW_TASK wipes the existing task, so the launch screen starts on an
            // empty stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        closeAllActivity();
    }

    /**
     * Pages built on the base activities can only run with a user; without one the app restarts.
     */
    public boolean checkInfo() {
        // Example: a process started with no stored login keeps userInfo null from onCreate, so
        // this restarts from the launcher instead of showing the page.
        if (userInfo == null) {
            restart();
            return false;
        }
        return true;
    }

    // ---------------------------------------------------------------- activities

    public void addActivity(Activity activity) {
        // Duplicates are ignored, so an activity added twice keeps its first position.
        if (!allActivity.contains(activity)) {
            allActivity.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        allActivity.remove(activity);
    }

    public List<Activity> getAllActivity() {
        // The live list, not a copy, so changes made through it affect the bulk-finish helpers.
        return allActivity;
    }

    /**
     * The activity last resumed, or the top of the stack while none is resumed.
     */
    public Activity getCurrentActivity() {
        if (currentActivity != null) {
            return currentActivity;
        }
        // Example: with no resumed activity and [A, B] tracked, B is returned; with nothing
        // tracked, null.
        return allActivity.isEmpty() ? null : allActivity.get(allActivity.size() - 1);
    }

    public void closeAllActivity() {
        // Iterates a copy, so removals made while looping cannot break the iteration.
        for (Activity activity : new ArrayList<>(allActivity)) {
            // Pages already finishing are skipped, and the list is cleared in every case.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        allActivity.clear();
    }

    /**
     * Finishes every open activity whose class has this simple name.
     */
    public void finishActivity(String simpleName) {
        for (Activity activity : new ArrayList<>(allActivity)) {
            // Matches the simple name only, so same-named classes in different packages all match.
            if (activity.getClass().getSimpleName().equals(simpleName)) {
                activity.finish();
                allActivity.remove(activity);
            }
        }
    }

    /**
     * Finishes the activities above the one with this simple name. False (nothing finished) when
     * no such activity is open.
     */
    public boolean popActivityUntil(String simpleName) {
        int index = -1;
        // Searches from the top, so when several are open the most recent one is kept.
        for (int i = allActivity.size() - 1; i >= 0; i--) {
            if (allActivity.get(i).getClass().getSimpleName().equals(simpleName)) {
                index = i;
                break;
            }
        }
        if (index < 0) {
            return false;
        }
        // Example: with [MainActivity, A, B] and "MainActivity", index is 0, so B and then A are
        // finished and removed; the matched page itself stays.
        for (int i = allActivity.size() - 1; i > index; i--) {
            allActivity.remove(i).finish();
        }
        return true;
    }

    /**
     * Back to the main screen: finishes everything above it.
     */
    public void returnMainActivity() {
        // The result is ignored: with no MainActivity open, nothing changes.
        popActivityUntil("MainActivity");
    }

    public static boolean isAppShowing() {
        return startedActivityCount > 0;
    }

    private class ActivityCounter implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // Example: one page started gives 1, and it falls back to 0 when that page stops, as
            // when the app goes to the background.
            startedActivityCount++;
        }

        @Override
        public void onActivityResumed(Activity activity) {
            currentActivity = activity;
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            startedActivityCount--;
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (currentActivity == activity) {
                currentActivity = null;
            }
            // Keeps the list free of activities that finished on their own.
            allActivity.remove(activity);
        }
    }

    // ---------------------------------------------------------------- page hand-overs

    public static String getWindowAddUrl() {
        return windowAddUrl;
    }

    public static void setWindowAddUrl(String url) {
        windowAddUrl = url;
    }

    /**
     * 标记支付成功
     */
    public static void paySuc() {
        paySucUnused = true;
        instance.isPaySuc = true;
    }

    /**
     * True once after each paySuc().
     */
    public static boolean usePaySuc() {
        // The read and the reset happen together, so a second caller after the first gets false.
        boolean result = paySucUnused;
        paySucUnused = false;
        return result;
    }

    public static void cachePrepayInfoId(String id) {
        instance.infoId = id;
    }

    public NewHomePageResult getHomePageResultCache() {
        return homePageResultCache;
    }

    public void setHomePageResultCache(NewHomePageResult homePageResultCache) {
        this.homePageResultCache = homePageResultCache;
    }

    public void cacheOpenDoorAd(List<UserAdModel> adList) {
        openDoorAdCache = adList;
    }

    public List<UserAdModel> getOpenDoorAdCache() {
        return openDoorAdCache;
    }

    /**
     * 关闭所有页面，重新进入首页（用户、房屋变化后）
     */
    public void closeStartMain(Activity activity) {
        closeStartMain(activity, true);
    }

    /**
     * With clearHomeCache false the home page first shows the cached data set just before.
     */
    public void closeStartMain(Activity activity, boolean clearHomeCache) {
        if (clearHomeCache) {
            homePageResultCache = null;
        }
        Intent intent = new Intent();
        intent.setClassName(activity, "com.pelreren.client3.main.MainActivity");
        // Started from the given activity, so no NEW_TASK flag is needed. The tracked pages,
        // including the caller if it is tracked, are then finished in bulk.
        activity.startActivity(intent);
        closeAllActivity();
    }

    public boolean hasUpdateAppVersion() {
        return hasUpdateAppVersion;
    }

    public void setHasUpdateAppVersion(boolean hasUpdateAppVersion) {
        this.hasUpdateAppVersion = hasUpdateAppVersion;
    }

    public int getStatusBarHeight() {
        // Looks up the platform's status bar dimension by name; 0 when the resource is not found.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * 来电铃声
     */
    public MediaPlayer getmMediaPlayer() {
        if (mMediaPlayer == null) {
            // create returns null when the ringtone cannot be prepared, and the field then stays
            // null so the next call tries again; looping keeps it ringing until stopped.
            mMediaPlayer = MediaPlayer.create(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
            if (mMediaPlayer != null) {
                mMediaPlayer.setLooping(true);
            }
        }
        return mMediaPlayer;
    }
}
