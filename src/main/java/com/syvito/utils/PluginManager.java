/*
 * Starts the plugin runtime for whichever process is running and wraps the single dynamic host
 * plugin manager behind a singleton. init checks whether the current process name ends with ":ps".
 * In that process it restores the dynamic runtime, installs a handler that kills the process on
 * any uncaught exception, and subscribes to events. In any other process it starts PluginHelper,
 * which in turn calls loadPluginManager. Queries go to the manager as enter calls with numeric
 * codes and read their answers back from a Bundle the callback writes. Registered refresh
 * listeners are told when the manager is being updated, replaced or fails to refresh.
 */
package com.syvito.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.webkit.WebView;

import com.base.LoadedPluginInfo;
import com.base.baselib.BaseTools;
import com.syvito.calback.GetLoadedPluginInfoCallBack;
import com.syvito.calback.ManagerRefreshCallBack;
import com.syvito.calback.ManagerUpdateStateCallBack;
import com.syvito.calback.PluginRunningCallBack;
import com.syvito.manager.Shadow;
import com.pelreren.iehp.smart.shkit.SHUIKitImpl;
import com.pelreren.iehp.smart.shkit.eventbus.plugin.AppInfoChangeEvent;
import com.pelreren.iehp.smart.shlib.http.util.LogUtil;
import com.tencent.shadow.core.common.LoggerFactory;
import com.tencent.shadow.dynamic.host.DynamicRuntime;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xiaofei.library.hermeseventbus.HermesEventBus;

public class PluginManager {
    private final ArrayList<ManagerRefreshCallBack> managerRefreshCallBacks=new ArrayList<>();
    private com.tencent.shadow.dynamic.host.PluginManager mPluginManager;
    private static PluginManager INSTANCE=new PluginManager();
    private PluginManager(){}
    public static PluginManager getInstance() {
        return INSTANCE;
    }
    public void registerRefreshCallBack(ManagerRefreshCallBack managerRefreshCallBack){
        // Adding the same listener twice has no effect. If the manager reports an update in
        // progress, every registered listener is sent onRefreshing, not only the new one. This
        // needs mPluginManager to be loaded already.
        if (!INSTANCE.managerRefreshCallBacks.contains(managerRefreshCallBack)){
            INSTANCE.managerRefreshCallBacks.add(managerRefreshCallBack);
        }
        if (managerUpdating()){
            onRefreshingManager();
        }
    }
    public void unRegisterRefreshCallBack(ManagerRefreshCallBack managerRefreshCallBack){
        INSTANCE.managerRefreshCallBacks.remove(managerRefreshCallBack);
    }
    private static Application app;
    public static Application getApp() {
        return app;
    }
    /**
     * BaseTools must be initialised before PluginHelper, which lists its plugin save directory,
     * and app must be set before any enter call uses it.
     */
    public static void init(Application application) {
        BaseTools.getInstance().init(application);
        app=application;
        setWebViewDataDirectorySuffix();
        LoggerFactory.setILoggerFactory(new AndroidLogLoggerFactory());
        HermesEventBus.getDefault().init(application);
        // When the process name cannot be matched, it counts as not ":ps" and takes the host
        // branch.
        if (isProcess(application,":ps")){
            DynamicRuntime.recoveryRuntime(application);
            Thread.setDefaultUncaughtExceptionHandler(new CrashCatcher());
            HermesEventBus.getDefault().register(PluginManager.getInstance());
        }else {
            PluginHelper.getInstance().init(application);
            PluginHelper.getInstance().refreshPluginInfoList();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeFamily(AppInfoChangeEvent event){
        SHUIKitImpl.getInstance().refreshAppUserInfo();
    }
    public void loadPluginManager(File pluginManagerFile) {
        // Only the first call loads a manager. Later calls with another file are ignored, and
        // refreshManager is the way to swap it.
        if (mPluginManager==null) {
            mPluginManager= Shadow.getPluginManager(pluginManagerFile);
            initManager();
        }
    }
    public int isPartRunning(String part){
        Bundle bundle = new Bundle();
        bundle.putString("GSH_KEY_PLUGIN_IS_RUNNING_PART_KEY", part);
        // The answer is read right after enter returns, so the callback must have run during that
        // call. Otherwise getInt returns its default of 0.
        mPluginManager.enter(app, 1, bundle, (PluginRunningCallBack) res -> bundle.putInt("fff",res));
        return bundle.getInt("fff");
    }
    public LoadedPluginInfo getLoadPluginInfo(String partKey,int packageName, String className){
        Bundle bundle = new Bundle();
        bundle.putString("GSH_KEY_PLUGIN_IS_RUNNING_PART_KEY", partKey);
        bundle.putInt("GSH_KEY_PLUGIN_ENTER_ID_KEY", packageName);
        bundle.putString("GSH_KEY_PLUGIN_TARGET_KEY", className);
        // Like isPartRunning, this sends code 2 with part, id and target class. It returns null if
        // the callback has not stored a result before enter returns.
        mPluginManager.enter(app, 2, bundle, (GetLoadedPluginInfoCallBack) loadedPluginInfo -> bundle.putParcelable("fff",loadedPluginInfo));
        return bundle.getParcelable("fff");
    }
    /**
     * The old manager is sent code 444 before being dropped. The new one gets code 1000, the same
     * start-up request initManager sends, and only then are listeners told.
     */
    public void refreshManager(com.tencent.shadow.dynamic.host.PluginManager newManager){
        LogUtil.e("f refreshManager "+mPluginManager+" "+newManager);
        mPluginManager.enter(app,444,null,null);
        mPluginManager=newManager;
        newManager.enter(app,1000,null,null);
        for (int i=0;i<managerRefreshCallBacks.size();i++){
            managerRefreshCallBacks.get(i).onRefresh();
        }
    }
    public void refreshManagerFailed(String log){
        for (int i=0;i<managerRefreshCallBacks.size();i++){
            managerRefreshCallBacks.get(i).onRefreshFailed(log);
        }
    }
    public void onRefreshingManager(){
        for (int i=0;i<managerRefreshCallBacks.size();i++){
            managerRefreshCallBacks.get(i).onRefreshing();
        }
    }
    public synchronized com.tencent.shadow.dynamic.host.PluginManager getPluginManager() {
        return mPluginManager;
    }
    public void initManager(){
        mPluginManager.enter(app,1000,null,null);
    }
    private static class CrashCatcher implements Thread.UncaughtExceptionHandler {
        @Override
        public void uncaughtException(Thread t, Throwable e) {
            LogUtil.e("f crash "+e);
            e.printStackTrace();
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }
    /**
     * Finds this process's name by matching its pid among the running app processes, then checks
     * the name's suffix.
     */
    private static boolean isProcess(Context context, String processName) {
        ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = "";
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid) {
                mainProcessName = info.processName;
                break;
            }
        }
        return mainProcessName.endsWith(processName);
    }
    /**
     * From Android P on, WebView needs a separate data directory in each process, so the process
     * name is used as the suffix. Errors, such as the suffix already being set, are ignored.
     */
    private static void setWebViewDataDirectorySuffix() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return;
        }
        try {
            WebView.setDataDirectorySuffix(Application.getProcessName());
        } catch (Exception ignored) {
        }
    }
    private static void detectNonSdkApiUsageOnAndroidP() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return;
        }
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        builder.detectNonSdkApiUsage();
        StrictMode.setVmPolicy(builder.build());
    }
    /**
     * Code 1007 asks whether the manager is updating. The result is false unless the callback has
     * stored a value before enter returns.
     */
    public boolean managerUpdating() {
        Bundle bundle = new Bundle();
        mPluginManager.enter(app, 1007, null, new ManagerUpdateStateCallBack() {
            @Override
            public void managerUpdateState(boolean result) {
                bundle.putBoolean("fff",result);
            }
        });
        return bundle.getBoolean("fff");
    }
}
